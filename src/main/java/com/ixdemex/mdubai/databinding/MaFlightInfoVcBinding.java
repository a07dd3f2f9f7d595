/*
 * Holds the views of the ma_flight_info_vc layout: a TabLayout, a divider, a guideline and a
 * ViewPager inside a ConstraintLayout. Its static inflate and bind entry points all resolve to
 * R.layout.ma_flight_info_vc. It declares no bindable variable, so callers work through the view
 * fields alone, which the subclass supplies once through the protected constructor.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdemex.mdubai.R;
import com.google.android.material.tabs.TabLayout;

public abstract class MaFlightInfoVcBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout flightInfoLayout;

  @NonNull
  public final TabLayout flightTypeTabs;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are filled by position from the subclass's bindings array, so their order must
   * match the slots it passes.
   */
  protected MaFlightInfoVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout flightInfoLayout, TabLayout flightTypeTabs, Guideline guideline1,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flightInfoLayout = flightInfoLayout;
    this.flightTypeTabs = flightTypeTabs;
    this.guideline1 = guideline1;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true the inflated root is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static MaFlightInfoVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaFlightInfoVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaFlightInfoVcBinding>inflateInternal(inflater, R.layout.ma_flight_info_vc, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the parent's layout params are not applied.
   */
  @NonNull
  public static MaFlightInfoVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaFlightInfoVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaFlightInfoVcBinding>inflateInternal(inflater, R.layout.ma_flight_info_vc, null, false, component);
  }

  /**
   * The view must be the root of an inflated ma_flight_info_vc layout.
   */
  public static MaFlightInfoVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaFlightInfoVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaFlightInfoVcBinding)bind(component, view, R.layout.ma_flight_info_vc);
  }
}
