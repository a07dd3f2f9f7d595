/*
 * Declares the typed view handles of a plate row: two LinearLayouts that enclose the row, a plate
 * image, a selected-state image, the plate code text in its own container, and the plate number
 * text. It also declares the static factories that inflate R.layout.plate_view_row or wrap a view
 * inflated from it. The protected constructor stores the views a concrete binding finds, and every
 * factory delegates to the base class with this layout id.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Typed view holder for R.layout.plate_view_row: a vehicle's plate (its code, emirate and number), chosen or shown as chosen.
 */
public abstract class PlateViewRowBinding extends ViewDataBinding {
  /**
   * background is a LinearLayout view, not a Drawable.
   */
  @NonNull
  public final android.widget.LinearLayout background;

  @NonNull
  public final android.widget.ImageView imageViewPlate;

  @NonNull
  public final android.widget.ImageView imageViewSelected;

  @NonNull
  public final android.widget.LinearLayout llPlateCodeContainer;

  @NonNull
  public final android.widget.LinearLayout mainContainer;

  @NonNull
  public final android.widget.TextView textViewPlateCode;

  @NonNull
  public final android.widget.TextView textViewPlateNumber;

  /**
   * Views arrive in field-name order: background, plate image, selected image, code container,
   * main container, code text, then number text.
   */
  protected PlateViewRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout background,
      android.widget.ImageView imageViewPlate,
      android.widget.ImageView imageViewSelected,
      android.widget.LinearLayout llPlateCodeContainer,
      android.widget.LinearLayout mainContainer,
      android.widget.TextView textViewPlateCode,
      android.widget.TextView textViewPlateNumber) {
    // The base class is set up before the seven views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.imageViewPlate = imageViewPlate;
    this.imageViewSelected = imageViewSelected;
    this.llPlateCodeContainer = llPlateCodeContainer;
    this.mainContainer = mainContainer;
    this.textViewPlateCode = textViewPlateCode;
    this.textViewPlateNumber = textViewPlateNumber;
  }

  /**
   * Default-component variant. A non-null root supplies layout params, and attachToRoot also adds
   * the row to it.
   */
  @NonNull
  public static PlateViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlateViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate variants end here or in the parentless one, passing this layout's id.
    return ViewDataBinding.<PlateViewRowBinding>inflateInternal(inflater, R.layout.plate_view_row, root, attachToRoot, component);
  }

  @NonNull
  public static PlateViewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlateViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlateViewRowBinding>inflateInternal(inflater, R.layout.plate_view_row, null, false, component);
  }

  /**
   * The view must be the root of a plate_view_row inflation for the lookup by layout id to
   * succeed.
   */
  public static PlateViewRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlateViewRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is keyed by R.layout.plate_view_row.
    return (PlateViewRowBinding)bind(component, view, R.layout.plate_view_row);
  }
}
