/*
 * Holds typed references to the voucher details screen's views: a container, four value text views
 * for voucher number, provider, service name and total, and a next button. The static inflate
 * overloads route to ViewDataBinding.inflateInternal with the fragment_dm_voucher_details layout
 * id, and the overloads without a component use DataBindingUtil's default component. bind wraps a
 * view already inflated from that layout. No variables are declared, so callers set the text views
 * themselves.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Abstract so that the data binding runtime can supply the subclass that pulls each field from the
 * mapped views.
 */
public abstract class FragmentDmVoucherDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView lblServiceNameValue;

  @NonNull
  public final TextView lblServiceProviderValue;

  @NonNull
  public final TextView lblTotalAmount;

  @NonNull
  public final TextView lblVoucherNumberValue;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Assigns each view as given, with no checks; the order of the parameters matches the order of
   * the fields.
   */
  protected FragmentDmVoucherDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TextView lblServiceNameValue, TextView lblServiceProviderValue, TextView lblTotalAmount, TextView lblVoucherNumberValue, LinearLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.lblServiceNameValue = lblServiceNameValue;
    this.lblServiceProviderValue = lblServiceProviderValue;
    this.lblTotalAmount = lblTotalAmount;
    this.lblVoucherNumberValue = lblVoucherNumberValue;
    this.mainContainer = mainContainer;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static FragmentDmVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDmVoucherDetailsBinding>inflateInternal(inflater, R.layout.fragment_dm_voucher_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentDmVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDmVoucherDetailsBinding>inflateInternal(inflater, R.layout.fragment_dm_voucher_details, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_dm_voucher_details instead of inflating a new one.
   */
  public static FragmentDmVoucherDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDmVoucherDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDmVoucherDetailsBinding)bind(component, view, R.layout.fragment_dm_voucher_details);
  }
}
