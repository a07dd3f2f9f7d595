/*
 * Exposes the single TextView of an inflated R.layout.layout_recover_account as a final field. The
 * inflate overloads differ in which arguments the caller gives. The one-argument form passes a
 * null parent, false and the default component. The three-argument form adds only
 * DataBindingUtil.getDefaultComponent(). All of them end in ViewDataBinding.inflateInternal, while
 * bind wraps an already inflated root through ViewDataBinding.bind.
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
 * Typed view holder for R.layout.layout_recover_account: The recover-my-account link of the sign-in screens. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutRecoverAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView lblRecoverMyAccount;

  /**
   * A subclass locates the label and passes it in; it is annotated NonNull and stored once.
   */
  protected LayoutRecoverAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView lblRecoverMyAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblRecoverMyAccount = lblRecoverMyAccount;
  }

  @NonNull
  public static LayoutRecoverAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecoverAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is also added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutRecoverAccountBinding>inflateInternal(inflater, R.layout.layout_recover_account, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecoverAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecoverAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes are not applied until the view is added
    // with params.
    return ViewDataBinding.<LayoutRecoverAccountBinding>inflateInternal(inflater, R.layout.layout_recover_account, null, false, component);
  }

  public static LayoutRecoverAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecoverAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_recover_account, since the result is cast to
    // this type.
    return (LayoutRecoverAccountBinding)bind(component, view, R.layout.layout_recover_account);
  }
}
