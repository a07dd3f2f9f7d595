/*
 * Declares the typed handle for the multiple-choice row layout, which exposes its single check
 * box, along with the static factories that create it. Each inflate overload either forwards with
 * the default binding component or calls the library's inflateInternal on
 * R.layout.multiple_choice_row. bind wraps a view that is already inflated. A subclass supplies
 * the check box through the protected constructor.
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
 * Typed view holder for R.layout.multiple_choice_row: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MultipleChoiceRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox choice;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, handed unchanged to
   * ViewDataBinding.
   */
  protected MultipleChoiceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox choice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choice = choice;
  }

  @NonNull
  public static MultipleChoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using the default component, so both overloads
    // produce the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleChoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and when attachToRoot is true it also becomes the parent of the
    // inflated row.
    return ViewDataBinding.<MultipleChoiceRowBinding>inflateInternal(inflater, R.layout.multiple_choice_row, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleChoiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleChoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<MultipleChoiceRowBinding>inflateInternal(inflater, R.layout.multiple_choice_row, null, false, component);
  }

  public static MultipleChoiceRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleChoiceRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is then cast
    // to this type.
    return (MultipleChoiceRowBinding)bind(component, view, R.layout.multiple_choice_row);
  }
}
