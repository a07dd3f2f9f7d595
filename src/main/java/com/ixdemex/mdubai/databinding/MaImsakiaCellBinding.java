/*
 * Gives typed access to the four views of the ma_imsakia_cell layout, plus static entry points
 * that either inflate the layout or attach to a copy that is already inflated. Each overload
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. The concrete subclass that fills the fields is picked by the data binding library
 * from the layout id.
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

/**
 * A row of the Imsakia: the prayer's icon, its time with the AM/PM mark, and its name.
 */
public abstract class MaImsakiaCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPrayer;

  @NonNull
  public final TextView tvPrayerTime;

  @NonNull
  public final TextView tvPrayerTimeAmPm;

  @NonNull
  public final TextView tvPrayerTimeLabel;

  /**
   * Protected, because only a subclass supplies the views, already resolved from the tree.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected MaImsakiaCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPrayer, TextView tvPrayerTime, TextView tvPrayerTimeAmPm, TextView tvPrayerTimeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrayer = ivPrayer;
    this.tvPrayerTime = tvPrayerTime;
    this.tvPrayerTimeAmPm = tvPrayerTimeAmPm;
    this.tvPrayerTimeLabel = tvPrayerTimeLabel;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root still provides the
   * layout params for the new tree.
   */
  @NonNull
  public static MaImsakiaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.ma_imsakia_cell through the library, which builds the matching binding
   * subclass.
   */
  @NonNull
  @Deprecated
  public static MaImsakiaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaImsakiaCellBinding>inflateInternal(inflater, R.layout.ma_imsakia_cell, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the root view gets no layout params from a parent.
   */
  @NonNull
  public static MaImsakiaCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaImsakiaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaImsakiaCellBinding>inflateInternal(inflater, R.layout.ma_imsakia_cell, null, false, component);
  }

  /**
   * Expects a view that was inflated from ma_imsakia_cell and casts the resulting binding to this
   * type.
   */
  public static MaImsakiaCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaImsakiaCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaImsakiaCellBinding)bind(component, view, R.layout.ma_imsakia_cell);
  }
}
