/*
 * Declares the view references and the two bindable variables, a view model and a click listener,
 * for the create_account_email_vc layout. Concrete work is left to a subclass that implements the
 * setters and the binding logic. Callers obtain an instance through the static inflate or bind
 * factories, which resolve the layout id and fall back to the default binding component when none
 * is given. The public view fields are final and set once by the constructor, so they stay fixed
 * for the life of the binding.
 */
package com.ixdemex.mdubai.databinding;

import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmailViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CreateAccountEmailVcBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputLayout editEmailLayout;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewCountryCode;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View verticalLine;

  /**
   * Written only by the subclass's setViewmodel, which also marks the binding dirty; assigning
   * this field directly would not trigger a rebind.
   */
  @Bindable
  protected CreateAccountEmailViewModel mViewmodel;

  /**
   * As with the view model, this is set through setListener so the change reaches the next binding
   * pass.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * The caller passes the views in this exact parameter order; _localFieldCount is the number of
   * observable values the subclass will register for change tracking.
   */
  protected CreateAccountEmailVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNext, LinearLayout container, TextInputEditText editEmail,
      TextInputLayout editEmailLayout, EditText editPhone, ProgressBar progressBar,
      ScrollView scrollView, TextView textViewCountryCode, TextView textViewEmail,
      TextView textViewTitle, View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.container = container;
    this.editEmail = editEmail;
    this.editEmailLayout = editEmailLayout;
    this.editPhone = editPhone;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textViewCountryCode = textViewCountryCode;
    this.textViewEmail = textViewEmail;
    this.textViewTitle = textViewTitle;
    this.verticalLine = verticalLine;
  }

  /**
   * The implementation must store the value and request a rebind; null is accepted and leaves the
   * bound views without view-model data.
   */
  public abstract void setViewmodel(@Nullable CreateAccountEmailViewModel viewmodel);

  @Nullable
  public CreateAccountEmailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * A null listener removes the click handler on the next binding pass.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  /**
   * Convenience overload that uses the default component set in DataBindingUtil.
   */
  @NonNull
  public static CreateAccountEmailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountEmailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id; when attachToRoot is false, root only supplies
    // layout parameters and the view is not added to it.
    return (CreateAccountEmailVcBinding)ViewDataBinding.<CreateAccountEmailVcBinding>inflateInternal(inflater, R.layout.create_account_email_vc, root, attachToRoot, component);
  }

  @NonNull
  public static CreateAccountEmailVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountEmailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the layout gets no parent layout parameters and is
    // left detached.
    return (CreateAccountEmailVcBinding)ViewDataBinding.<CreateAccountEmailVcBinding>inflateInternal(inflater, R.layout.create_account_email_vc, null, false, component);
  }

  @NonNull
  public static CreateAccountEmailVcBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountEmailVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the returned binding is checked against this layout.
    return (CreateAccountEmailVcBinding)bind(component, view, R.layout.create_account_email_vc);
  }
}
