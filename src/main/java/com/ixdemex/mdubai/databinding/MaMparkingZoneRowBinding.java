/*
 * Gives typed access to the ma_mparking_zone_row layout: a container plus five text views for area
 * name, distance, parking time, zone number and an error message. An instance comes from inflating
 * the layout or from binding a view that is already inflated. Every overload funnels into
 * ViewDataBinding, which picks the concrete class and passes in the views. The references are
 * final and never reassigned after construction.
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

public abstract class MaMparkingZoneRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView textViewAreaName;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewParkingError;

  @NonNull
  public final TextView textViewParkingTime;

  @NonNull
  public final TextView textViewZoneNumber;

  /**
   * Each argument is stored unchanged in its field. Parameters are alphabetical by name, not in
   * layout order, so whoever builds this must match them by name.
   */
  protected MaMparkingZoneRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainContainer, TextView textViewAreaName, TextView textViewDistance,
      TextView textViewParkingError, TextView textViewParkingTime, TextView textViewZoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.textViewAreaName = textViewAreaName;
    this.textViewDistance = textViewDistance;
    this.textViewParkingError = textViewParkingError;
    this.textViewParkingTime = textViewParkingTime;
    this.textViewZoneNumber = textViewZoneNumber;
  }

  @NonNull
  public static MaMparkingZoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaMparkingZoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the row joins root depends on attachToRoot; either way the returned binding wraps
    // the layout's own root view.
    return ViewDataBinding.<MaMparkingZoneRowBinding>inflateInternal(inflater, R.layout.ma_mparking_zone_row, root, attachToRoot, component);
  }

  @NonNull
  public static MaMparkingZoneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaMparkingZoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached and is returned detached.
    return ViewDataBinding.<MaMparkingZoneRowBinding>inflateInternal(inflater, R.layout.ma_mparking_zone_row, null, false, component);
  }

  public static MaMparkingZoneRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMparkingZoneRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the lookup produces, which makes this cast hold.
    return (MaMparkingZoneRowBinding)bind(component, view, R.layout.ma_mparking_zone_row);
  }
}
