/*
 * Declares the binding type for the create_account_otp_vc layout. It holds final references to
 * that layout's views, including six single-digit EditTexts, a resend TextView, a progress bar and
 * a nested contact-support binding. It also holds two bindable variables, an Otp and a click
 * listener. The variable setters are abstract, so a concrete subclass decides how a new value
 * reaches the views, while the getters only return the stored fields. Every inflate and bind
 * overload ends in the ViewDataBinding helpers with the same layout id, so the returned object
 * matches that layout.
 */
package com.ixdemex.mdubai.databinding;

import ae.gov.telvetro.mdubai.login.model.Otp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class CreateAccountOtpVcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * The six digit fields are declared in alphabetical order, not digit order, and the constructor
   * parameters follow the same order, so a caller passing views by position must match it.
   */
  @NonNull
  public final EditText edittextFifth;

  @NonNull
  public final EditText edittextFirst;

  @NonNull
  public final EditText edittextFourth;

  @NonNull
  public final EditText edittextSecond;

  @NonNull
  public final EditText edittextSixth;

  @NonNull
  public final EditText edittextThird;

  @NonNull
  public final LinearLayout inputfieldContainer;

  /**
   * This is a binding object for the included contact-support layout, not a plain view, so it
   * carries its own variables and its own pending state.
   */
  @NonNull
  public final LayoutContactSupportBinding layoutContactSupport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewResend;

  @NonNull
  public final TextView textViewResendLabel;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stays null until setOtp is called; getOtp returns whatever was stored last, including null.
   */
  @Bindable
  protected Otp mOtp;

  @Bindable
  protected View.OnClickListener mListener;

  protected CreateAccountOtpVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EditText edittextFifth, EditText edittextFirst,
      EditText edittextFourth, EditText edittextSecond, EditText edittextSixth,
      EditText edittextThird, LinearLayout inputfieldContainer,
      LayoutContactSupportBinding layoutContactSupport, ProgressBar progressBar,
      TextView textViewDescription, TextView textViewResend, TextView textViewResendLabel,
      TextView textViewSubTitle, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.edittextFifth = edittextFifth;
    this.edittextFirst = edittextFirst;
    this.edittextFourth = edittextFourth;
    this.edittextSecond = edittextSecond;
    this.edittextSixth = edittextSixth;
    this.edittextThird = edittextThird;
    this.inputfieldContainer = inputfieldContainer;
    this.layoutContactSupport = layoutContactSupport;
    this.progressBar = progressBar;
    this.textViewDescription = textViewDescription;
    this.textViewResend = textViewResend;
    this.textViewResendLabel = textViewResendLabel;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setOtp(@Nullable Otp otp);

  @Nullable
  public Otp getOtp() {
    return mOtp;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static CreateAccountOtpVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountOtpVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateAccountOtpVcBinding>inflateInternal(inflater, R.layout.create_account_otp_vc, root, attachToRoot, component);
  }

  @NonNull
  public static CreateAccountOtpVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountOtpVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateAccountOtpVcBinding>inflateInternal(inflater, R.layout.create_account_otp_vc, null, false, component);
  }

  public static CreateAccountOtpVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountOtpVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from create_account_otp_vc; the cast relies on
    // bind returning this binding type for that layout id.
    return (CreateAccountOtpVcBinding)bind(component, view, R.layout.create_account_otp_vc);
  }
}
