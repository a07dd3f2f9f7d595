/*
 * Gives typed access to the twelve views of the ma_imsakia_vc layout, and offers static methods
 * that inflate that layout or bind to a view tree already inflated from it. Each overload that
 * takes no component forwards DataBindingUtil's default component to the overload that accepts
 * one. The library then creates the concrete subclass, which resolves the views and passes them to
 * the protected constructor.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ae.gov.telvetro.mdubai.customviews.TimeProgressBar;

import com.ixdemex.mdubai.R;

/**
 * The Imsakia: the day of Ramadan to show, the coming Imsak or Iftar with the time left to it, and
 * the day's times.
 */
public abstract class MaImsakiaVcBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTimeRemaining;

  @NonNull
  public final ImageView ivPrayerTimingRemaining;

  /**
   * The root of the layout tree; the subclass passes bindings[0] here.
   */
  @NonNull
  public final NestedScrollView nsvImsakia;

  /**
   * The custom TimeProgressBar view; this binding only holds the reference and sets nothing on it.
   */
  @NonNull
  public final TimeProgressBar pbTimeRemaining;

  /**
   * The binding only holds this RecyclerView; its adapter and layout manager must be set by the
   * code that uses it.
   */
  @NonNull
  public final RecyclerView rvImsakiaTiming;

  @NonNull
  public final Spinner spinnerDate;

  @NonNull
  public final TextView tvPrayerTime;

  @NonNull
  public final TextView tvPrayerTimeAmPm;

  @NonNull
  public final TextView tvPrayerTimeDate;

  @NonNull
  public final TextView tvPrayerTimeLabel;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final TextView tvTimeRemainingLabel;

  /**
   * Parameters are in alphabetical field order, and the subclass passes the views in that order,
   * which is unrelated to their slot numbers.
   */
  protected MaImsakiaVcBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvTimeRemaining, ImageView ivPrayerTimingRemaining, NestedScrollView nsvImsakia, TimeProgressBar pbTimeRemaining, RecyclerView rvImsakiaTiming, Spinner spinnerDate, TextView tvPrayerTime, TextView tvPrayerTimeAmPm, TextView tvPrayerTimeDate, TextView tvPrayerTimeLabel, TextView tvTimeRemaining, TextView tvTimeRemainingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTimeRemaining = cvTimeRemaining;
    this.ivPrayerTimingRemaining = ivPrayerTimingRemaining;
    this.nsvImsakia = nsvImsakia;
    this.pbTimeRemaining = pbTimeRemaining;
    this.rvImsakiaTiming = rvImsakiaTiming;
    this.spinnerDate = spinnerDate;
    this.tvPrayerTime = tvPrayerTime;
    this.tvPrayerTimeAmPm = tvPrayerTimeAmPm;
    this.tvPrayerTimeDate = tvPrayerTimeDate;
    this.tvPrayerTimeLabel = tvPrayerTimeLabel;
    this.tvTimeRemaining = tvTimeRemaining;
    this.tvTimeRemainingLabel = tvTimeRemainingLabel;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root. With false, root only
   * supplies layout params.
   */
  @NonNull
  public static MaImsakiaVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaImsakiaVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ma_imsakia_vc and returns the binding the library creates for that layout
    // id.
    return ViewDataBinding.<MaImsakiaVcBinding>inflateInternal(inflater, R.layout.ma_imsakia_vc, root, attachToRoot, component);
  }

  /**
   * The parent is null, so the root's layout params do not come from a parent.
   */
  @NonNull
  public static MaImsakiaVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaImsakiaVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaImsakiaVcBinding>inflateInternal(inflater, R.layout.ma_imsakia_vc, null, false, component);
  }

  /**
   * For a view tree already inflated from ma_imsakia_vc; the result is cast to this type.
   */
  public static MaImsakiaVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaImsakiaVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaImsakiaVcBinding)bind(component, view, R.layout.ma_imsakia_vc);
  }
}
