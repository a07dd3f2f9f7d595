/*
 * Base binding for image_value_list_item_v3. With no id-mapped views and no variables, it carries
 * no view fields and serves only as a factory. The inflate overloads pass
 * R.layout.image_value_list_item_v3 to ViewDataBinding.inflateInternal, and the bind overloads go
 * through ViewDataBinding.bind. Overloads without a component argument pass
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

public abstract class ImageValueListItemV3Binding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. The subclass supplies a field count of 0.
   */
  protected ImageValueListItemV3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ImageValueListItemV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and attachToRoot decides whether the inflated root is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageValueListItemV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageValueListItemV3Binding>inflateInternal(inflater, R.layout.image_value_list_item_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ImageValueListItemV3Binding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller attaches getRoot() where it belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageValueListItemV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the new view detached from any parent.
    return ViewDataBinding.<ImageValueListItemV3Binding>inflateInternal(inflater, R.layout.image_value_list_item_v3, null, false, component);
  }

  public static ImageValueListItemV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageValueListItemV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of image_value_list_item_v3.
    return (ImageValueListItemV3Binding)bind(component, view, R.layout.image_value_list_item_v3);
  }
}
