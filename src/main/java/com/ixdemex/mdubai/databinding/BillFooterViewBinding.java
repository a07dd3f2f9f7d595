/*
 * Exposes the single TextView of bill_footer_view and offers static inflate and bind entry points.
 * Each entry point resolves a binding component, falling back to the default one, before handing
 * the work to ViewDataBinding.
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
 * Typed view holder for R.layout.bill_footer_view: the DP fines screens' view of bill_footer_view. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class BillFooterViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewInfo;

  /**
   * The subclass passes in the TextView it found in the inflated tree, and it is stored here
   * unchanged.
   */
  protected BillFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textViewInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewInfo = textViewInfo;
  }

  @NonNull
  public static BillFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BillFooterViewBinding>inflateInternal(inflater, R.layout.bill_footer_view, root, attachToRoot, component);
  }

  @NonNull
  public static BillFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is neither attached nor given a container's
    // layout parameters.
    return ViewDataBinding.<BillFooterViewBinding>inflateInternal(inflater, R.layout.bill_footer_view, null, false, component);
  }

  public static BillFooterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillFooterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from bill_footer_view and casts the result to this
    // type.
    return (BillFooterViewBinding)bind(component, view, R.layout.bill_footer_view);
  }
}
