/*
 * Gives typed access to the two views of the layout_or_separator layout: a ConstraintLayout and a
 * TextView, held on top of the data binding base class. Callers either inflate the layout through
 * a static inflate overload or wrap an already inflated view with bind. Each overload without a
 * component argument passes DataBindingUtil's default component to its twin, so every path ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class LayoutOrSeparatorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutOr;

  @NonNull
  public final TextView or;

  /**
   * Only subclasses call this. The two views arrive already resolved and are stored as they are in
   * the final fields.
   */
  protected LayoutOrSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutOr, TextView or) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOr = layoutOr;
    this.or = or;
  }

  @NonNull
  public static LayoutOrSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrSeparatorBinding>inflateInternal(inflater, R.layout.layout_or_separator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the new view gets no parent-derived layout params and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutOrSeparatorBinding>inflateInternal(inflater, R.layout.layout_or_separator, null, false, component);
  }

  public static LayoutOrSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOrSeparatorBinding)bind(component, view, R.layout.layout_or_separator);
  }
}
