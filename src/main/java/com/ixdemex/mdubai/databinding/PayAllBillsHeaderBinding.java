/*
 * Declares typed handles for a provider header row, namely a logo image, a service name, a
 * select-all label and the enclosing LinearLayout. It also offers static factories that either
 * inflate R.layout.pay_all_bills_header or wrap a view already inflated from it. Every factory
 * passes that layout id to the base class's inflateInternal or bind, and the binding that comes
 * back has filled these fields through the protected constructor.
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
 * Typed view holder for R.layout.pay_all_bills_header: the header of one provider's section in the pay-all list: its logo, name and select-all label. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class PayAllBillsHeaderBinding extends ViewDataBinding {
  /**
   * Callers may read these public final fields right after inflate or bind; each is set once in
   * the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.ImageView imgSrvsLogo;

  @NonNull
  public final android.widget.TextView lblSelectAll;

  @NonNull
  public final android.widget.TextView lblServiceName;

  @NonNull
  public final android.widget.LinearLayout parentLayout;

  /**
   * _localFieldCount is the number of observables a subclass tracks. The views come in field-name
   * order rather than layout order, so a subclass must pass them to match this signature.
   */
  protected PayAllBillsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgSrvsLogo,
      android.widget.TextView lblSelectAll,
      android.widget.TextView lblServiceName,
      android.widget.LinearLayout parentLayout) {
    // The base class is set up first, and only then are the four views stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSrvsLogo = imgSrvsLogo;
    this.lblSelectAll = lblSelectAll;
    this.lblServiceName = lblServiceName;
    this.parentLayout = parentLayout;
  }

  /**
   * Uses the default DataBindingComponent. A non-null root supplies layout params, and
   * attachToRoot true also adds the new view to it.
   */
  @NonNull
  public static PayAllBillsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate variants end either here or in the parentless one below, passing this layout's id
   * so the right binding type is built.
   */
  @NonNull
  @Deprecated
  public static PayAllBillsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayAllBillsHeaderBinding>inflateInternal(inflater, R.layout.pay_all_bills_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the header is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static PayAllBillsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayAllBillsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayAllBillsHeaderBinding>inflateInternal(inflater, R.layout.pay_all_bills_header, null, false, component);
  }

  /**
   * The view must be the root of a pay_all_bills_header inflation, because the binding is looked
   * up by that layout id.
   */
  public static PayAllBillsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayAllBillsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind builds the binding tied to R.layout.pay_all_bills_header.
    return (PayAllBillsHeaderBinding)bind(component, view, R.layout.pay_all_bills_header);
  }
}
