/*
 * Holds a telecom package row: three text views (title, detail and sub-detail) plus two nested
 * IconTextComponentBinding objects, view1 and view2, which are separate bindings rather than plain
 * views. Inflation runs through four inflate overloads into ViewDataBinding.inflateInternal with
 * R.layout.telecom_package_implementer_row_cell, and attaching to an inflated view runs through
 * two bind overloads. The overloads that take no component fill in DataBindingUtil's default and
 * delegate. All five fields are final and assigned once in the constructor, which the implementing
 * subclass calls after it has mapped the tree and created the nested bindings. Callers reach the
 * nested bindings' own views through view1 and view2.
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
 * Typed view holder for R.layout.telecom_package_implementer_row_cell: a telecom package listing row. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class TelecomPackageImplementerRowCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView txtViewDetail;

  @NonNull
  public final android.widget.TextView txtViewSubDetail;

  @NonNull
  public final android.widget.TextView txtViewTitle;

  /**
   * Holds a binding object, not a view, so setting its content or lifecycle goes through its own
   * API. The implementing subclass forwards invalidation, pending checks, lifecycle and execution
   * to it.
   */
  @NonNull
  public final ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding view1;

  @NonNull
  public final ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding view2;

  /**
   * Forwards the local field count, which the subclass sets to 2, one for each nested binding, and
   * stores the five references in the order given.
   */
  protected TelecomPackageImplementerRowCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView txtViewDetail,
      android.widget.TextView txtViewSubDetail,
      android.widget.TextView txtViewTitle,
      ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding view1,
      ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtViewDetail = txtViewDetail;
    this.txtViewSubDetail = txtViewSubDetail;
    this.txtViewTitle = txtViewTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static TelecomPackageImplementerRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload. attachToRoot decides
    // whether LayoutInflater adds the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TelecomPackageImplementerRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TelecomPackageImplementerRowCellBinding>inflateInternal(inflater, R.layout.telecom_package_implementer_row_cell, root, attachToRoot, component);
  }

  @NonNull
  public static TelecomPackageImplementerRowCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TelecomPackageImplementerRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so a row built this way carries no layout parameters until
    // a container such as a list adds it.
    return ViewDataBinding.<TelecomPackageImplementerRowCellBinding>inflateInternal(inflater, R.layout.telecom_package_implementer_row_cell, null, false, component);
  }

  public static TelecomPackageImplementerRowCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TelecomPackageImplementerRowCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated row root. The cast narrows the base result to this row type.
    return (TelecomPackageImplementerRowCellBinding)bind(component, view, R.layout.telecom_package_implementer_row_cell);
  }
}
