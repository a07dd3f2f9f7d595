/*
 * Exposes sixteen typed references into activity_service_login. One of them, layoutContactSupport,
 * is the binding of an included layout_contact_support rather than a view. A concrete subclass
 * finds these in the inflated tree and hands them to the protected constructor, which stores each
 * one once in a final field. The static factories differ only in whether they inflate, whether
 * they attach to a parent and which component they pass; all of them name
 * R.layout.activity_service_login.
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
 * Typed view holder for R.layout.activity_service_login: The service login screen: what the service needs and the sign-in or upgrade it offers. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ActivityServiceLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCreateAccount;

  @NonNull
  public final android.widget.Button btnLogIn;

  /**
   * Typed as a LinearLayout, just as btnWhatIsUaePass is a TextView, so only those types' methods
   * apply without a cast.
   */
  @NonNull
  public final android.widget.LinearLayout btnSignInUaePass;

  @NonNull
  public final android.widget.TextView btnWhatIsUaePass;

  @NonNull
  public final android.widget.TextView createUaePass;

  /**
   * A ConstraintLayout Guideline: it positions sibling views and draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline1;

  @NonNull
  public final android.widget.ImageView ivUserTypeLogo;

  /**
   * A nested binding, not a view; its own fields reach the included layout's views, and its
   * getRoot() gives that layout's root.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutContactSupportBinding layoutContactSupport;

  /**
   * The subclass fills this from slot 0, the layout root, so it is the same view getRoot()
   * returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutServiceLogin;

  @NonNull
  public final android.widget.ImageView placeholderImage;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvLoginMessage;

  @NonNull
  public final android.widget.TextView tvLoginTypeRequired;

  @NonNull
  public final android.widget.TextView txtSignInUaePass;

  @NonNull
  public final android.widget.TextView txtToolbarCancel;

  @NonNull
  public final android.widget.TextView txtToolbarTitle;

  /**
   * Parameters follow field-name order. A subclass must pass the included binding as
   * layoutContactSupport and the root view as layoutServiceLogin.
   */
  protected ActivityServiceLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCreateAccount,
      android.widget.Button btnLogIn,
      android.widget.LinearLayout btnSignInUaePass,
      android.widget.TextView btnWhatIsUaePass,
      android.widget.TextView createUaePass,
      androidx.constraintlayout.widget.Guideline guideline1,
      android.widget.ImageView ivUserTypeLogo,
      com.ixdemex.mdubai.databinding.LayoutContactSupportBinding layoutContactSupport,
      androidx.constraintlayout.widget.ConstraintLayout layoutServiceLogin,
      android.widget.ImageView placeholderImage,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvLoginMessage,
      android.widget.TextView tvLoginTypeRequired,
      android.widget.TextView txtSignInUaePass,
      android.widget.TextView txtToolbarCancel,
      android.widget.TextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateAccount = btnCreateAccount;
    this.btnLogIn = btnLogIn;
    this.btnSignInUaePass = btnSignInUaePass;
    this.btnWhatIsUaePass = btnWhatIsUaePass;
    this.createUaePass = createUaePass;
    this.guideline1 = guideline1;
    this.ivUserTypeLogo = ivUserTypeLogo;
    this.layoutContactSupport = layoutContactSupport;
    this.layoutServiceLogin = layoutServiceLogin;
    this.placeholderImage = placeholderImage;
    this.toolbar = toolbar;
    this.tvLoginMessage = tvLoginMessage;
    this.tvLoginTypeRequired = tvLoginTypeRequired;
    this.txtSignInUaePass = txtSignInUaePass;
    this.txtToolbarCancel = txtToolbarCancel;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @NonNull
  public static ActivityServiceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceLoginBinding>inflateInternal(inflater, R.layout.activity_service_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not read and the caller must
    // set params when adding the view.
    return ViewDataBinding.<ActivityServiceLoginBinding>inflateInternal(inflater, R.layout.activity_service_login, null, false, component);
  }

  public static ActivityServiceLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root of an inflated activity_service_login; the result is cast to this type.
    return (ActivityServiceLoginBinding)bind(component, view, R.layout.activity_service_login);
  }
}
