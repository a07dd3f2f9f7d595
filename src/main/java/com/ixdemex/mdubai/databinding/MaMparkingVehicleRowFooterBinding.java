/*
 * Gives typed access to the views of the ma_mparking_vehicle_row_footer layout: a plate-number
 * text field, two spinners, an error text view and their container. Callers get an instance in one
 * of two ways: the inflate overloads build the layout, and bind attaches to a view that is already
 * inflated. Both routes end in ViewDataBinding, which creates the concrete subclass and passes the
 * views it looked up to the constructor. The fields are final and set once, so each keeps pointing
 * at the same view for the life of the binding.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class MaMparkingVehicleRowFooterBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextPlateNo;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final AppCompatSpinner spinnerPlateCode;

  @NonNull
  public final AppCompatSpinner spinnerPlateSource;

  @NonNull
  public final TextView textViewParkingError;

  /**
   * Stores the views found for this layout. The base constructor receives the binding component,
   * the root view and the number of observable fields the subclass tracks.
   */
  protected MaMparkingVehicleRowFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextPlateNo, ConstraintLayout mainContainer,
      AppCompatSpinner spinnerPlateCode, AppCompatSpinner spinnerPlateSource,
      TextView textViewParkingError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextPlateNo = editTextPlateNo;
    this.mainContainer = mainContainer;
    this.spinnerPlateCode = spinnerPlateCode;
    this.spinnerPlateSource = spinnerPlateSource;
    this.textViewParkingError = textViewParkingError;
  }

  @NonNull
  public static MaMparkingVehicleRowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers of this overload never
    // handle a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaMparkingVehicleRowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaMparkingVehicleRowFooterBinding>inflateInternal(inflater, R.layout.ma_mparking_vehicle_row_footer, root, attachToRoot, component);
  }

  @NonNull
  public static MaMparkingVehicleRowFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaMparkingVehicleRowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<MaMparkingVehicleRowFooterBinding>inflateInternal(inflater, R.layout.ma_mparking_vehicle_row_footer, null, false, component);
  }

  public static MaMparkingVehicleRowFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMparkingVehicleRowFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (MaMparkingVehicleRowFooterBinding)bind(component, view, R.layout.ma_mparking_vehicle_row_footer);
  }
}
