/*
 * Declares the view holder type for the zakat_fund_vc layout. It holds a pay button, a header
 * text, three LinearLayout containers and three nested bindings for included layout_checkbox_text2
 * rows. It has no bindable variables, and the subclass constructor sets the fields once. The
 * inflate and bind overloads all resolve R.layout.zakat_fund_vc and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class ZakatFundVcBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  /**
   * Each checkbox field is a full child binding with its own views and dirty state, and it is
   * refreshed when this binding runs its pass.
   */
  @NonNull
  public final LayoutCheckboxText2Binding layoutCheckBoxGold;

  @NonNull
  public final LayoutCheckboxText2Binding layoutCheckBoxSilver;

  @NonNull
  public final LayoutCheckboxText2Binding layoutCheckBoxZakat;

  /**
   * These are the containers for the gold and silver sections, which the implementation fills from
   * slots 1 and 2 of the bindings array, each holding one checkbox include.
   */
  @NonNull
  public final LinearLayout layoutZakatOnGold;

  @NonNull
  public final LinearLayout layoutZakatOnSilver;

  /**
   * This is the root of the layout, taken from slot 0, which also holds the Zakat checkbox
   * include.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView textViewHeader;

  protected ZakatFundVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, LayoutCheckboxText2Binding layoutCheckBoxGold, LayoutCheckboxText2Binding layoutCheckBoxSilver, LayoutCheckboxText2Binding layoutCheckBoxZakat, LinearLayout layoutZakatOnGold, LinearLayout layoutZakatOnSilver, LinearLayout mainContainer, TextView textViewHeader) {
    // _localFieldCount is 3 in the implementation, one for each checkbox child.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.layoutCheckBoxGold = layoutCheckBoxGold;
    this.layoutCheckBoxSilver = layoutCheckBoxSilver;
    this.layoutCheckBoxZakat = layoutCheckBoxZakat;
    this.layoutZakatOnGold = layoutZakatOnGold;
    this.layoutZakatOnSilver = layoutZakatOnSilver;
    this.mainContainer = mainContainer;
    this.textViewHeader = textViewHeader;
  }

  @NonNull
  public static ZakatFundVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZakatFundVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZakatFundVcBinding>inflateInternal(inflater, R.layout.zakat_fund_vc, root, attachToRoot, component);
  }

  @NonNull
  public static ZakatFundVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZakatFundVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZakatFundVcBinding>inflateInternal(inflater, R.layout.zakat_fund_vc, null, false, component);
  }

  public static ZakatFundVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZakatFundVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZakatFundVcBinding)bind(component, view, R.layout.zakat_fund_vc);
  }
}
