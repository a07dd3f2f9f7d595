/*
 * Gives typed access to six views of the add_on_check_box_v2 layout, plus static factories that
 * either inflate that layout or attach to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.add_on_check_box_v2, and every bind
 * overload ends in ViewDataBinding.bind with the same id. Either way, the returned object is the
 * binding the library creates for that layout, cast to this type.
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
 * Typed view holder for R.layout.add_on_check_box_v2: the journeys' options group. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class AddOnCheckBoxV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.LinearLayout containerComponent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout optionGroupParentLayout;

  @NonNull
  public final android.widget.LinearLayout rlTitle;

  @NonNull
  public final android.widget.TextView textViewDesc;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Stores the views that the subclass resolved; each field is assigned once here and never
   * reassigned. _localFieldCount is the number of observable fields the binding may watch,
   * forwarded unchanged to ViewDataBinding.
   */
  protected AddOnCheckBoxV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.LinearLayout containerComponent,
      androidx.constraintlayout.widget.ConstraintLayout optionGroupParentLayout,
      android.widget.LinearLayout rlTitle,
      android.widget.TextView textViewDesc,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.containerComponent = containerComponent;
    this.optionGroupParentLayout = optionGroupParentLayout;
    this.rlTitle = rlTitle;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters. The default component comes from DataBindingUtil.
   */
  @NonNull
  public static AddOnCheckBoxV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddOnCheckBoxV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddOnCheckBoxV2Binding>inflateInternal(inflater, R.layout.add_on_check_box_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static AddOnCheckBoxV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddOnCheckBoxV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddOnCheckBoxV2Binding>inflateInternal(inflater, R.layout.add_on_check_box_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from add_on_check_box_v2 instead of inflating a new one.
   */
  public static AddOnCheckBoxV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddOnCheckBoxV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AddOnCheckBoxV2Binding)bind(component, view, R.layout.add_on_check_box_v2);
  }
}
