/*
 * Gives typed access to the views of the flight-details screen (the outer and inner linear layouts
 * and the flight number, status and route texts), and offers static factories that inflate that
 * layout or bind to an existing view of it. The forms without a component use DataBindingUtil's
 * default one and forward to the forms that take a component. Those forms pass the layout id to
 * the ViewDataBinding base, which creates the concrete binding.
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
 * Typed view holder for R.layout.flight_info_details_vc: the details of a flight. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class FlightInfoDetailsVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutDetails;

  /**
   * In the subclass this is the layout's root view, while layoutDetails is a container found by id
   * inside the tree.
   */
  @NonNull
  public final android.widget.LinearLayout layoutFlightDetails;

  @NonNull
  public final android.widget.TextView textViewFlightNumber;

  @NonNull
  public final android.widget.TextView textViewFlightStatus;

  @NonNull
  public final android.widget.TextView textViewRoute;

  /**
   * Subclasses supply the five views already cast; both layouts are passed as LinearLayout, so the
   * layout must declare them as that type.
   */
  protected FlightInfoDetailsVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutDetails,
      android.widget.LinearLayout layoutFlightDetails,
      android.widget.TextView textViewFlightNumber,
      android.widget.TextView textViewFlightStatus,
      android.widget.TextView textViewRoute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDetails = layoutDetails;
    this.layoutFlightDetails = layoutFlightDetails;
    this.textViewFlightNumber = textViewFlightNumber;
    this.textViewFlightStatus = textViewFlightStatus;
    this.textViewRoute = textViewRoute;
  }

  @NonNull
  public static FlightInfoDetailsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightInfoDetailsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlightInfoDetailsVcBinding>inflateInternal(inflater, R.layout.flight_info_details_vc, root, attachToRoot, component);
  }

  @NonNull
  public static FlightInfoDetailsVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightInfoDetailsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the screen detached, with no parent and no parent layout params.
    return ViewDataBinding.<FlightInfoDetailsVcBinding>inflateInternal(inflater, R.layout.flight_info_details_vc, null, false, component);
  }

  public static FlightInfoDetailsVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightInfoDetailsVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated flight_info_details_vc layout.
    return (FlightInfoDetailsVcBinding)bind(component, view, R.layout.flight_info_details_vc);
  }
}
