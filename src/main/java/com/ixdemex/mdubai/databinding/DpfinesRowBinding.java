/*
 * Gives callers typed references to the eleven id-bearing views of the dpfines_row layout: a
 * checkbox, images, containers and text views. It has no included layouts. The static inflate
 * overloads reach inflateInternal with this layout id, and the bind overloads reach the base bind.
 * Either way, the generated Impl fills the fields from its mapped slots. Unlike the screen
 * bindings, the root view is not given a field.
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
 * Typed view holder for R.layout.dpfines_row: the DP fines screens' view of dpfines_row. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DpfinesRowBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped array.
   */
  @NonNull
  public final android.widget.CheckBox checkbox;

  /**
   * Slot 11, the last mapped view.
   */
  @NonNull
  public final android.widget.ImageView imageOption;

  /**
   * Slot 3, inside layoutPlate.
   */
  @NonNull
  public final android.widget.ImageView imageViewPlate;

  /**
   * Slot 2.
   */
  @NonNull
  public final android.widget.LinearLayout layoutPlate;

  /**
   * Slot 10.
   */
  @NonNull
  public final android.widget.TextView textViewBill;

  /**
   * Slot 9.
   */
  @NonNull
  public final android.widget.TextView textViewError;

  /**
   * Slot 5, within textViewPlateCodeContainer.
   */
  @NonNull
  public final android.widget.TextView textViewPlateCode;

  /**
   * Slot 4.
   */
  @NonNull
  public final android.widget.LinearLayout textViewPlateCodeContainer;

  /**
   * Slot 6.
   */
  @NonNull
  public final android.widget.TextView textViewPlateNo;

  /**
   * Slot 7.
   */
  @NonNull
  public final android.widget.TextView textViewTCNo;

  /**
   * Slot 8.
   */
  @NonNull
  public final android.widget.TextView textViewTCValue;

  /**
   * Only subclasses call this. The fields are given in alphabetical order, which is not the slot
   * order, so each argument is picked from the array by its slot number.
   */
  protected DpfinesRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkbox,
      android.widget.ImageView imageOption,
      android.widget.ImageView imageViewPlate,
      android.widget.LinearLayout layoutPlate,
      android.widget.TextView textViewBill,
      android.widget.TextView textViewError,
      android.widget.TextView textViewPlateCode,
      android.widget.LinearLayout textViewPlateCodeContainer,
      android.widget.TextView textViewPlateNo,
      android.widget.TextView textViewTCNo,
      android.widget.TextView textViewTCValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.imageOption = imageOption;
    this.imageViewPlate = imageViewPlate;
    this.layoutPlate = layoutPlate;
    this.textViewBill = textViewBill;
    this.textViewError = textViewError;
    this.textViewPlateCode = textViewPlateCode;
    this.textViewPlateCodeContainer = textViewPlateCodeContainer;
    this.textViewPlateNo = textViewPlateNo;
    this.textViewTCNo = textViewTCNo;
    this.textViewTCValue = textViewTCValue;
  }

  @NonNull
  public static DpfinesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpfinesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DpfinesRowBinding>inflateInternal(inflater, R.layout.dpfines_row, root, attachToRoot, component);
  }

  @NonNull
  public static DpfinesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so whoever hosts the row must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpfinesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DpfinesRowBinding>inflateInternal(inflater, R.layout.dpfines_row, null, false, component);
  }

  public static DpfinesRowBinding bind(@NonNull View view) {
    // Wraps a row view already inflated from dpfines_row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DpfinesRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DpfinesRowBinding)bind(component, view, R.layout.dpfines_row);
  }
}
