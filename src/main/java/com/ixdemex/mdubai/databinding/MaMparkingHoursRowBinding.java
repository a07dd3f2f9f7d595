/*
 * Declares three view references for the hours row and the factory methods that produce them. Both
 * inflate paths end in ViewDataBinding.inflateInternal with R.layout.ma_mparking_hours_row, and
 * the shorter overloads supply DataBindingUtil's default component. bind attaches to a view
 * already inflated from this layout. The returned object is the generated subclass, which looks
 * the views up once and passes them into the protected constructor.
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
 * Typed view holder for R.layout.ma_mparking_hours_row: a parking duration and its fee. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MaMparkingHoursRowBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;

  @NonNull
  public final android.widget.TextView textViewParkingAmount;

  @NonNull
  public final android.widget.TextView textViewParkingHours;

  /**
   * Receives views that the subclass has already cast; the fields are final and public, so they
   * stay fixed for the binding's life and can be read directly without any findViewById call.
   */
  protected MaMparkingHoursRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mainContainer,
      android.widget.TextView textViewParkingAmount,
      android.widget.TextView textViewParkingHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.textViewParkingAmount = textViewParkingAmount;
    this.textViewParkingHours = textViewParkingHours;
  }

  @NonNull
  public static MaMparkingHoursRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMparkingHoursRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaMparkingHoursRowBinding>inflateInternal(inflater, R.layout.ma_mparking_hours_row, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the root's layout parameters are not resolved
   * against a container and the view is returned unattached.
   */
  @NonNull
  public static MaMparkingHoursRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMparkingHoursRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaMparkingHoursRowBinding>inflateInternal(inflater, R.layout.ma_mparking_hours_row, null, false, component);
  }

  public static MaMparkingHoursRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMparkingHoursRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaMparkingHoursRowBinding)bind(component, view, R.layout.ma_mparking_hours_row);
  }
}
