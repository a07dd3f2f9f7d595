/*
 * Holds a checkbox with a title and a value text as final fields, filled once by the protected
 * constructor from the views of the layout_checkbox_text2 tree. The inflate and bind overloads all
 * resolve to ViewDataBinding calls with that layout id, and those without a component use
 * DataBindingUtil's default.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Abstract because the library supplies the concrete class that maps the views; callers obtain
 * instances through the static factories.
 */
public abstract class LayoutCheckboxText2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValue;

  protected LayoutCheckboxText2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView textViewTitle, TextView textViewValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  @NonNull
  public static LayoutCheckboxText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckboxText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckboxText2Binding>inflateInternal(inflater, R.layout.layout_checkbox_text2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckboxText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckboxText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent, so the root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<LayoutCheckboxText2Binding>inflateInternal(inflater, R.layout.layout_checkbox_text2, null, false, component);
  }

  public static LayoutCheckboxText2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckboxText2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCheckboxText2Binding)bind(component, view, R.layout.layout_checkbox_text2);
  }
}
