/*
 * Declares the verification options screen's views and its bindable showMobileOption value, plus
 * static inflate and bind factories for account_verification_options_fragment. The value is held
 * in mShowMobileOption and read back through getShowMobileOption. Writing it goes through the
 * abstract setter, which the Impl subclass implements to mark the binding dirty and schedule a
 * rebind. The factories without a component forward with DataBindingUtil's default component.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Typed view holder for R.layout.account_verification_options_fragment: the verification options
 * screen. Its one variable, showMobileOption, shows the mobile number field.
 */
public abstract class AccountVerificationOptionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnPrimary;

  @NonNull
  public final android.widget.Button btnSecondary;

  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * Binding of the included layout_mobile_edittext layout, not a plain view; its getRoot() is the
   * view whose visibility the subclass toggles.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutMobileEdittextBinding layoutMobile;

  @NonNull
  public final android.widget.LinearLayout mainContainer;

  @NonNull
  public final android.widget.TextView textViewDetail;

  @NonNull
  public final android.widget.TextView textViewInfo;

  @NonNull
  public final android.widget.TextView textViewSubDetail;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Null until set; the subclass treats null like false when binding.
   */
  @Bindable
  protected Boolean mShowMobileOption;

  /**
   * The subclass casts its mapped slots into these parameters in parameter order, which does not
   * follow slot order: btnPrimary, for example, is slot 7.
   */
  protected AccountVerificationOptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnPrimary,
      android.widget.Button btnSecondary,
      android.widget.ImageView imageView,
      com.ixdemex.mdubai.databinding.LayoutMobileEdittextBinding layoutMobile,
      android.widget.LinearLayout mainContainer,
      android.widget.TextView textViewDetail,
      android.widget.TextView textViewInfo,
      android.widget.TextView textViewSubDetail,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.imageView = imageView;
    this.layoutMobile = layoutMobile;
    this.mainContainer = mainContainer;
    this.textViewDetail = textViewDetail;
    this.textViewInfo = textViewInfo;
    this.textViewSubDetail = textViewSubDetail;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setShowMobileOption(@Nullable Boolean showMobileOption);

  @Nullable
  public Boolean getShowMobileOption() {
    return mShowMobileOption;
  }

  @NonNull
  public static AccountVerificationOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, its layout params apply to the root; attachToRoot true also adds the root to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountVerificationOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountVerificationOptionsFragmentBinding>inflateInternal(inflater, R.layout.account_verification_options_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccountVerificationOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountVerificationOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and no attach.
    return ViewDataBinding.<AccountVerificationOptionsFragmentBinding>inflateInternal(inflater, R.layout.account_verification_options_fragment, null, false, component);
  }

  public static AccountVerificationOptionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountVerificationOptionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountVerificationOptionsFragmentBinding)bind(component, view, R.layout.account_verification_options_fragment);
  }
}
