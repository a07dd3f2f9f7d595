/*
 * Abstract typed holder for the label_value_component layout, exposing an icon and three text
 * views, label, value and value2, as final fields that the subclass constructor assigns once. The
 * static inflate overloads create the layout either under a parent or detached, and all of them
 * reach inflateInternal. The bind overloads wrap a view that is already inflated. Each overload
 * without a component argument substitutes DataBindingUtil's default component and delegates to
 * the overload that takes one.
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
 * Typed view holder for R.layout.label_value_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LabelValueComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView value;

  /**
   * value2 is a second text view, separate from value and set from its own slot.
   */
  @NonNull
  public final android.widget.TextView value2;

  /**
   * The views must arrive in the order icon, label, value, value2. _localFieldCount is forwarded
   * as the number of observable fields ViewDataBinding tracks.
   */
  protected LabelValueComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView label,
      android.widget.TextView value,
      android.widget.TextView value2) {
    // The base class is initialised first, and only then are the view fields stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.value = value;
    this.value2 = value2;
  }

  @NonNull
  public static LabelValueComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelValueComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. With attachToRoot false, root only lends
    // layout params.
    return ViewDataBinding.<LabelValueComponentBinding>inflateInternal(inflater, R.layout.label_value_component, root, attachToRoot, component);
  }

  @NonNull
  public static LabelValueComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelValueComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view is returned detached and without parent layout params.
    return ViewDataBinding.<LabelValueComponentBinding>inflateInternal(inflater, R.layout.label_value_component, null, false, component);
  }

  public static LabelValueComponentBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelValueComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from label_value_component
    // for this cast to succeed.
    return (LabelValueComponentBinding)bind(component, view, R.layout.label_value_component);
  }
}
