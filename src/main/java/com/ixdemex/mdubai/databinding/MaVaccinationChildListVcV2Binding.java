/*
 * Abstract typed handle over the ma_vaccination_child_list_vc_v2 layout, exposing its FrameLayout
 * container and its RecyclerView. The inflate and bind factories resolve this layout resource
 * through ViewDataBinding and return the generated subclass. The overloads without a component
 * argument pass the default binding component to the deprecated overloads that take one. Callers
 * fill the list themselves, since the binding sets no adapter or items.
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
 * Typed view holder for R.layout.ma_vaccination_child_list_vc_v2: the children list of the vaccination plan. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MaVaccinationChildListVcV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout mainContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes slot 0 as mainContainer and slot 1 as recyclerView; both fields stay fixed
   * afterwards.
   */
  protected MaVaccinationChildListVcV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout mainContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MaVaccinationChildListVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so data binding's global component setting applies
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaVaccinationChildListVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaVaccinationChildListVcV2Binding>inflateInternal(inflater, R.layout.ma_vaccination_child_list_vc_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MaVaccinationChildListVcV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaVaccinationChildListVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned without a parent, so the caller must attach it.
    return ViewDataBinding.<MaVaccinationChildListVcV2Binding>inflateInternal(inflater, R.layout.ma_vaccination_child_list_vc_v2, null, false, component);
  }

  public static MaVaccinationChildListVcV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaVaccinationChildListVcV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, or the cast fails.
    return (MaVaccinationChildListVcV2Binding)bind(component, view, R.layout.ma_vaccination_child_list_vc_v2);
  }
}
