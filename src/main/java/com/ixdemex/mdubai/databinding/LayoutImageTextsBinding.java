/*
 * Exposes only the inflate and bind entry points for layout_image_texts, with no view fields,
 * because the layout names no views and declares no variables for it. Each overload ends in
 * inflateInternal or bind with R.layout.layout_image_texts. The overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class LayoutImageTextsBinding extends ViewDataBinding {
  /**
   * Stores nothing of its own; the binding component, root and observed-field count go straight to
   * ViewDataBinding.
   */
  protected LayoutImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutImageTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root is used only
    // for layout parameters.
    return ViewDataBinding.<LayoutImageTextsBinding>inflateInternal(inflater, R.layout.layout_image_texts, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImageTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutImageTextsBinding>inflateInternal(inflater, R.layout.layout_image_texts, null, false, component);
  }

  public static LayoutImageTextsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageTextsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for the given view's layout_image_texts tree to this type.
    return (LayoutImageTextsBinding)bind(component, view, R.layout.layout_image_texts);
  }
}
