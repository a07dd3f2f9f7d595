package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class DashboardIconTitleComponentBinding extends ViewDataBinding {
  protected DashboardIconTitleComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DashboardIconTitleComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    return ViewDataBinding.<DashboardIconTitleComponentBinding>inflateInternal(inflater, R.layout.dashboard_icon_title_component, null, false, component);
  }

  public static DashboardIconTitleComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardIconTitleComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardIconTitleComponentBinding)bind(component, view, R.layout.dashboard_icon_title_component);
  }
}
