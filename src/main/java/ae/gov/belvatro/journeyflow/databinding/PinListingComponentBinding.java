/*
 * Gives typed access to the title and pins container of the pin listing layout, and supplies the
 * static entry points that create or attach a binding. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the deprecated overload. That
 * overload passes R.layout.pin_listing_component to ViewDataBinding, which builds the binding for
 * that layout. The view fields are final and are set once, in the constructor that the
 * implementation class calls.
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
 * Typed view holder for R.layout.pin_listing_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class PinListingComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout pinsContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * shown passes 0.
   */
  protected PinListingComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout pinsContainer,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinsContainer = pinsContainer;
    this.title = title;
  }

  @NonNull
  public static PinListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<PinListingComponentBinding>inflateInternal(inflater, R.layout.pin_listing_component, root, attachToRoot, component);
  }

  @NonNull
  public static PinListingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinListingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<PinListingComponentBinding>inflateInternal(inflater, R.layout.pin_listing_component, null, false, component);
  }

  public static PinListingComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinListingComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated pin_listing_component layout, because the result is
    // cast to this type.
    return (PinListingComponentBinding)bind(component, view, R.layout.pin_listing_component);
  }
}
