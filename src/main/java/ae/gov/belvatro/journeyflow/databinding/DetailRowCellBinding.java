/*
 * Declares the two included sub-bindings of detail_row_cell as public fields and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument fetches DataBindingUtil.getDefaultComponent() and delegates
 * to its deprecated twin. The twin calls the ViewDataBinding helpers with
 * R.layout.detail_row_cell.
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
 * Typed view holder for R.layout.detail_row_cell: a subscription package row: the package and what it offers. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DetailRowCellBinding extends ViewDataBinding {
  @NonNull
  public final ae.gov.belvatro.journeyflow.databinding.VehicleLookupItemBinding lookupItem;

  @NonNull
  public final ae.gov.belvatro.journeyflow.databinding.ParagraphComponentBinding paragraphItem;

  /**
   * The subclass passes bindings already built for the two includes; _localFieldCount is how many
   * observed slots the base class reserves, and the subclass passes 2, one per include.
   */
  protected DetailRowCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ae.gov.belvatro.journeyflow.databinding.VehicleLookupItemBinding lookupItem,
      ae.gov.belvatro.journeyflow.databinding.ParagraphComponentBinding paragraphItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lookupItem = lookupItem;
    this.paragraphItem = paragraphItem;
  }

  @NonNull
  public static DetailRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through untouched; with attachToRoot false, the returned
    // root is not added to the given parent.
    return ViewDataBinding.<DetailRowCellBinding>inflateInternal(inflater, R.layout.detail_row_cell, root, attachToRoot, component);
  }

  @NonNull
  public static DetailRowCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view stays detached.
    return ViewDataBinding.<DetailRowCellBinding>inflateInternal(inflater, R.layout.detail_row_cell, null, false, component);
  }

  public static DetailRowCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailRowCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from detail_row_cell; the generic bind result is cast to this type.
    return (DetailRowCellBinding)bind(component, view, R.layout.detail_row_cell);
  }
}
