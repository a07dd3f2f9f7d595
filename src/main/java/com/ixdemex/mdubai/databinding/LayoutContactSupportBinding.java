/*
 * Exposes the support button and the assistance text as final, non-null fields, filled once by the
 * protected constructor. Every inflate and bind overload ends in ViewDataBinding with the
 * layout_contact_support id. The overloads without a component argument pass DataBindingUtil's
 * default.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding of layout_contact_support, the OTP screen's "need assistance" footer.
 */
public abstract class LayoutContactSupportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContactSupport;

  @NonNull
  public final TextView tvAssistance;

  /**
   * Receives the footer's views already cast to Button and TextView.
   */
  protected LayoutContactSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContactSupport, TextView tvAssistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactSupport = btnContactSupport;
    this.tvAssistance = tvAssistance;
  }

  @NonNull
  public static LayoutContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the footer is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContactSupportBinding>inflateInternal(inflater, R.layout.layout_contact_support, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, matching the three-argument form called with
    // no container.
    return ViewDataBinding.<LayoutContactSupportBinding>inflateInternal(inflater, R.layout.layout_contact_support, null, false, component);
  }

  @NonNull
  public static LayoutContactSupportBinding bind(@NonNull View view) {
    // view must be the root of an inflated layout_contact_support tree; the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContactSupportBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutContactSupportBinding)bind(component, view, R.layout.layout_contact_support);
  }
}
