/*
 * Exposes the next button, root LinearLayout and RecyclerView of R.layout.report_accident_form_vc
 * as final fields set once by the constructor. Every static factory names this layout's id:
 * inflate creates a new tree, optionally under a parent, and bind wraps a tree already inflated
 * from it. The overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Typed view holder for R.layout.report_accident_form_vc: the accident report's form: one row a vehicle, and the step to its summary.
 */
public abstract class ReportAccidentFormVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.LinearLayout mainContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Parameters arrive in the order the implementation reads them from its binding array; swapping
   * two of the same type would assign the wrong view.
   */
  protected ReportAccidentFormVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext,
      android.widget.LinearLayout mainContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ReportAccidentFormVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentFormVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false, the returned root is not added to any parent.
    return ViewDataBinding.<ReportAccidentFormVcBinding>inflateInternal(inflater, R.layout.report_accident_form_vc, root, attachToRoot, component);
  }

  @NonNull
  public static ReportAccidentFormVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentFormVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false.
    return ViewDataBinding.<ReportAccidentFormVcBinding>inflateInternal(inflater, R.layout.report_accident_form_vc, null, false, component);
  }

  public static ReportAccidentFormVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentFormVcBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from report_accident_form_vc.
    return (ReportAccidentFormVcBinding)bind(component, view, R.layout.report_accident_form_vc);
  }
}
