/*
 * Gives typed access to the two views of the ma_mparking_zone_row_footer layout: a container and a
 * text view for parking hours. An instance comes from inflating the layout or from binding a view
 * already built from it. All overloads end in ViewDataBinding, which constructs the concrete class
 * and passes the found views. Both fields are final, so they are fixed for the binding's life.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class MaMparkingZoneRowFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView textViewParkingHours;

  /**
   * Stores the two views unchanged after the base class records the component, root and local
   * field count.
   */
  protected MaMparkingZoneRowFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainContainer, TextView textViewParkingHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.textViewParkingHours = textViewParkingHours;
  }

  @NonNull
  public static MaMparkingZoneRowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, then uses the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaMparkingZoneRowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; parent and attach flag pass straight through.
    return ViewDataBinding.<MaMparkingZoneRowFooterBinding>inflateInternal(inflater, R.layout.ma_mparking_zone_row_footer, root, attachToRoot, component);
  }

  @NonNull
  public static MaMparkingZoneRowFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaMparkingZoneRowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated row is returned unattached.
    return ViewDataBinding.<MaMparkingZoneRowFooterBinding>inflateInternal(inflater, R.layout.ma_mparking_zone_row_footer, null, false, component);
  }

  public static MaMparkingZoneRowFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMparkingZoneRowFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on this layout's id, which is why the cast holds.
    return (MaMparkingZoneRowFooterBinding)bind(component, view, R.layout.ma_mparking_zone_row_footer);
  }
}
