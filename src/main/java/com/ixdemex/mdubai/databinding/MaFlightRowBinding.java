/*
 * Holds typed references to the ImageViews and TextViews of one ma_flight_row layout, along with
 * its ConstraintLayout, guideline, space and divider. It declares no bindable variable, so the
 * public view fields are its interface beyond the base class. Instances come from the static
 * inflate and bind methods, which all resolve to R.layout.ma_flight_row.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class MaFlightRowBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout flightInfoRowLayout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgAddToWatchlist;

  @NonNull
  public final ImageView imgAirline;

  @NonNull
  public final ImageView imgFlightType;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textViewAirline;

  @NonNull
  public final TextView textViewDepartArrive;

  @NonNull
  public final TextView textViewFlightNumber;

  @NonNull
  public final TextView textViewFlightSourceDestination;

  @NonNull
  public final TextView textViewFlightStatus;

  @NonNull
  public final TextView textViewFlightTime;

  @NonNull
  public final TextView textViewUpdatedFlightTime;

  /**
   * Views arrive by position from the concrete subclass. Several parameters share the TextView or
   * ImageView type, so a wrong order would still compile and silently bind the wrong view.
   */
  protected MaFlightRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout flightInfoRowLayout, Guideline guideline1,
      ImageView imgAddToWatchlist, ImageView imgAirline, ImageView imgFlightType, Space space,
      TextView textViewAirline, TextView textViewDepartArrive, TextView textViewFlightNumber,
      TextView textViewFlightSourceDestination, TextView textViewFlightStatus,
      TextView textViewFlightTime, TextView textViewUpdatedFlightTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flightInfoRowLayout = flightInfoRowLayout;
    this.guideline1 = guideline1;
    this.imgAddToWatchlist = imgAddToWatchlist;
    this.imgAirline = imgAirline;
    this.imgFlightType = imgFlightType;
    this.space = space;
    this.textViewAirline = textViewAirline;
    this.textViewDepartArrive = textViewDepartArrive;
    this.textViewFlightNumber = textViewFlightNumber;
    this.textViewFlightSourceDestination = textViewFlightSourceDestination;
    this.textViewFlightStatus = textViewFlightStatus;
    this.textViewFlightTime = textViewFlightTime;
    this.textViewUpdatedFlightTime = textViewUpdatedFlightTime;
  }

  /**
   * Passing a parent with attachToRoot false gives the row the parent's layout params without
   * adding it to the parent, which leaves attachment to the caller.
   */
  @NonNull
  public static MaFlightRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the non-deprecated overloads
   * pass DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static MaFlightRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaFlightRowBinding>inflateInternal(inflater, R.layout.ma_flight_row, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout params from the layout are not applied.
   */
  @NonNull
  public static MaFlightRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaFlightRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaFlightRowBinding>inflateInternal(inflater, R.layout.ma_flight_row, null, false, component);
  }

  /**
   * The view must be the root of an inflated ma_flight_row layout. The default binding component
   * is used.
   */
  public static MaFlightRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaFlightRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaFlightRowBinding)bind(component, view, R.layout.ma_flight_row);
  }
}
