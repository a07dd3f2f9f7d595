/*
 * Typed view holder for the layout_payment_button layout, exposing its button, its
 * ConstraintLayout container and an info TextView as final fields. A binding is created either
 * through the static inflate overloads or through bind on an existing view. Overloads that lack a
 * component delegate to their component-taking twin with DataBindingUtil's default component, and
 * that twin calls the base class with the layout_payment_button id. LayoutPaymentButtonBindingImpl
 * supplies the concrete view lookup.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class LayoutPaymentButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout paymentBtnContainer;

  @NonNull
  public final TextView textViewInfo;

  /**
   * The view arguments come in the order button, container, info text. A subclass must pass them
   * in that order to fill the right fields.
   */
  protected LayoutPaymentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout paymentBtnContainer, TextView textViewInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.paymentBtnContainer = paymentBtnContainer;
    this.textViewInfo = textViewInfo;
  }

  @NonNull
  public static LayoutPaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutPaymentButtonBinding>inflateInternal(inflater, R.layout.layout_payment_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentButtonBinding>inflateInternal(inflater, R.layout.layout_payment_button, null, false, component);
  }

  public static LayoutPaymentButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (LayoutPaymentButtonBinding)bind(component, view, R.layout.layout_payment_button);
  }
}
