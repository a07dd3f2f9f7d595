/*
 * Base binding for image_value_list_item_v2, a layout with no views mapped by id and no variables,
 * so the class holds no view fields and only supplies factories. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload reaches
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ImageValueListItemV2Binding extends ViewDataBinding {
  /**
   * Forwards the local field count unchanged, and the subclass passes 0.
   */
  protected ImageValueListItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ImageValueListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the returned root stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageValueListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets the generic result come back as this binding type.
    return ViewDataBinding.<ImageValueListItemV2Binding>inflateInternal(inflater, R.layout.image_value_list_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ImageValueListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageValueListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ImageValueListItemV2Binding>inflateInternal(inflater, R.layout.image_value_list_item_v2, null, false, component);
  }

  public static ImageValueListItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageValueListItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of image_value_list_item_v2.
    return (ImageValueListItemV2Binding)bind(component, view, R.layout.image_value_list_item_v2);
  }
}
