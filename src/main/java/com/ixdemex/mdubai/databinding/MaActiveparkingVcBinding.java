/*
 * Exposes the views of the ma_activeparking_vc layout: an empty-state image, a RecyclerView, the
 * root container and two text views. It also provides static factories that create or attach the
 * binding. The layout declares no binding variables, so the class is only a typed holder of view
 * references. Overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones, which call into ViewDataBinding.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

public abstract class MaActiveparkingVcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoHistory;

  /**
   * The binding sets no adapter or layout manager on this list; that is left to whoever holds the
   * binding.
   */
  @NonNull
  public final RecyclerView layoutActiveParking;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  protected MaActiveparkingVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoHistory, RecyclerView layoutActiveParking, ConstraintLayout mainContainer,
      TextView textViewSubTitle, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoHistory = ivNoHistory;
    this.layoutActiveParking = layoutActiveParking;
    this.mainContainer = mainContainer;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static MaActiveparkingVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaActiveparkingVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<MaActiveparkingVcBinding>inflateInternal(inflater, R.layout.ma_activeparking_vc, root, attachToRoot, component);
  }

  @NonNull
  public static MaActiveparkingVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaActiveparkingVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created without container layout parameters.
    return ViewDataBinding.<MaActiveparkingVcBinding>inflateInternal(inflater, R.layout.ma_activeparking_vc, null, false, component);
  }

  public static MaActiveparkingVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaActiveparkingVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ma_activeparking_vc layout for the cast to this type to
    // succeed.
    return (MaActiveparkingVcBinding)bind(component, view, R.layout.ma_activeparking_vc);
  }
}
