/*
 * Holds typed references to the thirteen views of the merge account screen and gives static
 * helpers that inflate R.layout.merge_account_vc or bind a view already inflated from it. Views
 * come in once through the protected constructor and stay fixed in final fields. Each inflate
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin, which calls ViewDataBinding.inflateInternal. bind does the same through
 * ViewDataBinding.bind and casts the result.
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
 * Typed view holder for R.layout.merge_account_vc: The merge screen: the sign-in of the account to merge, or the question whether there is one. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MergeAccountVcBinding extends ViewDataBinding {
  /**
   * Slot 13 in the implementation, the last id in its table.
   */
  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.Button btnNo;

  /**
   * btnYes and btnNo sit in slots 7 and 8, right after viewAvailableAccount in slot 6.
   */
  @NonNull
  public final android.widget.Button btnYes;

  /**
   * FrameLayout at slot 5 of the implementation.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * editEmail and editPassword are slots 10 and 11, following viewMergeAccount at 9.
   */
  @NonNull
  public final android.widget.EditText editEmail;

  @NonNull
  public final android.widget.EditText editPassword;

  @NonNull
  public final android.widget.TextView lblRecoverMyAccount;

  @NonNull
  public final android.widget.ImageView placeholderImage;

  /**
   * The androidx Toolbar, not the platform one, at slot 1; txtToolbarTitle and txtToolbarCancel
   * are slots 3 and 4.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView txtToolbarCancel;

  @NonNull
  public final android.widget.TextView txtToolbarTitle;

  /**
   * The LinearLayouts viewAvailableAccount and viewMergeAccount are separate from the root
   * LinearLayout, which has no field here.
   */
  @NonNull
  public final android.widget.LinearLayout viewAvailableAccount;

  @NonNull
  public final android.widget.LinearLayout viewMergeAccount;

  /**
   * Thirteen views in alphabetical field order. The implementation must pass them in exactly this
   * order: neighbours share types, such as btnLogin, btnNo and btnYes all being Button, so a
   * swapped argument would still compile.
   */
  protected MergeAccountVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnLogin,
      android.widget.Button btnNo,
      android.widget.Button btnYes,
      android.widget.FrameLayout container,
      android.widget.EditText editEmail,
      android.widget.EditText editPassword,
      android.widget.TextView lblRecoverMyAccount,
      android.widget.ImageView placeholderImage,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView txtToolbarCancel,
      android.widget.TextView txtToolbarTitle,
      android.widget.LinearLayout viewAvailableAccount,
      android.widget.LinearLayout viewMergeAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.container = container;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.lblRecoverMyAccount = lblRecoverMyAccount;
    this.placeholderImage = placeholderImage;
    this.toolbar = toolbar;
    this.txtToolbarCancel = txtToolbarCancel;
    this.txtToolbarTitle = txtToolbarTitle;
    this.viewAvailableAccount = viewAvailableAccount;
    this.viewMergeAccount = viewMergeAccount;
  }

  @NonNull
  public static MergeAccountVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeAccountVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MergeAccountVcBinding>inflateInternal(inflater, R.layout.merge_account_vc, root, attachToRoot, component);
  }

  @NonNull
  public static MergeAccountVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeAccountVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: root is null and attachToRoot is false.
    return ViewDataBinding.<MergeAccountVcBinding>inflateInternal(inflater, R.layout.merge_account_vc, null, false, component);
  }

  public static MergeAccountVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeAccountVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from merge_account_vc.
    return (MergeAccountVcBinding)bind(component, view, R.layout.merge_account_vc);
  }
}
