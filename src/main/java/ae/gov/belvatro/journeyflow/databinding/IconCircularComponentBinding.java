/*
 * Exposes the icon ImageView and the title and value TextViews of
 * R.layout.icon_circular_component, and provides ways to obtain them by inflating or by binding an
 * existing view. Each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload. The deprecated
 * overload performs the only ViewDataBinding call.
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
 * Typed view holder for R.layout.icon_circular_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class IconCircularComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  /**
   * value is a second TextView next to title; nothing in this class sets the text of either.
   */
  @NonNull
  public final android.widget.TextView value;

  /**
   * The parameters are icon, title and value, which the subclass reads from slots 1, 2 and 3 in
   * that order.
   */
  protected IconCircularComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView title,
      android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static IconCircularComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconCircularComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconCircularComponentBinding>inflateInternal(inflater, R.layout.icon_circular_component, root, attachToRoot, component);
  }

  @NonNull
  public static IconCircularComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconCircularComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false leaves the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<IconCircularComponentBinding>inflateInternal(inflater, R.layout.icon_circular_component, null, false, component);
  }

  public static IconCircularComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconCircularComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from this layout id. The cast expects a view from
    // icon_circular_component.
    return (IconCircularComponentBinding)bind(component, view, R.layout.icon_circular_component);
  }
}
