/*
 * Gives typed access to report_accident_manual_driver_layout_1. The class declares no view fields
 * and no variables, so it only supplies the inflate and bind factories. Each factory without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to the overload that takes
 * one.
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

public abstract class ReportAccidentManualDriverLayout1Binding extends ViewDataBinding {
  /**
   * Passes the local field count straight to the base class. This class keeps no state of its own.
   */
  protected ReportAccidentManualDriverLayout1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates under the given parent. When attachToRoot is false, the parent only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static ReportAccidentManualDriverLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentManualDriverLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentManualDriverLayout1Binding>inflateInternal(inflater, R.layout.report_accident_manual_driver_layout_1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ReportAccidentManualDriverLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentManualDriverLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentManualDriverLayout1Binding>inflateInternal(inflater, R.layout.report_accident_manual_driver_layout_1, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating new views.
   */
  public static ReportAccidentManualDriverLayout1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentManualDriverLayout1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ReportAccidentManualDriverLayout1Binding)bind(component, view, R.layout.report_accident_manual_driver_layout_1);
  }
}
