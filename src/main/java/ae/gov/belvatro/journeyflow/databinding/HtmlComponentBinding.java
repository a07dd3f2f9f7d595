/*
 * Exposes the htmlText TextView from R.layout.html_component and provides the usual inflate and
 * bind routes to it. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which pass the layout id to ViewDataBinding.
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
 * Typed view holder for R.layout.html_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class HtmlComponentBinding extends ViewDataBinding {
  /**
   * A plain TextView. Nothing here parses or sets its text, so callers are responsible for what it
   * shows.
   */
  @NonNull
  public final android.widget.TextView htmlText;

  /**
   * The TextView is stored once; the subclass reads it from slot 1.
   */
  protected HtmlComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView htmlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlText = htmlText;
  }

  @NonNull
  public static HtmlComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HtmlComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HtmlComponentBinding>inflateInternal(inflater, R.layout.html_component, root, attachToRoot, component);
  }

  @NonNull
  public static HtmlComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HtmlComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated view is detached and gets no parent layout parameters.
    return ViewDataBinding.<HtmlComponentBinding>inflateInternal(inflater, R.layout.html_component, null, false, component);
  }

  public static HtmlComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HtmlComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from html_component, whose layout id tells the
    // library which binding to create.
    return (HtmlComponentBinding)bind(component, view, R.layout.html_component);
  }
}
