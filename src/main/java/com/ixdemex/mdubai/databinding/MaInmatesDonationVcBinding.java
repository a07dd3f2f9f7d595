/*
 * Gives typed access to the root ConstraintLayout of ma_inmates_donation_vc and to the binding of
 * the donations layout it includes. The static inflate and bind methods forward to ViewDataBinding
 * with the R.layout.ma_inmates_donation_vc id. The overloads without a component argument supply
 * DataBindingUtil's default component. The concrete subclass resolves the views and the included
 * binding and passes them to the protected constructor.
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
 * Typed view holder for R.layout.ma_inmates_donation_vc: a donation screen (inmates, meals) that includes the donations form. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MaInmatesDonationVcBinding extends ViewDataBinding {
  /**
   * A child binding, not a view; its root view is reached through getRoot().
   */
  @NonNull
  public final com.ixdemex.mdubai.databinding.MaDonationsVcBinding maDonationsLayoutIncluded;

  /**
   * The root of this layout tree.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout maDonationsLayoutParent;

  /**
   * Only a subclass calls this, passing the included binding and the root it has already resolved.
   */
  protected MaInmatesDonationVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdemex.mdubai.databinding.MaDonationsVcBinding maDonationsLayoutIncluded,
      androidx.constraintlayout.widget.ConstraintLayout maDonationsLayoutParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maDonationsLayoutIncluded = maDonationsLayoutIncluded;
    this.maDonationsLayoutParent = maDonationsLayoutParent;
  }

  /**
   * attachToRoot true adds the inflated tree to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static MaInmatesDonationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaInmatesDonationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ma_inmates_donation_vc and returns the binding the library creates for
    // that layout.
    return ViewDataBinding.<MaInmatesDonationVcBinding>inflateInternal(inflater, R.layout.ma_inmates_donation_vc, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static MaInmatesDonationVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaInmatesDonationVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaInmatesDonationVcBinding>inflateInternal(inflater, R.layout.ma_inmates_donation_vc, null, false, component);
  }

  /**
   * Binds to a tree that was already inflated from ma_inmates_donation_vc; the result is cast to
   * this type.
   */
  public static MaInmatesDonationVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaInmatesDonationVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaInmatesDonationVcBinding)bind(component, view, R.layout.ma_inmates_donation_vc);
  }
}
