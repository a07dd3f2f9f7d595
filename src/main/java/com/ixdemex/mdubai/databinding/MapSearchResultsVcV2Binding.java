/*
 * Exposes the views of the map search results panel, a root FrameLayout holding the RecyclerView
 * recyclerViewResults and the TextView textNoResults, and provides static inflate and bind helpers
 * for R.layout.map_search_results_vc_v2. The plain overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component. Those call
 * inflateInternal or ViewDataBinding.bind with the layout id. The fields are filled once through
 * the protected constructor.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class MapSearchResultsVcV2Binding extends ViewDataBinding {
  /**
   * Root view of the layout, slot 0 in the implementation.
   */
  @NonNull
  public final android.widget.FrameLayout mapSearchResultsLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewResults;

  @NonNull
  public final android.widget.TextView textNoResults;

  /**
   * Views must be passed in the order FrameLayout, RecyclerView, TextView; _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  protected MapSearchResultsVcV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout mapSearchResultsLayout,
      androidx.recyclerview.widget.RecyclerView recyclerViewResults,
      android.widget.TextView textNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapSearchResultsLayout = mapSearchResultsLayout;
    this.recyclerViewResults = recyclerViewResults;
    this.textNoResults = textNoResults;
  }

  @NonNull
  public static MapSearchResultsVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSearchResultsVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapSearchResultsVcV2Binding>inflateInternal(inflater, R.layout.map_search_results_vc_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MapSearchResultsVcV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSearchResultsVcV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<MapSearchResultsVcV2Binding>inflateInternal(inflater, R.layout.map_search_results_vc_v2, null, false, component);
  }

  public static MapSearchResultsVcV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapSearchResultsVcV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view inflated from map_search_results_vc_v2; the cast relies on that layout.
    return (MapSearchResultsVcV2Binding)bind(component, view, R.layout.map_search_results_vc_v2);
  }
}
