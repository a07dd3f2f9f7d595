/*
 * Holds the six id-bearing views of a single grid cell as final, non-null fields set once by the
 * protected constructor. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with the grid_cell_cat layout id. The overloads without
 * a component argument supply DataBindingUtil's default one.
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
 * Typed view holder for R.layout.grid_cell_cat: one service cell of a category grid (icon, name, badges, delete button). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class GridCellCatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView buttonDelete;

  @NonNull
  public final android.widget.ImageView imageViewIcon;

  @NonNull
  public final android.widget.ImageView imageViewJourneyBadge;

  @NonNull
  public final android.widget.TextView textViewBadge;

  @NonNull
  public final android.widget.TextView textViewGridIcon;

  @NonNull
  public final android.widget.TextView textViewNewBadge;

  /**
   * Fields are assigned in the order the subclass passes them; the views themselves come from the
   * library's mapping of the inflated cell.
   */
  protected GridCellCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView buttonDelete,
      android.widget.ImageView imageViewIcon,
      android.widget.ImageView imageViewJourneyBadge,
      android.widget.TextView textViewBadge,
      android.widget.TextView textViewGridIcon,
      android.widget.TextView textViewNewBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.imageViewIcon = imageViewIcon;
    this.imageViewJourneyBadge = imageViewJourneyBadge;
    this.textViewBadge = textViewBadge;
    this.textViewGridIcon = textViewGridIcon;
    this.textViewNewBadge = textViewNewBadge;
  }

  @NonNull
  public static GridCellCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the cell is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridCellCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridCellCatBinding>inflateInternal(inflater, R.layout.grid_cell_cat, root, attachToRoot, component);
  }

  @NonNull
  public static GridCellCatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the cell's root is created without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridCellCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridCellCatBinding>inflateInternal(inflater, R.layout.grid_cell_cat, null, false, component);
  }

  public static GridCellCatBinding bind(@NonNull View view) {
    // view must be the root of an inflated grid_cell_cat layout; the library returns the binding
    // for that view, typed here as this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridCellCatBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridCellCatBinding)bind(component, view, R.layout.grid_cell_cat);
  }
}
