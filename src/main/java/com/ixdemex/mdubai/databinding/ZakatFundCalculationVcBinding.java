/*
 * Declares the view holder type for the zakat_fund_calculation_vc layout. It holds a pay button,
 * two amount inputs, headers and an alert text, plus three nested bindings for an included header
 * and two included radio rows. One bindable Boolean, mShowDetails, is read through getShowDetails
 * and written only through the abstract setShowDetails, which the implementation uses to mark the
 * binding dirty and to toggle layoutCalculation. The inflate and bind overloads resolve the layout
 * through inflateInternal or bind with R.layout.zakat_fund_calculation_vc.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class ZakatFundCalculationVcBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtSaving;

  @NonNull
  public final LinearLayout layoutCalculation;

  /**
   * Nested binding for one included layout_radio_text2 row, with its own views and dirty state
   * that the implementation refreshes together with this binding.
   */
  @NonNull
  public final LayoutRadioText2Binding layoutGregorian;

  /**
   * Nested binding for the included header, whose views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final LayoutHeaderviewBinding layoutHeaderContainer;

  @NonNull
  public final LayoutRadioText2Binding layoutHijri;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView textViewAlert;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewHeaderCalculation;

  @NonNull
  public final TextView textViewHeaderNisab;

  /**
   * This field is null until setShowDetails is called, and the implementation treats null as false
   * when it decides visibility.
   */
  @Bindable
  protected Boolean mShowDetails;

  protected ZakatFundCalculationVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, EditText edtAmount, EditText edtSaving, LinearLayout layoutCalculation, LayoutRadioText2Binding layoutGregorian, LayoutHeaderviewBinding layoutHeaderContainer, LayoutRadioText2Binding layoutHijri, LinearLayout mainContainer, TextView textViewAlert, TextView textViewHeader, TextView textViewHeaderCalculation, TextView textViewHeaderNisab) {
    // The subclass passes 3 here, one slot for each nested binding it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.edtAmount = edtAmount;
    this.edtSaving = edtSaving;
    this.layoutCalculation = layoutCalculation;
    this.layoutGregorian = layoutGregorian;
    this.layoutHeaderContainer = layoutHeaderContainer;
    this.layoutHijri = layoutHijri;
    this.mainContainer = mainContainer;
    this.textViewAlert = textViewAlert;
    this.textViewHeader = textViewHeader;
    this.textViewHeaderCalculation = textViewHeaderCalculation;
    this.textViewHeaderNisab = textViewHeaderNisab;
  }

  /**
   * Implementations must store the value and request a rebind, or the visibility bound to it will
   * not change.
   */
  public abstract void setShowDetails(@Nullable Boolean showDetails);

  /**
   * May return null, because no default value is assigned.
   */
  @Nullable
  public Boolean getShowDetails() {
    return mShowDetails;
  }

  @NonNull
  public static ZakatFundCalculationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZakatFundCalculationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZakatFundCalculationVcBinding>inflateInternal(inflater, R.layout.zakat_fund_calculation_vc, root, attachToRoot, component);
  }

  @NonNull
  public static ZakatFundCalculationVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZakatFundCalculationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZakatFundCalculationVcBinding>inflateInternal(inflater, R.layout.zakat_fund_calculation_vc, null, false, component);
  }

  public static ZakatFundCalculationVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZakatFundCalculationVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZakatFundCalculationVcBinding)bind(component, view, R.layout.zakat_fund_calculation_vc);
  }
}
