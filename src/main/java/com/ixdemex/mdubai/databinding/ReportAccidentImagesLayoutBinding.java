/*
 * Declares typed handles to the views of the damage-images section and the bindable isExpanded
 * flag, and leaves the flag's setter to the concrete subclass. Callers get an instance only
 * through the static inflate or bind factories. These resolve
 * R.layout.report_accident_images_layout through the data binding library, and every overload
 * without a component passes DataBindingUtil.getDefaultComponent(). The subclass sets each view
 * field once in the constructor, and none is reassigned later.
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
 * Typed view holder for R.layout.report_accident_images_layout: the damage pictures of one row of the accident report (up to four), with the section opened or not (isExpanded).
 */
public abstract class ReportAccidentImagesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewArrow;

  /**
   * Root view of the layout. The concrete binding swaps its border drawable when isExpanded
   * changes.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutDriverView;

  @NonNull
  public final android.view.View lineAbove;

  /**
   * List of damage pictures. This binding sets no adapter or items on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView textViewDamageImages;

  @NonNull
  public final android.widget.TextView textViewInfo;

  /**
   * Stays null until setIsExpanded is called. A null value is bound as false, which selects the
   * secondary border.
   */
  @Bindable
  protected Boolean mIsExpanded;

  /**
   * Receives each view after the subclass has located it. _localFieldCount is the number of
   * observed objects the base class tracks, and the subclass passes zero.
   */
  protected ReportAccidentImagesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext,
      androidx.appcompat.widget.AppCompatImageView imageView,
      androidx.appcompat.widget.AppCompatImageView imageViewArrow,
      androidx.constraintlayout.widget.ConstraintLayout layoutDriverView,
      android.view.View lineAbove,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textViewDamageImages,
      android.widget.TextView textViewInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imageView = imageView;
    this.imageViewArrow = imageViewArrow;
    this.layoutDriverView = layoutDriverView;
    this.lineAbove = lineAbove;
    this.recyclerView = recyclerView;
    this.textViewDamageImages = textViewDamageImages;
    this.textViewInfo = textViewInfo;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the border changes on
   * a later pass and not during this call.
   */
  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  /**
   * Returns the stored Boolean unchanged, which may be null.
   */
  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  /**
   * Inflates a new view tree and adds it to root only when attachToRoot is true.
   */
  @NonNull
  public static ReportAccidentImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentImagesLayoutBinding>inflateInternal(inflater, R.layout.report_accident_images_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ReportAccidentImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportAccidentImagesLayoutBinding>inflateInternal(inflater, R.layout.report_accident_images_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ReportAccidentImagesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentImagesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportAccidentImagesLayoutBinding)bind(component, view, R.layout.report_accident_images_layout);
  }
}
