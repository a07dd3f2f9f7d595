/*
 * Declares typed handles to the views of the vehicle plate section. These include two nested
 * bindings, one for the included completed-plate row and one for the manual plate form. It also
 * declares the bindable isPlateCompleted flag, whose setter the subclass implements. The static
 * factories resolve R.layout.report_accident_plate_layout through the data binding library and
 * forward DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Typed view holder for R.layout.report_accident_plate_layout: the vehicle of one row of the accident report: chosen from the customer's vehicles or entered by hand, then shown as a plate once completed (isPlateCompleted).
 */
public abstract class ReportAccidentPlateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewVehicle;

  /**
   * Nested binding for the included hand-entry form; its own views, such as editTextPlateNo, are
   * reached through it. The subclass invalidates, checks and runs it together with this binding.
   */
  @NonNull
  public final ReportAccidentManualPlateLayoutBinding layoutManualPlate;

  /**
   * Root of the layout, mapped to slot 0.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPlateView;

  /**
   * Separator whose dashed drawable the subclass switches with isPlateCompleted.
   */
  @NonNull
  public final android.view.View line;

  /**
   * Nested binding for the included plate row. The subclass shows its root only when
   * isPlateCompleted is true and sets it to GONE otherwise.
   */
  @NonNull
  public final PlateViewRowBinding plateViewCompleted;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * This binding attaches no listener to either switch.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchManual;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchVehicleList;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView textViewScanner;

  /**
   * Stays null until setIsPlateCompleted is called. Null is bound as false, so the completed row
   * starts hidden.
   */
  @Bindable
  protected Boolean mIsPlateCompleted;

  /**
   * Views arrive in alphabetical order of field name. The subclass passes a local field count of
   * 2, one per nested binding.
   */
  protected ReportAccidentPlateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext,
      androidx.appcompat.widget.AppCompatImageView imageViewArrow,
      androidx.appcompat.widget.AppCompatImageView imageViewVehicle,
      ReportAccidentManualPlateLayoutBinding layoutManualPlate,
      androidx.constraintlayout.widget.ConstraintLayout layoutPlateView,
      android.view.View line,
      PlateViewRowBinding plateViewCompleted,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.appcompat.widget.SwitchCompat switchManual,
      androidx.appcompat.widget.SwitchCompat switchVehicleList,
      android.widget.TextView textView,
      android.widget.TextView textViewScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imageViewArrow = imageViewArrow;
    this.imageViewVehicle = imageViewVehicle;
    this.layoutManualPlate = layoutManualPlate;
    this.layoutPlateView = layoutPlateView;
    this.line = line;
    this.plateViewCompleted = plateViewCompleted;
    this.recyclerView = recyclerView;
    this.switchManual = switchManual;
    this.switchVehicleList = switchVehicleList;
    this.textView = textView;
    this.textViewScanner = textViewScanner;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the visibility and the
   * separator change on a later pass, not during this call.
   */
  public abstract void setIsPlateCompleted(@Nullable Boolean isPlateCompleted);

  /**
   * Returns the stored value unchanged, which may be null.
   */
  @Nullable
  public Boolean getIsPlateCompleted() {
    return mIsPlateCompleted;
  }

  /**
   * Inflates into root and attaches only when attachToRoot is true.
   */
  @NonNull
  public static ReportAccidentPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentPlateLayoutBinding>inflateInternal(inflater, R.layout.report_accident_plate_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must attach the root.
   */
  @NonNull
  public static ReportAccidentPlateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentPlateLayoutBinding>inflateInternal(inflater, R.layout.report_accident_plate_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating a new one.
   */
  public static ReportAccidentPlateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentPlateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportAccidentPlateLayoutBinding)bind(component, view, R.layout.report_accident_plate_layout);
  }
}
