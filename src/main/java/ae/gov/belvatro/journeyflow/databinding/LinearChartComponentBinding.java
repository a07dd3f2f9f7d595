/*
 * Exposes three views of the linear chart layout as final fields. It also offers static factories
 * that either inflate R.layout.linear_chart_component or attach to a root that is already
 * inflated. Each factory without a component argument fetches the default binding component and
 * forwards it to the overload that takes one. That overload calls into ViewDataBinding with the
 * layout id, which produces the subclass instance.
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
 * Typed view holder for R.layout.linear_chart_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LinearChartComponentBinding extends ViewDataBinding {
  /**
   * The bar container is filled from slot 2 of the mapped views.
   */
  @NonNull
  public final android.widget.LinearLayout bar;

  /**
   * The legend container is filled from slot 3 of the mapped views.
   */
  @NonNull
  public final android.widget.LinearLayout legend;

  /**
   * The title is filled from slot 1, next to the root in slot 0.
   */
  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Only the subclass calls this, passing views already cast from the mapped array. The field
   * count tells the base class how many observables it may track.
   */
  protected LinearChartComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bar,
      android.widget.LinearLayout legend,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.legend = legend;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static LinearChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against the given parent. When attachToRoot is false, the parent only supplies
    // layout params and the root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinearChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding confirm the inflated root belongs to this layout
    // before building the binding.
    return ViewDataBinding.<LinearChartComponentBinding>inflateInternal(inflater, R.layout.linear_chart_component, root, attachToRoot, component);
  }

  @NonNull
  public static LinearChartComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinearChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's XML layout params are not resolved against any container, so
    // the caller must add the root with params of its own.
    return ViewDataBinding.<LinearChartComponentBinding>inflateInternal(inflater, R.layout.linear_chart_component, null, false, component);
  }

  public static LinearChartComponentBinding bind(@NonNull View view) {
    // For a view that is already the root of this layout. The view is bound using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearChartComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from the base binding type, keyed by this layout's id.
    return (LinearChartComponentBinding)bind(component, view, R.layout.linear_chart_component);
  }
}
