/*
 * Gives typed access to one selectable row from R.layout.selectable_component: the row
 * LinearLayout, title and detail TextViews and a check ImageView, held in final fields that the
 * constructor fills once. Instances come from the inflate overloads or from bind on an inflated
 * root. Each route passes the layout id to the data binding library, and the overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent().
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
 * Typed view holder for R.layout.selectable_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class SelectableComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView check;

  @NonNull
  public final android.widget.TextView detail;

  /**
   * The row container inside the root, not the root itself.
   */
  @NonNull
  public final android.widget.LinearLayout row;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The concrete subclass passes the views already cast, in this order, plus its count of watched
   * local fields.
   */
  protected SelectableComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView check,
      android.widget.TextView detail,
      android.widget.LinearLayout row,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.detail = detail;
    this.row = row;
    this.title = title;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static SelectableComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectableComponentBinding>inflateInternal(inflater, R.layout.selectable_component, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the view detached.
   */
  @NonNull
  public static SelectableComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectableComponentBinding>inflateInternal(inflater, R.layout.selectable_component, null, false, component);
  }

  /**
   * view must be the root of a view inflated from selectable_component.
   */
  public static SelectableComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectableComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library return this type's subclass, so the cast holds.
    return (SelectableComponentBinding)bind(component, view, R.layout.selectable_component);
  }
}
