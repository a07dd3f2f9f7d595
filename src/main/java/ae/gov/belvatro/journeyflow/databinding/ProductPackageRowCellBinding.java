/*
 * Gives typed access to the five views of a product package row cell: check image, detail, price,
 * row container and title. It also supplies the static entry points that inflate or attach a
 * binding. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated ones. Those pass R.layout.product_package_row_cell to ViewDataBinding,
 * which builds the binding for that layout. The fields are final, are assigned once in the
 * constructor, and are then read directly by callers to fill or style the row.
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
 * Typed view holder for R.layout.product_package_row_cell: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ProductPackageRowCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView check;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.LinearLayout row;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The view parameters are in alphabetical order, not layout order, so callers must match them by
   * position. _localFieldCount is 0 from the implementation.
   */
  protected ProductPackageRowCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView check,
      android.widget.TextView detail,
      android.widget.TextView price,
      android.widget.LinearLayout row,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.detail = detail;
    this.price = price;
    this.row = row;
    this.title = title;
  }

  @NonNull
  public static ProductPackageRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductPackageRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the cell is added to root; with false, root only supplies layout
    // parameters. The false form suits list containers that attach rows themselves.
    return ViewDataBinding.<ProductPackageRowCellBinding>inflateInternal(inflater, R.layout.product_package_row_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductPackageRowCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductPackageRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout parameters are not applied and the caller must
    // attach getRoot().
    return ViewDataBinding.<ProductPackageRowCellBinding>inflateInternal(inflater, R.layout.product_package_row_cell, null, false, component);
  }

  public static ProductPackageRowCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductPackageRowCellBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated product_package_row_cell layout, because the result is
    // cast to this type.
    return (ProductPackageRowCellBinding)bind(component, view, R.layout.product_package_row_cell);
  }
}
