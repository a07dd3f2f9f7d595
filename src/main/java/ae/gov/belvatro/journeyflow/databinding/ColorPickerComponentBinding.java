/*
 * Gives typed access to three views of color_picker_component: a title, a colorsContainer layout
 * and a txtSelected text view. The binding is created either by inflating the layout or by
 * wrapping an existing root. Each inflate overload reaches ViewDataBinding.inflateInternal and
 * each bind overload reaches ViewDataBinding.bind with R.layout.color_picker_component, leaving
 * the choice of concrete subclass to the library. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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
 * Typed view holder for R.layout.color_picker_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ColorPickerComponentBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final android.widget.LinearLayout colorsContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Has no binding expressions, so whatever this view shows must be set from code.
   */
  @NonNull
  public final android.widget.TextView txtSelected;

  /**
   * Parameters follow alphabetical field order: colorsContainer, title, txtSelected. A subclass
   * must pass its looked-up views in that order, whatever order they have in the layout.
   */
  protected ColorPickerComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout colorsContainer,
      android.widget.TextView title,
      android.widget.TextView txtSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorsContainer = colorsContainer;
    this.title = title;
    this.txtSelected = txtSelected;
  }

  @NonNull
  public static ColorPickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColorPickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view becomes a child of root. With false, root only
    // shapes the layout params.
    return ViewDataBinding.<ColorPickerComponentBinding>inflateInternal(inflater, R.layout.color_picker_component, root, attachToRoot, component);
  }

  @NonNull
  public static ColorPickerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColorPickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ColorPickerComponentBinding>inflateInternal(inflater, R.layout.color_picker_component, null, false, component);
  }

  public static ColorPickerComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColorPickerComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds a binding for the fixed layout id given here.
    return (ColorPickerComponentBinding)bind(component, view, R.layout.color_picker_component);
  }
}
