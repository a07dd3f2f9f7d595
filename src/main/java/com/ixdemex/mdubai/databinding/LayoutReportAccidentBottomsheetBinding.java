/*
 * Defines the typed handle for the accident report bottom sheet layout, holding a final reference
 * to each view with an id plus the nested binding of the included vehicle selector. Static inflate
 * overloads build a new view tree from the layout resource, while bind overloads wrap a tree that
 * already exists; all of them end in ViewDataBinding, which picks the concrete subclass that fills
 * these fields. Overloads without a component argument pass DataBindingUtil's default component.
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
 * Typed view holder for R.layout.layout_report_accident_bottomsheet: the report an accident sheet over the map: the header, the vehicle counter, the police stations link and the continue button. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutReportAccidentBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;

  @NonNull
  public final android.widget.Button btnSubmit;

  /**
   * Nested handle for the included selector layout, so its minus, plus and counter views are
   * reached through this field rather than found by id.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutReportAccidentSelectorBinding layoutSelector;

  @NonNull
  public final android.widget.TextView textviewNearestQuestion;

  @NonNull
  public final android.widget.TextView viewHeight;

  /**
   * Called only by the concrete subclass, which passes views already found in the inflated tree;
   * _localFieldCount is the number of observable fields to track, and the subclass passes zero.
   */
  protected LayoutReportAccidentBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout bottomSheet,
      android.widget.Button btnSubmit,
      com.ixdemex.mdubai.databinding.LayoutReportAccidentSelectorBinding layoutSelector,
      android.widget.TextView textviewNearestQuestion,
      android.widget.TextView viewHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnSubmit = btnSubmit;
    this.layoutSelector = layoutSelector;
    this.textviewNearestQuestion = textviewNearestQuestion;
    this.viewHeight = viewHeight;
  }

  /**
   * With attachToRoot true the new sheet is added to root; with false, root only supplies the
   * layout parameters for the sheet's top view.
   */
  @NonNull
  public static LayoutReportAccidentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportAccidentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportAccidentBottomsheetBinding>inflateInternal(inflater, R.layout.layout_report_accident_bottomsheet, root, attachToRoot, component);
  }

  /**
   * Without a parent, LayoutInflater ignores the top view's layout_ attributes, so the caller must
   * attach the sheet and set its size.
   */
  @NonNull
  public static LayoutReportAccidentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportAccidentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportAccidentBottomsheetBinding>inflateInternal(inflater, R.layout.layout_report_accident_bottomsheet, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, such as one placed in an activity,
   * instead of inflating a new one.
   */
  public static LayoutReportAccidentBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportAccidentBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReportAccidentBottomsheetBinding)bind(component, view, R.layout.layout_report_accident_bottomsheet);
  }
}
