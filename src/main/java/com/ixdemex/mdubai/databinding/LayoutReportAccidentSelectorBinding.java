/*
 * Defines the typed handle for the vehicle counter layout, holding the two image buttons and the
 * counter text. The static inflate overloads create a new view tree from the layout, while the
 * bind overloads wrap a tree that already exists, such as the one the accident sheet includes. All
 * of them go through ViewDataBinding, which builds the concrete subclass and gives it the views it
 * found. Overloads without a component argument use DataBindingUtil's default component.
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
 * Typed view holder for R.layout.layout_report_accident_selector: the vehicle counter of the report an accident sheet (minus, count, plus). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutReportAccidentSelectorBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so they keep referring to the views of
   * this one inflated tree.
   */
  @NonNull
  public final android.widget.ImageView imgMinus;

  @NonNull
  public final android.widget.ImageView imgPlus;

  @NonNull
  public final android.widget.TextView textviewCounter;

  /**
   * Called by the concrete subclass with the views it has already cast; the count of observed
   * fields it passes is zero.
   */
  protected LayoutReportAccidentSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgMinus,
      android.widget.ImageView imgPlus,
      android.widget.TextView textviewCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.textviewCounter = textviewCounter;
  }

  /**
   * With attachToRoot true the counter row is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static LayoutReportAccidentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportAccidentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportAccidentSelectorBinding>inflateInternal(inflater, R.layout.layout_report_accident_selector, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller has to attach the row and the row's layout_ attributes
   * are ignored until then.
   */
  @NonNull
  public static LayoutReportAccidentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportAccidentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportAccidentSelectorBinding>inflateInternal(inflater, R.layout.layout_report_accident_selector, null, false, component);
  }

  /**
   * Wraps a counter row that is already inflated; the accident sheet reaches its own included row
   * through its layoutSelector field instead.
   */
  public static LayoutReportAccidentSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the view's binding tag naming layout_report_accident_selector.
   */
  @Deprecated
  public static LayoutReportAccidentSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReportAccidentSelectorBinding)bind(component, view, R.layout.layout_report_accident_selector);
  }
}
