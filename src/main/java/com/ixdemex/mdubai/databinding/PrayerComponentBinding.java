/*
 * Provides the static factories for R.layout.prayer_component and exposes no view fields, so
 * callers reach the layout only through the binding's root. Each factory hands this layout id to
 * the base class, which builds the concrete binding.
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
 * Declares no fields; getRoot() is the only way to the layout's views.
 */
public abstract class PrayerComponentBinding extends ViewDataBinding {
  /**
   * Only the observable count is passed on, as there are no views to store.
   */
  protected PrayerComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Default-component variant. A non-null root supplies layout params, and attachToRoot also adds
   * the view to it.
   */
  @NonNull
  public static PrayerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate variants end here or in the parentless one, passing this layout's id.
    return ViewDataBinding.<PrayerComponentBinding>inflateInternal(inflater, R.layout.prayer_component, root, attachToRoot, component);
  }

  @NonNull
  public static PrayerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrayerComponentBinding>inflateInternal(inflater, R.layout.prayer_component, null, false, component);
  }

  /**
   * The view must be the root of a prayer_component inflation for the lookup by layout id to
   * succeed.
   */
  public static PrayerComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayerComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is keyed by R.layout.prayer_component.
    return (PrayerComponentBinding)bind(component, view, R.layout.prayer_component);
  }
}
