/*
 * Gives typed access to the business card screen (the add-details text, the included head and
 * barcode bindings, the card's linear layout, its RecyclerView and a MaxHeightNestedScrollView),
 * and offers static factories that inflate fragment_business_card or attach to a view of it. Forms
 * without a component use DataBindingUtil's default one and forward to the forms that take a
 * component. Those forms hand the layout id to the ViewDataBinding base.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;
import ae.gov.telvetro.mdubai.customviews.MaxHeightNestedScrollView;

/**
 * The business card screen: its head, the list of details, the add-details row and the QR code.
 */
public abstract class FragmentBusinessCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMoreDetailsLayout;

  /**
   * This is a nested binding for an included layout, not a view, and the barcode views are reached
   * through it; businessCardHeader below works the same way.
   */
  @NonNull
  public final BusinessCardBarcodeViewBinding barcodeLayout;

  @NonNull
  public final BusinessCardHeaderLayoutBinding businessCardHeader;

  @NonNull
  public final LinearLayout businessCardLayout;

  @NonNull
  public final RecyclerView businessCardRecyclerView;

  @NonNull
  public final MaxHeightNestedScrollView nestedScrollView;

  /**
   * Subclasses pass the views and the two included bindings already built, and each is stored once
   * in a final field.
   */
  protected FragmentBusinessCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addMoreDetailsLayout, BusinessCardBarcodeViewBinding barcodeLayout, BusinessCardHeaderLayoutBinding businessCardHeader, LinearLayout businessCardLayout, RecyclerView businessCardRecyclerView, MaxHeightNestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreDetailsLayout = addMoreDetailsLayout;
    this.barcodeLayout = barcodeLayout;
    this.businessCardHeader = businessCardHeader;
    this.businessCardLayout = businessCardLayout;
    this.businessCardRecyclerView = businessCardRecyclerView;
    this.nestedScrollView = nestedScrollView;
  }

  @NonNull
  public static FragmentBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the screen is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentBusinessCardBinding>inflateInternal(inflater, R.layout.fragment_business_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the screen detached from any parent, so no parent layout params are applied.
    return ViewDataBinding.<FragmentBusinessCardBinding>inflateInternal(inflater, R.layout.fragment_business_card, null, false, component);
  }

  public static FragmentBusinessCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_business_card layout.
    return (FragmentBusinessCardBinding)bind(component, view, R.layout.fragment_business_card);
  }
}
