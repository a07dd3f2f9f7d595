/*
 * Abstract typed holder for the wizard layout. It exposes two containers (steps and actions) and
 * three text views (step count, title and detail) as final fields, which the concrete subclass
 * fills from the views it finds by id. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated root with bind. The two-argument and four-argument inflate
 * forms both end in inflateInternal with this layout's id.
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
 * Typed view holder for R.layout.wizard_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class WizardComponentBinding extends ViewDataBinding {
  /**
   * A container view; this class only holds it and adds no children itself.
   */
  @NonNull
  public final android.widget.LinearLayout actionsContainer;

  /**
   * The holder sets no text on any of the text fields, because the layout declares no variables.
   */
  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.TextView stepCount;

  /**
   * A container view, like actionsContainer; this class adds nothing to it.
   */
  @NonNull
  public final android.widget.LinearLayout stepsContainer;

  @NonNull
  public final android.widget.TextView title;

  protected WizardComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionsContainer,
      android.widget.TextView detail,
      android.widget.TextView stepCount,
      android.widget.LinearLayout stepsContainer,
      android.widget.TextView title) {
    // The parent sizes its table of watched fields from _localFieldCount; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.detail = detail;
    this.stepCount = stepCount;
    this.stepsContainer = stepsContainer;
    this.title = title;
  }

  @NonNull
  public static WizardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null unless one
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.wizard_component into root, attaching only when attachToRoot is true, and
    // returns the binding built for that layout.
    return ViewDataBinding.<WizardComponentBinding>inflateInternal(inflater, R.layout.wizard_component, root, attachToRoot, component);
  }

  @NonNull
  public static WizardComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the layout params on the layout's root are not resolved against any
    // container.
    return ViewDataBinding.<WizardComponentBinding>inflateInternal(inflater, R.layout.wizard_component, null, false, component);
  }

  public static WizardComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated. The layout id selects which binding class is
    // built for it.
    return (WizardComponentBinding)bind(component, view, R.layout.wizard_component);
  }
}
