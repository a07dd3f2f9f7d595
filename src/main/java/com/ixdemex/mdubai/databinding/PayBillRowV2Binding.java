/*
 * Holds typed references to the ten views of one bill row: a check box, an edit field, an option
 * image and seven text views. It also offers static factories that inflate
 * R.layout.pay_bill_row_v2 or wrap an already-inflated row. The protected constructor stores the
 * views a concrete binding has located, and each factory routes through the base class with this
 * layout id.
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
 * Typed view holder for R.layout.pay_bill_row_v2: one bill of a bills list: its check box, account name and number, amounts and notes. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class PayBillRowV2Binding extends ViewDataBinding {
  /**
   * Every view field is public, final and non-null, so callers can read it straight after inflate
   * or bind without checks.
   */
  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.ImageView imageOption;

  @NonNull
  public final android.widget.TextView textViewAutoPay;

  @NonNull
  public final android.widget.TextView textViewBill;

  @NonNull
  public final android.widget.TextView textViewBillAmount;

  @NonNull
  public final android.widget.TextView textViewDesc;

  @NonNull
  public final android.widget.TextView textViewSubDesc;

  @NonNull
  public final android.widget.TextView textViewTitle;

  @NonNull
  public final android.widget.TextView textViewTopupMsg;

  /**
   * Views arrive in field-name order, from checkbox to textViewTopupMsg. A subclass must keep that
   * order, because the seven TextView parameters share one type and the compiler cannot tell them
   * apart.
   */
  protected PayBillRowV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkbox,
      android.widget.EditText editText,
      android.widget.ImageView imageOption,
      android.widget.TextView textViewAutoPay,
      android.widget.TextView textViewBill,
      android.widget.TextView textViewBillAmount,
      android.widget.TextView textViewDesc,
      android.widget.TextView textViewSubDesc,
      android.widget.TextView textViewTitle,
      android.widget.TextView textViewTopupMsg) {
    // The observable count goes to the base class before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.editText = editText;
    this.imageOption = imageOption;
    this.textViewAutoPay = textViewAutoPay;
    this.textViewBill = textViewBill;
    this.textViewBillAmount = textViewBillAmount;
    this.textViewDesc = textViewDesc;
    this.textViewSubDesc = textViewSubDesc;
    this.textViewTitle = textViewTitle;
    this.textViewTopupMsg = textViewTopupMsg;
  }

  /**
   * Default-component variant. A non-null root gives layout params, and attachToRoot decides
   * whether the row is added to it.
   */
  @NonNull
  public static PayBillRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayBillRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Central inflate path; the layout id tells the base class which binding to build.
    return ViewDataBinding.<PayBillRowV2Binding>inflateInternal(inflater, R.layout.pay_bill_row_v2, root, attachToRoot, component);
  }

  @NonNull
  public static PayBillRowV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayBillRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayBillRowV2Binding>inflateInternal(inflater, R.layout.pay_bill_row_v2, null, false, component);
  }

  /**
   * The view must be the root of a pay_bill_row_v2 inflation for the lookup by layout id to
   * succeed.
   */
  public static PayBillRowV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayBillRowV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding is found by this layout id.
    return (PayBillRowV2Binding)bind(component, view, R.layout.pay_bill_row_v2);
  }
}
