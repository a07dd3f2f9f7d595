/*
 * Gives callers typed access to the single TextView of layout_icon_text and the ways to get a
 * binding for it: inflate a fresh tree, with or without a parent, or bind a view tree already
 * inflated from that layout. Every overload ends in inflateInternal or bind with that layout's id.
 * The overloads without a component pass the default one from DataBindingUtil.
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
 * Typed view holder for R.layout.layout_icon_text: the map's hint line. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutIconTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView layoutIconText;

  protected LayoutIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView layoutIconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIconText = layoutIconText;
  }

  @NonNull
  public static LayoutIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutIconTextBinding>inflateInternal(inflater, R.layout.layout_icon_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<LayoutIconTextBinding>inflateInternal(inflater, R.layout.layout_icon_text, null, false, component);
  }

  public static LayoutIconTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIconTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutIconTextBinding)bind(component, view, R.layout.layout_icon_text);
  }
}
