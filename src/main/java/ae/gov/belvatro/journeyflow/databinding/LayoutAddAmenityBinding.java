/*
 * Abstract typed holder for the layout_add_amenity layout, which exposes no view fields of its
 * own. The inflate overloads create the layout, under a parent or detached, through
 * inflateInternal, and the bind overloads wrap a view that is already inflated. The overloads
 * without a component argument fill in DataBindingUtil's default component.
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
 * With no view fields, callers reach the layout only through what ViewDataBinding offers, such as
 * its root view.
 */
public abstract class LayoutAddAmenityBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded as the number of observable fields the base binding tracks.
   */
  protected LayoutAddAmenityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAddAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<LayoutAddAmenityBinding>inflateInternal(inflater, R.layout.layout_add_amenity, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddAmenityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach yield a detached view without parent layout params.
    return ViewDataBinding.<LayoutAddAmenityBinding>inflateInternal(inflater, R.layout.layout_add_amenity, null, false, component);
  }

  public static LayoutAddAmenityBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddAmenityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must come from layout_add_amenity for
    // the cast to hold.
    return (LayoutAddAmenityBinding)bind(component, view, R.layout.layout_add_amenity);
  }
}
