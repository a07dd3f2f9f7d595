/*
 * Gives callers typed references to the views of dp_view_plate_fine_detail_vc: four plain views
 * and four included layouts. Two of the includes share the same layout_textviews type and differ
 * only by position. The inflate overloads reach inflateInternal with this layout id, and the bind
 * overloads reach the base bind. Either way, the generated Impl fills these fields from its mapped
 * slots.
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
 * Typed view holder for R.layout.dp_view_plate_fine_detail_vc: the DP fines screens' view of dp_view_plate_fine_detail_vc. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DpViewPlateFineDetailVcBinding extends ViewDataBinding {
  /**
   * The second layout_textviews include in layout order, from slot 6. It has the same type as
   * llTexts, so only the slot tells them apart.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutTextviewsBinding fineDetailTexts;

  /**
   * Image found by id into slot 2.
   */
  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * Binding for the included layout_alert, from slot 4.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutAlertBinding layoutAlert;

  /**
   * Header container, found by id into slot 1.
   */
  @NonNull
  public final android.widget.LinearLayout layoutHeaderContainer;

  /**
   * The root LinearLayout, from slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout layoutPlateFineDetailView;

  /**
   * Fine breakdown container, found by id into slot 3.
   */
  @NonNull
  public final android.widget.LinearLayout llFineBreakdown;

  /**
   * Binding for the included layout_payment_button, from slot 7; its getRoot() gives the button
   * layout.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutPaymentButtonBinding llPaymentButton;

  /**
   * The first layout_textviews include in layout order, from slot 5.
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.LayoutTextviewsBinding llTexts;

  /**
   * Only subclasses call this. Parameters follow field order, so the two layout_textviews bindings
   * arrive as slot 6 first, then slot 5.
   */
  protected DpViewPlateFineDetailVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdemex.mdubai.databinding.LayoutTextviewsBinding fineDetailTexts,
      android.widget.ImageView imageView,
      com.ixdemex.mdubai.databinding.LayoutAlertBinding layoutAlert,
      android.widget.LinearLayout layoutHeaderContainer,
      android.widget.LinearLayout layoutPlateFineDetailView,
      android.widget.LinearLayout llFineBreakdown,
      com.ixdemex.mdubai.databinding.LayoutPaymentButtonBinding llPaymentButton,
      com.ixdemex.mdubai.databinding.LayoutTextviewsBinding llTexts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fineDetailTexts = fineDetailTexts;
    this.imageView = imageView;
    this.layoutAlert = layoutAlert;
    this.layoutHeaderContainer = layoutHeaderContainer;
    this.layoutPlateFineDetailView = layoutPlateFineDetailView;
    this.llFineBreakdown = llFineBreakdown;
    this.llPaymentButton = llPaymentButton;
    this.llTexts = llTexts;
  }

  @NonNull
  public static DpViewPlateFineDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpViewPlateFineDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DpViewPlateFineDetailVcBinding>inflateInternal(inflater, R.layout.dp_view_plate_fine_detail_vc, root, attachToRoot, component);
  }

  @NonNull
  public static DpViewPlateFineDetailVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpViewPlateFineDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DpViewPlateFineDetailVcBinding>inflateInternal(inflater, R.layout.dp_view_plate_fine_detail_vc, null, false, component);
  }

  public static DpViewPlateFineDetailVcBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DpViewPlateFineDetailVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (DpViewPlateFineDetailVcBinding)bind(component, view, R.layout.dp_view_plate_fine_detail_vc);
  }
}
