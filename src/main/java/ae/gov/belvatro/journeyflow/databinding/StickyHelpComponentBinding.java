/*
 * Exposes the two text views of sticky_help_component, a title and an action, as final typed
 * fields filled once by the subclass, and supplies static factories that create the binding by
 * inflating the layout or by wrapping an existing view. Overloads without a component argument
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which give
 * R.layout.sticky_help_component to ViewDataBinding.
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
 * Typed view holder for R.layout.sticky_help_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class StickyHelpComponentBinding extends ViewDataBinding {
  /**
   * Filled from index 2 of the subclass's mapped array.
   */
  @NonNull
  public final android.widget.TextView action;

  /**
   * Filled from index 1 of the subclass's mapped array.
   */
  @NonNull
  public final android.widget.TextView title;

  /**
   * Arguments come in alphabetical field order, action before title, the reverse of the indices
   * the subclass gives them.
   */
  protected StickyHelpComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView action,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.title = title;
  }

  @NonNull
  public static StickyHelpComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickyHelpComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the tree is returned
    // detached.
    return ViewDataBinding.<StickyHelpComponentBinding>inflateInternal(inflater, R.layout.sticky_help_component, root, attachToRoot, component);
  }

  @NonNull
  public static StickyHelpComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickyHelpComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is left without a parent for the caller to attach.
    return ViewDataBinding.<StickyHelpComponentBinding>inflateInternal(inflater, R.layout.sticky_help_component, null, false, component);
  }

  public static StickyHelpComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickyHelpComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding built for sticky_help_component to this type.
    return (StickyHelpComponentBinding)bind(component, view, R.layout.sticky_help_component);
  }
}
