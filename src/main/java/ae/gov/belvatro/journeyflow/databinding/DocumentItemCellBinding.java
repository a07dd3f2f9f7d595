/*
 * Exposes the detail, subDetail and title TextViews and the icon ImageView of document_item_cell,
 * with static inflate and bind helpers for that layout. Helpers that lack a component fall back to
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated versions. Those pass
 * R.layout.document_item_cell to ViewDataBinding. The generated subclass supplies the four views
 * to the constructor.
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

public abstract class DocumentItemCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView subDetail;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views arrive as detail, icon, subDetail, title, and the subclass's casts must keep that order.
   */
  protected DocumentItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      android.widget.ImageView icon,
      android.widget.TextView subDetail,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.icon = icon;
    this.subDetail = subDetail;
    this.title = title;
  }

  @NonNull
  public static DocumentItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the new root is added to the given parent or only sized for it.
    return ViewDataBinding.<DocumentItemCellBinding>inflateInternal(inflater, R.layout.document_item_cell, root, attachToRoot, component);
  }

  @NonNull
  public static DocumentItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so attaching the root is left to the caller.
    return ViewDataBinding.<DocumentItemCellBinding>inflateInternal(inflater, R.layout.document_item_cell, null, false, component);
  }

  public static DocumentItemCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentItemCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be inflated from document_item_cell, since the result is cast to this type.
    return (DocumentItemCellBinding)bind(component, view, R.layout.document_item_cell);
  }
}
