/*
 * Carries a typed reference to the EditText of layout_mobile_edittext, set by the constructor and
 * final afterwards, plus the static inflate and bind entry points. Inflating with a parent,
 * inflating standalone and binding an existing tree all end in inflateInternal or bind with
 * R.layout.layout_mobile_edittext. The overloads without a component pass DataBindingUtil's
 * default.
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
 * Typed view holder for R.layout.layout_mobile_edittext: The mobile number field of the verification screens. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutMobileEdittextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editTextPhone;

  /**
   * The EditText arrives already located and cast by the subclass from its mapped views.
   */
  protected LayoutMobileEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editTextPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextPhone = editTextPhone;
  }

  @NonNull
  public static LayoutMobileEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMobileEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMobileEdittextBinding>inflateInternal(inflater, R.layout.layout_mobile_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMobileEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument form with the default component: no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMobileEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMobileEdittextBinding>inflateInternal(inflater, R.layout.layout_mobile_edittext, null, false, component);
  }

  public static LayoutMobileEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMobileEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the layout id selects for a tree already inflated from
    // layout_mobile_edittext, cast to this type.
    return (LayoutMobileEdittextBinding)bind(component, view, R.layout.layout_mobile_edittext);
  }
}
