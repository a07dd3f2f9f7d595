/*
 * Exposes the ma_business_card_row layout's text input field and its surrounding TextInputLayout.
 * It offers static factories that inflate that layout or attach to a view already inflated from
 * it. No binding variables are declared, so the binding only holds these two view references.
 * Overloads without a component fetch DataBindingUtil's default component and hand it to the
 * deprecated variants, which do the inflation or binding through ViewDataBinding.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MaBusinessCardRowBinding extends ViewDataBinding {
  /**
   * Typed text lives only in the view; the binding keeps no copy of the value.
   */
  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final TextInputLayout layoutValues;

  protected MaBusinessCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etValue, TextInputLayout layoutValues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
    this.layoutValues = layoutValues;
  }

  @NonNull
  public static MaBusinessCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaBusinessCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root may be null and only lends layout parameters; the row is not
    // added to it.
    return ViewDataBinding.<MaBusinessCardRowBinding>inflateInternal(inflater, R.layout.ma_business_card_row, root, attachToRoot, component);
  }

  @NonNull
  public static MaBusinessCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaBusinessCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<MaBusinessCardRowBinding>inflateInternal(inflater, R.layout.ma_business_card_row, null, false, component);
  }

  public static MaBusinessCardRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaBusinessCardRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ma_business_card_row layout for the cast to succeed.
    return (MaBusinessCardRowBinding)bind(component, view, R.layout.ma_business_card_row);
  }
}
