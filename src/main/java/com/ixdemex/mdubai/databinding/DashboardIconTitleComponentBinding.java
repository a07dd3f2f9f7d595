/*
 * Exposes the four child views of dashboard_icon_title_component as public final fields, filled
 * once by the protected constructor and never reassigned. The static inflate and bind overloads
 * resolve a binding for that layout id through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. The layout has no variables,
 * so any content on these views has to be set through the fields.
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
 * Typed view holder for R.layout.dashboard_icon_title_component: a row of a dashboard tile: icon, title, detail and value. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DashboardIconTitleComponentBinding extends ViewDataBinding {
  /**
   * Marked non-null because the subclass passes it from its mapped bindings array. The layout must
   * therefore contain a view with the id imageViewIcon.
   */
  @NonNull
  public final android.widget.ImageView imageViewIcon;

  @NonNull
  public final android.widget.TextView textViewDetail;

  @NonNull
  public final android.widget.TextView textViewTitle;

  @NonNull
  public final android.widget.TextView textViewValue;

  /**
   * Parameters come in field-name order (icon, detail, title, value), not layout order. A subclass
   * must match each slot of its bindings array to the right parameter, or views end up in the
   * wrong fields.
   */
  protected DashboardIconTitleComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewIcon,
      android.widget.TextView textViewDetail,
      android.widget.TextView textViewTitle,
      android.widget.TextView textViewValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.textViewDetail = textViewDetail;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  @NonNull
  public static DashboardIconTitleComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardIconTitleComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardIconTitleComponentBinding>inflateInternal(inflater, R.layout.dashboard_icon_title_component, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardIconTitleComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardIconTitleComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller is responsible for adding the
    // returned root view to a container.
    return ViewDataBinding.<DashboardIconTitleComponentBinding>inflateInternal(inflater, R.layout.dashboard_icon_title_component, null, false, component);
  }

  public static DashboardIconTitleComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardIconTitleComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dashboard_icon_title_component inflation. The cast assumes the
    // binding found for that layout id is of this type.
    return (DashboardIconTitleComponentBinding)bind(component, view, R.layout.dashboard_icon_title_component);
  }
}
