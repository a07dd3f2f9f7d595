/*
 * Abstract typed handle over the ma_zoneparkinglist_vc layout that exposes no view fields, so
 * callers reach the tree only through getRoot(). Its inflate and bind factories pass this layout
 * resource to ViewDataBinding, and the overloads without a component argument delegate with the
 * default binding component.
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
 * With no view IDs in the binding, any lookups in the layout are done on the root by the caller.
 */
public abstract class MaZoneparkinglistVcBinding extends ViewDataBinding {
  /**
   * Only the superclass state is set; there are no fields to fill.
   */
  protected MaZoneparkinglistVcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MaZoneparkinglistVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaZoneparkinglistVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root still supplies the layout params.
    return ViewDataBinding.<MaZoneparkinglistVcBinding>inflateInternal(inflater, R.layout.ma_zoneparkinglist_vc, root, attachToRoot, component);
  }

  @NonNull
  public static MaZoneparkinglistVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaZoneparkinglistVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that the caller must attach.
    return ViewDataBinding.<MaZoneparkinglistVcBinding>inflateInternal(inflater, R.layout.ma_zoneparkinglist_vc, null, false, component);
  }

  public static MaZoneparkinglistVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaZoneparkinglistVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (MaZoneparkinglistVcBinding)bind(component, view, R.layout.ma_zoneparkinglist_vc);
  }
}
