package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class BcEditFieldValueLayoutBinding extends ViewDataBinding {
  protected BcEditFieldValueLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BcEditFieldValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BcEditFieldValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BcEditFieldValueLayoutBinding>inflateInternal(inflater, R.layout.bc_edit_field_value_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BcEditFieldValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BcEditFieldValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BcEditFieldValueLayoutBinding>inflateInternal(inflater, R.layout.bc_edit_field_value_layout, null, false, component);
  }

  public static BcEditFieldValueLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BcEditFieldValueLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BcEditFieldValueLayoutBinding)bind(component, view, R.layout.bc_edit_field_value_layout);
  }
}
