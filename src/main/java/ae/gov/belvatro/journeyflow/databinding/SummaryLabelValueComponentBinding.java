/*
 * Exposes the summary_label_value_component layout's two text views, label and value, as typed
 * fields. The six static factories funnel into either inflateInternal or the base bind, always
 * with this layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * explicit component. Both fields are final and are assigned only by the constructor, which the
 * implementing subclass calls once it has located the views in the inflated tree.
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
 * Typed view holder for R.layout.summary_label_value_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class SummaryLabelValueComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView value;

  /**
   * Forwards the local field count unchanged to ViewDataBinding. The two TextViews come already
   * cast from the subclass's mapped array, so no findViewById happens here.
   */
  protected SummaryLabelValueComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView label,
      android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }

  @NonNull
  public static SummaryLabelValueComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent without attaching still lets the root take that parent's layout parameters.
    // Pass null when no container is known yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryLabelValueComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SummaryLabelValueComponentBinding>inflateInternal(inflater, R.layout.summary_label_value_component, root, attachToRoot, component);
  }

  @NonNull
  public static SummaryLabelValueComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryLabelValueComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root has no layout parameters until some
    // container adopts it.
    return ViewDataBinding.<SummaryLabelValueComponentBinding>inflateInternal(inflater, R.layout.summary_label_value_component, null, false, component);
  }

  public static SummaryLabelValueComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummaryLabelValueComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result. A view from another layout cannot yield a binding of
    // this type.
    return (SummaryLabelValueComponentBinding)bind(component, view, R.layout.summary_label_value_component);
  }
}
