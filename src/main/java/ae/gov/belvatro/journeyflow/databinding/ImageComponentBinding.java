/*
 * Exposes the single ImageView of the image component as a final typed field. A binding is
 * obtained by inflating the layout through an inflate overload or by wrapping an already inflated
 * root with bind. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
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
 * Typed view holder for R.layout.image_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ImageComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields; the subclass
   * passes 0.
   */
  protected ImageComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params even though attachToRoot may be false, keeping the image's
    // declared size when the caller attaches it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.image_component and returns the binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ImageComponentBinding>inflateInternal(inflater, R.layout.image_component, root, attachToRoot, component);
  }

  @NonNull
  public static ImageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes stay unresolved until the view is
    // attached with new params.
    return ViewDataBinding.<ImageComponentBinding>inflateInternal(inflater, R.layout.image_component, null, false, component);
  }

  public static ImageComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of an image_component layout.
    return (ImageComponentBinding)bind(component, view, R.layout.image_component);
  }
}
