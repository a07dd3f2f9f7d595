/*
 * Gives typed access to the two TextViews of text_top_bottom_component, bottom and top, held as
 * public final fields that the constructor sets once. Four inflate overloads and two bind
 * overloads reach ViewDataBinding. The ones without a component argument look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which supply
 * R.layout.text_top_bottom_component. A subclass creates the instance and passes the views in.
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
 * Typed view holder for R.layout.text_top_bottom_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class TextTopBottomComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bottom;

  @NonNull
  public final android.widget.TextView top;

  /**
   * Parameter order is bottom then top, opposite to their slot numbers; the subclass maps slot 2
   * to bottom and slot 1 to top.
   */
  protected TextTopBottomComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bottom,
      android.widget.TextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.top = top;
  }

  @NonNull
  public static TextTopBottomComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextTopBottomComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextTopBottomComponentBinding>inflateInternal(inflater, R.layout.text_top_bottom_component, root, attachToRoot, component);
  }

  @NonNull
  public static TextTopBottomComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextTopBottomComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextTopBottomComponentBinding>inflateInternal(inflater, R.layout.text_top_bottom_component, null, false, component);
  }

  public static TextTopBottomComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextTopBottomComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextTopBottomComponentBinding)bind(component, view, R.layout.text_top_bottom_component);
  }
}
