package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class MaMparkingVcNewBinding extends ViewDataBinding {
  protected MaMparkingVcNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MaMparkingVcNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMparkingVcNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaMparkingVcNewBinding>inflateInternal(inflater, R.layout.ma_mparking_vc_new, root, attachToRoot, component);
  }

  @NonNull
  public static MaMparkingVcNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMparkingVcNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaMparkingVcNewBinding>inflateInternal(inflater, R.layout.ma_mparking_vc_new, null, false, component);
  }

  public static MaMparkingVcNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMparkingVcNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaMparkingVcNewBinding)bind(component, view, R.layout.ma_mparking_vc_new);
  }
}
