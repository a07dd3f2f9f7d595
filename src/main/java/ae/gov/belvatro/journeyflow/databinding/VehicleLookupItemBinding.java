/*
 * Gives typed access to four views of vehicle_lookup_item plus the binding of an included button
 * layout, and supplies inflate and bind factories. Inflation uses ViewDataBinding.inflateInternal
 * with this layout id, and bind casts the result of ViewDataBinding.bind. Factories without a
 * component argument use DataBindingUtil.getDefaultComponent. The protected constructor receives
 * every reference from the concrete subclass, including the already-built child binding.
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
 * Typed view holder for R.layout.vehicle_lookup_item: a listed item's image, title, detail and price, with its button. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class VehicleLookupItemBinding extends ViewDataBinding {
  /**
   * A binding object, not a View: reach the button's views through its fields, and note that the
   * parent forwards invalidation, pending checks and lifecycle owner to it.
   */
  @NonNull
  public final ae.gov.belvatro.journeyflow.databinding.ButtonComponentBinding btnLayout;

  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * A plain TextView; its text is set by callers, because the layout binds nothing to it.
   */
  @NonNull
  public final android.widget.TextView txtViewModelMiles;

  @NonNull
  public final android.widget.TextView txtViewPrice;

  @NonNull
  public final android.widget.TextView txtViewTitle;

  /**
   * _localFieldCount counts observed children; the subclass passes 1 so the included btnLayout can
   * report changes.
   */
  protected VehicleLookupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ae.gov.belvatro.journeyflow.databinding.ButtonComponentBinding btnLayout,
      android.widget.ImageView imageView,
      android.widget.TextView txtViewModelMiles,
      android.widget.TextView txtViewPrice,
      android.widget.TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.imageView = imageView;
    this.txtViewModelMiles = txtViewModelMiles;
    this.txtViewPrice = txtViewPrice;
    this.txtViewTitle = txtViewTitle;
  }

  @NonNull
  public static VehicleLookupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only shapes layout parameters; the caller attaches the
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleLookupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleLookupItemBinding>inflateInternal(inflater, R.layout.vehicle_lookup_item, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleLookupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleLookupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the root returns without parent-derived layout parameters.
    return ViewDataBinding.<VehicleLookupItemBinding>inflateInternal(inflater, R.layout.vehicle_lookup_item, null, false, component);
  }

  public static VehicleLookupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleLookupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete class to build, and the cast narrows it to this abstract
    // type.
    return (VehicleLookupItemBinding)bind(component, view, R.layout.vehicle_lookup_item);
  }
}
