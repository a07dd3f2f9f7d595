/*
 * Holds the section header's container and its two text views as final fields, and provides
 * inflate and bind entry points for R.layout.layout_headerview. An implementation finds the views
 * and passes them to the protected constructor, which stores each one once. The implementation in
 * this package binds no data, so text is set by the callers directly on textViewTitle and
 * textViewValue. Overloads without a component use DataBindingUtil's default one.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * A section header: its title, and a value (a date, a link...) at its end.
 */
public abstract class LayoutHeaderviewBinding extends ViewDataBinding {
  /**
   * In the implementation this is the root LinearLayout (slot 0).
   */
  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Found by the id textViewTitle, which is slot 1 in the implementation.
   */
  @NonNull
  public final TextView textViewTitle;

  /**
   * Found by the id textViewValue, which is slot 2 in the implementation.
   */
  @NonNull
  public final TextView textViewValue;

  /**
   * Both text views have the same type, so passing them in swapped order would compile but put the
   * title into the value field.
   */
  protected LayoutHeaderviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainContainer, TextView textViewTitle, TextView textViewValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  @NonNull
  public static LayoutHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the returned view.
    return ViewDataBinding.<LayoutHeaderviewBinding>inflateInternal(inflater, R.layout.layout_headerview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no layout params until it is added to a
    // container.
    return ViewDataBinding.<LayoutHeaderviewBinding>inflateInternal(inflater, R.layout.layout_headerview, null, false, component);
  }

  public static LayoutHeaderviewBinding bind(@NonNull View view) {
    // Binds an inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding has another type.
    return (LayoutHeaderviewBinding)bind(component, view, R.layout.layout_headerview);
  }
}
