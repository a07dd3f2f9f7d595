/*
 * Holds typed references to the views of the ma_donations_vc layout and to the
 * BaseDonationsViewModel bound to it. Its static inflate and bind entry points all resolve to
 * R.layout.ma_donations_vc. The concrete subclass fills every final view field once, through the
 * protected constructor, and then reacts to setViewModel, while callers read the fields and the
 * model. The pay section is reached in two ways: layoutPay is the RelativeLayout that holds it,
 * and layoutPayRef is the binding object of the included layout.
 */
package com.ixdemex.mdubai.databinding;

import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdemex.mdubai.R;
import com.duleaf.mpay.databinding.LayoutPayBinding;

public abstract class MaDonationsVcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editTextAmount;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageViewDonation;

  /**
   * Container view of the included pay layout. Its inner views are reached through layoutPayRef,
   * not through this field.
   */
  @NonNull
  public final RelativeLayout layoutPay;

  /**
   * Binding of the included pay layout. The subclass forwards invalidation, the lifecycle owner,
   * pending-binding checks and every binding pass to it, so the pay section follows this screen's
   * binding state.
   */
  @NonNull
  public final LayoutPayBinding layoutPayRef;

  @NonNull
  public final RelativeLayout maDonationsLayout;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final ViewPager peopleViewPager;

  @NonNull
  public final RelativeLayout rlEditAmount;

  @NonNull
  public final TextView textViewCurrency;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewDonationAmount;

  @NonNull
  public final TextView textViewDonationAmountLabel;

  @NonNull
  public final TextView textViewSlogan;

  @NonNull
  public final TextView textViewTitleType;

  @NonNull
  public final TextView textViewWhatCause;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewTextViewBg;

  /**
   * Current view model. The subclass writes it in setViewModel, and getViewModel returns it as is,
   * so it is null until a model is set.
   */
  @Bindable
  protected BaseDonationsViewModel mViewModel;

  /**
   * Takes the already inflated views in a fixed parameter order, and the subclass passes them by
   * index from its mapped bindings array. Many parameters share the TextView type, so a change in
   * order would still compile but would bind the wrong views.
   */
  protected MaDonationsVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, EditText editTextAmount, ImageView imageArrow,
      ImageView imageViewDonation, RelativeLayout layoutPay, LayoutPayBinding layoutPayRef,
      RelativeLayout maDonationsLayout, ScrollView mainView, ViewPager peopleViewPager,
      RelativeLayout rlEditAmount, TextView textViewCurrency, TextView textViewDetail,
      TextView textViewDonationAmount, TextView textViewDonationAmountLabel,
      TextView textViewSlogan, TextView textViewTitleType, TextView textViewWhatCause,
      View viewGradient, View viewTextViewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.editTextAmount = editTextAmount;
    this.imageArrow = imageArrow;
    this.imageViewDonation = imageViewDonation;
    this.layoutPay = layoutPay;
    this.layoutPayRef = layoutPayRef;
    this.maDonationsLayout = maDonationsLayout;
    this.mainView = mainView;
    this.peopleViewPager = peopleViewPager;
    this.rlEditAmount = rlEditAmount;
    this.textViewCurrency = textViewCurrency;
    this.textViewDetail = textViewDetail;
    this.textViewDonationAmount = textViewDonationAmount;
    this.textViewDonationAmountLabel = textViewDonationAmountLabel;
    this.textViewSlogan = textViewSlogan;
    this.textViewTitleType = textViewTitleType;
    this.textViewWhatCause = textViewWhatCause;
    this.viewGradient = viewGradient;
    this.viewTextViewBg = viewTextViewBg;
  }

  /**
   * The subclass stores the model, marks it dirty and asks for a rebind. After null is passed,
   * click and text events are dropped because the callbacks find no model.
   */
  public abstract void setViewModel(@Nullable BaseDonationsViewModel viewModel);

  @Nullable
  public BaseDonationsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under an optional parent with the default binding component. With attachToRoot true
   * the new root is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static MaDonationsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the non-deprecated overloads
   * pass DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static MaDonationsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaDonationsVcBinding>inflateInternal(inflater, R.layout.ma_donations_vc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and the parent's layout params are not
   * applied.
   */
  @NonNull
  public static MaDonationsVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaDonationsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaDonationsVcBinding>inflateInternal(inflater, R.layout.ma_donations_vc, null, false, component);
  }

  /**
   * The view must be the root of an inflated ma_donations_vc layout. The default binding component
   * is used.
   */
  public static MaDonationsVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaDonationsVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaDonationsVcBinding)bind(component, view, R.layout.ma_donations_vc);
  }
}
