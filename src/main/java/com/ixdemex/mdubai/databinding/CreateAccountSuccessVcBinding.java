/*
 * Declares the typed view handles and two bindable variables, a CreateAccountSuccessViewModel and
 * a click listener, for the create_account_success_vc layout. It also provides inflate and bind
 * factories that hand the view work to ViewDataBinding. A subclass must implement both setters,
 * store the values in mViewmodel and mListener, and schedule a rebind.
 */
package com.ixdemex.mdubai.databinding;

import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountSuccessViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;
import com.google.android.material.button.MaterialButton;

/**
 * Each final field is a view found in the inflated layout and assigned once by the constructor.
 */
public abstract class CreateAccountSuccessVcBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewFireWork;

  @NonNull
  public final ImageView imageViewRegSuccess;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final TextView textViewCongrats;

  @NonNull
  public final TextView textViewSuccessTitle;

  @Bindable
  protected CreateAccountSuccessViewModel mViewmodel;

  @Bindable
  protected OnClickListener mListener;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass will watch; it is
   * passed straight to ViewDataBinding.
   */
  protected CreateAccountSuccessVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, ConstraintLayout container, ImageView imageViewFireWork,
      ImageView imageViewRegSuccess, Space marginSpacer, TextView textViewCongrats,
      TextView textViewSuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.container = container;
    this.imageViewFireWork = imageViewFireWork;
    this.imageViewRegSuccess = imageViewRegSuccess;
    this.marginSpacer = marginSpacer;
    this.textViewCongrats = textViewCongrats;
    this.textViewSuccessTitle = textViewSuccessTitle;
  }

  /**
   * The getters return only what the subclass stored in the protected fields, so they return null
   * until a setter has run.
   */
  public abstract void setViewmodel(@Nullable CreateAccountSuccessViewModel viewmodel);

  @Nullable
  public CreateAccountSuccessViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static CreateAccountSuccessVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the four-argument form is the one that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAccountSuccessVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the usual LayoutInflater meaning: when true, the layout is added to root.
    return ViewDataBinding.<CreateAccountSuccessVcBinding>inflateInternal(inflater, R.layout.create_account_success_vc, root, attachToRoot, component);
  }

  @NonNull
  public static CreateAccountSuccessVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAccountSuccessVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters that need a parent are not applied.
    return ViewDataBinding.<CreateAccountSuccessVcBinding>inflateInternal(inflater, R.layout.create_account_success_vc, null, false, component);
  }

  @NonNull
  public static CreateAccountSuccessVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAccountSuccessVcBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already-inflated view; the cast assumes the view came from
    // create_account_success_vc.
    return (CreateAccountSuccessVcBinding)bind(component, view, R.layout.create_account_success_vc);
  }
}
