/*
 * Gives code typed access to three views in the activity_on_boarding tree: the skip button, the
 * tab indicator and the pager. Every factory ends in the library's inflateInternal or bind with
 * R.layout.activity_on_boarding, and the library builds a concrete subclass. That subclass finds
 * the views and passes them up through the protected constructor, so each final field is set once.
 */
package com.ixdemex.mdubai.databinding;

import com.ixdemex.mdubai.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Typed handle over activity_on_boarding. It exposes the views that the code looks up and declares no bindable
 * variables.
 */
public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager2 parallaxViewPager;

  /**
   * Subclasses pass views they have already found in the inflated tree. _localFieldCount is the
   * number of observed fields, and the subclass shown here passes 0.
   */
  protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSkip,
      TabLayout indicator,
      ViewPager2 parallaxViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSkip = buttonSkip;
    this.indicator = indicator;
    this.parallaxViewPager = parallaxViewPager;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil. Root supplies the parent's layout
    // params, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not read the root element's layout_ attributes, so the
    // caller sets layout params when it adds the view somewhere.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_on_boarding; the library's result is cast
    // to this type.
    return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
  }
}
