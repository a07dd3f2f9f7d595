/*
 * Gives callers typed references to the views of dp_tc_no_detail_vc, plus static factories that
 * either inflate the layout or wrap a view already inflated from it. Every inflate overload ends
 * in inflateInternal with this layout id. Every bind overload ends in the base bind. Either way,
 * the concrete object that gets built and filled is the generated Impl subclass, not this abstract
 * type.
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
 * Typed view holder for R.layout.dp_tc_no_detail_vc: the DP fines screens' view of dp_tc_no_detail_vc. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DpTcNoDetailVcBinding extends ViewDataBinding {
  /**
   * Alert container; the Impl fills it from slot 1 of the array that mapBindings returns.
   */
  @NonNull
  public final android.widget.LinearLayout llAlert;

  /**
   * A child binding for the included payment list layout, not a View itself; its getRoot() gives
   * the included views.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutRecyclerPaymentBinding llRecyclerwithPayment;

  /**
   * The layout's root LinearLayout, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final android.widget.LinearLayout tcViewContainer;

  /**
   * Only subclasses call this. Arguments come in field order, which is not the slot order
   * mapBindings uses, so the Impl must pick each slot by index.
   */
  protected DpTcNoDetailVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llAlert,
      com.ixdemex.mdubai.databinding.LayoutRecyclerPaymentBinding llRecyclerwithPayment,
      android.widget.LinearLayout tcViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAlert = llAlert;
    this.llRecyclerwithPayment = llRecyclerwithPayment;
    this.tcViewContainer = tcViewContainer;
  }

  @NonNull
  public static DpTcNoDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpTcNoDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DpTcNoDetailVcBinding>inflateInternal(inflater, R.layout.dp_tc_no_detail_vc, root, attachToRoot, component);
  }

  @NonNull
  public static DpTcNoDetailVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpTcNoDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DpTcNoDetailVcBinding>inflateInternal(inflater, R.layout.dp_tc_no_detail_vc, null, false, component);
  }

  public static DpTcNoDetailVcBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DpTcNoDetailVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (DpTcNoDetailVcBinding)bind(component, view, R.layout.dp_tc_no_detail_vc);
  }
}
