/*
 * Exposes the views of form_calendar_component (an edit ImageView, a value TextView, a title
 * TextView and the ConstraintLayout mainContainer) to code that inflates or binds that layout. No
 * bindable variables are declared. The inflate overloads end in ViewDataBinding.inflateInternal
 * and the bind overloads in ViewDataBinding.bind, each with R.layout.form_calendar_component, and
 * DataBindingUtil.getDefaultComponent() is used where the caller supplies no component.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FormCalendarComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView calendarValue;

  /**
   * Filled from slot 0 of the mapped bindings, so this is the layout's root view, the same view
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView textViewTitle;

  protected FormCalendarComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEdit, TextView calendarValue, ConstraintLayout mainContainer,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.calendarValue = calendarValue;
    this.mainContainer = mainContainer;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FormCalendarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormCalendarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormCalendarComponentBinding>inflateInternal(inflater, R.layout.form_calendar_component, root, attachToRoot, component);
  }

  @NonNull
  public static FormCalendarComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormCalendarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<FormCalendarComponentBinding>inflateInternal(inflater, R.layout.form_calendar_component, null, false, component);
  }

  public static FormCalendarComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormCalendarComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view by layout id and narrows it to this type.
    return (FormCalendarComponentBinding)bind(component, view, R.layout.form_calendar_component);
  }
}
