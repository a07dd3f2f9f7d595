/*
 * Provides a typed binding over the dn_chart_component layout, which has no named child views and
 * no variables. The inflate overloads call ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads call ViewDataBinding.bind. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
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

public abstract class DnChartComponentBinding extends ViewDataBinding {
  /**
   * Protected, so only subclasses construct it. The Impl in this package passes 0 observable
   * fields.
   */
  protected DnChartComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DnChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root when attachToRoot is true. Otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DnChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DnChartComponentBinding>inflateInternal(inflater, R.layout.dn_chart_component, root, attachToRoot, component);
  }

  @NonNull
  public static DnChartComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DnChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<DnChartComponentBinding>inflateInternal(inflater, R.layout.dn_chart_component, null, false, component);
  }

  public static DnChartComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DnChartComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a dn_chart_component inflation. The cast relies on the binding
    // found for that layout id.
    return (DnChartComponentBinding)bind(component, view, R.layout.dn_chart_component);
  }
}
