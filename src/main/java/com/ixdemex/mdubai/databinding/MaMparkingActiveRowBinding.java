/*
 * Abstract typed binding for the ma_mparking_active_row layout, with no view fields of its own.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with this layout id. Those
 * without a component argument supply DataBindingUtil's default one, and bind attaches to an
 * existing view from the same layout. The data binding lookup returns the generated subclass,
 * which is why results are cast to this type.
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

public abstract class MaMparkingActiveRowBinding extends ViewDataBinding {
  protected MaMparkingActiveRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MaMparkingActiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMparkingActiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaMparkingActiveRowBinding>inflateInternal(inflater, R.layout.ma_mparking_active_row, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the root's layout parameters are not resolved against
   * any container.
   */
  @NonNull
  public static MaMparkingActiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaMparkingActiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaMparkingActiveRowBinding>inflateInternal(inflater, R.layout.ma_mparking_active_row, null, false, component);
  }

  public static MaMparkingActiveRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMparkingActiveRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaMparkingActiveRowBinding)bind(component, view, R.layout.ma_mparking_active_row);
  }
}
