/*
 * Exposes the four id'd views of step_status_component, a LinearLayout row, a status ImageView and
 * two text views, as final typed fields filled once by the subclass. It also supplies static
 * factories that create the binding by inflating the layout or by wrapping an existing view.
 * Factories without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which give R.layout.step_status_component to ViewDataBinding.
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
 * Typed view holder for R.layout.step_status_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class StepStatusComponentBinding extends ViewDataBinding {
  /**
   * Text view mapped under the id detail; the subclass fills it from index 4 of its mapped array.
   */
  @NonNull
  public final android.widget.TextView detail;

  /**
   * Typed as LinearLayout; the subclass casts index 1 of its mapped array into it.
   */
  @NonNull
  public final android.widget.LinearLayout row;

  /**
   * The only image view in the binding, filled from index 2 of the subclass's array.
   */
  @NonNull
  public final android.widget.ImageView status;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters follow alphabetical field order (detail, row, status, title), not the index order
   * of the subclass's mapped array, so a caller must pass views in this sequence.
   */
  protected StepStatusComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      android.widget.LinearLayout row,
      android.widget.ImageView status,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.row = row;
    this.status = status;
    this.title = title;
  }

  @NonNull
  public static StepStatusComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepStatusComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree stays
    // detached.
    return ViewDataBinding.<StepStatusComponentBinding>inflateInternal(inflater, R.layout.step_status_component, root, attachToRoot, component);
  }

  @NonNull
  public static StepStatusComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepStatusComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new root has no parent and no parent layout parameters; the caller must attach it.
    return ViewDataBinding.<StepStatusComponentBinding>inflateInternal(inflater, R.layout.step_status_component, null, false, component);
  }

  public static StepStatusComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepStatusComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding built for step_status_component to this type.
    return (StepStatusComponentBinding)bind(component, view, R.layout.step_status_component);
  }
}
