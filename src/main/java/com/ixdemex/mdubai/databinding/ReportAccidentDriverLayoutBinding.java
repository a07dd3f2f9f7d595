/*
 * Describes the accident-report driver section and exposes its views as final fields, including
 * the nested binding of an included manual-entry layout. It also declares two nullable Boolean
 * variables, a completed flag and an expanded flag, whose setters a subclass must supply. The
 * static inflate and bind methods route through the base data binding helpers with the
 * report_accident_driver_layout resource. The overloads without a component argument forward to
 * the deprecated ones using DataBindingUtil's default component.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

public abstract class ReportAccidentDriverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutDriverView;

  /**
   * This is a nested binding for the included layout, not a plain view. Its own views are reached
   * through it.
   */
  @NonNull
  public final ReportAccidentManualDriverLayoutBinding layoutManualInfo;

  @NonNull
  public final View line;

  @NonNull
  public final View lineAboveDriver;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchDriversList;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchManual;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewDriverLicense;

  @NonNull
  public final TextView textViewDriverName;

  /**
   * The value may be null, and the getter returns it unchanged. The implementation in this package
   * unboxes null as false when it computes visibility.
   */
  @Bindable
  protected Boolean mIsDriverInfoCompleted;

  @Bindable
  protected Boolean mIsExpanded;

  /**
   * The constructor only stores references. _localFieldCount tells the base class how many
   * observable fields the subclass tracks, and the implementation passes 1 for the included
   * binding.
   */
  protected ReportAccidentDriverLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, AppCompatImageView imageView,
      AppCompatImageView imageViewArrow, ConstraintLayout layoutDriverView,
      ReportAccidentManualDriverLayoutBinding layoutManualInfo, View line, View lineAboveDriver,
      RecyclerView recyclerView, SwitchCompat switchDriversList, SwitchCompat switchManual,
      TextView textView, TextView textViewDriverLicense, TextView textViewDriverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imageView = imageView;
    this.imageViewArrow = imageViewArrow;
    this.layoutDriverView = layoutDriverView;
    this.layoutManualInfo = layoutManualInfo;
    this.line = line;
    this.lineAboveDriver = lineAboveDriver;
    this.recyclerView = recyclerView;
    this.switchDriversList = switchDriversList;
    this.switchManual = switchManual;
    this.textView = textView;
    this.textViewDriverLicense = textViewDriverLicense;
    this.textViewDriverName = textViewDriverName;
  }

  /**
   * The setter is abstract so the implementation can set a dirty bit, notify listeners and
   * schedule a rebind. The getter only reads the stored field.
   */
  public abstract void setIsDriverInfoCompleted(@Nullable Boolean isDriverInfoCompleted);

  @Nullable
  public Boolean getIsDriverInfoCompleted() {
    return mIsDriverInfoCompleted;
  }

  /**
   * This works the same way as the completed flag. In the implementation it drives the visibility
   * of the Next button and of the driver text.
   */
  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  @NonNull
  public static ReportAccidentDriverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component is registered on DataBindingUtil, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach set to false, the returned root is not attached to any view
    // group. The caller must add it to the hierarchy.
    return (ReportAccidentDriverLayoutBinding)ViewDataBinding.<ReportAccidentDriverLayoutBinding>inflateInternal(inflater, R.layout.report_accident_driver_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ReportAccidentDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies the layout parameters.
    return (ReportAccidentDriverLayoutBinding)ViewDataBinding.<ReportAccidentDriverLayoutBinding>inflateInternal(inflater, R.layout.report_accident_driver_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ReportAccidentDriverLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDriverLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base helper which binding type to create for the view, so the view
    // must come from this layout.
    return (ReportAccidentDriverLayoutBinding)bind(bindingComponent, view, R.layout.report_accident_driver_layout);
  }
}
