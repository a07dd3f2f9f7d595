/*
 * Gives callers typed access to the button, the image and the enclosing frame of
 * R.layout.button_component. Instances come from inflating that layout or from binding a view
 * already inflated from it. Each overload funnels into a ViewDataBinding base-class call that
 * carries the layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass locates the three views and passes them to the
 * constructor, which only stores them.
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
 * Typed view holder for R.layout.button_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ButtonComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * In the implementing subclass this is the root view itself, taken from slot 0 of the looked-up
   * views rather than found by id.
   */
  @NonNull
  public final android.widget.FrameLayout mainLayout;

  protected ButtonComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button,
      android.widget.ImageView imageView,
      android.widget.FrameLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static ButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still lets the inflater use the parent's layout
    // parameters without adding the view to it.
    return ViewDataBinding.<ButtonComponentBinding>inflateInternal(inflater, R.layout.button_component, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ButtonComponentBinding>inflateInternal(inflater, R.layout.button_component, null, false, component);
  }

  /**
   * Works on an existing view inflated elsewhere. The base call is keyed by the button_component
   * layout id, and its result is cast to this type.
   */
  public static ButtonComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ButtonComponentBinding)bind(component, view, R.layout.button_component);
  }
}
