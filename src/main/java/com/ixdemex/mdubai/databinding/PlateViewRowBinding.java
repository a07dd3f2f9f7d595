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
 * Typed view holder for R.layout.plate_view_row: the DP fines screens' view of plate_view_row. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class PlateViewRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewPlate;

  @NonNull
  public final android.widget.LinearLayout llPlateCodeContainer;

  @NonNull
  public final android.widget.TextView textViewPlateCode;

  @NonNull
  public final android.widget.TextView textViewPlateNumber;

  protected PlateViewRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewPlate,
      android.widget.LinearLayout llPlateCodeContainer,
      android.widget.TextView textViewPlateCode,
      android.widget.TextView textViewPlateNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPlate = imageViewPlate;
    this.llPlateCodeContainer = llPlateCodeContainer;
    this.textViewPlateCode = textViewPlateCode;
    this.textViewPlateNumber = textViewPlateNumber;
  }

  @NonNull
  public static PlateViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlateViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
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

  public static PlateViewRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlateViewRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlateViewRowBinding)bind(component, view, R.layout.plate_view_row);
  }
}
