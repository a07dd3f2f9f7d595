/*
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and bind
 * ends in the inherited bind with the same id. The overloads that take no component pass
 * DataBindingUtil's default component, so callers normally use those. The three view fields are
 * set once, in the constructor, from the views that data binding found in the inflated layout.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdemex.mdubai.R;

/**
 * Binding for the ma_update_personal_info layout. It exposes the root container, the form
 * container and the submit button, and has no variables.
 */
public abstract class MaUpdatePersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  protected MaUpdatePersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonSubmit, LinearLayout formContainer,
      ConstraintLayout mainContainer) {
    // The superclass keeps the component and root view; _localFieldCount is the number of observed
    // fields the layout's expressions track.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.formContainer = formContainer;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static MaUpdatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this call matches the deprecated overload below with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaUpdatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MaUpdatePersonalInfoBinding>inflateInternal(inflater, R.layout.ma_update_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static MaUpdatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaUpdatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root view's layout_ attributes have no
    // parent to apply to until the caller adds it.
    return ViewDataBinding.<MaUpdatePersonalInfoBinding>inflateInternal(inflater, R.layout.ma_update_personal_info, null, false, component);
  }

  public static MaUpdatePersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaUpdatePersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ma_update_personal_info layout, or the cast fails.
    return (MaUpdatePersonalInfoBinding)bind(component, view, R.layout.ma_update_personal_info);
  }
}
