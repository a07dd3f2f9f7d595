/*
 * Exposes the two views of upload_image_component as final fields and offers static factories that
 * either inflate the layout or attach to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.upload_image_component. The overloads
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * deprecated ones that take it. The concrete subclass passes the view references in through the
 * protected constructor.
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
 * Typed view holder for R.layout.upload_image_component: An image upload field: its title and the image picked. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class UploadImageComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; both view fields are
   * set once here and never reassigned.
   */
  protected UploadImageComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.title = title;
  }

  @NonNull
  public static UploadImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned root is
    // left unattached for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UploadImageComponentBinding>inflateInternal(inflater, R.layout.upload_image_component, root, attachToRoot, component);
  }

  @NonNull
  public static UploadImageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is inflated without layout parameters from any parent.
    return ViewDataBinding.<UploadImageComponentBinding>inflateInternal(inflater, R.layout.upload_image_component, null, false, component);
  }

  public static UploadImageComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadImageComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds; the cast narrows that
    // instance to this abstract type.
    return (UploadImageComponentBinding)bind(component, view, R.layout.upload_image_component);
  }
}
