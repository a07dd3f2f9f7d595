/*
 * Exposes the views of a provider's bills screen as typed final fields, including a nested
 * LayoutAlertBinding for the included alert layout. It also provides static factories that inflate
 * R.layout.pay_bill_v2_vc or wrap a view inflated from it. A concrete binding locates the views
 * and hands them to the protected constructor, which stores them once. Each factory ends in the
 * base class with this layout id.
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
 * Typed view holder for R.layout.pay_bill_v2_vc: a provider's bills screen: its info line, alert, section header, postpaid and prepaid tabs, bills list and pay button. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class PayBillV2VcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonPayment;

  @NonNull
  public final android.widget.LinearLayout containerView;

  /**
   * A binding rather than a view: the alert layout's own fields are reached through it, and its
   * root view through getRoot().
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutAlertBinding layoutAlert;

  @NonNull
  public final android.widget.LinearLayout layoutHeaderContainer;

  @NonNull
  public final android.widget.LinearLayout llPayment;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout tabContainer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView textViewInfo;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPagerAllBillsPager;

  /**
   * Parameters are in field-name order. layoutAlert is third, between containerView and
   * layoutHeaderContainer, and must be the nested binding object, not its root view.
   */
  protected PayBillV2VcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonPayment,
      android.widget.LinearLayout containerView,
      com.ixdemex.mdubai.databinding.LayoutAlertBinding layoutAlert,
      android.widget.LinearLayout layoutHeaderContainer,
      android.widget.LinearLayout llPayment,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout tabContainer,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView textViewInfo,
      androidx.viewpager2.widget.ViewPager2 viewPagerAllBillsPager) {
    // The base class is set up before any of the ten references is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPayment = buttonPayment;
    this.containerView = containerView;
    this.layoutAlert = layoutAlert;
    this.layoutHeaderContainer = layoutHeaderContainer;
    this.llPayment = llPayment;
    this.recyclerView = recyclerView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.textViewInfo = textViewInfo;
    this.viewPagerAllBillsPager = viewPagerAllBillsPager;
  }

  /**
   * Default-component variant. root supplies layout params, and attachToRoot decides whether the
   * screen is added to it.
   */
  @NonNull
  public static PayBillV2VcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayBillV2VcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with this layout id, which picks the binding type
    // and, through it, the nested alert binding.
    return ViewDataBinding.<PayBillV2VcBinding>inflateInternal(inflater, R.layout.pay_bill_v2_vc, root, attachToRoot, component);
  }

  @NonNull
  public static PayBillV2VcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayBillV2VcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayBillV2VcBinding>inflateInternal(inflater, R.layout.pay_bill_v2_vc, null, false, component);
  }

  /**
   * The view must be the root of a pay_bill_v2_vc inflation for the lookup by layout id to
   * succeed.
   */
  public static PayBillV2VcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayBillV2VcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is keyed by R.layout.pay_bill_v2_vc.
    return (PayBillV2VcBinding)bind(component, view, R.layout.pay_bill_v2_vc);
  }
}
