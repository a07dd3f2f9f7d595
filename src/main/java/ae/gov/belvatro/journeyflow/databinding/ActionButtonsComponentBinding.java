/*
 * Gives callers typed access to the actionsContainer LinearLayout inside action_buttons_component.
 * A binding is built either by inflating the layout with inflate or by wrapping an inflated tree
 * with bind. In both cases the subclass constructor receives the view and stores it in the final
 * actionsContainer field, which does not change afterwards. Overloads without a component argument
 * pass DataBindingUtil's default component to their deprecated counterparts.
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
 * Typed view holder for R.layout.action_buttons_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ActionButtonsComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout actionsContainer;

  protected ActionButtonsComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
  }

  @NonNull
  public static ActionButtonsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionButtonsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root before returning.
    return ViewDataBinding.<ActionButtonsComponentBinding>inflateInternal(inflater, R.layout.action_buttons_component, root, attachToRoot, component);
  }

  @NonNull
  public static ActionButtonsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionButtonsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionButtonsComponentBinding>inflateInternal(inflater, R.layout.action_buttons_component, null, false, component);
  }

  public static ActionButtonsComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionButtonsComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionButtonsComponentBinding)bind(component, view, R.layout.action_buttons_component);
  }
}
