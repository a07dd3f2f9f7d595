/*
 * Provides typed access to three views, the root LinearLayout, an add button and a RecyclerView,
 * plus static helpers to inflate R.layout.myaddresses_vc or bind an existing view of it. The
 * protected constructor sets the final fields once. The inflate and bind overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads
 * that call ViewDataBinding.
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
 * Typed view holder for R.layout.myaddresses_vc: the saved addresses list. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MyaddressesVcBinding extends ViewDataBinding {
  /**
   * Root of the layout, slot 0 in the implementation.
   */
  @NonNull
  public final android.widget.LinearLayout addressesContainer;

  @NonNull
  public final android.widget.Button btnAddAddress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAddresses;

  /**
   * Parameter order is container, button, list; the implementation casts slots 0, 2 and 1 into it.
   */
  protected MyaddressesVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout addressesContainer,
      android.widget.Button btnAddAddress,
      androidx.recyclerview.widget.RecyclerView rvAddresses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressesContainer = addressesContainer;
    this.btnAddAddress = btnAddAddress;
    this.rvAddresses = rvAddresses;
  }

  @NonNull
  public static MyaddressesVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyaddressesVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<MyaddressesVcBinding>inflateInternal(inflater, R.layout.myaddresses_vc, root, attachToRoot, component);
  }

  @NonNull
  public static MyaddressesVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyaddressesVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<MyaddressesVcBinding>inflateInternal(inflater, R.layout.myaddresses_vc, null, false, component);
  }

  public static MyaddressesVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyaddressesVcBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from myaddresses_vc.
    return (MyaddressesVcBinding)bind(component, view, R.layout.myaddresses_vc);
  }
}
