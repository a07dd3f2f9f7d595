/*
 * Gives typed entry points for R.layout.single_row_component. The inflate overloads build a new
 * view tree from that layout, and the bind overloads wrap a tree that already exists. Every path
 * ends in a ViewDataBinding helper that is given this layout id and returns the concrete binding
 * for it. The shorter overloads only add the default component held by DataBindingUtil.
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

public abstract class SingleRowComponentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete class
   * passes 0.
   */
  protected SingleRowComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SingleRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree is
    // also added to root.
    return ViewDataBinding.<SingleRowComponentBinding>inflateInternal(inflater, R.layout.single_row_component, root, attachToRoot, component);
  }

  @NonNull
  public static SingleRowComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the new root detached, with no layout parameters
    // taken from a parent.
    return ViewDataBinding.<SingleRowComponentBinding>inflateInternal(inflater, R.layout.single_row_component, null, false, component);
  }

  public static SingleRowComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleRowComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding's own three-argument bind, whose result has to be cast down
    // to this type.
    return (SingleRowComponentBinding)bind(component, view, R.layout.single_row_component);
  }
}
