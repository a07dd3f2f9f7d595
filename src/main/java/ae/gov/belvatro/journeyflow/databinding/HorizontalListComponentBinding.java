/*
 * Exposes one typed view, the componentsContainer LinearLayout, from
 * R.layout.horizontal_list_component, and provides ways to obtain it by inflating a new tree or by
 * binding an existing one. Overloads that omit a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. The deprecated
 * overloads pass the layout id to ViewDataBinding.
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
 * Typed view holder for R.layout.horizontal_list_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class HorizontalListComponentBinding extends ViewDataBinding {
  /**
   * The container is a LinearLayout; nothing in this class adds views to it.
   */
  @NonNull
  public final android.widget.LinearLayout componentsContainer;

  /**
   * The one view parameter is stored as-is; the subclass supplies it from slot 1.
   */
  protected HorizontalListComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout componentsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentsContainer = componentsContainer;
  }

  @NonNull
  public static HorizontalListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root affects only the layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HorizontalListComponentBinding>inflateInternal(inflater, R.layout.horizontal_list_component, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new tree is neither attached nor given parent layout parameters.
    return ViewDataBinding.<HorizontalListComponentBinding>inflateInternal(inflater, R.layout.horizontal_list_component, null, false, component);
  }

  public static HorizontalListComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalListComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library create the matching binding for the view. The cast assumes
    // the view came from horizontal_list_component.
    return (HorizontalListComponentBinding)bind(component, view, R.layout.horizontal_list_component);
  }
}
