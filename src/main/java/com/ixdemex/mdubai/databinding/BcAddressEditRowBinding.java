/*
 * Declares the seven input views of one editable address and the factories that inflate
 * R.layout.bc_address_edit_row or bind an existing view to it. Nothing in this class reads or
 * fills those inputs; it only holds them as typed, final fields set once at construction.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * An address of the business card being edited: its type, street, city, state, postal code,
 * country and remove button.
 */
public abstract class BcAddressEditRowBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etStreet;

  /**
   * A plain ImageView, and this binding sets no listener on it.
   */
  @NonNull
  public final ImageView ivRemoveAddress;

  @NonNull
  public final Spinner spAddressType;

  @NonNull
  public final Spinner spCountry;

  /**
   * The parameters follow the field names in character order (etCity first, then ivRemoveAddress
   * and the two spinners), and the subclass must pass the views in the same order.
   */
  protected BcAddressEditRowBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCity, EditText etPostalCode, EditText etState, EditText etStreet, ImageView ivRemoveAddress, Spinner spAddressType, Spinner spCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCity = etCity;
    this.etPostalCode = etPostalCode;
    this.etState = etState;
    this.etStreet = etStreet;
    this.ivRemoveAddress = ivRemoveAddress;
    this.spAddressType = spAddressType;
    this.spCountry = spCountry;
  }

  @NonNull
  public static BcAddressEditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, then calls the deprecated overload that
    // carries the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BcAddressEditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BcAddressEditRowBinding>inflateInternal(inflater, R.layout.bc_address_edit_row, root, attachToRoot, component);
  }

  @NonNull
  public static BcAddressEditRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BcAddressEditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-less inflation: the root's layout_ attributes are not applied, and the caller must
    // add the view itself.
    return ViewDataBinding.<BcAddressEditRowBinding>inflateInternal(inflater, R.layout.bc_address_edit_row, null, false, component);
  }

  public static BcAddressEditRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BcAddressEditRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from R.layout.bc_address_edit_row and casts the result to this type.
    return (BcAddressEditRowBinding)bind(component, view, R.layout.bc_address_edit_row);
  }
}
