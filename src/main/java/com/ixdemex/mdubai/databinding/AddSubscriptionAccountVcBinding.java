/*
 * Exposes seven typed views of add_subscription_account_vc, including the ScrollView that is the
 * layout's root. A concrete subclass finds them in the inflated tree and passes them to the
 * protected constructor, which fills the final fields once. The factories either inflate the
 * layout, optionally attaching it to a parent, or wrap an already inflated root. Each goes through
 * the library with R.layout.add_subscription_account_vc.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Typed view holder for R.layout.add_subscription_account_vc: The screen that links or edits a provider account: the account's form, its auto-payment form and the save button. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class AddSubscriptionAccountVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnRetrievePin;

  @NonNull
  public final android.widget.Button buttonAdd;

  /**
   * Only the container is referenced; any views placed inside it are reached through it, not
   * through this class.
   */
  @NonNull
  public final android.widget.LinearLayout formView;

  @NonNull
  public final android.widget.LinearLayout formViewPayment;

  @NonNull
  public final android.widget.LinearLayout layoutHeaderContainerFirst;

  @NonNull
  public final android.widget.LinearLayout layoutHeaderContainerSecond;

  /**
   * The subclass fills this from slot 0, the root slot, so it is the view getRoot() returns.
   */
  @NonNull
  public final android.widget.ScrollView subscriptionViewContainer;

  /**
   * Argument order is alphabetical by field name; subclasses pass each view in that position.
   */
  protected AddSubscriptionAccountVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnRetrievePin,
      android.widget.Button buttonAdd,
      android.widget.LinearLayout formView,
      android.widget.LinearLayout formViewPayment,
      android.widget.LinearLayout layoutHeaderContainerFirst,
      android.widget.LinearLayout layoutHeaderContainerSecond,
      android.widget.ScrollView subscriptionViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetrievePin = btnRetrievePin;
    this.buttonAdd = buttonAdd;
    this.formView = formView;
    this.formViewPayment = formViewPayment;
    this.layoutHeaderContainerFirst = layoutHeaderContainerFirst;
    this.layoutHeaderContainerSecond = layoutHeaderContainerSecond;
    this.subscriptionViewContainer = subscriptionViewContainer;
  }

  @NonNull
  public static AddSubscriptionAccountVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddSubscriptionAccountVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddSubscriptionAccountVcBinding>inflateInternal(inflater, R.layout.add_subscription_account_vc, root, attachToRoot, component);
  }

  @NonNull
  public static AddSubscriptionAccountVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddSubscriptionAccountVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root ScrollView's layout_ attributes are not read, so the caller
    // supplies params when adding it.
    return ViewDataBinding.<AddSubscriptionAccountVcBinding>inflateInternal(inflater, R.layout.add_subscription_account_vc, null, false, component);
  }

  public static AddSubscriptionAccountVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddSubscriptionAccountVcBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root of an inflated add_subscription_account_vc; the result is cast to this type.
    return (AddSubscriptionAccountVcBinding)bind(component, view, R.layout.add_subscription_account_vc);
  }
}
