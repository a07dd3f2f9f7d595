/*
 * Holds the single text view of the shape component layout and offers static factories that either
 * inflate that layout or attach to an existing view inflated from it. Each factory delegates to a
 * ViewDataBinding helper, which builds the concrete subclass and returns it typed as this class.
 * Overloads without a component argument forward DataBindingUtil's default component to the
 * overload that takes one.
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
 * Typed view holder for R.layout.shape_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ShapeComponentBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so it keeps referring to the same text view for as long
   * as the binding lives.
   */
  @NonNull
  public final android.widget.TextView shape;

  /**
   * The subclass finds the text view in the inflated tree and passes it here; _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  protected ShapeComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView shape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shape = shape;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false root only lends
   * layout parameters, and the caller adds the layout.
   */
  @NonNull
  public static ShapeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShapeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShapeComponentBinding>inflateInternal(inflater, R.layout.shape_component, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout has no parent layout parameters until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ShapeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShapeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShapeComponentBinding>inflateInternal(inflater, R.layout.shape_component, null, false, component);
  }

  /**
   * Wraps a view already inflated from shape_component rather than creating new views.
   */
  public static ShapeComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShapeComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the concrete binding, and the cast relies on the view
    // having come from that layout.
    return (ShapeComponentBinding)bind(component, view, R.layout.shape_component);
  }
}
