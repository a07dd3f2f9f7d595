/*
 * Holds the bindings of three included layouts as final fields and offers the static inflate and
 * bind entry points for layout_next_prayer. Two fields share the type LayoutIconText2Binding and
 * the third is a LayoutText2ProgressbarBinding. Callers reach the included views through these
 * child bindings, as this class has no views of its own. Every overload ends in inflateInternal or
 * bind with R.layout.layout_next_prayer, using DataBindingUtil's default component when none is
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
 * The next prayer panel: the prayer and the city, the day in both calendars, and the prayer's time
 * with its countdown. The three parts are bindings of included layouts.
 */
public abstract class LayoutNextPrayerBinding extends ViewDataBinding {
  @NonNull
  public final LayoutIconText2Binding layoutIconText2;

  /**
   * Same binding type as layoutIconText2, so both expose the same views.
   */
  @NonNull
  public final LayoutIconText2Binding layoutText2;

  @NonNull
  public final LayoutText2ProgressbarBinding layoutText2Progressbar;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 3, one per included
   * binding.
   */
  protected LayoutNextPrayerBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutIconText2Binding layoutIconText2, LayoutIconText2Binding layoutText2, LayoutText2ProgressbarBinding layoutText2Progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIconText2 = layoutIconText2;
    this.layoutText2 = layoutText2;
    this.layoutText2Progressbar = layoutText2Progressbar;
  }

  @NonNull
  public static LayoutNextPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNextPrayerBinding>inflateInternal(inflater, R.layout.layout_next_prayer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNextPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone: no parent, not attached and no container layout parameters.
    return ViewDataBinding.<LayoutNextPrayerBinding>inflateInternal(inflater, R.layout.layout_next_prayer, null, false, component);
  }

  public static LayoutNextPrayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNextPrayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNextPrayerBinding)bind(component, view, R.layout.layout_next_prayer);
  }
}
