/*
 * Gives typed access to the ImageView and two TextViews of R.layout.two_row_component, plus entry
 * points to create or adopt that tree. The inflate overloads build a new tree and the bind
 * overloads wrap an existing one. Both routes hand the layout id to a ViewDataBinding helper,
 * which returns the concrete binding. That binding passes the three views to the constructor,
 * which stores them in public final fields that callers read and change directly.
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
 * Typed view holder for R.layout.two_row_component: a dashboard tile's two rows (icon, title, detail). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class TwoRowComponentBinding extends ViewDataBinding {
  /**
   * The layout's ImageView, with id imageView.
   */
  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * A TextView with id titleOb.
   */
  @NonNull
  public final android.widget.TextView titleOb;

  /**
   * A TextView with id txtViewDesc.
   */
  @NonNull
  public final android.widget.TextView txtViewDesc;

  /**
   * The three views must be passed in this order: image first, then titleOb, then txtViewDesc.
   */
  protected TwoRowComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView,
      android.widget.TextView titleOb,
      android.widget.TextView txtViewDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleOb = titleOb;
    this.txtViewDesc = txtViewDesc;
  }

  @NonNull
  public static TwoRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only to supply layout parameters.
    return ViewDataBinding.<TwoRowComponentBinding>inflateInternal(inflater, R.layout.two_row_component, root, attachToRoot, component);
  }

  @NonNull
  public static TwoRowComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree has no parent and is returned unattached.
    return ViewDataBinding.<TwoRowComponentBinding>inflateInternal(inflater, R.layout.two_row_component, null, false, component);
  }

  public static TwoRowComponentBinding bind(@NonNull View view) {
    // The view should be a root inflated from two_row_component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoRowComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's helper returns the base type, so it is cast here.
    return (TwoRowComponentBinding)bind(component, view, R.layout.two_row_component);
  }
}
