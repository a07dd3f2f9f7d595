/*
 * Holds two views of R.layout.map_location_component as final fields: mapViewHolder, a
 * FrameLayout, and btnLayout, a LinearLayout. Static factories inflate the layout or bind an
 * existing view, with the public overloads filling in DataBindingUtil's default component before
 * calling the deprecated ones. Those overloads pass the layout id to ViewDataBinding, and the
 * concrete subclass supplies both views to the protected constructor in parameter order.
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
 * Typed view holder for R.layout.map_location_component: the map's holder and the action buttons below it. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MapLocationComponentBinding extends ViewDataBinding {
  /**
   * Set once from the mapped views. Non-null only while the layout has a FrameLayout with id
   * mapViewHolder.
   */
  @NonNull
  public final android.widget.FrameLayout mapViewHolder;

  /**
   * Set once. Non-null only while the layout has a LinearLayout with id btnLayout.
   */
  @NonNull
  public final android.widget.LinearLayout btnLayout;

  /**
   * Argument order matters: the first view must be the FrameLayout and the second the
   * LinearLayout.
   */
  protected MapLocationComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout mapViewHolder,
      android.widget.LinearLayout btnLayout) {
    // Passes the component, root and local field count to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapViewHolder = mapViewHolder;
    this.btnLayout = btnLayout;
  }

  @NonNull
  public static MapLocationComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and keeps the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapLocationComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding. With attachToRoot false, root only provides layout
    // parameters.
    return ViewDataBinding.<MapLocationComponentBinding>inflateInternal(inflater, R.layout.map_location_component, root, attachToRoot, component);
  }

  @NonNull
  public static MapLocationComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapLocationComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root belongs to no container yet.
    return ViewDataBinding.<MapLocationComponentBinding>inflateInternal(inflater, R.layout.map_location_component, null, false, component);
  }

  public static MapLocationComponentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapLocationComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the library's base type to this binding.
    return (MapLocationComponentBinding)bind(component, view, R.layout.map_location_component);
  }
}
