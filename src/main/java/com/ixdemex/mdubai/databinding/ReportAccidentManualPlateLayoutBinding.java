/*
 * Exposes the plate entry views as final typed fields and provides the inflate and bind factories
 * for R.layout.report_accident_manual_plate_layout. No bindable variable exists, so callers fill
 * the spinners and read editTextPlateNo themselves. The binding can be used on its own. The plate
 * layout binding in this document also includes this layout and holds an instance of this class as
 * layoutManualPlate.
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
 * Typed view holder for R.layout.report_accident_manual_plate_layout: a plate entered by hand (its emirate, code and number).
 */
public abstract class ReportAccidentManualPlateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editTextPlateNo;

  /**
   * Inner container of the form, mapped to slot 1. It is not the binding's root view.
   */
  @NonNull
  public final android.widget.LinearLayout manualLayoutContainer;

  /**
   * This binding sets neither spinner's entries nor its selection.
   */
  @NonNull
  public final android.widget.Spinner spinnerPlateCode;

  @NonNull
  public final android.widget.Spinner spinnerPlateSource;

  /**
   * The subclass passes the views in this parameter order, which is alphabetical by field name.
   */
  protected ReportAccidentManualPlateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editTextPlateNo,
      android.widget.LinearLayout manualLayoutContainer,
      android.widget.Spinner spinnerPlateCode,
      android.widget.Spinner spinnerPlateSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextPlateNo = editTextPlateNo;
    this.manualLayoutContainer = manualLayoutContainer;
    this.spinnerPlateCode = spinnerPlateCode;
    this.spinnerPlateSource = spinnerPlateSource;
  }

  /**
   * Inflates under the given parent and adds the tree to it only when attachToRoot is true.
   */
  @NonNull
  public static ReportAccidentManualPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentManualPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentManualPlateLayoutBinding>inflateInternal(inflater, R.layout.report_accident_manual_plate_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static ReportAccidentManualPlateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentManualPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentManualPlateLayoutBinding>inflateInternal(inflater, R.layout.report_accident_manual_plate_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating one.
   */
  public static ReportAccidentManualPlateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentManualPlateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportAccidentManualPlateLayoutBinding)bind(component, view, R.layout.report_accident_manual_plate_layout);
  }
}
