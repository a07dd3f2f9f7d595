/*
 * Gives typed access to an inflated R.layout.layout_recycler_payment through two final fields: a
 * RecyclerView and the nested binding of an included payment-button layout. The inflate overloads
 * end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * this layout id. The shorter forms supply DataBindingUtil.getDefaultComponent() as the component.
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
 * Typed view holder for R.layout.layout_recycler_payment: the DP fines screens' view of layout_recycler_payment. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutRecyclerPaymentBinding extends ViewDataBinding {
  /**
   * This is a binding for the included layout, not a view, so its own views are reached through
   * it.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutPaymentButtonBinding llPaymentButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A subclass supplies both the include's binding and the list view already cast; both fields are
   * annotated NonNull and stored once.
   */
  protected LayoutRecyclerPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdemex.mdubai.databinding.LayoutPaymentButtonBinding llPaymentButton,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPaymentButton = llPaymentButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutRecyclerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is also added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutRecyclerPaymentBinding>inflateInternal(inflater, R.layout.layout_recycler_payment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes are not applied until the view is added
    // with params.
    return ViewDataBinding.<LayoutRecyclerPaymentBinding>inflateInternal(inflater, R.layout.layout_recycler_payment, null, false, component);
  }

  public static LayoutRecyclerPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated layout_recycler_payment; the generic result is cast to this
    // type.
    return (LayoutRecyclerPaymentBinding)bind(component, view, R.layout.layout_recycler_payment);
  }
}
