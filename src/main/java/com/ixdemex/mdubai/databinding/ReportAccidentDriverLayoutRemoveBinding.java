/*
 * Declares the binding for the report_accident_driver_layout_remove resource. It has the same view
 * fields as the driver layout binding, a nested binding for the included manual-entry layout, and
 * two nullable Boolean variables with abstract setters. The static inflate and bind overloads pass
 * this layout id to the base data binding helpers. The overloads without a component forward to
 * their deprecated counterparts using DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

public abstract class ReportAccidentDriverLayoutRemoveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final ConstraintLayout layoutDriverView;

  /**
   * This holds the nested binding of the included manual-entry layout, so its views are reached
   * through this object.
   */
  @NonNull
  public final ReportAccidentManualDriverLayoutBinding layoutManualInfo;

  @NonNull
  public final View line;

  @NonNull
  public final View lineAboveDriver;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchDriversList;

  @NonNull
  public final SwitchCompat switchManual;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewDriverLicense;

  @NonNull
  public final TextView textViewDriverName;

  /**
   * The value may be null, and the getter below returns the stored value as is, null included.
   */
  @Bindable
  protected Boolean mIsDriverInfoCompleted;

  @Bindable
  protected Boolean mIsExpanded;

  /**
   * The constructor only assigns the views it is given. _localFieldCount is passed to the base
   * class, which uses it to size its tracking of observed fields.
   */
  protected ReportAccidentDriverLayoutRemoveBinding(Object _bindingComponent, View _root,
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
   * This setter is abstract, so the concrete subclass decides how a new value reaches the views.
   * The getter only reads the field.
   */
  public abstract void setIsDriverInfoCompleted(@Nullable Boolean isDriverInfoCompleted);

  @Nullable
  public Boolean getIsDriverInfoCompleted() {
    return mIsDriverInfoCompleted;
  }

  /**
   * This setter is also abstract. Its getter likewise returns the stored field without any
   * conversion.
   */
  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  @NonNull
  public static ReportAccidentDriverLayoutRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with whatever default component DataBindingUtil has
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDriverLayoutRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout is inflated with no parent and is not attached. The caller must add the returned
    // root to a view group.
    return (ReportAccidentDriverLayoutRemoveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.report_accident_driver_layout_remove, null, false, bindingComponent);
  }

  @NonNull
  public static ReportAccidentDriverLayoutRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDriverLayoutRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies the layout parameters.
    return (ReportAccidentDriverLayoutRemoveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.report_accident_driver_layout_remove, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ReportAccidentDriverLayoutRemoveBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDriverLayoutRemoveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from report_accident_driver_layout_remove, because this layout id tells
    // the base helper which binding to create.
    return (ReportAccidentDriverLayoutRemoveBinding)bind(bindingComponent, view, R.layout.report_accident_driver_layout_remove);
  }
}
