/*
 * Declares the view references and two bindable variables, a view model and a click listener, for
 * the create_account_emirates_id_vc layout. The form has an Emirates ID input, Next and Skip
 * buttons, and a progress bar. A subclass supplies the setters and the binding logic, while the
 * static inflate and bind factories build instances from the layout resource. When no component is
 * passed, they use the default binding component from DataBindingUtil. The public view fields are
 * final and set once by the constructor.
 */
package com.ixdemex.mdubai.databinding;

import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmiratesIDViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CreateAccountEmiratesIdVcBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText editEmiratesid;

  @NonNull
  public final TextInputLayout editEmiratesidLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewEmiratesId;

  @NonNull
  public final TextView textViewOptional;

  /**
   * Only setViewmodel, in the subclass, should change this field, since the setter is what marks
   * the binding dirty and schedules a rebind.
   */
  @Bindable
  protected CreateAccountEmiratesIDViewModel mViewmodel;

  /**
   * Set through setListener; writing the field directly would not update the views until some
   * other change triggers a pass.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * The subclass passes the views in this parameter order along with the number of observables it
   * registers; a mismatch in order would assign views to the wrong fields.
   */
  protected CreateAccountEmiratesIdVcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNext, MaterialButton btnSkip,
      ConstraintLayout container, TextInputEditText editEmiratesid,
      TextInputLayout editEmiratesidLayout, ProgressBar progressBar, TextView textViewEmiratesId,
      TextView textViewOptional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.container = container;
    this.editEmiratesid = editEmiratesid;
    this.editEmiratesidLayout = editEmiratesidLayout;
    this.progressBar = progressBar;
    this.textViewEmiratesId = textViewEmiratesId;
    this.textViewOptional = textViewOptional;
  }

  /**
   * The implementation must store the value and request a rebind; null is allowed.
   */
  public abstract void setViewmodel(@Nullable CreateAccountEmiratesIDViewModel viewmodel);

  @Nullable
  public CreateAccountEmiratesIDViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * A null listener means the bound views lose their click handler on the next pass.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static CreateAccountEmiratesIdVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component configured in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountEmiratesIdVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the inflated view stays
    // detached.
    return (CreateAccountEmiratesIdVcBinding)ViewDataBinding.<CreateAccountEmiratesIdVcBinding>inflateInternal(inflater, R.layout.create_account_emirates_id_vc, root, attachToRoot, component);
  }

  @NonNull
  public static CreateAccountEmiratesIdVcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountEmiratesIdVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no parent layout parameters are applied.
    return (CreateAccountEmiratesIdVcBinding)ViewDataBinding.<CreateAccountEmiratesIdVcBinding>inflateInternal(inflater, R.layout.create_account_emirates_id_vc, null, false, component);
  }

  @NonNull
  public static CreateAccountEmiratesIdVcBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountEmiratesIdVcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the returned binding be checked against this layout.
    return (CreateAccountEmiratesIdVcBinding)bind(component, view, R.layout.create_account_emirates_id_vc);
  }
}
