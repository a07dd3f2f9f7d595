/*
 * Exposes the pay-all screen's container, tab strip and pager as public fields and supplies static
 * factories that inflate R.layout.pay_all_bills_fragment or wrap a view already inflated from it.
 * Every factory resolves to ViewDataBinding.inflateInternal or bind with that layout id, and the
 * subclass finds and casts the three views that the constructor stores.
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
 * Typed view holder for R.layout.pay_all_bills_fragment: the pay-all screen: its bills and top-ups tabs and their pager. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class PayAllBillsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout payAllView;

  /**
   * A Material Components TabLayout; the binding only holds it and sets no tabs.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * A ViewPager2; the binding sets no adapter, so pages appear only once the caller attaches one.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPagerAllBillsPager;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
   * cast.
   */
  protected PayAllBillsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout payAllView,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager2.widget.ViewPager2 viewPagerAllBillsPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payAllView = payAllView;
    this.tabLayout = tabLayout;
    this.viewPagerAllBillsPager = viewPagerAllBillsPager;
  }

  @NonNull
  public static PayAllBillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayAllBillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; the screen is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<PayAllBillsFragmentBinding>inflateInternal(inflater, R.layout.pay_all_bills_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayAllBillsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayAllBillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the screen and set its layout params.
    return ViewDataBinding.<PayAllBillsFragmentBinding>inflateInternal(inflater, R.layout.pay_all_bills_fragment, null, false, component);
  }

  public static PayAllBillsFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayAllBillsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a pay_all_bills_fragment inflation.
    return (PayAllBillsFragmentBinding)bind(component, view, R.layout.pay_all_bills_fragment);
  }
}
