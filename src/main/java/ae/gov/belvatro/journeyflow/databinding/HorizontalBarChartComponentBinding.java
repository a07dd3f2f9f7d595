/*
 * Gives typed access to a chart layout made of a title TextView and a HorizontalBarChart from
 * com.github.mikephil.charting. It also supplies the inflate and bind routes for
 * R.layout.horizontal_bar_chart_component. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated form that takes one. That
 * deprecated form holds the only call into ViewDataBinding.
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
 * Typed view holder for R.layout.horizontal_bar_chart_component: the horizontal bar chart component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class HorizontalBarChartComponentBinding extends ViewDataBinding {
  /**
   * Nothing in this class gives the chart data, so the chart shows only what the code holding the
   * binding applies to it.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.HorizontalBarChart barChart;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * The parameters take the chart first and the title second; the subclass fills them from slots 2
   * and 1.
   */
  protected HorizontalBarChartComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.HorizontalBarChart barChart,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static HorizontalBarChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the chart layout is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalBarChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HorizontalBarChartComponentBinding>inflateInternal(inflater, R.layout.horizontal_bar_chart_component, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalBarChartComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalBarChartComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root detached and without parent layout parameters.
    return ViewDataBinding.<HorizontalBarChartComponentBinding>inflateInternal(inflater, R.layout.horizontal_bar_chart_component, null, false, component);
  }

  public static HorizontalBarChartComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalBarChartComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from horizontal_bar_chart_component, because the library
    // picks the binding class by that layout id.
    return (HorizontalBarChartComponentBinding)bind(component, view, R.layout.horizontal_bar_chart_component);
  }
}
