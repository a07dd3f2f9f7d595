/*
 * Holds typed references to the voucher entry screen's views: a container, a text input layout
 * with its edit field, and a next button. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with the fragment_dm_voucher layout id, and bind wraps a view
 * already inflated from that layout. The overloads without a component use DataBindingUtil's
 * default component. There are no variables, so callers read or set the views directly.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Abstract so that the data binding runtime can create the concrete subclass that fills these
 * fields from the mapped views.
 */
public abstract class FragmentDmVoucherBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText edtVoucher;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextInputLayout textInputLayoutNumber;

  /**
   * Stores each view exactly as given; the subclass chooses the array slot for each parameter.
   */
  protected FragmentDmVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TextInputEditText edtVoucher, LinearLayout mainContainer, TextInputLayout textInputLayoutNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edtVoucher = edtVoucher;
    this.mainContainer = mainContainer;
    this.textInputLayoutNumber = textInputLayoutNumber;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentDmVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDmVoucherBinding>inflateInternal(inflater, R.layout.fragment_dm_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDmVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDmVoucherBinding>inflateInternal(inflater, R.layout.fragment_dm_voucher, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_dm_voucher instead of inflating a new one.
   */
  public static FragmentDmVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDmVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDmVoucherBinding)bind(component, view, R.layout.fragment_dm_voucher);
  }
}
