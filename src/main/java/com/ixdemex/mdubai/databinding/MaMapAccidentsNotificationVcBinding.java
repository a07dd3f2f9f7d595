/*
 * Gives typed access to the four views of ma_map_accidents_notification_vc and provides the static
 * inflate and bind methods for that layout. The overloads without a component argument forward
 * DataBindingUtil's default component to the ones that take one. Those then call ViewDataBinding
 * with the R.layout.ma_map_accidents_notification_vc id. The resolved views reach the fields only
 * through the protected constructor, which a concrete subclass calls.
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
 * Typed view holder for R.layout.ma_map_accidents_notification_vc: the accident notification
 * screen, its map and the filter panel with the recent-accidents switch. The layout declares no
 * variables, so nothing here is updated by data.
 */
public abstract class MaMapAccidentsNotificationVcBinding extends ViewDataBinding {
  /**
   * A panel within the tree that holds the filter settings.
   */
  @NonNull
  public final android.widget.LinearLayout layFilterSettings;

  /**
   * The root FrameLayout of the layout.
   */
  @NonNull
  public final android.widget.FrameLayout layoutAccident;

  /**
   * Only a reference is held. The Google Maps MapView needs its host to forward lifecycle calls
   * such as onCreate and onResume, and nothing here does so.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  /**
   * Only the widget is exposed; no checked state is bound, so listeners and state are set by the
   * code using this binding.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchShowRecentAccident;

  /**
   * Views arrive in alphabetical field order, already resolved by the subclass.
   */
  protected MaMapAccidentsNotificationVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layFilterSettings,
      android.widget.FrameLayout layoutAccident,
      com.google.android.gms.maps.MapView mapView,
      androidx.appcompat.widget.SwitchCompat switchShowRecentAccident) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layFilterSettings = layFilterSettings;
    this.layoutAccident = layoutAccident;
    this.mapView = mapView;
    this.switchShowRecentAccident = switchShowRecentAccident;
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static MaMapAccidentsNotificationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMapAccidentsNotificationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ma_map_accidents_notification_vc and returns the library's binding for
    // that layout id.
    return ViewDataBinding.<MaMapAccidentsNotificationVcBinding>inflateInternal(inflater, R.layout.ma_map_accidents_notification_vc, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so no parent supplies layout params.
   */
  @NonNull
  public static MaMapAccidentsNotificationVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMapAccidentsNotificationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaMapAccidentsNotificationVcBinding>inflateInternal(inflater, R.layout.ma_map_accidents_notification_vc, null, false, component);
  }

  /**
   * For a tree already inflated from this layout; the binding is cast to this type.
   */
  public static MaMapAccidentsNotificationVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMapAccidentsNotificationVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaMapAccidentsNotificationVcBinding)bind(component, view, R.layout.ma_map_accidents_notification_vc);
  }
}
