/*
 * Gives typed access to the package component's four views, a title, a detail line, a sub-detail
 * line and a select button, plus the static inflate and bind entry points. Each public overload
 * without a component argument substitutes DataBindingUtil's default component and delegates to
 * its deprecated twin. That twin inflates or binds R.layout.package_component. The fields are
 * final and are set once by the constructor, so every caller of one binding sees the same view
 * objects.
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
 * Typed view holder for R.layout.package_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class PackageComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSelect;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.TextView subDetail;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The views arrive in alphabetical field order. Three of them are TextViews, so passing detail,
   * subDetail and title in the wrong positions would still compile but would wire the wrong views.
   */
  protected PackageComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSelect,
      android.widget.TextView detail,
      android.widget.TextView subDetail,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.detail = detail;
    this.subDetail = subDetail;
    this.title = title;
  }

  @NonNull
  public static PackageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false and a non-null root,
    // root only supplies layout parameters.
    return ViewDataBinding.<PackageComponentBinding>inflateInternal(inflater, R.layout.package_component, root, attachToRoot, component);
  }

  @NonNull
  public static PackageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false are passed, so the view is returned detached.
    return ViewDataBinding.<PackageComponentBinding>inflateInternal(inflater, R.layout.package_component, null, false, component);
  }

  public static PackageComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackageComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a package_component layout.
    return (PackageComponentBinding)bind(component, view, R.layout.package_component);
  }
}
