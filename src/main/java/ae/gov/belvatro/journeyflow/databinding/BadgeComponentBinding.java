/*
 * Gives typed access to the single badge TextView of the badge_component layout. Static factories
 * either inflate the layout or bind to an existing view, all routed through ViewDataBinding with
 * R.layout.badge_component.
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
 * Typed view holder for R.layout.badge_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class BadgeComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView badge;

  /**
   * Keeps the TextView passed by BadgeComponentBindingImpl; the field is assigned once and never
   * replaced.
   */
  protected BadgeComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot decides whether the tree is
   * added to root or only takes its layout parameters.
   */
  @NonNull
  public static BadgeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BadgeComponentBinding>inflateInternal(inflater, R.layout.badge_component, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller must add the returned root to a view hierarchy.
   */
  @NonNull
  public static BadgeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BadgeComponentBinding>inflateInternal(inflater, R.layout.badge_component, null, false, component);
  }

  /**
   * Wraps a view inflated from badge_component; the result is cast to this type.
   */
  public static BadgeComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BadgeComponentBinding)bind(component, view, R.layout.badge_component);
  }
}
