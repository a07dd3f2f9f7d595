/*
 * Gives typed access to the root ConstraintLayout and title TextView of digitalenabled_component,
 * plus static factories to inflate or bind that layout. Overloads without a component take
 * DataBindingUtil.getDefaultComponent() and call their deprecated counterparts. Those pass
 * R.layout.digitalenabled_component to the ViewDataBinding helpers. The generated subclass maps
 * the root into contraintlayout and the titled view into title.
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
 * Typed view holder for R.layout.digitalenabled_component: a listed property's digital label. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DigitalenabledComponentBinding extends ViewDataBinding {
  /**
   * The generated subclass fills this with the layout's root view, from slot 0, rather than a
   * child found by id.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contraintlayout;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The first view argument is the ConstraintLayout and the second the title; a subclass must keep
   * this order.
   */
  protected DigitalenabledComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout contraintlayout,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contraintlayout = contraintlayout;
    this.title = title;
  }

  @NonNull
  public static DigitalenabledComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalenabledComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated root is attached to the given parent depends on attachToRoot.
    return ViewDataBinding.<DigitalenabledComponentBinding>inflateInternal(inflater, R.layout.digitalenabled_component, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalenabledComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalenabledComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the root and its layout params are not
    // taken from a container.
    return ViewDataBinding.<DigitalenabledComponentBinding>inflateInternal(inflater, R.layout.digitalenabled_component, null, false, component);
  }

  public static DigitalenabledComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitalenabledComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated from digitalenabled_component, because the result is cast to this
    // type.
    return (DigitalenabledComponentBinding)bind(component, view, R.layout.digitalenabled_component);
  }
}
