/*
 * Declares the typed handle to the reset_password_input_vc tree: two buttons, two edit texts, the
 * layouts around them and their labels. Each is a final field set once by the protected
 * constructor. Callers read and write these views directly, for example taking the entered text
 * from editPhone or editEmail. Instances come from the inflate overloads or from bind on an
 * inflated root. The overloads without a component delegate to the deprecated ones, passing
 * DataBindingUtil's default component.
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
 * Typed view holder for R.layout.reset_password_input_vc: The forgot-password screen: the mobile number or email of the account. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ResetPasswordInputVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSendToEmail;

  @NonNull
  public final android.widget.Button buttonProceed;

  /**
   * Input field whose text the binding neither sets nor reads; any handling of it is the caller's.
   */
  @NonNull
  public final android.widget.EditText editEmail;

  @NonNull
  public final android.widget.LinearLayout editEmailLayout;

  /**
   * Input field for the number, next to textViewCountryCode inside phoneLayout, per the slot order
   * in the subclass.
   */
  @NonNull
  public final android.widget.EditText editPhone;

  /**
   * Per the subclass's mapping this is the layout's root view, not a child.
   */
  @NonNull
  public final android.widget.LinearLayout mainContainer;

  @NonNull
  public final android.widget.LinearLayout phoneLayout;

  @NonNull
  public final android.widget.TextView textViewCountryCode;

  @NonNull
  public final android.widget.TextView textViewEmail;

  @NonNull
  public final android.widget.TextView textViewMobile;

  /**
   * The subclass passes 0 for _localFieldCount; all ten views must be found, since the fields are
   * final and non-null.
   */
  protected ResetPasswordInputVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSendToEmail,
      android.widget.Button buttonProceed,
      android.widget.EditText editEmail,
      android.widget.LinearLayout editEmailLayout,
      android.widget.EditText editPhone,
      android.widget.LinearLayout mainContainer,
      android.widget.LinearLayout phoneLayout,
      android.widget.TextView textViewCountryCode,
      android.widget.TextView textViewEmail,
      android.widget.TextView textViewMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendToEmail = btnSendToEmail;
    this.buttonProceed = buttonProceed;
    this.editEmail = editEmail;
    this.editEmailLayout = editEmailLayout;
    this.editPhone = editPhone;
    this.mainContainer = mainContainer;
    this.phoneLayout = phoneLayout;
    this.textViewCountryCode = textViewCountryCode;
    this.textViewEmail = textViewEmail;
    this.textViewMobile = textViewMobile;
  }

  @NonNull
  public static ResetPasswordInputVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordInputVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.reset_password_input_vc and returns the binding made for that layout.
    return ViewDataBinding.<ResetPasswordInputVcBinding>inflateInternal(inflater, R.layout.reset_password_input_vc, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordInputVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordInputVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<ResetPasswordInputVcBinding>inflateInternal(inflater, R.layout.reset_password_input_vc, null, false, component);
  }

  public static ResetPasswordInputVcBinding bind(@NonNull View view) {
    // The view must be the root of reset_password_input_vc, because the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordInputVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns the binding registered for the layout, cast to this type.
    return (ResetPasswordInputVcBinding)bind(component, view, R.layout.reset_password_input_vc);
  }
}
