/*
 * Exposes the ma_beit_al_khar_donation_vc layout, which holds the ma_donations_vc layout inside a
 * ConstraintLayout. It does so as two fields: the nested binding for the included layout and the
 * parent container. Static inflate and bind overloads create or attach the binding, and those
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * variants.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class MaBeitAlKharDonationVcBinding extends ViewDataBinding {
  /**
   * Views of the included layout are reached through this nested binding's own fields, not through
   * this class.
   */
  @NonNull
  public final MaDonationsVcBinding maDonationsLayoutIncluded;

  @NonNull
  public final ConstraintLayout maDonationsLayoutParent;

  protected MaBeitAlKharDonationVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaDonationsVcBinding maDonationsLayoutIncluded, ConstraintLayout maDonationsLayoutParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maDonationsLayoutIncluded = maDonationsLayoutIncluded;
    this.maDonationsLayoutParent = maDonationsLayoutParent;
  }

  @NonNull
  public static MaBeitAlKharDonationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaBeitAlKharDonationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<MaBeitAlKharDonationVcBinding>inflateInternal(inflater, R.layout.ma_beit_al_khar_donation_vc, root, attachToRoot, component);
  }

  @NonNull
  public static MaBeitAlKharDonationVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaBeitAlKharDonationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root container gets no layout parameters until the caller adds it
    // to one.
    return ViewDataBinding.<MaBeitAlKharDonationVcBinding>inflateInternal(inflater, R.layout.ma_beit_al_khar_donation_vc, null, false, component);
  }

  public static MaBeitAlKharDonationVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaBeitAlKharDonationVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the nested binding for the included layout is set
    // up along with it.
    return (MaBeitAlKharDonationVcBinding)bind(component, view, R.layout.ma_beit_al_khar_donation_vc);
  }
}
