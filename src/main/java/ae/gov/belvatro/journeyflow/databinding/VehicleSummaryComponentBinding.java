/*
 * Gives typed access to an icon ImageView and two TextViews, detail and subDetail, from
 * vehicle_summary_component, and supplies inflate and bind factories. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id. Binding an existing view goes through
 * ViewDataBinding.bind, and its result is cast here. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads.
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
 * Typed view holder for R.layout.vehicle_summary_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class VehicleSummaryComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detail;

  /**
   * The only image view; its content is set by callers, since nothing in the layout binds it.
   */
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView subDetail;

  /**
   * A subclass must pass detail and subDetail in this order; both are TextView, so swapping them
   * compiles but shows text in the wrong view.
   */
  protected VehicleSummaryComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      android.widget.ImageView icon,
      android.widget.TextView subDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.icon = icon;
    this.subDetail = subDetail;
  }

  @NonNull
  public static VehicleSummaryComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false: the parent only shapes layout parameters, and the caller attaches the
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleSummaryComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleSummaryComponentBinding>inflateInternal(inflater, R.layout.vehicle_summary_component, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleSummaryComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleSummaryComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<VehicleSummaryComponentBinding>inflateInternal(inflater, R.layout.vehicle_summary_component, null, false, component);
  }

  public static VehicleSummaryComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleSummaryComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding to build; the cast narrows it to this abstract
    // type.
    return (VehicleSummaryComponentBinding)bind(component, view, R.layout.vehicle_summary_component);
  }
}
