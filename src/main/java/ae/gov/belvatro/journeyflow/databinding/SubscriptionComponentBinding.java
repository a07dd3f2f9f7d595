/*
 * Exposes the subscription_component layout's text view and switch as typed fields, and builds the
 * binding through four inflate factories and two bind factories. The plain inflate overloads add
 * DataBindingUtil's default component and pass on to the deprecated overloads, which all end in
 * ViewDataBinding.inflateInternal for this one layout id. bind runs through the base class's bind
 * for the same id. Each factory returns this abstract type, and the two fields are set once in the
 * constructor and never change after that.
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
 * Typed view holder for R.layout.subscription_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class SubscriptionComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat subscribeSwitch;

  /**
   * Hands the local field count to ViewDataBinding and stores the view references that the
   * subclass has already pulled out of the inflated tree, so the constructor does no lookups of
   * its own.
   */
  protected SubscriptionComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView detail,
      androidx.appcompat.widget.SwitchCompat subscribeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.subscribeSwitch = subscribeSwitch;
  }

  @NonNull
  public static SubscriptionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, LayoutInflater adds the new tree to root. When it is false, root
    // only supplies layout parameters, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionComponentBinding>inflateInternal(inflater, R.layout.subscription_component, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view gets no layout parameters
    // from any container until a caller adds it somewhere.
    return ViewDataBinding.<SubscriptionComponentBinding>inflateInternal(inflater, R.layout.subscription_component, null, false, component);
  }

  public static SubscriptionComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding result down to this type. The view must be the root of an
    // inflated subscription_component.
    return (SubscriptionComponentBinding)bind(component, view, R.layout.subscription_component);
  }
}
