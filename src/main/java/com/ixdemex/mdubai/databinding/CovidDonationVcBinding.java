/*
 * Exposes the views of covid_donation_vc: the root ConstraintLayout and a nested
 * MaDonationsVcBinding for the included donations layout. The views inside that included layout
 * are reached through the nested binding. The static inflate and bind overloads go through the
 * deprecated variants, which pass the layout id and a component to ViewDataBinding. Both fields
 * are set once by the subclass constructor.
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
 * Typed view holder for R.layout.covid_donation_vc: a charity's donation screen, which includes the donations form. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class CovidDonationVcBinding extends ViewDataBinding {
  /**
   * This field is a whole binding rather than a view, so use its own fields to reach the views of
   * the included layout.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.MaDonationsVcBinding maDonationsLayoutIncluded;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout maDonationsLayoutParent;

  /**
   * Called by the concrete subclass, which passes the nested binding first and the parent
   * ConstraintLayout second.
   */
  protected CovidDonationVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdemex.mdubai.databinding.MaDonationsVcBinding maDonationsLayoutIncluded,
      androidx.constraintlayout.widget.ConstraintLayout maDonationsLayoutParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maDonationsLayoutIncluded = maDonationsLayoutIncluded;
    this.maDonationsLayoutParent = maDonationsLayoutParent;
  }

  @NonNull
  public static CovidDonationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CovidDonationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CovidDonationVcBinding>inflateInternal(inflater, R.layout.covid_donation_vc, root, attachToRoot, component);
  }

  @NonNull
  public static CovidDonationVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CovidDonationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CovidDonationVcBinding>inflateInternal(inflater, R.layout.covid_donation_vc, null, false, component);
  }

  public static CovidDonationVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CovidDonationVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of covid_donation_vc, because ViewDataBinding looks up
    // the binding by this layout id.
    return (CovidDonationVcBinding)bind(component, view, R.layout.covid_donation_vc);
  }
}
