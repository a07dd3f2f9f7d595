/*
 * Gives typed access to the ma_communication_language layout's root ConstraintLayout and an inner
 * LinearLayout form container. Static factories inflate the layout or attach to an existing view.
 * The layout declares no binding variables, so nothing is bound automatically. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated variants, which
 * perform the inflation or binding through ViewDataBinding.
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

import com.ixdemex.mdubai.R;

public abstract class MaCommunicationLanguageBinding extends ViewDataBinding {
  /**
   * The binding never adds children to this container; its contents are whatever the layout or the
   * caller puts there.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  protected MaCommunicationLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout formContainer, ConstraintLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static MaCommunicationLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaCommunicationLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<MaCommunicationLanguageBinding>inflateInternal(inflater, R.layout.ma_communication_language, root, attachToRoot, component);
  }

  @NonNull
  public static MaCommunicationLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaCommunicationLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root container gets no layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<MaCommunicationLanguageBinding>inflateInternal(inflater, R.layout.ma_communication_language, null, false, component);
  }

  public static MaCommunicationLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaCommunicationLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ma_communication_language layout for the cast to this type
    // to succeed.
    return (MaCommunicationLanguageBinding)bind(component, view, R.layout.ma_communication_language);
  }
}
