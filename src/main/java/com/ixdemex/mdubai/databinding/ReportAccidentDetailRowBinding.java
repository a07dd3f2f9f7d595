/*
 * Holds typed references to the views of R.layout.report_accident_detail_row: the included
 * plate_view_row binding, the root LinearLayout, a SwitchCompat and two TextViews. Callers get an
 * instance from inflate, which builds a new tree, or from bind, which wraps a tree already
 * inflated from this layout. Every overload passes R.layout.report_accident_detail_row so the
 * library builds the matching implementation. The fields are final and set once in the
 * constructor, whose parameters follow the order in which the implementation reads them from its
 * binding array.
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
 * Typed view holder for R.layout.report_accident_detail_row: one vehicle of the report as it will be sent (plate, driver), and whether its driver is the one liable.
 */
public abstract class ReportAccidentDetailRowBinding extends ViewDataBinding {
  @NonNull
  public final PlateViewRowBinding layoutPlateView;

  @NonNull
  public final android.widget.LinearLayout mainViewReport;

  /**
   * No binding expression in this layout writes to it, so its checked state is whatever code
   * holding this field sets.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchLiable;

  @NonNull
  public final android.widget.TextView textViewLicenseNumber;

  @NonNull
  public final android.widget.TextView textViewName;

  protected ReportAccidentDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlateViewRowBinding layoutPlateView,
      android.widget.LinearLayout mainViewReport,
      androidx.appcompat.widget.SwitchCompat switchLiable,
      android.widget.TextView textViewLicenseNumber,
      android.widget.TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPlateView = layoutPlateView;
    this.mainViewReport = mainViewReport;
    this.switchLiable = switchLiable;
    this.textViewLicenseNumber = textViewLicenseNumber;
    this.textViewName = textViewName;
  }

  @NonNull
  public static ReportAccidentDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload for callers that have a parent: root supplies the layout params, and attachToRoot
    // decides whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentDetailRowBinding>inflateInternal(inflater, R.layout.report_accident_detail_row, root, attachToRoot, component);
  }

  @NonNull
  public static ReportAccidentDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with the default component, which the shorter overload above
    // supplies.
    return ViewDataBinding.<ReportAccidentDetailRowBinding>inflateInternal(inflater, R.layout.report_accident_detail_row, null, false, component);
  }

  public static ReportAccidentDetailRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentDetailRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a report_accident_detail_row tree, such as an item view inflated from
    // that layout.
    return (ReportAccidentDetailRowBinding)bind(component, view, R.layout.report_accident_detail_row);
  }
}
