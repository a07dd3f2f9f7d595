/*
 * Holds the two ImageViews of business_card_barcode_view, barcodeIcon and bcShareIcon, as final
 * public fields. Callers get an instance from the static inflate or bind methods. These default
 * the binding component and have ViewDataBinding create the subclass, which supplies the views to
 * the protected constructor.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * The QR code of the business card and its share button.
 */
public abstract class BusinessCardBarcodeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeIcon;

  @NonNull
  public final ImageView bcShareIcon;

  /**
   * Stores the two views exactly as the subclass found them; _localFieldCount goes to the parent
   * unchanged.
   */
  protected BusinessCardBarcodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView barcodeIcon, ImageView bcShareIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeIcon = barcodeIcon;
    this.bcShareIcon = bcShareIcon;
  }

  @NonNull
  public static BusinessCardBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessCardBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view becomes a child of root; otherwise root only
    // shapes its layout parameters.
    return ViewDataBinding.<BusinessCardBarcodeViewBinding>inflateInternal(inflater, R.layout.business_card_barcode_view, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessCardBarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessCardBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<BusinessCardBarcodeViewBinding>inflateInternal(inflater, R.layout.business_card_barcode_view, null, false, component);
  }

  public static BusinessCardBarcodeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessCardBarcodeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the library's result to
    // this type.
    return (BusinessCardBarcodeViewBinding)bind(component, view, R.layout.business_card_barcode_view);
  }
}
