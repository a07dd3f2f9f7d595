/*
 * Exposes the six views of R.layout.location_list_item as final fields: a layout, call and
 * direction texts, and address, location and timing texts. Static factories either inflate that
 * layout or wrap a view already inflated from it. All inflate overloads end in
 * ViewDataBinding.inflateInternal, and both bind overloads reach the base bind, with the same
 * layout id. Overloads lacking a component pass DataBindingUtil.getDefaultComponent() to those
 * that take one.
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
 * Typed view holder for R.layout.location_list_item: Binding for location_list_item The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LocationListItemBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayout, so it can hold or arrange child views.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayout;

  /**
   * A TextView rather than a button type, so only TextView methods are available on it.
   */
  @NonNull
  public final android.widget.TextView textViewCall;

  @NonNull
  public final android.widget.TextView textViewDirection;

  @NonNull
  public final android.widget.TextView txtViewAddress;

  @NonNull
  public final android.widget.TextView txtViewLocation;

  @NonNull
  public final android.widget.TextView txtViewTiming;

  /**
   * A subclass must supply the views in this exact order: linearLayout, textViewCall,
   * textViewDirection, txtViewAddress, txtViewLocation, txtViewTiming.
   */
  protected LocationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linearLayout,
      android.widget.TextView textViewCall,
      android.widget.TextView textViewDirection,
      android.widget.TextView txtViewAddress,
      android.widget.TextView txtViewLocation,
      android.widget.TextView txtViewTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.textViewCall = textViewCall;
    this.textViewDirection = textViewDirection;
    this.txtViewAddress = txtViewAddress;
    this.txtViewLocation = txtViewLocation;
    this.txtViewTiming = txtViewTiming;
  }

  /**
   * With attachToRoot true the item is added to root. With false, root only lends layout
   * parameters, and a null root gives none.
   */
  @NonNull
  public static LocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is an untyped Object passed as is to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static LocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationListItemBinding>inflateInternal(inflater, R.layout.location_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no attachment.
   */
  @NonNull
  public static LocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationListItemBinding>inflateInternal(inflater, R.layout.location_list_item, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating a new one.
   */
  public static LocationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning this layout's binding.
    return (LocationListItemBinding)bind(component, view, R.layout.location_list_item);
  }
}
