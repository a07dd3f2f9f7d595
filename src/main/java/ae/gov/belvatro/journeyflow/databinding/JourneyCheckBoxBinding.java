/*
 * Base binding for journey_check_box. It exposes a check box and two text views, detail and title,
 * as final fields, together with static factories. Inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.journey_check_box, and bind overloads reach
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views by id and supplies them
 * through the protected constructor in the order checkBox, detail, title.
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
 * Typed view holder for R.layout.journey_check_box: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class JourneyCheckBoxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.TextView title;

  protected JourneyCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.TextView detail,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.detail = detail;
    this.title = title;
  }

  @NonNull
  public static JourneyCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the returned root stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneyCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument returns the generic inflateInternal result as this binding type.
    return ViewDataBinding.<JourneyCheckBoxBinding>inflateInternal(inflater, R.layout.journey_check_box, root, attachToRoot, component);
  }

  @NonNull
  public static JourneyCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneyCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false attach, leaving the new view unattached.
    return ViewDataBinding.<JourneyCheckBoxBinding>inflateInternal(inflater, R.layout.journey_check_box, null, false, component);
  }

  public static JourneyCheckBoxBinding bind(@NonNull View view) {
    // view should be the root of journey_check_box.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JourneyCheckBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for view belongs to journey_check_box.
    return (JourneyCheckBoxBinding)bind(component, view, R.layout.journey_check_box);
  }
}
