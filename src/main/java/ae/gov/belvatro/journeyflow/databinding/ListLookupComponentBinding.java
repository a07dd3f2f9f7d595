/*
 * Exposes eight views of the list lookup layout as final fields, including the root container
 * itself. It provides static factories that inflate R.layout.list_lookup_component or bind an
 * existing root. Each factory without a component argument obtains the default binding component
 * and forwards to the overload that accepts one. That overload asks ViewDataBinding to inflate or
 * bind the layout and build the concrete binding.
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
 * Typed view holder for R.layout.list_lookup_component: The list of a listing component: its title, header, search and filter row, and its rows under pull to refresh. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ListLookupComponentBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, taken from slot 0 of the mapped array rather than from an id.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * The filter image, filled from slot 5.
   */
  @NonNull
  public final android.widget.ImageView filterButton;

  /**
   * The header row, filled from slot 2.
   */
  @NonNull
  public final android.widget.LinearLayout headerLayout;

  /**
   * The list's RecyclerView, filled from slot 7. Nothing here sets an adapter or a layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The row holding search and filter, filled from slot 3.
   */
  @NonNull
  public final android.widget.LinearLayout searchAndFilterView;

  /**
   * The search container, filled from slot 4.
   */
  @NonNull
  public final android.widget.LinearLayout searchLayout;

  /**
   * The pull-to-refresh wrapper, filled from slot 6.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The title, filled from slot 1.
   */
  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * The subclass calls this after mapping all eight slots, passing them in field order, not slot
   * order.
   */
  protected ListLookupComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.ImageView filterButton,
      android.widget.LinearLayout headerLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout searchAndFilterView,
      android.widget.LinearLayout searchLayout,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.filterButton = filterButton;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.searchAndFilterView = searchAndFilterView;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ListLookupComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against the parent. When attachToRoot is false the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLookupComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to construct.
    return ViewDataBinding.<ListLookupComponentBinding>inflateInternal(inflater, R.layout.list_lookup_component, root, attachToRoot, component);
  }

  @NonNull
  public static ListLookupComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLookupComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root is returned detached and its XML layout params are not applied.
    return ViewDataBinding.<ListLookupComponentBinding>inflateInternal(inflater, R.layout.list_lookup_component, null, false, component);
  }

  public static ListLookupComponentBinding bind(@NonNull View view) {
    // Binds a view that must already be this layout's root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLookupComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding produced for this layout id.
    return (ListLookupComponentBinding)bind(component, view, R.layout.list_lookup_component);
  }
}
