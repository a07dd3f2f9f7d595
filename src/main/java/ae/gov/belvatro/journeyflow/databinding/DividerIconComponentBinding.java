/*
 * Holds typed references to the divider View, ShapeableImageView and LinearLayout of
 * divider_icon_component, with static factories that inflate or bind the layout. Component-less
 * overloads pass DataBindingUtil.getDefaultComponent() to deprecated overloads. Those call
 * ViewDataBinding with R.layout.divider_icon_component. In the generated subclass, mainView is the
 * layout's root.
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
 * Typed view holder for R.layout.divider_icon_component: the divider icon component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DividerIconComponentBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View div;

  /**
   * A Material Components image view, so shape and stroke settings can be applied through this
   * field.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imageView;

  /**
   * The subclass fills this from slot 0, the root, rather than from an id.
   */
  @NonNull
  public final android.widget.LinearLayout mainView;

  /**
   * The order div, imageView, mainView must match the subclass's casts.
   */
  protected DividerIconComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View div,
      com.google.android.material.imageview.ShapeableImageView imageView,
      android.widget.LinearLayout mainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.div = div;
    this.imageView = imageView;
    this.mainView = mainView;
  }

  @NonNull
  public static DividerIconComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DividerIconComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the root is not added.
    return ViewDataBinding.<DividerIconComponentBinding>inflateInternal(inflater, R.layout.divider_icon_component, root, attachToRoot, component);
  }

  @NonNull
  public static DividerIconComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DividerIconComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<DividerIconComponentBinding>inflateInternal(inflater, R.layout.divider_icon_component, null, false, component);
  }

  public static DividerIconComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DividerIconComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so the view must come from divider_icon_component.
    return (DividerIconComponentBinding)bind(component, view, R.layout.divider_icon_component);
  }
}
