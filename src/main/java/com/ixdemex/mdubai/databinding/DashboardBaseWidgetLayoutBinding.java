/*
 * Exposes one view of dashboard_base_widget_layout, the FrameLayout mainContainer, and provides
 * static factories that inflate the layout or bind an existing root. The public overloads supply
 * DataBindingUtil's default component and delegate to deprecated overloads, which pass the layout
 * id to ViewDataBinding. The subclass constructor sets the field once.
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
 * Typed view holder for R.layout.dashboard_base_widget_layout: a row of the dashboard's recycler holding one tile. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DashboardBaseWidgetLayoutBinding extends ViewDataBinding {
  /**
   * An inner FrameLayout found by its id, not the root: the subclass takes it from slot 1, and the
   * root in slot 0 has no field of its own.
   */
  @NonNull
  public final android.widget.FrameLayout mainContainer;

  /**
   * Called by the concrete subclass, which passes only the inner container.
   */
  protected DashboardBaseWidgetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static DashboardBaseWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardBaseWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardBaseWidgetLayoutBinding>inflateInternal(inflater, R.layout.dashboard_base_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardBaseWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardBaseWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardBaseWidgetLayoutBinding>inflateInternal(inflater, R.layout.dashboard_base_widget_layout, null, false, component);
  }

  public static DashboardBaseWidgetLayoutBinding bind(@NonNull View view) {
    // The view must be the root of dashboard_base_widget_layout, not mainContainer, because
    // ViewDataBinding resolves the binding from the root by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardBaseWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardBaseWidgetLayoutBinding)bind(component, view, R.layout.dashboard_base_widget_layout);
  }
}
