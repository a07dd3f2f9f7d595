/*
 * Holds typed references to a LineChart from the MPAndroidChart library and a title TextView in
 * chart_component, and offers static ways to obtain the binding. The three-argument inflate, the
 * one-argument inflate and bind(View) look up DataBindingUtil.getDefaultComponent() and forward it
 * to their deprecated counterparts. Those counterparts call into ViewDataBinding with
 * R.layout.chart_component, so the library's mapper creates the generated implementation.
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
 * Typed view holder for R.layout.chart_component: the chart component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ChartComponentBinding extends ViewDataBinding {
  /**
   * The chart is exposed as the library's own type, so callers configure data, axes and styling on
   * it directly.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart lineChart;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout. A subclass must pass the chart before the title.
   */
  protected ChartComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.LineChart lineChart,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only informs
    // the layout params.
    return ViewDataBinding.<ChartComponentBinding>inflateInternal(inflater, R.layout.chart_component, root, attachToRoot, component);
  }

  @NonNull
  public static ChartComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no
    // parent-supplied layout params.
    return ViewDataBinding.<ChartComponentBinding>inflateInternal(inflater, R.layout.chart_component, null, false, component);
  }

  public static ChartComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id being fixed to chart_component, so the library returns this
    // binding type for the view.
    return (ChartComponentBinding)bind(component, view, R.layout.chart_component);
  }
}
