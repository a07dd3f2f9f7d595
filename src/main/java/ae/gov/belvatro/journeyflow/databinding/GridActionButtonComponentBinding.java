/*
 * Exposes the icon ImageView and title TextView of the grid action button layout, and provides the
 * ways to obtain them. The inflate overloads create a new view tree from
 * R.layout.grid_action_button_component, while bind wraps a view tree that already exists. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * matching deprecated overload. Only those deprecated overloads call into ViewDataBinding.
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
 * Typed view holder for R.layout.grid_action_button_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class GridActionButtonComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; the subclass passes 0 because it
   * observes nothing.
   */
  protected GridActionButtonComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static GridActionButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridActionButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridActionButtonComponentBinding>inflateInternal(inflater, R.layout.grid_action_button_component, root, attachToRoot, component);
  }

  @NonNull
  public static GridActionButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridActionButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<GridActionButtonComponentBinding>inflateInternal(inflater, R.layout.grid_action_button_component, null, false, component);
  }

  public static GridActionButtonComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridActionButtonComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The cast expects that
    // the view was inflated from this layout.
    return (GridActionButtonComponentBinding)bind(component, view, R.layout.grid_action_button_component);
  }
}
