/*
 * Exposes the add button, three LinearLayouts and the included footer of dp_add_vehicle_vc as
 * public final fields, set once by the protected constructor. layoutFooter is itself a
 * BillFooterViewBinding for the included bill_footer_view, so the footer's views are reached
 * through it rather than as fields here. The inflate and bind overloads resolve a binding for this
 * layout id via ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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
 * Typed view holder for R.layout.dp_add_vehicle_vc: the DP fines screens' view of dp_add_vehicle_vc. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DpAddVehicleVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonAddVehicle;

  /**
   * This is the root view of the layout; the Impl passes binding slot 0 here.
   */
  @NonNull
  public final android.widget.LinearLayout dpAddViewContainer;

  @NonNull
  public final android.widget.LinearLayout formView;

  /**
   * A nested binding, not a View. Its root view is layoutFooter.getRoot().
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.BillFooterViewBinding layoutFooter;

  @NonNull
  public final android.widget.LinearLayout layoutHeaderContainer;

  /**
   * Parameters are in field-name order, which differs from the slot order the subclass maps. Each
   * argument must be matched to its slot individually.
   */
  protected DpAddVehicleVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonAddVehicle,
      android.widget.LinearLayout dpAddViewContainer,
      android.widget.LinearLayout formView,
      com.ixdemex.mdubai.databinding.BillFooterViewBinding layoutFooter,
      android.widget.LinearLayout layoutHeaderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddVehicle = buttonAddVehicle;
    this.dpAddViewContainer = dpAddViewContainer;
    this.formView = formView;
    this.layoutFooter = layoutFooter;
    this.layoutHeaderContainer = layoutHeaderContainer;
  }

  @NonNull
  public static DpAddVehicleVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. False uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpAddVehicleVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DpAddVehicleVcBinding>inflateInternal(inflater, R.layout.dp_add_vehicle_vc, root, attachToRoot, component);
  }

  @NonNull
  public static DpAddVehicleVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpAddVehicleVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout params until it is attached.
    return ViewDataBinding.<DpAddVehicleVcBinding>inflateInternal(inflater, R.layout.dp_add_vehicle_vc, null, false, component);
  }

  public static DpAddVehicleVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DpAddVehicleVcBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dp_add_vehicle_vc inflation. The cast trusts the binding found
    // for that layout id.
    return (DpAddVehicleVcBinding)bind(component, view, R.layout.dp_add_vehicle_vc);
  }
}
