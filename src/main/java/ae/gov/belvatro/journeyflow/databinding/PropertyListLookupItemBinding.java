/*
 * Gives typed access to one property listing row inflated from R.layout.property_list_lookup_item:
 * an ImageView, six TextViews and the binding of an included digital-enabled block, each held in a
 * final field that the constructor fills once. Rows are created through the inflate overloads, or
 * an inflated row is wrapped through bind, and each route ends in the data binding library, which
 * returns the concrete subclass for this layout id. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
 * Typed view holder for R.layout.property_list_lookup_item: a property listing row. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class PropertyListLookupItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * Holds a binding rather than a plain view because the layout includes digitalenabled_component;
   * the views of that block are reached through this object.
   */
  @NonNull
  public final ae.gov.belvatro.journeyflow.databinding.DigitalenabledComponentBinding layoutDigitalEnabled;

  @NonNull
  public final android.widget.TextView txtViewBeds;

  @NonNull
  public final android.widget.TextView txtViewModelMiles;

  @NonNull
  public final android.widget.TextView txtViewPrice;

  @NonNull
  public final android.widget.TextView txtViewSqft;

  @NonNull
  public final android.widget.TextView txtViewTitle;

  @NonNull
  public final android.widget.TextView txtViewWashrooms;

  /**
   * The concrete subclass passes the views already cast from the array it maps, and passes its
   * count of watched local fields on to the base class.
   */
  protected PropertyListLookupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView,
      ae.gov.belvatro.journeyflow.databinding.DigitalenabledComponentBinding layoutDigitalEnabled,
      android.widget.TextView txtViewBeds,
      android.widget.TextView txtViewModelMiles,
      android.widget.TextView txtViewPrice,
      android.widget.TextView txtViewSqft,
      android.widget.TextView txtViewTitle,
      android.widget.TextView txtViewWashrooms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layoutDigitalEnabled = layoutDigitalEnabled;
    this.txtViewBeds = txtViewBeds;
    this.txtViewModelMiles = txtViewModelMiles;
    this.txtViewPrice = txtViewPrice;
    this.txtViewSqft = txtViewSqft;
    this.txtViewTitle = txtViewTitle;
    this.txtViewWashrooms = txtViewWashrooms;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static PropertyListLookupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyListLookupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyListLookupItemBinding>inflateInternal(inflater, R.layout.property_list_lookup_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is created detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static PropertyListLookupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyListLookupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyListLookupItemBinding>inflateInternal(inflater, R.layout.property_list_lookup_item, null, false, component);
  }

  /**
   * view must be the root of a view inflated from this layout.
   */
  public static PropertyListLookupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyListLookupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id makes the library return this type's subclass.
    return (PropertyListLookupItemBinding)bind(component, view, R.layout.property_list_lookup_item);
  }
}
