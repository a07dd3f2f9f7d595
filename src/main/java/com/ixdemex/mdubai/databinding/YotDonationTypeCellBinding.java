/*
 * Declares the view holder type for the yot_donation_type_cell layout and exposes its one text
 * view as a final field. Each inflate overload ends in inflateInternal with that layout id, and
 * the bind overloads attach to a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Typed view holder for R.layout.yot_donation_type_cell: one Year of Tolerance donation type: its name The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class YotDonationTypeCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewDonationType;

  /**
   * The subclass supplies the text view after locating it in the inflated hierarchy.
   */
  protected YotDonationTypeCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textViewDonationType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDonationType = textViewDonationType;
  }

  @NonNull
  public static YotDonationTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YotDonationTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YotDonationTypeCellBinding>inflateInternal(inflater, R.layout.yot_donation_type_cell, root, attachToRoot, component);
  }

  @NonNull
  public static YotDonationTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YotDonationTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the caller must add the returned
    // root to a container itself.
    return ViewDataBinding.<YotDonationTypeCellBinding>inflateInternal(inflater, R.layout.yot_donation_type_cell, null, false, component);
  }

  public static YotDonationTypeCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YotDonationTypeCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from yot_donation_type_cell and casts the result to this
    // type.
    return (YotDonationTypeCellBinding)bind(component, view, R.layout.yot_donation_type_cell);
  }
}
