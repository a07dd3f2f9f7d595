/*
 * Provides final fields for the FrameLayout root, the RecyclerView and the TextView of
 * R.layout.report_accident_history_vc, all set once by the protected constructor. The static
 * inflate overloads create the tree, and bind wraps a tree that is already inflated. All of them
 * hand this layout's id to the library, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Typed view holder for R.layout.report_accident_history_vc: the history of the user's accident reports, or a line saying there is none. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ReportAccidentHistoryVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout mainContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * No binding expression sets its text or visibility, so any change to them comes from code that
   * holds this field.
   */
  @NonNull
  public final android.widget.TextView textViewEmpty;

  protected ReportAccidentHistoryVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout mainContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textViewEmpty) {
    // The implementation passes 0, so no field is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
    this.textViewEmpty = textViewEmpty;
  }

  @NonNull
  public static ReportAccidentHistoryVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentHistoryVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the implementation from the layout id and casts it to this type.
    return ViewDataBinding.<ReportAccidentHistoryVcBinding>inflateInternal(inflater, R.layout.report_accident_history_vc, root, attachToRoot, component);
  }

  @NonNull
  public static ReportAccidentHistoryVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentHistoryVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned root is added.
    return ViewDataBinding.<ReportAccidentHistoryVcBinding>inflateInternal(inflater, R.layout.report_accident_history_vc, null, false, component);
  }

  public static ReportAccidentHistoryVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentHistoryVcBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a report_accident_history_vc tree.
    return (ReportAccidentHistoryVcBinding)bind(component, view, R.layout.report_accident_history_vc);
  }
}
