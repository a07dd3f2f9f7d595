/*
 * Base binding for institute_package_cell. It exposes a thumbnail image and six text views
 * (instruction, locations, price, start, timing and title) as final fields, plus static factories.
 * Both inflate paths go through ViewDataBinding.inflateInternal with
 * R.layout.institute_package_cell. Both bind paths go through ViewDataBinding.bind, with
 * DataBindingUtil.getDefaultComponent() filling in a missing component. The protected constructor
 * is where a subclass hands over the views it found by id.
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
 * Typed view holder for R.layout.institute_package_cell: an institutes listing row. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class InstitutePackageCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewThumb;

  @NonNull
  public final android.widget.TextView txtViewInstruction;

  @NonNull
  public final android.widget.TextView txtViewLocations;

  @NonNull
  public final android.widget.TextView txtViewPrice;

  @NonNull
  public final android.widget.TextView txtViewStart;

  @NonNull
  public final android.widget.TextView txtViewTiming;

  @NonNull
  public final android.widget.TextView txtViewTitle;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so the subclass passes
   * slots out of sequence. Adding a view means adding a parameter here and a matching cast in the
   * subclass.
   */
  protected InstitutePackageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewThumb,
      android.widget.TextView txtViewInstruction,
      android.widget.TextView txtViewLocations,
      android.widget.TextView txtViewPrice,
      android.widget.TextView txtViewStart,
      android.widget.TextView txtViewTiming,
      android.widget.TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewThumb = imageViewThumb;
    this.txtViewInstruction = txtViewInstruction;
    this.txtViewLocations = txtViewLocations;
    this.txtViewPrice = txtViewPrice;
    this.txtViewStart = txtViewStart;
    this.txtViewTiming = txtViewTiming;
    this.txtViewTitle = txtViewTitle;
  }

  @NonNull
  public static InstitutePackageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root gives layout parameters and is the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstitutePackageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes the generic result come back as this binding type.
    return ViewDataBinding.<InstitutePackageCellBinding>inflateInternal(inflater, R.layout.institute_package_cell, root, attachToRoot, component);
  }

  @NonNull
  public static InstitutePackageCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must place getRoot() into a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstitutePackageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with false attach means the root has no parent.
    return ViewDataBinding.<InstitutePackageCellBinding>inflateInternal(inflater, R.layout.institute_package_cell, null, false, component);
  }

  /**
   * view should be the root of institute_package_cell.
   */
  public static InstitutePackageCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstitutePackageCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for view is of this type, which holds for this layout's
    // root.
    return (InstitutePackageCellBinding)bind(component, view, R.layout.institute_package_cell);
  }
}
