/*
 * Gives typed access to the title and packages container of the product package list layout, and
 * supplies the static entry points that make or attach a binding. Overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.product_package_list to ViewDataBinding, which builds the binding for that layout. The
 * two view fields are final and are set once, by the implementation's call to the constructor.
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
 * Typed view holder for R.layout.product_package_list: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ProductPackageListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout packagesContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * _localFieldCount is the number of observable fields tracked by the subclass; the
   * implementation passes 0.
   */
  protected ProductPackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout packagesContainer,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packagesContainer = packagesContainer;
    this.title = title;
  }

  @NonNull
  public static ProductPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout joins root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ProductPackageListBinding>inflateInternal(inflater, R.layout.product_package_list, root, attachToRoot, component);
  }

  @NonNull
  public static ProductPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a view tree.
    return ViewDataBinding.<ProductPackageListBinding>inflateInternal(inflater, R.layout.product_package_list, null, false, component);
  }

  public static ProductPackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductPackageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an inflated product_package_list layout.
    return (ProductPackageListBinding)bind(component, view, R.layout.product_package_list);
  }
}
