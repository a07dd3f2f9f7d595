/*
 * Exposes the five views of a row layout as final fields and offers the standard inflate and bind
 * entry points for R.layout.layout_icon_text2. A subclass finds the views and hands them to the
 * protected constructor, which stores each once. Inflate overloads without a component, and
 * bind(view), use DataBindingUtil's default component. The others forward their component to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind unchanged.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * A row of an icon, a title with a short text beside it (aux), a description under them, and a
 * reminder mark at its end.
 */
public abstract class LayoutIconText2Binding extends ViewDataBinding {
  /**
   * The row's leading icon.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The reminder mark at the end of the row.
   */
  @NonNull
  public final ImageView reminderImageView;

  @NonNull
  public final TextView textViewAux;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The views are stored in parameter order. The two ImageView and the three TextView arguments
   * share types, so a swap among them would compile but bind the wrong view to a field.
   */
  protected LayoutIconText2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ImageView reminderImageView, TextView textViewAux, TextView textViewDesc, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.reminderImageView = reminderImageView;
    this.textViewAux = textViewAux;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static LayoutIconText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIconText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params and the view is returned
    // detached.
    return ViewDataBinding.<LayoutIconText2Binding>inflateInternal(inflater, R.layout.layout_icon_text2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIconText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIconText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root without layout params.
    return ViewDataBinding.<LayoutIconText2Binding>inflateInternal(inflater, R.layout.layout_icon_text2, null, false, component);
  }

  public static LayoutIconText2Binding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIconText2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is of another type.
    return (LayoutIconText2Binding)bind(component, view, R.layout.layout_icon_text2);
  }
}
