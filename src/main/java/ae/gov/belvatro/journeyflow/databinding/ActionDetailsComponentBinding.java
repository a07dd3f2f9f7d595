/*
 * Exposes the TextViews of action_details_component as public final fields that the subclass
 * constructor sets once from the views it mapped. Callers normally get an instance through the
 * static inflate methods, which create the tree, or through bind, which wraps an existing one.
 * Each of these forwards R.layout.action_details_component to ViewDataBinding, with the default
 * component when none is given.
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
 * Typed view holder for R.layout.action_details_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ActionDetailsComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.TextView title;

  /**
   * All three view parameters are TextViews in alphabetical order of their ids, so the compiler
   * cannot catch a subclass that passes them in the wrong order; ActionDetailsComponentBindingImpl
   * passes bindings[3], [2] and [1] to match actionText, detail and title.
   */
  protected ActionDetailsComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionText,
      android.widget.TextView detail,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.detail = detail;
    this.title = title;
  }

  @NonNull
  public static ActionDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent for layout parameters and attaches the tree only if
    // attachToRoot is true.
    return ViewDataBinding.<ActionDetailsComponentBinding>inflateInternal(inflater, R.layout.action_details_component, root, attachToRoot, component);
  }

  @NonNull
  public static ActionDetailsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionDetailsComponentBinding>inflateInternal(inflater, R.layout.action_details_component, null, false, component);
  }

  public static ActionDetailsComponentBinding bind(@NonNull View view) {
    // Uses the default component, so the view should be the root of a tree inflated from
    // action_details_component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionDetailsComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionDetailsComponentBinding)bind(component, view, R.layout.action_details_component);
  }
}
