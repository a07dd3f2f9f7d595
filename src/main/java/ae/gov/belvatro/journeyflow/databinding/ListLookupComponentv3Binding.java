/*
 * Exposes five views of the third list lookup layout as final fields, including its root
 * container. It provides static factories that inflate R.layout.list_lookup_componentv3 or bind an
 * existing root. Each factory without a component argument fetches the default binding component
 * and forwards to the overload taking one. That overload delegates to ViewDataBinding, which
 * builds the concrete binding for this layout id.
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
 * Typed view holder for R.layout.list_lookup_componentv3: the journeys' lookup list (v3). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ListLookupComponentv3Binding extends ViewDataBinding {
  /**
   * This is the layout's root, read from slot 0 since it has no id entry.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * The header row, filled from slot 2.
   */
  @NonNull
  public final android.widget.LinearLayout headerLayout;

  /**
   * The list view, filled from slot 4. No adapter or layout manager is set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The search container, filled from slot 3.
   */
  @NonNull
  public final android.widget.LinearLayout searchLayout;

  /**
   * The title, filled from slot 1.
   */
  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Called only by the subclass with views already cast. Fields are assigned in parameter order,
   * which differs from slot order.
   */
  protected ListLookupComponentv3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.LinearLayout headerLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout searchLayout,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ListLookupComponentv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against the parent. When attachToRoot is false the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLookupComponentv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding creates.
    return ViewDataBinding.<ListLookupComponentv3Binding>inflateInternal(inflater, R.layout.list_lookup_componentv3, root, attachToRoot, component);
  }

  @NonNull
  public static ListLookupComponentv3Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLookupComponentv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent leaves the root detached, and its XML layout params are not resolved.
    return ViewDataBinding.<ListLookupComponentv3Binding>inflateInternal(inflater, R.layout.list_lookup_componentv3, null, false, component);
  }

  public static ListLookupComponentv3Binding bind(@NonNull View view) {
    // Binds a view that is already this layout's root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLookupComponentv3Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for this layout id.
    return (ListLookupComponentv3Binding)bind(component, view, R.layout.list_lookup_componentv3);
  }
}
