/*
 * Exposes the two id'd views of steplisting_component, a LinearLayout named stepsContainer and a
 * title text view, as final typed fields filled once by the subclass. Static factories create the
 * binding by inflating the layout or by wrapping a view already inflated from it. Those without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which give R.layout.steplisting_component to ViewDataBinding.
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
 * Typed view holder for R.layout.steplisting_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class SteplistingComponentBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout so callers can add child views to it directly; filled from index 2 of
   * the subclass's array.
   */
  @NonNull
  public final android.widget.LinearLayout stepsContainer;

  /**
   * Filled from index 1 of the subclass's mapped array.
   */
  @NonNull
  public final android.widget.TextView title;

  /**
   * Arguments come in alphabetical field order, stepsContainer before title, which is the reverse
   * of their indices in the subclass.
   */
  protected SteplistingComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout stepsContainer,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepsContainer = stepsContainer;
    this.title = title;
  }

  @NonNull
  public static SteplistingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SteplistingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the tree is returned
    // detached.
    return ViewDataBinding.<SteplistingComponentBinding>inflateInternal(inflater, R.layout.steplisting_component, root, attachToRoot, component);
  }

  @NonNull
  public static SteplistingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SteplistingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the root without a parent; the caller places it.
    return ViewDataBinding.<SteplistingComponentBinding>inflateInternal(inflater, R.layout.steplisting_component, null, false, component);
  }

  public static SteplistingComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SteplistingComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding built for steplisting_component to this type.
    return (SteplistingComponentBinding)bind(component, view, R.layout.steplisting_component);
  }
}
