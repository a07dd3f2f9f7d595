/*
 * Holds typed references to the business card edit screen's views: a scroll root, an included
 * header binding, and six included field bindings that all share one layout type, one for each
 * kind of detail. Every static inflate and bind method passes the fragment_business_card_edit
 * layout id to the ViewDataBinding helpers, and those helpers create the concrete subclass. The
 * overloads without a component argument fill in DataBindingUtil's default component and then call
 * the deprecated overloads that take one.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * The business card edit screen: the head, then one field block for each kind of detail.
 */
public abstract class FragmentBusinessCardEditBinding extends ViewDataBinding {
  /**
   * Six fields share the BcEditFieldTitleLayoutBinding type, so only the field name tells which
   * detail block a reference points to.
   */
  @NonNull
  public final BcEditFieldTitleLayoutBinding addressField;

  @NonNull
  public final BcEditHeaderLayoutBinding bcEditHeader;

  @NonNull
  public final NestedScrollView bcEditRootLayout;

  @NonNull
  public final BcEditFieldTitleLayoutBinding emailField;

  @NonNull
  public final BcEditFieldTitleLayoutBinding messangerAccountField;

  @NonNull
  public final BcEditFieldTitleLayoutBinding phoneField;

  @NonNull
  public final BcEditFieldTitleLayoutBinding socialProfileField;

  @NonNull
  public final BcEditFieldTitleLayoutBinding webAddressField;

  /**
   * Only stores the references it is given; the subclass decides which mapped slot feeds each
   * parameter.
   */
  protected FragmentBusinessCardEditBinding(Object _bindingComponent, View _root, int _localFieldCount, BcEditFieldTitleLayoutBinding addressField, BcEditHeaderLayoutBinding bcEditHeader, NestedScrollView bcEditRootLayout, BcEditFieldTitleLayoutBinding emailField, BcEditFieldTitleLayoutBinding messangerAccountField, BcEditFieldTitleLayoutBinding phoneField, BcEditFieldTitleLayoutBinding socialProfileField, BcEditFieldTitleLayoutBinding webAddressField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressField = addressField;
    this.bcEditHeader = bcEditHeader;
    this.bcEditRootLayout = bcEditRootLayout;
    this.emailField = emailField;
    this.messangerAccountField = messangerAccountField;
    this.phoneField = phoneField;
    this.socialProfileField = socialProfileField;
    this.webAddressField = webAddressField;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static FragmentBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessCardEditBinding>inflateInternal(inflater, R.layout.fragment_business_card_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessCardEditBinding>inflateInternal(inflater, R.layout.fragment_business_card_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentBusinessCardEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessCardEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBusinessCardEditBinding)bind(component, view, R.layout.fragment_business_card_edit);
  }
}
