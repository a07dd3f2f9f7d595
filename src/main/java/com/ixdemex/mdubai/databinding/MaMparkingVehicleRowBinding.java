/*
 * Declares the vehicle row's four view references (plate image, container, plate code text and
 * plate number text) and the factory methods that produce the binding. The inflate overloads
 * converge on ViewDataBinding.inflateInternal with R.layout.ma_mparking_vehicle_row, and those
 * without a component use DataBindingUtil's default. bind wraps an already inflated view of this
 * layout. In every case the object is the generated subclass, which fills the final fields through
 * the protected constructor before returning.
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
 * Typed view holder for R.layout.ma_mparking_vehicle_row: a saved vehicle's plate. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MaMparkingVehicleRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewPlate;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;

  @NonNull
  public final android.widget.TextView textViewPlateCode;

  @NonNull
  public final android.widget.TextView textViewPlateNumber;

  /**
   * Arguments arrive in field-name order (image, container, code text, number text); the subclass
   * casts slots 2, 1, 3 and 4 in that order, so the two lists must change together.
   */
  protected MaMparkingVehicleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewPlate,
      androidx.constraintlayout.widget.ConstraintLayout mainContainer,
      android.widget.TextView textViewPlateCode,
      android.widget.TextView textViewPlateNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPlate = imageViewPlate;
    this.mainContainer = mainContainer;
    this.textViewPlateCode = textViewPlateCode;
    this.textViewPlateNumber = textViewPlateNumber;
  }

  @NonNull
  public static MaMparkingVehicleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMparkingVehicleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaMparkingVehicleRowBinding>inflateInternal(inflater, R.layout.ma_mparking_vehicle_row, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the root's layout parameters stay
   * unresolved until the view is added somewhere.
   */
  @NonNull
  public static MaMparkingVehicleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMparkingVehicleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaMparkingVehicleRowBinding>inflateInternal(inflater, R.layout.ma_mparking_vehicle_row, null, false, component);
  }

  /**
   * Delegates to the component overload with DataBindingUtil's default component; the result is
   * cast there because the lookup returns a general ViewDataBinding.
   */
  public static MaMparkingVehicleRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMparkingVehicleRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaMparkingVehicleRowBinding)bind(component, view, R.layout.ma_mparking_vehicle_row);
  }
}
