/*
 * Declares typed, final fields for the five views of a saved address row, plus the static
 * factories that create or attach the row binding. Each factory funnels into ViewDataBinding,
 * which inflates or looks up R.layout.address_list_item and returns the result cast to this type.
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
 * Typed view holder for R.layout.address_list_item: one saved address row. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class AddressListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrowIv;

  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.TextView textViewDefault;

  @NonNull
  public final android.widget.TextView tvDetails;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Only subclasses call this, once they have located each view; the fields are final, so they are
   * set here once and never swapped.
   */
  protected AddressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowIv,
      android.widget.ImageView ivLogo,
      android.widget.TextView textViewDefault,
      android.widget.TextView tvDetails,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.ivLogo = ivLogo;
    this.textViewDefault = textViewDefault;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters; with attachToRoot true the row is also added to that
    // parent.
    return ViewDataBinding.<AddressListItemBinding>inflateInternal(inflater, R.layout.address_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes are not applied, and the caller has to add
    // the view itself.
    return ViewDataBinding.<AddressListItemBinding>inflateInternal(inflater, R.layout.address_list_item, null, false, component);
  }

  public static AddressListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the given view.
    return (AddressListItemBinding)bind(component, view, R.layout.address_list_item);
  }
}
