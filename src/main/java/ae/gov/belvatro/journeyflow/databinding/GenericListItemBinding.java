/*
 * Declares the binding type for R.layout.generic_list_item, which exposes no child views, only the
 * root kept by ViewDataBinding. Factories inflate that layout or wrap an existing view. Those
 * without a component pass DataBindingUtil's default component on to deprecated twins, which hand
 * this layout id to ViewDataBinding to build the concrete binding.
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

public abstract class GenericListItemBinding extends ViewDataBinding {
  /**
   * Takes only the component, root and observed-field count; there are no view fields to set.
   */
  protected GenericListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated item to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenericListItemBinding>inflateInternal(inflater, R.layout.generic_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GenericListItemBinding>inflateInternal(inflater, R.layout.generic_list_item, null, false, component);
  }

  public static GenericListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenericListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the layout id to select a GenericListItemBinding for view.
    return (GenericListItemBinding)bind(component, view, R.layout.generic_list_item);
  }
}
