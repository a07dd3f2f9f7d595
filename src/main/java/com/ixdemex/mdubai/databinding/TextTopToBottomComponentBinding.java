/*
 * Gives typed entry points for R.layout.text_top_to_bottom_component. Each inflate overload
 * creates a new view tree and each bind overload wraps one that exists already. All of them call a
 * ViewDataBinding helper with this layout id, and that helper returns the concrete binding. When
 * no component is given, the overloads without one fill in DataBindingUtil's default component,
 * which may be null.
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

public abstract class TextTopToBottomComponentBinding extends ViewDataBinding {
  /**
   * The count passed up tells the base class how many observable fields to track; the concrete
   * class passes 0.
   */
  protected TextTopToBottomComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TextTopToBottomComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextTopToBottomComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only sized with root's layout
    // parameters.
    return ViewDataBinding.<TextTopToBottomComponentBinding>inflateInternal(inflater, R.layout.text_top_to_bottom_component, root, attachToRoot, component);
  }

  @NonNull
  public static TextTopToBottomComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextTopToBottomComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new root has no parent here, so the caller must attach it.
    return ViewDataBinding.<TextTopToBottomComponentBinding>inflateInternal(inflater, R.layout.text_top_to_bottom_component, null, false, component);
  }

  public static TextTopToBottomComponentBinding bind(@NonNull View view) {
    // view should be the root of a tree built from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextTopToBottomComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns ViewDataBinding, hence the cast.
    return (TextTopToBottomComponentBinding)bind(component, view, R.layout.text_top_to_bottom_component);
  }
}
