/*
 * Abstract typed handle over the ma_vaccination_child_vaccination_vc_v2 layout, exposing two text
 * views and a LinearLayout for the caller to fill. The factories pass the layout resource to
 * ViewDataBinding, which builds the generated subclass, and the overloads without a component
 * argument fall through to the deprecated ones with the default component. No field holds the root
 * view, so callers reach it through getRoot().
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
 * Typed view holder for R.layout.ma_vaccination_child_vaccination_vc_v2: a child's vaccination schedule. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MaVaccinationChildVaccinationVcV2Binding extends ViewDataBinding {
  /**
   * Nothing in the binding adds children here; any rows come from the calling code.
   */
  @NonNull
  public final android.widget.LinearLayout layoutVaccinations;

  /**
   * The text is set by the caller; the binding never writes it.
   */
  @NonNull
  public final android.widget.TextView textViewChildName;

  @NonNull
  public final android.widget.TextView textViewNextDue;

  /**
   * The constructor's parameter order differs from the ID slot order used by the subclass, which
   * maps each slot to the right parameter.
   */
  protected MaVaccinationChildVaccinationVcV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutVaccinations,
      android.widget.TextView textViewChildName,
      android.widget.TextView textViewNextDue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVaccinations = layoutVaccinations;
    this.textViewChildName = textViewChildName;
    this.textViewNextDue = textViewNextDue;
  }

  @NonNull
  public static MaVaccinationChildVaccinationVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaVaccinationChildVaccinationVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<MaVaccinationChildVaccinationVcV2Binding>inflateInternal(inflater, R.layout.ma_vaccination_child_vaccination_vc_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MaVaccinationChildVaccinationVcV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaVaccinationChildVaccinationVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached root is returned, so the caller adds it to a parent.
    return ViewDataBinding.<MaVaccinationChildVaccinationVcV2Binding>inflateInternal(inflater, R.layout.ma_vaccination_child_vaccination_vc_v2, null, false, component);
  }

  public static MaVaccinationChildVaccinationVcV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaVaccinationChildVaccinationVcV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the cast fails.
    return (MaVaccinationChildVaccinationVcV2Binding)bind(component, view, R.layout.ma_vaccination_child_vaccination_vc_v2);
  }
}
