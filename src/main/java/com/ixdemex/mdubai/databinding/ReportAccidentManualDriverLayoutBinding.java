/*
 * Holds typed references to the input views of the hand-entered driver form, plus the static
 * factories that create or attach a binding for R.layout.report_accident_manual_driver_layout. No
 * bindable variable is declared, so callers read and write the fields directly, for example
 * edtName.getText(). The subclass sets each field once in the constructor.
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
 * Typed view holder for R.layout.report_accident_manual_driver_layout: a driver's details entered by hand (name, licence and its source, mobile number, e-mail).
 */
public abstract class ReportAccidentManualDriverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtEmail;

  @NonNull
  public final android.widget.EditText edtLicense;

  @NonNull
  public final android.widget.EditText edtName;

  @NonNull
  public final android.widget.EditText edtPhone;

  /**
   * Container of the form. The concrete binding maps it to slot 1, while the layout's outer root
   * takes slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout layoutDriverManual;

  /**
   * This binding sets no adapter or selection on the spinner.
   */
  @NonNull
  public final android.widget.Spinner spinnerPlateSource;

  /**
   * Material text field wrapper, held separately from edtPhone. The concrete binding maps the two
   * to slots 5 and 6.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputLayoutPhone;

  /**
   * Parameters are in alphabetical order of field name, and the subclass passes the mapped views
   * in that order.
   */
  protected ReportAccidentManualDriverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtEmail,
      android.widget.EditText edtLicense,
      android.widget.EditText edtName,
      android.widget.EditText edtPhone,
      android.widget.LinearLayout layoutDriverManual,
      android.widget.Spinner spinnerPlateSource,
      com.google.android.material.textfield.TextInputLayout textInputLayoutPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtEmail = edtEmail;
    this.edtLicense = edtLicense;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.layoutDriverManual = layoutDriverManual;
    this.spinnerPlateSource = spinnerPlateSource;
    this.textInputLayoutPhone = textInputLayoutPhone;
  }

  /**
   * Inflates into root and attaches the new tree only when attachToRoot is true.
   */
  @NonNull
  public static ReportAccidentManualDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the parentless overload, and both call inflateInternal with
   * this layout id.
   */
  @NonNull
  @Deprecated
  public static ReportAccidentManualDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentManualDriverLayoutBinding>inflateInternal(inflater, R.layout.report_accident_manual_driver_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static ReportAccidentManualDriverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentManualDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentManualDriverLayoutBinding>inflateInternal(inflater, R.layout.report_accident_manual_driver_layout, null, false, component);
  }

  /**
   * Attaches to views already inflated from this layout and inflates nothing.
   */
  public static ReportAccidentManualDriverLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentManualDriverLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportAccidentManualDriverLayoutBinding)bind(component, view, R.layout.report_accident_manual_driver_layout);
  }
}
