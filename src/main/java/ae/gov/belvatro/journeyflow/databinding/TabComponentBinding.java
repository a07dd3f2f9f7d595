/*
 * Wraps the tab_component layout, whose only view is its root, so the binding declares no view
 * fields at all. Callers reach that root through getRoot(). Inflation goes through the four
 * inflate overloads into ViewDataBinding.inflateInternal with R.layout.tab_component, and
 * attaching to an existing view goes through the two bind overloads. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate.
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
 * Typed view holder for R.layout.tab_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class TabComponentBinding extends ViewDataBinding {
  /**
   * Only the local field count reaches the base class. There are no child views to store.
   */
  protected TabComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TabComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tab layout is added to root right away. Otherwise root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabComponentBinding>inflateInternal(inflater, R.layout.tab_component, root, attachToRoot, component);
  }

  @NonNull
  public static TabComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<TabComponentBinding>inflateInternal(inflater, R.layout.tab_component, null, false, component);
  }

  public static TabComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result, which is built for the tab_component layout id.
    return (TabComponentBinding)bind(component, view, R.layout.tab_component);
  }
}
