/*
 * Abstract typed handle over the ma_vaccination_child_add layout. The static inflate and bind
 * factories pass that layout resource to ViewDataBinding, which builds the generated subclass, and
 * the protected constructor fills three final view fields for the form code to read. The overloads
 * without a component argument hand the default binding component to the deprecated overloads that
 * take one. The button and both containers are fixed once construction finishes.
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
 * Typed view holder for R.layout.ma_vaccination_child_add: a child's form of the vaccination plan. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MaVaccinationChildAddBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonSubmit;

  @NonNull
  public final android.widget.LinearLayout formContainer;

  @NonNull
  public final android.widget.LinearLayout mainContainer;

  /**
   * Protected so that only a subclass supplies these views, already located in the inflated tree;
   * the local field count goes to the superclass unchanged.
   */
  protected MaVaccinationChildAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonSubmit,
      android.widget.LinearLayout formContainer,
      android.widget.LinearLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.formContainer = formContainer;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static MaVaccinationChildAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaVaccinationChildAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; a non-null root also supplies the layout
    // params, even when it is not attached.
    return ViewDataBinding.<MaVaccinationChildAddBinding>inflateInternal(inflater, R.layout.ma_vaccination_child_add, root, attachToRoot, component);
  }

  @NonNull
  public static MaVaccinationChildAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaVaccinationChildAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and carries no
    // parent layout params, so the caller must add it to a container.
    return ViewDataBinding.<MaVaccinationChildAddBinding>inflateInternal(inflater, R.layout.ma_vaccination_child_add, null, false, component);
  }

  public static MaVaccinationChildAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaVaccinationChildAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (MaVaccinationChildAddBinding)bind(component, view, R.layout.ma_vaccination_child_add);
  }
}
