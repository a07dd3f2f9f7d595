/*
 * Gives typed access to one selectable row with a chevron from
 * R.layout.selectable_chevron_component: the row LinearLayout, a leading icon, title and detail
 * TextViews, and a chevron ImageView, each in a final field set once by the constructor. The
 * inflate overloads create the layout and the bind overloads wrap an already inflated root. Every
 * route gives the layout id to the data binding library, which returns the concrete subclass; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Typed view holder for R.layout.selectable_chevron_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class SelectableChevronComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chevron;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.ImageView icon;

  /**
   * The row container inside the root, distinct from the root view itself.
   */
  @NonNull
  public final android.widget.LinearLayout row;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The views arrive already cast by the concrete subclass, in this parameter order, with its
   * count of watched local fields.
   */
  protected SelectableChevronComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView chevron,
      android.widget.TextView detail,
      android.widget.ImageView icon,
      android.widget.LinearLayout row,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.detail = detail;
    this.icon = icon;
    this.row = row;
    this.title = title;
  }

  /**
   * With attachToRoot true the view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static SelectableChevronComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableChevronComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectableChevronComponentBinding>inflateInternal(inflater, R.layout.selectable_chevron_component, root, attachToRoot, component);
  }

  /**
   * No parent, so the view is created detached.
   */
  @NonNull
  public static SelectableChevronComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableChevronComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectableChevronComponentBinding>inflateInternal(inflater, R.layout.selectable_chevron_component, null, false, component);
  }

  /**
   * view must be the root of a view inflated from selectable_chevron_component.
   */
  public static SelectableChevronComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectableChevronComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id yields this type's subclass.
    return (SelectableChevronComponentBinding)bind(component, view, R.layout.selectable_chevron_component);
  }
}
