/*
 * Gives typed access to an inflated R.layout.layout_radio_text2 through three final fields, a
 * RadioButton and two TextViews, which are set once in the constructor. The inflate overloads end
 * in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * this layout id. The shorter forms supply DataBindingUtil.getDefaultComponent().
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class LayoutRadioText2Binding extends ViewDataBinding {
  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  /**
   * A subclass finds the three views and passes them in already cast; the fields are annotated
   * NonNull, so each must exist in the layout.
   */
  protected LayoutRadioText2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radio, TextView textViewDesc, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radio = radio;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static LayoutRadioText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRadioText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; when true, the new tree is
    // also added to root.
    return ViewDataBinding.<LayoutRadioText2Binding>inflateInternal(inflater, R.layout.layout_radio_text2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRadioText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRadioText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes are not applied until the view is added
    // with params.
    return ViewDataBinding.<LayoutRadioText2Binding>inflateInternal(inflater, R.layout.layout_radio_text2, null, false, component);
  }

  public static LayoutRadioText2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRadioText2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated layout_radio_text2; the generic result is cast to this type.
    return (LayoutRadioText2Binding)bind(component, view, R.layout.layout_radio_text2);
  }
}
