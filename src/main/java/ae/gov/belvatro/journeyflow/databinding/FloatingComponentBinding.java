/*
 * Exposes the views of floating_component (a ConstraintLayout container and two TextViews for a
 * title and a count) to code that inflates or binds that layout. The class declares no bindable
 * variables. Each static inflate or bind overload forwards to ViewDataBinding with
 * R.layout.floating_component, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FloatingComponentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewTitle;

  protected FloatingComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llContainer, TextView textViewCount, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.textViewCount = textViewCount;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FloatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatingComponentBinding>inflateInternal(inflater, R.layout.floating_component, root, attachToRoot, component);
  }

  @NonNull
  public static FloatingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root element's layout parameters are not resolved
    // against any parent and the view stays detached.
    return ViewDataBinding.<FloatingComponentBinding>inflateInternal(inflater, R.layout.floating_component, null, false, component);
  }

  public static FloatingComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the view and layout id, then narrows it to this type.
    return (FloatingComponentBinding)bind(component, view, R.layout.floating_component);
  }
}
