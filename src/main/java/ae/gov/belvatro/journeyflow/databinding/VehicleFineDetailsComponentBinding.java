/*
 * Gives typed access to a container LinearLayout and two TextViews from
 * vehicle_fine_details_component, and supplies inflate and bind factories. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id. Binding an existing view goes through
 * ViewDataBinding.bind, and its result is cast to this type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent to the deprecated variants that take one.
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
 * Typed view holder for R.layout.vehicle_fine_details_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class VehicleFineDetailsComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameter order must match the casts in the subclass constructor; detail and title are both
   * TextView, so swapping them still compiles but wires the wrong views.
   */
  protected VehicleFineDetailsComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.TextView detail,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.detail = detail;
    this.title = title;
  }

  @NonNull
  public static VehicleFineDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the given parent at once; with false the parent
    // only shapes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleFineDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleFineDetailsComponentBinding>inflateInternal(inflater, R.layout.vehicle_fine_details_component, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleFineDetailsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleFineDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<VehicleFineDetailsComponentBinding>inflateInternal(inflater, R.layout.vehicle_fine_details_component, null, false, component);
  }

  public static VehicleFineDetailsComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleFineDetailsComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id makes the lookup build the matching concrete class, which the cast
    // narrows to this abstract type.
    return (VehicleFineDetailsComponentBinding)bind(component, view, R.layout.vehicle_fine_details_component);
  }
}
