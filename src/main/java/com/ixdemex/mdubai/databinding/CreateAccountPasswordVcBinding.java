/*
 * Declares the binding type for the create_account_password_vc layout. It keeps final references
 * to a button, seven CustomCheckedTextView indicators, three TextInputEditText fields with three
 * TextInputLayouts, two Groups, a scroll view, a title and a progress bar. It also keeps two
 * bindable variables, a CreateAccountPasswordViewModel and a click listener. The view references
 * are fixed in the constructor; only the two variables change afterwards, through abstract setters
 * that a concrete subclass implements. Each inflate and bind overload ends in the ViewDataBinding
 * helpers with the same layout id.
 */
package com.ixdemex.mdubai.databinding;

import ae.gov.telvetro.mdubai.customviews.CustomCheckedTextView;
import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountPasswordViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CreateAccountPasswordVcBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  /**
   * Seven indicator views follow, one per field; nothing in this class reads or sets their checked
   * state.
   */
  @NonNull
  public final CustomCheckedTextView checkboxPwdCharLength;

  @NonNull
  public final CustomCheckedTextView checkboxPwdLowercase;

  @NonNull
  public final CustomCheckedTextView checkboxPwdMatch;

  @NonNull
  public final CustomCheckedTextView checkboxPwdOneNumber;

  @NonNull
  public final CustomCheckedTextView checkboxPwdSpecialChar;

  @NonNull
  public final CustomCheckedTextView checkboxPwdStrong;

  @NonNull
  public final CustomCheckedTextView checkboxPwdUppercase;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The three text inputs are editPassword, editPasswordConfirm and editPasswordRetype, each
   * paired by name only with a TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputEditText editPasswordConfirm;

  @NonNull
  public final TextInputLayout editPasswordLayout;

  @NonNull
  public final TextInputLayout editPasswordLayoutConfirm;

  @NonNull
  public final TextInputEditText editPasswordRetype;

  @NonNull
  public final TextInputLayout editPasswordRetypeLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references, so hiding
   * retypeGroup or validatorGroup hides several views at once.
   */
  @NonNull
  public final Group retypeGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Group validatorGroup;

  /**
   * Null until setViewmodel is called; getViewmodel returns the last stored value, including null.
   */
  @Bindable
  protected CreateAccountPasswordViewModel mViewmodel;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameters follow alphabetical field order. Several share a type, so passing views in the
   * wrong sequence still compiles but assigns views to the wrong fields.
   */
  protected CreateAccountPasswordVcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNext, CustomCheckedTextView checkboxPwdCharLength,
      CustomCheckedTextView checkboxPwdLowercase, CustomCheckedTextView checkboxPwdMatch,
      CustomCheckedTextView checkboxPwdOneNumber, CustomCheckedTextView checkboxPwdSpecialChar,
      CustomCheckedTextView checkboxPwdStrong, CustomCheckedTextView checkboxPwdUppercase,
      ConstraintLayout constraintLayout, TextInputEditText editPassword,
      TextInputEditText editPasswordConfirm, TextInputLayout editPasswordLayout,
      TextInputLayout editPasswordLayoutConfirm, TextInputEditText editPasswordRetype,
      TextInputLayout editPasswordRetypeLayout, ProgressBar progressBar, Group retypeGroup,
      ScrollView scrollView, TextView textViewTitle, Group validatorGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkboxPwdCharLength = checkboxPwdCharLength;
    this.checkboxPwdLowercase = checkboxPwdLowercase;
    this.checkboxPwdMatch = checkboxPwdMatch;
    this.checkboxPwdOneNumber = checkboxPwdOneNumber;
    this.checkboxPwdSpecialChar = checkboxPwdSpecialChar;
    this.checkboxPwdStrong = checkboxPwdStrong;
    this.checkboxPwdUppercase = checkboxPwdUppercase;
    this.constraintLayout = constraintLayout;
    this.editPassword = editPassword;
    this.editPasswordConfirm = editPasswordConfirm;
    this.editPasswordLayout = editPasswordLayout;
    this.editPasswordLayoutConfirm = editPasswordLayoutConfirm;
    this.editPasswordRetype = editPasswordRetype;
    this.editPasswordRetypeLayout = editPasswordRetypeLayout;
    this.progressBar = progressBar;
    this.retypeGroup = retypeGroup;
    this.scrollView = scrollView;
    this.textViewTitle = textViewTitle;
    this.validatorGroup = validatorGroup;
  }

  public abstract void setViewmodel(@Nullable CreateAccountPasswordViewModel viewmodel);

  @Nullable
  public CreateAccountPasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static CreateAccountPasswordVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; every inflate overload ends in inflateInternal with
    // create_account_password_vc.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountPasswordVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateAccountPasswordVcBinding>inflateInternal(inflater, R.layout.create_account_password_vc, root, attachToRoot, component);
  }

  @NonNull
  public static CreateAccountPasswordVcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the inflated tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountPasswordVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateAccountPasswordVcBinding>inflateInternal(inflater, R.layout.create_account_password_vc, null, false, component);
  }

  public static CreateAccountPasswordVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountPasswordVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a create_account_password_vc inflation; the cast relies on
    // bind returning this binding type for that layout id.
    return (CreateAccountPasswordVcBinding)bind(component, view, R.layout.create_account_password_vc);
  }
}
