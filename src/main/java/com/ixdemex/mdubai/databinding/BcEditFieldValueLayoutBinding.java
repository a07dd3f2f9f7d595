/*
 * Abstract holder for the three views of bc_edit_field_value_layout: a Spinner, an EditText and an
 * ImageView. The static inflate and bind methods are the entry points. Each resolves a binding
 * component, falling back to the library default when none is given, and lets ViewDataBinding
 * create a concrete subclass. That subclass fills the final fields through the protected
 * constructor.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * A row of a business card field being edited: its type, its value and its remove button.
 */
public abstract class BcEditFieldValueLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFieldValue;

  @NonNull
  public final ImageView ivRemoveField;

  @NonNull
  public final Spinner spFieldType;

  /**
   * _localFieldCount is the number of observable fields the subclass will track; the views arrive
   * already cast from the inflated tree.
   */
  protected BcEditFieldValueLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etFieldValue, ImageView ivRemoveField, Spinner spFieldType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFieldValue = etFieldValue;
    this.ivRemoveField = ivRemoveField;
    this.spFieldType = spFieldType;
  }

  @NonNull
  public static BcEditFieldValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BcEditFieldValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<BcEditFieldValueLayoutBinding>inflateInternal(inflater, R.layout.bc_edit_field_value_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BcEditFieldValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BcEditFieldValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<BcEditFieldValueLayoutBinding>inflateInternal(inflater, R.layout.bc_edit_field_value_layout, null, false, component);
  }

  public static BcEditFieldValueLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BcEditFieldValueLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bc_edit_field_value_layout; the returned binding is
    // cast down to this type.
    return (BcEditFieldValueLayoutBinding)bind(component, view, R.layout.bc_edit_field_value_layout);
  }
}
