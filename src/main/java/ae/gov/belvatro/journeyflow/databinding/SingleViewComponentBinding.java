/*
 * Holds a reference to the FrameLayout inside the single view component layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Each factory
 * delegates to a ViewDataBinding helper, which creates the concrete subclass and returns it typed
 * as this class. Overloads without a component argument forward DataBindingUtil's default
 * component to the overload that takes one.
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
 * Typed view holder for R.layout.single_view_component: Binding for single_view_component The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class SingleViewComponentBinding extends ViewDataBinding {
  /**
   * A FrameLayout child of the root; callers can add or remove views inside it while the field
   * keeps the same container reference.
   */
  @NonNull
  public final android.widget.FrameLayout listViewHolder;

  /**
   * The subclass passes the container already found in the inflated tree; _localFieldCount is how
   * many observable fields the base class tracks.
   */
  protected SingleViewComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout listViewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewHolder = listViewHolder;
  }

  /**
   * With attachToRoot true the layout is added to root; with false root only supplies layout
   * parameters and the caller adds the layout.
   */
  @NonNull
  public static SingleViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single_view_component id selects which concrete binding the base class builds.
    return ViewDataBinding.<SingleViewComponentBinding>inflateInternal(inflater, R.layout.single_view_component, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied until the layout is
   * attached.
   */
  @NonNull
  public static SingleViewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleViewComponentBinding>inflateInternal(inflater, R.layout.single_view_component, null, false, component);
  }

  /**
   * Wraps an already inflated single_view_component view rather than inflating a new one.
   */
  public static SingleViewComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleViewComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this layout, since lookup uses its id.
    return (SingleViewComponentBinding)bind(component, view, R.layout.single_view_component);
  }
}
