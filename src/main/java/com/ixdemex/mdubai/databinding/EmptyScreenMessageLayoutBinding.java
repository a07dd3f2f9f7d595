/*
 * Gives typed access to the image view and three text views of the full-screen message, and offers
 * static factories that inflate the layout or attach to a view already inflated from it. The forms
 * without a component use DataBindingUtil's default one and forward to the forms that take a
 * component. Those forms pass the layout id to the ViewDataBinding base, which creates the
 * concrete binding for it.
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
 * Typed view holder for R.layout.empty_screen_message_layout: the dashboard's full-screen message: icon, title, detail and an optional link. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class EmptyScreenMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView textViewDetail;

  @NonNull
  public final android.widget.TextView textViewSubDetail;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Only subclasses call this; the four views arrive already cast, and the final fields hold them
   * for the binding's life.
   */
  protected EmptyScreenMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView,
      android.widget.TextView textViewDetail,
      android.widget.TextView textViewSubDetail,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textViewDetail = textViewDetail;
    this.textViewSubDetail = textViewSubDetail;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static EmptyScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyScreenMessageLayoutBinding>inflateInternal(inflater, R.layout.empty_screen_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the message detached, with no parent layout params, for a caller that places it
    // somewhere itself.
    return ViewDataBinding.<EmptyScreenMessageLayoutBinding>inflateInternal(inflater, R.layout.empty_screen_message_layout, null, false, component);
  }

  public static EmptyScreenMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyScreenMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated empty_screen_message_layout for this cast
    // to hold.
    return (EmptyScreenMessageLayoutBinding)bind(component, view, R.layout.empty_screen_message_layout);
  }
}
