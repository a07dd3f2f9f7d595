/*
 * Gathers the five views of business_card_header_layout into public final fields: three TextViews,
 * an ImageView and a CircleImageView. The static inflate and bind methods supply the default
 * binding component when none is passed. They let ViewDataBinding build the concrete subclass,
 * which hands the cast views to the protected constructor.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;
import ae.gov.telvetro.utils.CircleImageView;

/**
 * The head of the business card: the user's picture, the logo, the name, title and organization.
 */
public abstract class BusinessCardHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView designationText;

  @NonNull
  public final ImageView ivBcLogo;

  @NonNull
  public final TextView nameText;

  /**
   * Declared as CircleImageView rather than ImageView, so the layout must use that class at this
   * id.
   */
  @NonNull
  public final CircleImageView profilePic;

  /**
   * Fields are assigned one to one from the parameters, in the same alphabetical order.
   */
  protected BusinessCardHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView companyText, TextView designationText, ImageView ivBcLogo, TextView nameText, CircleImageView profilePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyText = companyText;
    this.designationText = designationText;
    this.ivBcLogo = ivBcLogo;
    this.nameText = nameText;
    this.profilePic = profilePic;
  }

  @NonNull
  public static BusinessCardHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessCardHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout into root, attached or not according to attachToRoot, and casts
    // the binding.
    return ViewDataBinding.<BusinessCardHeaderLayoutBinding>inflateInternal(inflater, R.layout.business_card_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessCardHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessCardHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<BusinessCardHeaderLayoutBinding>inflateInternal(inflater, R.layout.business_card_header_layout, null, false, component);
  }

  public static BusinessCardHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessCardHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root view of this layout and casts the result.
    return (BusinessCardHeaderLayoutBinding)bind(component, view, R.layout.business_card_header_layout);
  }
}
