/*
 * Exposes thirteen typed views of addaddress_vc: one button, four plain View references, two
 * LinearLayouts, three EditTexts and three Spinners. A concrete subclass finds them in the
 * inflated tree and passes them, in field-name order, to the protected constructor, which stores
 * each once in a final field. The factories inflate the layout, optionally attaching it to a
 * parent, or wrap an already inflated root. Each passes R.layout.addaddress_vc to the library, and
 * the ones without a component argument pass DataBindingUtil's default component.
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
 * Typed view holder for R.layout.addaddress_vc: the new/edit address form. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class AddaddressVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addAddressesBtn;

  /**
   * The arrow and divider fields are typed only as View, so code needs a cast to use anything
   * beyond View methods.
   */
  @NonNull
  public final android.view.View arrowView1;

  @NonNull
  public final android.view.View arrowView2;

  @NonNull
  public final android.view.View arrowView3;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.view.View dividerGeneralView;

  @NonNull
  public final android.widget.EditText editTextApartment;

  @NonNull
  public final android.widget.EditText editTextGeneralText;

  @NonNull
  public final android.widget.EditText editTextMakaniNumber;

  @NonNull
  public final android.widget.LinearLayout linearLayoutGeneral;

  /**
   * Spinner's getSelectedItem() returns null while no adapter is set or the adapter holds no
   * items.
   */
  @NonNull
  public final android.widget.Spinner spinnerAddressType;

  @NonNull
  public final android.widget.Spinner spinnerArea;

  @NonNull
  public final android.widget.Spinner spinnerCity;

  /**
   * Thirteen views arrive in alphabetical field-name order. Swapping two arguments of the same
   * type, for example two Spinners, compiles but binds the wrong view.
   */
  protected AddaddressVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addAddressesBtn,
      android.view.View arrowView1,
      android.view.View arrowView2,
      android.view.View arrowView3,
      android.widget.LinearLayout container,
      android.view.View dividerGeneralView,
      android.widget.EditText editTextApartment,
      android.widget.EditText editTextGeneralText,
      android.widget.EditText editTextMakaniNumber,
      android.widget.LinearLayout linearLayoutGeneral,
      android.widget.Spinner spinnerAddressType,
      android.widget.Spinner spinnerArea,
      android.widget.Spinner spinnerCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressesBtn = addAddressesBtn;
    this.arrowView1 = arrowView1;
    this.arrowView2 = arrowView2;
    this.arrowView3 = arrowView3;
    this.container = container;
    this.dividerGeneralView = dividerGeneralView;
    this.editTextApartment = editTextApartment;
    this.editTextGeneralText = editTextGeneralText;
    this.editTextMakaniNumber = editTextMakaniNumber;
    this.linearLayoutGeneral = linearLayoutGeneral;
    this.spinnerAddressType = spinnerAddressType;
    this.spinnerArea = spinnerArea;
    this.spinnerCity = spinnerCity;
  }

  @NonNull
  public static AddaddressVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddaddressVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddaddressVcBinding>inflateInternal(inflater, R.layout.addaddress_vc, root, attachToRoot, component);
  }

  @NonNull
  public static AddaddressVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddaddressVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not read, so the caller sets params when
    // adding the view.
    return ViewDataBinding.<AddaddressVcBinding>inflateInternal(inflater, R.layout.addaddress_vc, null, false, component);
  }

  public static AddaddressVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddaddressVcBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root of an inflated addaddress_vc; the library's result is cast to this type.
    return (AddaddressVcBinding)bind(component, view, R.layout.addaddress_vc);
  }
}
