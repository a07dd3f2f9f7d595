/*
 * Holds three views of R.layout.map_picker_component as final fields: arrowView, an ImageView, and
 * two TextViews, textViewTitle and textViewValue. Static factories inflate the layout or bind an
 * existing view. The public overloads fill in DataBindingUtil's default component and pass through
 * to deprecated overloads, which give the layout id to ViewDataBinding. The concrete subclass
 * calls the protected constructor with the three views in declared parameter order.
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
 * Typed view holder for R.layout.map_picker_component: Binding for map_picker_component The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MapPickerComponentBinding extends ViewDataBinding {
  /**
   * Set once. Non-null only while the layout keeps an ImageView with id arrowView.
   */
  @NonNull
  public final android.widget.ImageView arrowView;

  /**
   * Set once. Non-null only while the layout has a TextView with id textViewTitle.
   */
  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Set once. Non-null only while the layout has a TextView with id textViewValue.
   */
  @NonNull
  public final android.widget.TextView textViewValue;

  /**
   * Parameters follow the order of the field declarations, not the order the views are mapped in.
   * Callers must pass arrowView first.
   */
  protected MapPickerComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowView,
      android.widget.TextView textViewTitle,
      android.widget.TextView textViewValue) {
    // The component, root and local field count go to ViewDataBinding as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  @NonNull
  public static MapPickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and keeps the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapPickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step. attachToRoot true adds the new tree to root.
    return ViewDataBinding.<MapPickerComponentBinding>inflateInternal(inflater, R.layout.map_picker_component, root, attachToRoot, component);
  }

  @NonNull
  public static MapPickerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapPickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must place getRoot() in a container.
    return ViewDataBinding.<MapPickerComponentBinding>inflateInternal(inflater, R.layout.map_picker_component, null, false, component);
  }

  public static MapPickerComponentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapPickerComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's base-type result to this class.
    return (MapPickerComponentBinding)bind(component, view, R.layout.map_picker_component);
  }
}
