/*
 * Abstract typed handle over the map_address layout, exposing a map view, a search field, a search
 * list view, pin and location icons, a next button, the container and the binding of an included
 * layout. The factories pass the layout resource to ViewDataBinding, and the overloads without a
 * component argument delegate with the default binding component. Every field is final and set
 * once by the protected constructor; the class wires no listeners, text or map behaviour.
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

/**
 * Typed view holder for R.layout.map_address: the address pin map. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MapAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.ImageView currentLoc;

  @NonNull
  public final android.widget.ImageView imageViewPlacePin;

  /**
   * This is a nested binding, not a view; its own views are reached through it, and its root is
   * part of this tree.
   */
  @NonNull
  public final LayoutIconTextBinding layoutIcon;

  /**
   * A custom view type; the binding only hands it out.
   */
  @NonNull
  public final ae.gov.telvetro.mdubai.customviews.SearchLocationsView listSearch;

  @NonNull
  public final android.widget.FrameLayout mainContainer;

  /**
   * Only stored here; nothing in this class forwards lifecycle calls to the map, so the host must
   * do that.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  @NonNull
  public final android.widget.EditText searchView;

  /**
   * Eight view arguments arrive in alphabetical order of field name; the subclass must pass its
   * slots in this order.
   */
  protected MapAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext,
      android.widget.ImageView currentLoc,
      android.widget.ImageView imageViewPlacePin,
      LayoutIconTextBinding layoutIcon,
      ae.gov.telvetro.mdubai.customviews.SearchLocationsView listSearch,
      android.widget.FrameLayout mainContainer,
      com.google.android.gms.maps.MapView mapView,
      android.widget.EditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.currentLoc = currentLoc;
    this.imageViewPlacePin = imageViewPlacePin;
    this.layoutIcon = layoutIcon;
    this.listSearch = listSearch;
    this.mainContainer = mainContainer;
    this.mapView = mapView;
    this.searchView = searchView;
  }

  @NonNull
  public static MapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; a non-null root supplies layout params either way.
    return ViewDataBinding.<MapAddressBinding>inflateInternal(inflater, R.layout.map_address, root, attachToRoot, component);
  }

  @NonNull
  public static MapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result; the caller attaches the root.
    return ViewDataBinding.<MapAddressBinding>inflateInternal(inflater, R.layout.map_address, null, false, component);
  }

  public static MapAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from map_address.
    return (MapAddressBinding)bind(component, view, R.layout.map_address);
  }
}
