/*
 * Exposes the two views of custom_type_b_card_dialog, the ConstraintLayout root and the EditText
 * etCustomValue, as final fields. Static factories either inflate the layout or bind an existing
 * root. The public overloads supply DataBindingUtil's default component and delegate to deprecated
 * overloads, which pass the layout id to ViewDataBinding.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * The dialog that asks for the name of a custom type.
 */
public abstract class CustomTypeBCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Text typed into the dialog lives in this field; the binding itself never writes to it.
   */
  @NonNull
  public final EditText etCustomValue;

  /**
   * Called by the concrete subclass with the root first and the EditText second.
   */
  protected CustomTypeBCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, EditText etCustomValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.etCustomValue = etCustomValue;
  }

  @NonNull
  public static CustomTypeBCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTypeBCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTypeBCardDialogBinding>inflateInternal(inflater, R.layout.custom_type_b_card_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTypeBCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as is common for a view that a dialog sets as its content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTypeBCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTypeBCardDialogBinding>inflateInternal(inflater, R.layout.custom_type_b_card_dialog, null, false, component);
  }

  public static CustomTypeBCardDialogBinding bind(@NonNull View view) {
    // The view is expected to be the root of custom_type_b_card_dialog, which ViewDataBinding
    // resolves by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTypeBCardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTypeBCardDialogBinding)bind(component, view, R.layout.custom_type_b_card_dialog);
  }
}
