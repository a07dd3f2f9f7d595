/*
 * Holds direct references to the five child views of the seller offer row layout, so callers reach
 * them without id lookups. Static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in a ViewDataBinding helper, which creates the concrete
 * subclass and returns it under this abstract type. The overloads without a component argument
 * pass DataBindingUtil's default component to the overload that takes one.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

/**
 * Typed view holder for R.layout.seller_offer_row_cell: a seller offers listing row. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class SellerOfferRowCellBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * of this row for the binding's whole life; when a list recycles the row, the same fields are
   * reused for the new data.
   */
  @NonNull
  public final android.widget.TextView nameTextView;

  @NonNull
  public final android.widget.TextView phoneTextView;

  @NonNull
  public final android.widget.TextView priceTextView;

  @NonNull
  public final android.widget.TextView statusTextView;

  /**
   * statusView is typed as a plain View rather than a TextView, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final android.view.View statusView;

  /**
   * A subclass passes in views it has already found in the inflated tree; _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected SellerOfferRowCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nameTextView,
      android.widget.TextView phoneTextView,
      android.widget.TextView priceTextView,
      android.widget.TextView statusTextView,
      android.view.View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.priceTextView = priceTextView;
    this.statusTextView = statusTextView;
    this.statusView = statusView;
  }

  /**
   * attachToRoot has LayoutInflater's meaning: when true the row is added to root, and when false
   * root only supplies layout parameters, and the row must be added by the caller.
   */
  @NonNull
  public static SellerOfferRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SellerOfferRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this type to seller_offer_row_cell; the base class
    // picks the matching concrete binding from it.
    return ViewDataBinding.<SellerOfferRowCellBinding>inflateInternal(inflater, R.layout.seller_offer_row_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the row gets no layout parameters from a parent
   * until it is added to one.
   */
  @NonNull
  public static SellerOfferRowCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SellerOfferRowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SellerOfferRowCellBinding>inflateInternal(inflater, R.layout.seller_offer_row_cell, null, false, component);
  }

  /**
   * Wraps a view already inflated from seller_offer_row_cell instead of inflating a new one.
   */
  public static SellerOfferRowCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SellerOfferRowCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, since the lookup is keyed on that layout
    // id.
    return (SellerOfferRowCellBinding)bind(component, view, R.layout.seller_offer_row_cell);
  }
}
