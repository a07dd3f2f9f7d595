/*
 * Gives typed access to the ma_prayertime_vc_v2 screen layout. It mixes plain views (a button, a
 * scroll view, an info text view and a container) with nested bindings for included layouts. Two
 * of those nested bindings share the LayoutHeaderviewBinding type; the others cover the next
 * prayer and the prayer timings. An instance comes from inflating the layout or from binding an
 * existing view, and ViewDataBinding builds the concrete class behind both. Views inside the
 * included layouts are reached through the nested binding objects, not as fields of this class.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class MaPrayertimeVcV2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnMosques;

  /**
   * Both headers use the same binding type. headerViewNextPrayer and headerViewTimings are
   * separate instances, so each one's views must be set independently.
   */
  @NonNull
  public final LayoutHeaderviewBinding headerViewNextPrayer;

  @NonNull
  public final LayoutHeaderviewBinding headerViewTimings;

  @NonNull
  public final LayoutNextPrayerBinding llNextPrayer;

  @NonNull
  public final LayoutPrayerTimingsBinding llPrayerTimings;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textViewInfo;

  /**
   * Nested bindings arrive ready-made and are stored as they are; this constructor does not
   * inflate them.
   */
  protected MaPrayertimeVcV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMosques, LayoutHeaderviewBinding headerViewNextPrayer,
      LayoutHeaderviewBinding headerViewTimings, LayoutNextPrayerBinding llNextPrayer,
      LayoutPrayerTimingsBinding llPrayerTimings, ConstraintLayout mainContainer,
      ScrollView scrollview, TextView textViewInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMosques = btnMosques;
    this.headerViewNextPrayer = headerViewNextPrayer;
    this.headerViewTimings = headerViewTimings;
    this.llNextPrayer = llNextPrayer;
    this.llPrayerTimings = llPrayerTimings;
    this.mainContainer = mainContainer;
    this.scrollview = scrollview;
    this.textViewInfo = textViewInfo;
  }

  @NonNull
  public static MaPrayertimeVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaPrayertimeVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The screen's layout id is fixed here; the included layouts come in with it as part of the
    // same inflation.
    return ViewDataBinding.<MaPrayertimeVcV2Binding>inflateInternal(inflater, R.layout.ma_prayertime_vc_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MaPrayertimeVcV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaPrayertimeVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the screen's root comes back detached; the caller attaches it, for
    // example as a fragment or activity view.
    return ViewDataBinding.<MaPrayertimeVcV2Binding>inflateInternal(inflater, R.layout.ma_prayertime_vc_v2, null, false, component);
  }

  public static MaPrayertimeVcV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaPrayertimeVcV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this screen's layout id.
    return (MaPrayertimeVcV2Binding)bind(component, view, R.layout.ma_prayertime_vc_v2);
  }
}
