/*
 * Typed holder for the layout_prayer_timings layout: five divider views and six nested
 * LayoutIconText2Binding instances, one per named row including a sunrise row, all stored in final
 * fields. The static inflate overloads build the view tree, and bind wraps an existing one.
 * Overloads without a component pass DataBindingUtil's default component to their twin, and each
 * path reaches the base class with the layout_prayer_timings id. Unlike the notifications holder,
 * it has an unnumbered divider field alongside divider1 to divider4.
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

public abstract class LayoutPrayerTimingsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * As in the notifications holder, these are nested bindings, so a row's own views are reached
   * through the binding rather than directly.
   */
  @NonNull
  public final LayoutIconText2Binding layoutIconTextAsar;

  @NonNull
  public final LayoutIconText2Binding layoutIconTextDhuhar;

  @NonNull
  public final LayoutIconText2Binding layoutIconTextFajr;

  @NonNull
  public final LayoutIconText2Binding layoutIconTextIshaa;

  @NonNull
  public final LayoutIconText2Binding layoutIconTextMaghrib;

  /**
   * This sixth nested row has no counterpart among the notifications layout's five rows.
   */
  @NonNull
  public final LayoutIconText2Binding layoutIconTextSunrise;

  /**
   * The eleven view arguments come in field order: the five dividers, then the six rows
   * alphabetically from Asar to Sunrise. A subclass must supply them in exactly this order.
   */
  protected LayoutPrayerTimingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View divider1, View divider2, View divider3,
      View divider4, LayoutIconText2Binding layoutIconTextAsar,
      LayoutIconText2Binding layoutIconTextDhuhar, LayoutIconText2Binding layoutIconTextFajr,
      LayoutIconText2Binding layoutIconTextIshaa, LayoutIconText2Binding layoutIconTextMaghrib,
      LayoutIconText2Binding layoutIconTextSunrise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.layoutIconTextAsar = layoutIconTextAsar;
    this.layoutIconTextDhuhar = layoutIconTextDhuhar;
    this.layoutIconTextFajr = layoutIconTextFajr;
    this.layoutIconTextIshaa = layoutIconTextIshaa;
    this.layoutIconTextMaghrib = layoutIconTextMaghrib;
    this.layoutIconTextSunrise = layoutIconTextSunrise;
  }

  @NonNull
  public static LayoutPrayerTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPrayerTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPrayerTimingsBinding>inflateInternal(inflater, R.layout.layout_prayer_timings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPrayerTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPrayerTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the tree is created detached and without parent-derived
    // layout params, so the caller adds it to a hierarchy itself.
    return ViewDataBinding.<LayoutPrayerTimingsBinding>inflateInternal(inflater, R.layout.layout_prayer_timings, null, false, component);
  }

  public static LayoutPrayerTimingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrayerTimingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result and expects a view whose tree came from layout_prayer_timings.
    return (LayoutPrayerTimingsBinding)bind(component, view, R.layout.layout_prayer_timings);
  }
}
