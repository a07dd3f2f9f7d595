/*
 * Gives callers typed references to the views of dp_view_plate_detail_vc: three plain containers
 * and three included layouts, each exposed as its own child binding. The static inflate overloads
 * all reach inflateInternal with this layout id. The bind overloads reach the base bind. In both
 * cases the generated Impl supplies the object and fills these fields from its mapped slot array.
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
 * Typed view holder for R.layout.dp_view_plate_detail_vc: the DP fines screens' view of dp_view_plate_detail_vc. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DpViewPlateDetailVcBinding extends ViewDataBinding {
  /**
   * The root LinearLayout, from slot 0 of the mapped array.
   */
  @NonNull
  public final android.widget.LinearLayout dpViewPlateFineContainer;

  /**
   * Binding for the included layout_alert, from slot 4. It is a binding, not a View; use getRoot()
   * on it for the views.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutAlertBinding layoutAlert;

  /**
   * Header container, found by id into slot 2.
   */
  @NonNull
  public final android.widget.LinearLayout layoutHeaderContainer;

  /**
   * Binding for the included plate_view_row, from slot 5. Its include sits inside llPlateContainer
   * rather than directly under the root.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.PlateViewRowBinding layoutPlate;

  /**
   * Container for the no-fines state, found by id into slot 3.
   */
  @NonNull
  public final android.widget.LinearLayout llNoFineView;

  /**
   * Found by id into slot 1. It is the parent the Impl searches to find the layoutPlate include.
   */
  @NonNull
  public final android.widget.LinearLayout llPlateContainer;

  /**
   * Binding for the included layout_recycler_payment, from slot 6. Note the capital W, unlike the
   * similarly named field in the TC-number binding.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutRecyclerPaymentBinding llRecyclerWithPayment;

  /**
   * Only subclasses call this. Parameters follow field order, while the Impl reads them from slots
   * 0, 4, 2, 5, 3, 1 and 6.
   */
  protected DpViewPlateDetailVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout dpViewPlateFineContainer,
      com.ixdemex.mdubai.databinding.LayoutAlertBinding layoutAlert,
      android.widget.LinearLayout layoutHeaderContainer,
      com.ixdemex.mdubai.databinding.PlateViewRowBinding layoutPlate,
      android.widget.LinearLayout llNoFineView,
      android.widget.LinearLayout llPlateContainer,
      com.ixdemex.mdubai.databinding.LayoutRecyclerPaymentBinding llRecyclerWithPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpViewPlateFineContainer = dpViewPlateFineContainer;
    this.layoutAlert = layoutAlert;
    this.layoutHeaderContainer = layoutHeaderContainer;
    this.layoutPlate = layoutPlate;
    this.llNoFineView = llNoFineView;
    this.llPlateContainer = llPlateContainer;
    this.llRecyclerWithPayment = llRecyclerWithPayment;
  }

  @NonNull
  public static DpViewPlateDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpViewPlateDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DpViewPlateDetailVcBinding>inflateInternal(inflater, R.layout.dp_view_plate_detail_vc, root, attachToRoot, component);
  }

  @NonNull
  public static DpViewPlateDetailVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so any container layout params are left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpViewPlateDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DpViewPlateDetailVcBinding>inflateInternal(inflater, R.layout.dp_view_plate_detail_vc, null, false, component);
  }

  public static DpViewPlateDetailVcBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DpViewPlateDetailVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (DpViewPlateDetailVcBinding)bind(component, view, R.layout.dp_view_plate_detail_vc);
  }
}
