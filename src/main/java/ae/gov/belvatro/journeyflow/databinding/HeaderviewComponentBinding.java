/*
 * Exposes the header layout's views as final fields: the button, the container LinearLayout, and
 * the detail and title TextViews. It also provides the inflate and bind entry points for
 * R.layout.headerview_component. The public overloads that omit a component fill in
 * DataBindingUtil.getDefaultComponent() and forward the same arguments to the deprecated overload.
 * That deprecated overload alone calls into ViewDataBinding.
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
 * Typed view holder for R.layout.headerview_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class HeaderviewComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btn;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The view parameters arrive in alphabetical order of field name, not in the slot order the
   * subclass maps them from. Each field is assigned exactly once, here.
   */
  protected HeaderviewComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btn,
      android.widget.LinearLayout container,
      android.widget.TextView detail,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.container = container;
    this.detail = detail;
    this.title = title;
  }

  @NonNull
  public static HeaderviewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderviewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderviewComponentBinding>inflateInternal(inflater, R.layout.headerview_component, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderviewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderviewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false leave the new header detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<HeaderviewComponentBinding>inflateInternal(inflater, R.layout.headerview_component, null, false, component);
  }

  public static HeaderviewComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderviewComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing header view. The returned fields refer to that view's own children; no new
    // views are created.
    return (HeaderviewComponentBinding)bind(component, view, R.layout.headerview_component);
  }
}
