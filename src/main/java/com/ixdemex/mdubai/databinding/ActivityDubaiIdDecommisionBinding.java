/*
 * Declares the Dubai ID decommission screen's views as public final fields, with static inflate
 * and bind factories for activity_dubai_id_decommision. Overloads without a component fetch
 * DataBindingUtil's default component and forward. The overloads that take a component pass the
 * layout id to ViewDataBinding, which builds the Impl subclass. It then passes the mapped views,
 * including the included recover-account binding, into the protected constructor.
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
 * Typed view holder for R.layout.activity_dubai_id_decommision: The Dubai ID decommission notice: sign in with UAE PASS, or recover the account. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ActivityDubaiIdDecommisionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout btnSignInUaePass;

  /**
   * Root of the layout, mapped at slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout layoutDecommission;

  /**
   * Binding of the included layout_recover_account layout; use its getRoot() to reach the view
   * itself.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutRecoverAccountBinding layoutRecover;

  @NonNull
  public final android.widget.ImageView placeholderImage;

  /**
   * An androidx AppCompat Toolbar rather than the platform one, so setting it as the action bar
   * goes through an AppCompat activity's setSupportActionBar.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView txtDecommission;

  @NonNull
  public final android.widget.TextView txtSignInUaePass;

  @NonNull
  public final android.widget.TextView txtToolbarCancel;

  @NonNull
  public final android.widget.TextView txtToolbarTitle;

  /**
   * The subclass fills these from its mapped slots in parameter order, not slot order:
   * btnSignInUaePass is slot 6 and layoutDecommission is slot 0.
   */
  protected ActivityDubaiIdDecommisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout btnSignInUaePass,
      android.widget.LinearLayout layoutDecommission,
      com.ixdemex.mdubai.databinding.LayoutRecoverAccountBinding layoutRecover,
      android.widget.ImageView placeholderImage,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView txtDecommission,
      android.widget.TextView txtSignInUaePass,
      android.widget.TextView txtToolbarCancel,
      android.widget.TextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignInUaePass = btnSignInUaePass;
    this.layoutDecommission = layoutDecommission;
    this.layoutRecover = layoutRecover;
    this.placeholderImage = placeholderImage;
    this.toolbar = toolbar;
    this.txtDecommission = txtDecommission;
    this.txtSignInUaePass = txtSignInUaePass;
    this.txtToolbarCancel = txtToolbarCancel;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @NonNull
  public static ActivityDubaiIdDecommisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout params for the root; attachToRoot true also adds the root to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubaiIdDecommisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDubaiIdDecommisionBinding>inflateInternal(inflater, R.layout.activity_dubai_id_decommision, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDubaiIdDecommisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubaiIdDecommisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent: the caller attaches the root, for example through
    // setContentView.
    return ViewDataBinding.<ActivityDubaiIdDecommisionBinding>inflateInternal(inflater, R.layout.activity_dubai_id_decommision, null, false, component);
  }

  public static ActivityDubaiIdDecommisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDubaiIdDecommisionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDubaiIdDecommisionBinding)bind(component, view, R.layout.activity_dubai_id_decommision);
  }
}
