/*
 * Holds four views of R.layout.map_small_component as final fields: the mapHolder FrameLayout and
 * three TextViews, placeAddress, placeTitle and title. Static factories inflate the layout or bind
 * a view inflated from it. The public overloads fill in DataBindingUtil's default component and
 * defer to deprecated overloads, which pass the layout id to ViewDataBinding. The concrete
 * subclass supplies the views in the declared order, which is alphabetical rather than the order
 * used for mapping.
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
 * Typed view holder for R.layout.map_small_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MapSmallComponentBinding extends ViewDataBinding {
  /**
   * Set once. Non-null only while the layout has a FrameLayout with id mapHolder.
   */
  @NonNull
  public final android.widget.FrameLayout mapHolder;

  /**
   * Set once from the TextView with id placeAddress.
   */
  @NonNull
  public final android.widget.TextView placeAddress;

  /**
   * Set once from the TextView with id placeTitle.
   */
  @NonNull
  public final android.widget.TextView placeTitle;

  /**
   * Set once from the TextView with id title.
   */
  @NonNull
  public final android.widget.TextView title;

  /**
   * Arguments must follow this parameter order, which is mapHolder, placeAddress, placeTitle,
   * title, not the layout order.
   */
  protected MapSmallComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout mapHolder,
      android.widget.TextView placeAddress,
      android.widget.TextView placeTitle,
      android.widget.TextView title) {
    // The component, root and local field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapHolder = mapHolder;
    this.placeAddress = placeAddress;
    this.placeTitle = placeTitle;
    this.title = title;
  }

  @NonNull
  public static MapSmallComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSmallComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated root. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<MapSmallComponentBinding>inflateInternal(inflater, R.layout.map_small_component, root, attachToRoot, component);
  }

  @NonNull
  public static MapSmallComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSmallComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a container.
    return ViewDataBinding.<MapSmallComponentBinding>inflateInternal(inflater, R.layout.map_small_component, null, false, component);
  }

  public static MapSmallComponentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapSmallComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's base-type result.
    return (MapSmallComponentBinding)bind(component, view, R.layout.map_small_component);
  }
}
