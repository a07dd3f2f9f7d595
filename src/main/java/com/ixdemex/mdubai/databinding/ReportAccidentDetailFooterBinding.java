/*
 * Exposes the single child binding of R.layout.report_accident_detail_footer, the included
 * layout_alert, through the final textViewInfo field. The static inflate and bind overloads differ
 * only in whether they attach to a parent and which binding component they pass. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overload that takes the same arguments.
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
 * Typed view holder for R.layout.report_accident_detail_footer: the note under the report's summary, with its link to the nearest police stations.
 */
public abstract class ReportAccidentDetailFooterBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAlertBinding textViewInfo;

  protected ReportAccidentDetailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAlertBinding textViewInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewInfo = textViewInfo;
  }

  @NonNull
  public static ReportAccidentDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library build the matching implementation, which is then cast
    // to this type.
    return ViewDataBinding.<ReportAccidentDetailFooterBinding>inflateInternal(inflater, R.layout.report_accident_detail_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ReportAccidentDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as calling with a null parent and attachToRoot false, so the returned root is not
    // attached anywhere.
    return ViewDataBinding.<ReportAccidentDetailFooterBinding>inflateInternal(inflater, R.layout.report_accident_detail_footer, null, false, component);
  }

  public static ReportAccidentDetailFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentDetailFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a report_accident_detail_footer tree for the returned binding to
    // match it.
    return (ReportAccidentDetailFooterBinding)bind(component, view, R.layout.report_accident_detail_footer);
  }
}
