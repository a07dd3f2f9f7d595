/*
 * Holds the pay button and total label of layout_pay, and offers two ways to get one. The inflate
 * methods inflate the layout through ViewDataBinding.inflateInternal; the bind methods wrap an
 * already inflated root. Both go through the data binding runtime, which builds
 * LayoutPayBindingImpl when the root's tag is "layout/layout_pay_0".
 */
package com.duleaf.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duleaf.mpay.R;

/**
 * Typed view holder for R.layout.layout_pay: the total and pay button under a payment form. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutPayBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass found, and never null.
   */
  @NonNull
  public final android.widget.Button btnPay;

  @NonNull
  public final android.widget.TextView lblTotalAmount;

  /**
   * The subclass passes 0 for _localFieldCount, as no observable field is watched.
   */
  protected LayoutPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnPay,
      android.widget.TextView lblTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.lblTotalAmount = lblTotalAmount;
  }

  @NonNull
  public static LayoutPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPayBinding>inflateInternal(inflater, R.layout.layout_pay, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere.
    return ViewDataBinding.<LayoutPayBinding>inflateInternal(inflater, R.layout.layout_pay, null, false, component);
  }

  /**
   * The view must carry the "layout/layout_pay_0" tag. A null tag makes the mapper throw
   * RuntimeException; any other tag makes it throw IllegalArgumentException.
   */
  public static LayoutPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPayBinding)bind(component, view, R.layout.layout_pay);
  }
}
