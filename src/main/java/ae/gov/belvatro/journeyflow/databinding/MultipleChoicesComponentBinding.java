/*
 * Declares the typed handle for the multiple-choices component layout, exposing its title text
 * view and the container that holds the choice rows. The inflate overloads either add the default
 * binding component or inflate R.layout.multiple_choices_component through the library's
 * inflateInternal. The bind overloads wrap a view that is already inflated. A subclass passes the
 * two views into the protected constructor after finding them in the tree.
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
 * Typed view holder for R.layout.multiple_choices_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MultipleChoicesComponentBinding extends ViewDataBinding {
  /**
   * The class only holds a reference to this vertical-or-horizontal container; it never adds rows
   * to it itself.
   */
  @NonNull
  public final android.widget.LinearLayout choicesContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Both view fields are final and assigned exactly once here, so a binding always points at the
   * views it was built from.
   */
  protected MultipleChoicesComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout choicesContainer,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choicesContainer = choicesContainer;
    this.title = title;
  }

  @NonNull
  public static MultipleChoicesComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, matching the deprecated overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleChoicesComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root, if given,
    // only provides layout params.
    return ViewDataBinding.<MultipleChoicesComponentBinding>inflateInternal(inflater, R.layout.multiple_choices_component, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleChoicesComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleChoicesComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the component is inflated with no parent layout params.
    return ViewDataBinding.<MultipleChoicesComponentBinding>inflateInternal(inflater, R.layout.multiple_choices_component, null, false, component);
  }

  public static MultipleChoicesComponentBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads that lack a component
    // argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleChoicesComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding, which is then cast to
    // this type.
    return (MultipleChoicesComponentBinding)bind(component, view, R.layout.multiple_choices_component);
  }
}
