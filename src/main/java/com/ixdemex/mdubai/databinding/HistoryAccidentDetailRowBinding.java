/*
 * Exposes the three text views of an accident report's vehicle row as final, non-null fields. The
 * protected constructor fills them once from the views the library finds in the inflated row. The
 * inflate and bind overloads resolve to ViewDataBinding with the history_accident_detail_row
 * layout id, and the variants without a component use DataBindingUtil's default component.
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
 * Typed view holder for R.layout.history_accident_detail_row: one vehicle of an accident report: its plate, its driver and the driver's licence. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class HistoryAccidentDetailRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewDriverName;

  @NonNull
  public final android.widget.TextView textViewLicenseNumber;

  @NonNull
  public final android.widget.TextView textViewPlate;

  /**
   * Callers pass the views already cast to TextView; the superclass receives the root and the
   * count of watched fields.
   */
  protected HistoryAccidentDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textViewDriverName,
      android.widget.TextView textViewLicenseNumber,
      android.widget.TextView textViewPlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDriverName = textViewDriverName;
    this.textViewLicenseNumber = textViewLicenseNumber;
    this.textViewPlate = textViewPlate;
  }

  @NonNull
  public static HistoryAccidentDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null and attachToRoot is false, the row is created unattached and without
    // parent layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryAccidentDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryAccidentDetailRowBinding>inflateInternal(inflater, R.layout.history_accident_detail_row, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryAccidentDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryAccidentDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<HistoryAccidentDetailRowBinding>inflateInternal(inflater, R.layout.history_accident_detail_row, null, false, component);
  }

  public static HistoryAccidentDetailRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryAccidentDetailRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a row view that was inflated without this class, giving typed access to its three text
    // views.
    return (HistoryAccidentDetailRowBinding)bind(component, view, R.layout.history_accident_detail_row);
  }
}
