/*
 * Holds the header text views, the inner mainContainer and the componentHolder of
 * dashboard_tile_component as public final fields, set once through the protected constructor. The
 * inflate and bind overloads all resolve a binding for that layout id via ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is supplied. The layout declares no
 * variables, so the fields are the only way to change these views.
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
 * Typed view holder for R.layout.dashboard_tile_component: a dashboard tile: header and content holder. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DashboardTileComponentBinding extends ViewDataBinding {
  /**
   * A FrameLayout distinct from the root. Nothing in this binding places content inside it, so
   * anything it holds is added through this field.
   */
  @NonNull
  public final android.widget.FrameLayout componentHolder;

  /**
   * A child LinearLayout, not the root. The root is a FrameLayout that this class does not expose
   * as a field.
   */
  @NonNull
  public final android.widget.LinearLayout mainContainer;

  @NonNull
  public final android.widget.TextView textViewDetail;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Parameters come in field-name order (holder, container, detail, title). A subclass must pass
   * its array slots in this order, not in the order the views appear in the layout.
   */
  protected DashboardTileComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout componentHolder,
      android.widget.LinearLayout mainContainer,
      android.widget.TextView textViewDetail,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentHolder = componentHolder;
    this.mainContainer = mainContainer;
    this.textViewDetail = textViewDetail;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DashboardTileComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root. With false, root only lends its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardTileComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardTileComponentBinding>inflateInternal(inflater, R.layout.dashboard_tile_component, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardTileComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardTileComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root has no layout params until it is added somewhere.
    return ViewDataBinding.<DashboardTileComponentBinding>inflateInternal(inflater, R.layout.dashboard_tile_component, null, false, component);
  }

  public static DashboardTileComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardTileComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dashboard_tile_component inflation, since the cast trusts the
    // binding resolved for that layout id.
    return (DashboardTileComponentBinding)bind(component, view, R.layout.dashboard_tile_component);
  }
}
