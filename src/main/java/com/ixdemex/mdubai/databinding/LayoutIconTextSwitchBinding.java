/*
 * Holds typed references to the three views of layout_icon_text_switch (an ImageView, a
 * SwitchCompat and a TextView), set once by the constructor and final after that. The static
 * inflate and bind methods are the entry points. Each resolves to inflateInternal or bind with
 * R.layout.layout_icon_text_switch, and the overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * A row of an icon and a title with a switch at its end.
 */
public abstract class LayoutIconTextSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView textViewTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass will track. The views arrive
   * already located and cast, so this constructor only stores them.
   */
  protected LayoutIconTextSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, SwitchCompat switchNotification, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.switchNotification = switchNotification;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static LayoutIconTextSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIconTextSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutIconTextSwitchBinding>inflateInternal(inflater, R.layout.layout_icon_text_switch, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIconTextSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIconTextSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<LayoutIconTextSwitchBinding>inflateInternal(inflater, R.layout.layout_icon_text_switch, null, false, component);
  }

  /**
   * For a view tree already inflated from layout_icon_text_switch; the binding the layout id
   * selects is cast to this type.
   */
  public static LayoutIconTextSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIconTextSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutIconTextSwitchBinding)bind(component, view, R.layout.layout_icon_text_switch);
  }
}
