/*
 * Typed holder for the layout_prayer_notifications layout: four divider views and five nested
 * LayoutIconTextSwitchBinding instances, one for each named row, all held as final fields.
 * Instances come from the static inflate overloads, which build the view tree, or from bind, which
 * wraps an existing view. Overloads without a component forward DataBindingUtil's default
 * component to their twin, and every path ends in the base class with the
 * layout_prayer_notifications id. LayoutPrayerNotificationsBindingImpl supplies the concrete view
 * lookup and the dirty-flag handling for the nested bindings.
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

public abstract class LayoutPrayerNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * These are nested bindings, not plain views: each wraps one included layout, so callers reach a
   * row's own views through it.
   */
  @NonNull
  public final LayoutIconTextSwitchBinding layoutIconTextAsar;

  @NonNull
  public final LayoutIconTextSwitchBinding layoutIconTextDhuhar;

  @NonNull
  public final LayoutIconTextSwitchBinding layoutIconTextFajr;

  @NonNull
  public final LayoutIconTextSwitchBinding layoutIconTextIshaa;

  @NonNull
  public final LayoutIconTextSwitchBinding layoutIconTextMaghrib;

  /**
   * The nine view arguments follow the field order. The Impl passes binding-array slots that
   * differ from this order, so the matching must be kept in step whenever either side changes.
   */
  protected LayoutPrayerNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, View divider3, View divider4,
      LayoutIconTextSwitchBinding layoutIconTextAsar,
      LayoutIconTextSwitchBinding layoutIconTextDhuhar,
      LayoutIconTextSwitchBinding layoutIconTextFajr,
      LayoutIconTextSwitchBinding layoutIconTextIshaa,
      LayoutIconTextSwitchBinding layoutIconTextMaghrib) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.layoutIconTextAsar = layoutIconTextAsar;
    this.layoutIconTextDhuhar = layoutIconTextDhuhar;
    this.layoutIconTextFajr = layoutIconTextFajr;
    this.layoutIconTextIshaa = layoutIconTextIshaa;
    this.layoutIconTextMaghrib = layoutIconTextMaghrib;
  }

  @NonNull
  public static LayoutPrayerNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPrayerNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutPrayerNotificationsBinding>inflateInternal(inflater, R.layout.layout_prayer_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPrayerNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPrayerNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPrayerNotificationsBinding>inflateInternal(inflater, R.layout.layout_prayer_notifications, null, false, component);
  }

  public static LayoutPrayerNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrayerNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPrayerNotificationsBinding)bind(component, view, R.layout.layout_prayer_notifications);
  }
}
