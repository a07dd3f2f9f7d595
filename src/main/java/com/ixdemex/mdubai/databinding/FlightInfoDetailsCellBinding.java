/*
 * Gives typed access to the label, value and updated-value text views of one flight-detail cell,
 * and offers static factories that inflate the layout or attach to an existing view of it. The
 * inflate and bind forms without a component use DataBindingUtil's default one and pass on to the
 * forms that take it. Those forms give the layout id to the ViewDataBinding base.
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
 * Typed view holder for R.layout.flight_info_details_cell: one detail of a flight (label, time or value, changed value). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class FlightInfoDetailsCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewLabel;

  @NonNull
  public final android.widget.TextView textViewUpdatedValue;

  @NonNull
  public final android.widget.TextView textViewValue;

  /**
   * Subclasses pass the three text views found in the inflated cell, in the order label, updated
   * value, value, which is not the order of their slots in the subclass.
   */
  protected FlightInfoDetailsCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textViewLabel,
      android.widget.TextView textViewUpdatedValue,
      android.widget.TextView textViewValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewLabel = textViewLabel;
    this.textViewUpdatedValue = textViewUpdatedValue;
    this.textViewValue = textViewValue;
  }

  @NonNull
  public static FlightInfoDetailsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightInfoDetailsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params for the cell's
    // root view.
    return ViewDataBinding.<FlightInfoDetailsCellBinding>inflateInternal(inflater, R.layout.flight_info_details_cell, root, attachToRoot, component);
  }

  @NonNull
  public static FlightInfoDetailsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightInfoDetailsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlightInfoDetailsCellBinding>inflateInternal(inflater, R.layout.flight_info_details_cell, null, false, component);
  }

  public static FlightInfoDetailsCellBinding bind(@NonNull View view) {
    // Wraps a cell view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightInfoDetailsCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (FlightInfoDetailsCellBinding)bind(component, view, R.layout.flight_info_details_cell);
  }
}
