/*
 * Exposes the full gallery layout's title TextView and LinearLayout container as final fields,
 * assigned once by a subclass constructor. Factories either inflate
 * R.layout.gallery_full_component or wrap an already inflated view. The overloads without a
 * component supply DataBindingUtil's default component and forward to deprecated twins that pass
 * this layout id to ViewDataBinding.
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
 * Typed view holder for R.layout.gallery_full_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class GalleryFullComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView title;

  /**
   * GalleryFullComponentBindingImpl passes slot 2 as container and slot 1 as title, in this order.
   */
  protected GalleryFullComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static GalleryFullComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view joins root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryFullComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryFullComponentBinding>inflateInternal(inflater, R.layout.gallery_full_component, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryFullComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryFullComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null parent, not attached, no parent layout parameters.
    return ViewDataBinding.<GalleryFullComponentBinding>inflateInternal(inflater, R.layout.gallery_full_component, null, false, component);
  }

  public static GalleryFullComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryFullComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the layout id to yield a GalleryFullComponentBinding for view.
    return (GalleryFullComponentBinding)bind(component, view, R.layout.gallery_full_component);
  }
}
