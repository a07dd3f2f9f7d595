/*
 * Exposes the four text views of stepper_component, a title, a minus button, a value display and a
 * plus button, as final typed fields filled once by the subclass. Static factories create the
 * binding by inflating the layout or by wrapping an existing view. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which give R.layout.stepper_component to ViewDataBinding.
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
 * Typed view holder for R.layout.stepper_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class StepperComponentBinding extends ViewDataBinding {
  /**
   * Filled from index 2 of the subclass's array; it is a TextView, so any click handling is
   * attached by the caller.
   */
  @NonNull
  public final android.widget.TextView btnMinus;

  /**
   * Filled from index 4 of the subclass's array.
   */
  @NonNull
  public final android.widget.TextView btnPlus;

  /**
   * Filled from index 3; nothing in the binding writes to it, so the caller sets its text.
   */
  @NonNull
  public final android.widget.TextView stepperValue;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters follow alphabetical field order (btnMinus, btnPlus, stepperValue, title), not the
   * index order the subclass maps them in.
   */
  protected StepperComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnMinus,
      android.widget.TextView btnPlus,
      android.widget.TextView stepperValue,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.stepperValue = stepperValue;
    this.title = title;
  }

  @NonNull
  public static StepperComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepperComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is returned
    // detached.
    return ViewDataBinding.<StepperComponentBinding>inflateInternal(inflater, R.layout.stepper_component, root, attachToRoot, component);
  }

  @NonNull
  public static StepperComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepperComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent; the caller must attach it.
    return ViewDataBinding.<StepperComponentBinding>inflateInternal(inflater, R.layout.stepper_component, null, false, component);
  }

  public static StepperComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepperComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding built for stepper_component to this type.
    return (StepperComponentBinding)bind(component, view, R.layout.stepper_component);
  }
}
