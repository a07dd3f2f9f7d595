/*
 * Typed accessor for du_package_implementer_row_cell that hands callers eight views found by id: a
 * RadioButton, four TextViews, two LinearLayouts and an ImageView. Inflation and binding go
 * through ViewDataBinding with R.layout.du_package_implementer_row_cell, and
 * DataBindingUtil.getDefaultComponent() is filled in when no component is passed. The fields are
 * final and set once in the constructor from the array that DuPackageImplementerRowCellBindingImpl
 * builds. Each field therefore refers to a view from that one inflated tree for the whole life of
 * the binding. None of these fields is the root, which callers get from getRoot().
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

/**
 * Typed view holder for R.layout.du_package_implementer_row_cell: a single choice telecom package row with its info rows. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DuPackageImplementerRowCellBinding extends ViewDataBinding {
  /**
   * Fields appear in alphabetical order rather than layout order; the subclass's static id table
   * fixes which bindings slot feeds each one.
   */
  @NonNull
  public final android.widget.ImageView imgArrow;

  @NonNull
  public final android.widget.LinearLayout llExpandableContainer;

  @NonNull
  public final android.widget.LinearLayout llTopViewsContainer;

  @NonNull
  public final android.widget.RadioButton radioView;

  @NonNull
  public final android.widget.TextView txtViewDetail;

  @NonNull
  public final android.widget.TextView txtViewPrice;

  @NonNull
  public final android.widget.TextView txtViewSubDetails;

  @NonNull
  public final android.widget.TextView txtViewTitle;

  /**
   * The views are taken in alphabetical order of field name, and the subclass must pass them in
   * that order. The two LinearLayout arguments share a type, so swapping llExpandableContainer and
   * llTopViewsContainer would still compile but point each field at the other container. The same
   * holds for the four TextViews.
   */
  protected DuPackageImplementerRowCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgArrow,
      android.widget.LinearLayout llExpandableContainer,
      android.widget.LinearLayout llTopViewsContainer,
      android.widget.RadioButton radioView,
      android.widget.TextView txtViewDetail,
      android.widget.TextView txtViewPrice,
      android.widget.TextView txtViewSubDetails,
      android.widget.TextView txtViewTitle) {
    // Must come before the field assignments as Java requires; the parent records the root and the
    // local field count, which is 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.llExpandableContainer = llExpandableContainer;
    this.llTopViewsContainer = llTopViewsContainer;
    this.radioView = radioView;
    this.txtViewDetail = txtViewDetail;
    this.txtViewPrice = txtViewPrice;
    this.txtViewSubDetails = txtViewSubDetails;
    this.txtViewTitle = txtViewTitle;
  }

  @NonNull
  public static DuPackageImplementerRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DuPackageImplementerRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library builds for it, with
    // the fields already filled from the new tree.
    return ViewDataBinding.<DuPackageImplementerRowCellBinding>inflateInternal(inflater, R.layout.du_package_implementer_row_cell, root, attachToRoot, component);
  }

  @NonNull
  public static DuPackageImplementerRowCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DuPackageImplementerRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row's root keeps unresolved layout parameters
    // until the caller adds it to a container.
    return ViewDataBinding.<DuPackageImplementerRowCellBinding>inflateInternal(inflater, R.layout.du_package_implementer_row_cell, null, false, component);
  }

  public static DuPackageImplementerRowCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DuPackageImplementerRowCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from du_package_implementer_row_cell, since that
    // layout id selects the binding class.
    return (DuPackageImplementerRowCellBinding)bind(component, view, R.layout.du_package_implementer_row_cell);
  }
}
