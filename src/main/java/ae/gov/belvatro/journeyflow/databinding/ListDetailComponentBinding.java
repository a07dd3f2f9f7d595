/*
 * Exposes the title and the rows container of the list detail layout as final fields. It offers
 * static factories that inflate R.layout.list_detail_component or bind an existing root. Each
 * factory without a component argument fetches the default binding component and delegates to the
 * overload that takes one. That overload calls ViewDataBinding with the layout id to build the
 * concrete binding.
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
 * Typed view holder for R.layout.list_detail_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ListDetailComponentBinding extends ViewDataBinding {
  /**
   * The container filled from slot 2. The layout gives it no children that this class knows of.
   */
  @NonNull
  public final android.widget.LinearLayout rowsContainer;

  /**
   * The title view filled from slot 1.
   */
  @NonNull
  public final android.widget.TextView title;

  /**
   * Only the subclass calls this, with views already cast from the mapped array. The field count
   * caps the observables the base can track.
   */
  protected ListDetailComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rowsContainer,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowsContainer = rowsContainer;
    this.title = title;
  }

  @NonNull
  public static ListDetailComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against the parent. When attachToRoot is false the parent only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListDetailComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding builds.
    return ViewDataBinding.<ListDetailComponentBinding>inflateInternal(inflater, R.layout.list_detail_component, root, attachToRoot, component);
  }

  @NonNull
  public static ListDetailComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListDetailComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its XML layout params go
    // unresolved.
    return ViewDataBinding.<ListDetailComponentBinding>inflateInternal(inflater, R.layout.list_detail_component, null, false, component);
  }

  public static ListDetailComponentBinding bind(@NonNull View view) {
    // For a view that already is this layout's root. It is bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListDetailComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id.
    return (ListDetailComponentBinding)bind(component, view, R.layout.list_detail_component);
  }
}
