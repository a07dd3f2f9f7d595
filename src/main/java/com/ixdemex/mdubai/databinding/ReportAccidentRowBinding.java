/*
 * Declares the typed handle to the report_accident_row view tree. It holds final fields for the
 * inner views and for three nested bindings of included layouts, all set once through the
 * protected constructor by the subclass that maps the inflated tree. Callers get an instance by
 * inflating the layout with one of the inflate overloads, or by wrapping an already-inflated root
 * view with bind. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads that take one, and those do the actual work.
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
 * Typed view holder for R.layout.report_accident_row: one vehicle of the accident report: its plate, its driver and its damage pictures, each a section opened in turn.
 */
public abstract class ReportAccidentRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewArrow;

  @NonNull
  public final android.widget.ImageView imageViewDelete;

  /**
   * Nested binding of an included layout; its own views are reached through it, not through fields
   * of this class.
   */
  @NonNull
  public final ReportAccidentImagesLayoutBinding layoutDamagePictures;

  /**
   * Nested binding of an included layout, set alongside the other two from the same inflated tree.
   */
  @NonNull
  public final ReportAccidentDriverLayoutBinding layoutDriver;

  @NonNull
  public final ReportAccidentPlateLayoutBinding layoutPlate;

  @NonNull
  public final android.view.View lineBelowDriver;

  @NonNull
  public final android.view.View lineBelowPlate;

  @NonNull
  public final android.widget.LinearLayout llAddRow;

  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final android.widget.TextView textViewAddRow;

  @NonNull
  public final android.widget.TextView textViewHeader;

  @NonNull
  public final android.widget.TextView textViewHeaderDesc;

  @NonNull
  public final android.widget.TextView textViewHeaderTitle;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 3, one
   * per nested binding. Every argument must be found in the inflated tree, since the fields are
   * final and marked non-null.
   */
  protected ReportAccidentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewArrow,
      android.widget.ImageView imageViewDelete,
      ReportAccidentImagesLayoutBinding layoutDamagePictures,
      ReportAccidentDriverLayoutBinding layoutDriver,
      ReportAccidentPlateLayoutBinding layoutPlate,
      android.view.View lineBelowDriver,
      android.view.View lineBelowPlate,
      android.widget.LinearLayout llAddRow,
      android.widget.LinearLayout mainLayout,
      android.widget.TextView textViewAddRow,
      android.widget.TextView textViewHeader,
      android.widget.TextView textViewHeaderDesc,
      android.widget.TextView textViewHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewArrow = imageViewArrow;
    this.imageViewDelete = imageViewDelete;
    this.layoutDamagePictures = layoutDamagePictures;
    this.layoutDriver = layoutDriver;
    this.layoutPlate = layoutPlate;
    this.lineBelowDriver = lineBelowDriver;
    this.lineBelowPlate = lineBelowPlate;
    this.llAddRow = llAddRow;
    this.mainLayout = mainLayout;
    this.textViewAddRow = textViewAddRow;
    this.textViewHeader = textViewHeader;
    this.textViewHeaderDesc = textViewHeaderDesc;
    this.textViewHeaderTitle = textViewHeaderTitle;
  }

  @NonNull
  public static ReportAccidentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.report_accident_row and returns the binding created for
    // that layout, typed as this class.
    return ViewDataBinding.<ReportAccidentRowBinding>inflateInternal(inflater, R.layout.report_accident_row, root, attachToRoot, component);
  }

  @NonNull
  public static ReportAccidentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the XML root are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentRowBinding>inflateInternal(inflater, R.layout.report_accident_row, null, false, component);
  }

  /**
   * The view must be the root of a report_accident_row tree, because the lookup below is keyed by
   * that layout id.
   */
  public static ReportAccidentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns the binding registered for the layout id, then casts it to this
    // type.
    return (ReportAccidentRowBinding)bind(component, view, R.layout.report_accident_row);
  }
}
