/*
 * Declares the typed handle for text_component: three public final TextViews set once in the
 * constructor, plus static factories. The inflate overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.text_component. bind likewise wraps a view that is
 * already inflated. The concrete subclass supplies the views from its mapped array, so field order
 * here follows the constructor parameters, not the layout.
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
 * Typed view holder for R.layout.text_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class TextComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.TextView subDetail;

  @NonNull
  public final android.widget.TextView text;

  /**
   * Callers pass the views in the order detail, subDetail, text; the subclass fills these from
   * array slots 2, 3 and 1.
   */
  protected TextComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      android.widget.TextView subDetail,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.subDetail = subDetail;
    this.text = text;
  }

  @NonNull
  public static TextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextComponentBinding>inflateInternal(inflater, R.layout.text_component, root, attachToRoot, component);
  }

  @NonNull
  public static TextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is not attached and gets no parent
    // layout params.
    return ViewDataBinding.<TextComponentBinding>inflateInternal(inflater, R.layout.text_component, null, false, component);
  }

  public static TextComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type; the view is expected to be the root of a
    // text_component layout.
    return (TextComponentBinding)bind(component, view, R.layout.text_component);
  }
}
