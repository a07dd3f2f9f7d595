/*
 * Gives typed, final access to the icon, title and detail views of the image-and-text layout. A
 * binding is produced either by inflating the layout with an inflate overload or by wrapping an
 * existing root with bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it explicitly. The fields
 * are assigned once in the constructor and stay fixed afterward.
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
 * Typed view holder for R.layout.image_text_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ImageTextComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views arrive in alphabetical order of field name (detail, icon, title), so a subclass must
   * supply each in its matching slot. _localFieldCount is forwarded to ViewDataBinding as the
   * number of observable fields.
   */
  protected ImageTextComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      android.widget.ImageView icon,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ImageTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent still builds the root's layout params without adding the
    // view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.image_text_component and returns the binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ImageTextComponentBinding>inflateInternal(inflater, R.layout.image_text_component, root, attachToRoot, component);
  }

  @NonNull
  public static ImageTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes are not resolved; the caller must
    // attach the view and supply layout params.
    return ViewDataBinding.<ImageTextComponentBinding>inflateInternal(inflater, R.layout.image_text_component, null, false, component);
  }

  public static ImageTextComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an image_text_component layout for this cast to succeed.
    return (ImageTextComponentBinding)bind(component, view, R.layout.image_text_component);
  }
}
