/*
 * Gives the nol row layout a binding type that holds no view fields, with static factories that
 * inflate R.layout.nol_row_v1 or wrap a view already inflated from it.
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

public abstract class NolRowV1Binding extends ViewDataBinding {
  /**
   * The subclass passes 0 observable fields, so no data change ever triggers a rebind.
   */
  protected NolRowV1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NolRowV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NolRowV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the row's layout params; the row is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<NolRowV1Binding>inflateInternal(inflater, R.layout.nol_row_v1, root, attachToRoot, component);
  }

  @NonNull
  public static NolRowV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NolRowV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to add the row and supply its layout params.
    return ViewDataBinding.<NolRowV1Binding>inflateInternal(inflater, R.layout.nol_row_v1, null, false, component);
  }

  public static NolRowV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NolRowV1Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a nol_row_v1 inflation.
    return (NolRowV1Binding)bind(component, view, R.layout.nol_row_v1);
  }
}
