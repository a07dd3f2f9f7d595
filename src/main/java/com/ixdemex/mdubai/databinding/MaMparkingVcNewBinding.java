/*
 * Holds nine final view references for the parking screen, along with the factory methods that
 * create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.ma_mparking_vc_new. The overloads without a component argument pass DataBindingUtil's
 * default component, and bind reuses a view that was already inflated from this layout. The
 * concrete object returned is the generated subclass, which finds the views and feeds them to the
 * protected constructor in one call, so every field is set before the binding is handed back.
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
 * Typed view holder for R.layout.ma_mparking_vc_new: the parking screen: zones, durations, plates, the mobile number, pay, and the active tickets and history. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MaMparkingVcNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonPay;

  @NonNull
  public final android.widget.EditText editTextMobile;

  @NonNull
  public final android.widget.LinearLayout layoutActiveTickets;

  @NonNull
  public final android.widget.LinearLayout layoutHistory;

  /**
   * Three separate RecyclerViews hold the zone, hours and vehicle lists; nothing in this binding
   * sets an adapter or layout manager on them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewHours;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewVehicles;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewZones;

  @NonNull
  public final android.widget.TextView textViewHoursTitle;

  @NonNull
  public final android.widget.TextView textViewVehiclesTitle;

  /**
   * Parameters follow the fields' name order rather than their position on screen. The subclass
   * must pass its slot casts in exactly this order, and a swap of two same-typed views, such as
   * two of the RecyclerViews, would still compile while wiring the wrong list.
   */
  protected MaMparkingVcNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonPay,
      android.widget.EditText editTextMobile,
      android.widget.LinearLayout layoutActiveTickets,
      android.widget.LinearLayout layoutHistory,
      androidx.recyclerview.widget.RecyclerView recyclerViewHours,
      androidx.recyclerview.widget.RecyclerView recyclerViewVehicles,
      androidx.recyclerview.widget.RecyclerView recyclerViewZones,
      android.widget.TextView textViewHoursTitle,
      android.widget.TextView textViewVehiclesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPay = buttonPay;
    this.editTextMobile = editTextMobile;
    this.layoutActiveTickets = layoutActiveTickets;
    this.layoutHistory = layoutHistory;
    this.recyclerViewHours = recyclerViewHours;
    this.recyclerViewVehicles = recyclerViewVehicles;
    this.recyclerViewZones = recyclerViewZones;
    this.textViewHoursTitle = textViewHoursTitle;
    this.textViewVehiclesTitle = textViewVehiclesTitle;
  }

  @NonNull
  public static MaMparkingVcNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMparkingVcNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaMparkingVcNewBinding>inflateInternal(inflater, R.layout.ma_mparking_vc_new, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, leaving the caller to add the root to a container.
   */
  @NonNull
  public static MaMparkingVcNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMparkingVcNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaMparkingVcNewBinding>inflateInternal(inflater, R.layout.ma_mparking_vc_new, null, false, component);
  }

  public static MaMparkingVcNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMparkingVcNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaMparkingVcNewBinding)bind(component, view, R.layout.ma_mparking_vc_new);
  }
}
