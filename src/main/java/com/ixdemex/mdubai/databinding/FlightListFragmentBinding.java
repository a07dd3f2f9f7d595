/*
 * Gives typed access to one flight-list tab (the coordinator root, the flight-number input, the
 * date text, the list, and the binding of its included empty message), and offers static factories
 * that inflate the layout or attach to an existing view of it. Forms without a component use
 * DataBindingUtil's default one and forward to the forms that take a component. Those forms pass
 * the layout id to the ViewDataBinding base.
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
 * Typed view holder for R.layout.flight_list_fragment: a tab of the flight lists (search, day,
 * list and its empty message). The layout declares no variables, so nothing here is updated by data.
 */
public abstract class FlightListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayoutList;

  @NonNull
  public final ae.gov.telvetro.mdubai.customviews.EmptyRecyclerView fightListRecyclerView;

  @NonNull
  public final android.widget.TextView flightDateText;

  /**
   * This is a nested binding, not a view; its views are reached through it, and the subclass keeps
   * it rebinding together with this one.
   */
  @NonNull
  public final LayoutEmptyViewBinding flightEmptyView;

  @NonNull
  public final android.widget.EditText flightNoText;

  /**
   * Subclasses pass the included binding alongside the views, and the local field count they give
   * has to cover that nested binding.
   */
  protected FlightListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayoutList,
      ae.gov.telvetro.mdubai.customviews.EmptyRecyclerView fightListRecyclerView,
      android.widget.TextView flightDateText,
      LayoutEmptyViewBinding flightEmptyView,
      android.widget.EditText flightNoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayoutList = coordinatorLayoutList;
    this.fightListRecyclerView = fightListRecyclerView;
    this.flightDateText = flightDateText;
    this.flightEmptyView = flightEmptyView;
    this.flightNoText = flightNoText;
  }

  @NonNull
  public static FlightListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlightListFragmentBinding>inflateInternal(inflater, R.layout.flight_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FlightListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tab detached, with no parent and no parent layout params, for the caller to
    // attach.
    return ViewDataBinding.<FlightListFragmentBinding>inflateInternal(inflater, R.layout.flight_list_fragment, null, false, component);
  }

  public static FlightListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated flight_list_fragment layout.
    return (FlightListFragmentBinding)bind(component, view, R.layout.flight_list_fragment);
  }
}
