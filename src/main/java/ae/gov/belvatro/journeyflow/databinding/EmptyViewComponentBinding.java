/*
 * Typed accessor for empty_view_component that exposes one FrameLayout, container, found by id
 * below the root. Inflation and binding go into ViewDataBinding with
 * R.layout.empty_view_component, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). container is final and is set once, when
 * EmptyViewComponentBindingImpl passes it from slot 1 of its bindings array, so it always refers
 * to the view from the inflation that built this binding.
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
 * Typed view holder for R.layout.empty_view_component: a view that holds another's content (an events map's fragment). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class EmptyViewComponentBinding extends ViewDataBinding {
  /**
   * Not the root: the subclass takes it from slot 1, while the root FrameLayout sits at slot 0 and
   * is reached through getRoot().
   */
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * The parent stores the root and the field count before container is assigned, which is the
   * order Java requires.
   */
  protected EmptyViewComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static EmptyViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built by inflateInternal; when attachToRoot is true, the tree is also
    // added to root.
    return ViewDataBinding.<EmptyViewComponentBinding>inflateInternal(inflater, R.layout.empty_view_component, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and not attached, so the caller must add it and give
    // it layout parameters.
    return ViewDataBinding.<EmptyViewComponentBinding>inflateInternal(inflater, R.layout.empty_view_component, null, false, component);
  }

  public static EmptyViewComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from empty_view_component gives a binding of this type, since that
    // layout id selects the class.
    return (EmptyViewComponentBinding)bind(component, view, R.layout.empty_view_component);
  }
}
