/*
 * Declares the view holder type for the yot_donation_type_vc layout. It holds a ListView of
 * donation types and its FrameLayout parent, both final fields that the subclass constructor sets
 * once. Inflation goes through inflateInternal with R.layout.yot_donation_type_vc, and bind wraps
 * an existing view of that layout.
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
 * Typed view holder for R.layout.yot_donation_type_vc: the Year of Tolerance donation types: their list The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class YotDonationTypeVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ListView listViewDonationTypes;

  /**
   * This is the root of the layout, and the implementation fills it from slot 0 of the bindings
   * array rather than from an id lookup.
   */
  @NonNull
  public final android.widget.FrameLayout yotDonationTypesParent;

  protected YotDonationTypeVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ListView listViewDonationTypes,
      android.widget.FrameLayout yotDonationTypesParent) {
    // _localFieldCount is the number of observable slots the subclass tracks, and the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewDonationTypes = listViewDonationTypes;
    this.yotDonationTypesParent = yotDonationTypesParent;
  }

  @NonNull
  public static YotDonationTypeVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YotDonationTypeVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, and the binding is returned
    // either way.
    return ViewDataBinding.<YotDonationTypeVcBinding>inflateInternal(inflater, R.layout.yot_donation_type_vc, root, attachToRoot, component);
  }

  @NonNull
  public static YotDonationTypeVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YotDonationTypeVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and the caller adds it where it is needed.
    return ViewDataBinding.<YotDonationTypeVcBinding>inflateInternal(inflater, R.layout.yot_donation_type_vc, null, false, component);
  }

  public static YotDonationTypeVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YotDonationTypeVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (YotDonationTypeVcBinding)bind(component, view, R.layout.yot_donation_type_vc);
  }
}
