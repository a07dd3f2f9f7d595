/*
 * Gives typed access to the root LinearLayout, the TabLayout and the ViewPager of ma_mosques_vc,
 * and provides the static ways to inflate that layout or bind to an existing copy. The overloads
 * that take no component forward DataBindingUtil's default component, and those forward to
 * ViewDataBinding with the R.layout.ma_mosques_vc id. A concrete subclass resolves the three views
 * and passes them to the protected constructor.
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

public abstract class MaMosquesVcBinding extends ViewDataBinding {
  /**
   * The root of the layout.
   */
  @NonNull
  public final android.widget.LinearLayout mosquesLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Only the reference is held. Pager adapters and any pairing with tabLayout are left to the code
   * using this binding.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Assigned once from views the subclass has already resolved; the fields are final afterwards.
   */
  protected MaMosquesVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout mosquesLayout,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mosquesLayout = mosquesLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static MaMosquesVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMosquesVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ma_mosques_vc and returns the binding the library creates for that layout
    // id.
    return ViewDataBinding.<MaMosquesVcBinding>inflateInternal(inflater, R.layout.ma_mosques_vc, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so no parent supplies layout params.
   */
  @NonNull
  public static MaMosquesVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMosquesVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaMosquesVcBinding>inflateInternal(inflater, R.layout.ma_mosques_vc, null, false, component);
  }

  /**
   * For a view already inflated from ma_mosques_vc; the result is cast to this type.
   */
  public static MaMosquesVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMosquesVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaMosquesVcBinding)bind(component, view, R.layout.ma_mosques_vc);
  }
}
