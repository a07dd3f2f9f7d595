/*
 * Exposes the single text view of the link text layout. It provides static factories that inflate
 * that layout or bind an existing root. Each factory without a component argument looks up the
 * default binding component and forwards to the overload that takes one. That overload hands
 * R.layout.link_text_component to ViewDataBinding, which creates the concrete instance.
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
 * Typed view holder for R.layout.link_text_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LinkTextComponentBinding extends ViewDataBinding {
  /**
   * The text view filled from slot 1 of the mapped views.
   */
  @NonNull
  public final android.widget.TextView linkText;

  /**
   * Reached only through the subclass, which supplies the view already cast. The count sets how
   * many observables can be tracked.
   */
  protected LinkTextComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkText = linkText;
  }

  @NonNull
  public static LinkTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against the parent. When attachToRoot is false the parent only shapes the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated root to this binding type.
    return ViewDataBinding.<LinkTextComponentBinding>inflateInternal(inflater, R.layout.link_text_component, root, attachToRoot, component);
  }

  @NonNull
  public static LinkTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and its XML layout
    // params are not applied.
    return ViewDataBinding.<LinkTextComponentBinding>inflateInternal(inflater, R.layout.link_text_component, null, false, component);
  }

  public static LinkTextComponentBinding bind(@NonNull View view) {
    // Binds a view that must already be this layout's root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkTextComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding returned for this layout id.
    return (LinkTextComponentBinding)bind(component, view, R.layout.link_text_component);
  }
}
