/*
 * Gives typed access to the four views of one map search result row, an icon plus name, address
 * and distance texts, and offers the static entry points that create or attach such a row. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.map_search_result_row_v2,
 * and each bind overload ends in ViewDataBinding.bind with the same id. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). MapSearchResultRowV2BindingImpl
 * supplies the views through the protected constructor.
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

public abstract class MapSearchResultRowV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imagePlaceIcon;

  @NonNull
  public final android.widget.TextView textPlaceAddress;

  @NonNull
  public final android.widget.TextView textPlaceDistance;

  @NonNull
  public final android.widget.TextView textPlaceName;

  /**
   * Fields are final and set only here, so the views are fixed for the life of the binding;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected MapSearchResultRowV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imagePlaceIcon,
      android.widget.TextView textPlaceAddress,
      android.widget.TextView textPlaceDistance,
      android.widget.TextView textPlaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlaceIcon = imagePlaceIcon;
    this.textPlaceAddress = textPlaceAddress;
    this.textPlaceDistance = textPlaceDistance;
    this.textPlaceName = textPlaceName;
  }

  @NonNull
  public static MapSearchResultRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSearchResultRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<MapSearchResultRowV2Binding>inflateInternal(inflater, R.layout.map_search_result_row_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MapSearchResultRowV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSearchResultRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and its root layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<MapSearchResultRowV2Binding>inflateInternal(inflater, R.layout.map_search_result_row_v2, null, false, component);
  }

  public static MapSearchResultRowV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapSearchResultRowV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from map_search_result_row_v2.
    return (MapSearchResultRowV2Binding)bind(component, view, R.layout.map_search_result_row_v2);
  }
}
