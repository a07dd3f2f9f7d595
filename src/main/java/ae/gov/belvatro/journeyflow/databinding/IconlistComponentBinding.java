/*
 * Gives typed access to the icon-list component: a title TextView, a LinearLayout meant to hold
 * icon views, and the root LinearLayout. Callers get a binding by inflating the layout with an
 * inflate overload or by wrapping an existing root with bind. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones. The Impl subclass shows
 * that mainView is the root view itself, so mainView and getRoot() refer to the same LinearLayout.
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
 * Typed view holder for R.layout.iconlist_component: the icon listing component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class IconlistComponentBinding extends ViewDataBinding {
  /**
   * A LinearLayout, so children added to it are laid out in a single row or column in insertion
   * order.
   */
  @NonNull
  public final android.widget.LinearLayout iconsContainer;

  @NonNull
  public final android.widget.LinearLayout mainView;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Parameters follow alphabetical order of field name (iconsContainer, mainView, textViewTitle),
   * so a subclass must pass each view in its matching slot rather than in layout order.
   */
  protected IconlistComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout iconsContainer,
      android.widget.LinearLayout mainView,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconsContainer = iconsContainer;
    this.mainView = mainView;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static IconlistComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent still supplies layout params for the root but does
    // not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconlistComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.iconlist_component and returns the binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<IconlistComponentBinding>inflateInternal(inflater, R.layout.iconlist_component, root, attachToRoot, component);
  }

  @NonNull
  public static IconlistComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconlistComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not resolved, so whoever attaches the
    // view must set layout params.
    return ViewDataBinding.<IconlistComponentBinding>inflateInternal(inflater, R.layout.iconlist_component, null, false, component);
  }

  public static IconlistComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconlistComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wrapping a view whose layout is not iconlist_component would make this cast fail.
    return (IconlistComponentBinding)bind(component, view, R.layout.iconlist_component);
  }
}
