/*
 * Exposes three TextViews and one ImageView of digital_print_component as public fields, together
 * with static inflate and bind factories for that layout. The factories without a component
 * argument supply DataBindingUtil.getDefaultComponent() and defer to deprecated ones. The
 * deprecated ones call ViewDataBinding with R.layout.digital_print_component, and a generated
 * subclass passes the views into the constructor.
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

public abstract class DigitalPrintComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView subDetail;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Arguments are detail, icon, subDetail, title; the subclass has to supply its slots in exactly
   * this order.
   */
  protected DigitalPrintComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      android.widget.ImageView icon,
      android.widget.TextView subDetail,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.icon = icon;
    this.subDetail = subDetail;
    this.title = title;
  }

  @NonNull
  public static DigitalPrintComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalPrintComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root's layout params be built for that container; attachToRoot
    // decides whether it is also added.
    return ViewDataBinding.<DigitalPrintComponentBinding>inflateInternal(inflater, R.layout.digital_print_component, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalPrintComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalPrintComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<DigitalPrintComponentBinding>inflateInternal(inflater, R.layout.digital_print_component, null, false, component);
  }

  public static DigitalPrintComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitalPrintComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, so the view should come from
    // digital_print_component.
    return (DigitalPrintComponentBinding)bind(component, view, R.layout.digital_print_component);
  }
}
