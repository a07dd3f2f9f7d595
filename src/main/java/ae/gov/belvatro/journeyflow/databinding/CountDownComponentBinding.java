/*
 * Gives typed access to the time and title text views of count_down_component, and builds the
 * binding by inflating that layout or by wrapping its root. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind with
 * R.layout.count_down_component. The convenience forms fill in
 * DataBindingUtil.getDefaultComponent() before forwarding.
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
 * Typed view holder for R.layout.count_down_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class CountDownComponentBinding extends ViewDataBinding {
  /**
   * No binding expression writes this text, so any value it shows comes from code outside this
   * binding.
   */
  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The order is alphabetical by field name, time before title, and subclasses must supply the
   * views in that order.
   */
  protected CountDownComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView time,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static CountDownComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountDownComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view joins root. If false, root is used only for layout
    // params.
    return ViewDataBinding.<CountDownComponentBinding>inflateInternal(inflater, R.layout.count_down_component, root, attachToRoot, component);
  }

  @NonNull
  public static CountDownComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountDownComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, leaving attachment to the caller.
    return ViewDataBinding.<CountDownComponentBinding>inflateInternal(inflater, R.layout.count_down_component, null, false, component);
  }

  public static CountDownComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountDownComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from count_down_component, because the layout id is fixed.
    return (CountDownComponentBinding)bind(component, view, R.layout.count_down_component);
  }
}
