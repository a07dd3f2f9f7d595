/*
 * Exposes the gallery layout's title TextView and GridLayout container as final fields, set once
 * by a subclass constructor. Static factories inflate R.layout.gallery_component or wrap an
 * existing view. Each overload without a component supplies DataBindingUtil's default component
 * and forwards to its deprecated twin, which calls into ViewDataBinding with this layout id.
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
 * Typed view holder for R.layout.gallery_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class GalleryComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.GridLayout container;

  @NonNull
  public final android.widget.TextView title;

  /**
   * GalleryComponentBindingImpl supplies mapped slot 2 as container and slot 1 as title.
   */
  protected GalleryComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.GridLayout container,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static GalleryComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryComponentBinding>inflateInternal(inflater, R.layout.gallery_component, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout parameters.
    return ViewDataBinding.<GalleryComponentBinding>inflateInternal(inflater, R.layout.gallery_component, null, false, component);
  }

  public static GalleryComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the layout id to select a GalleryComponentBinding for view.
    return (GalleryComponentBinding)bind(component, view, R.layout.gallery_component);
  }
}
