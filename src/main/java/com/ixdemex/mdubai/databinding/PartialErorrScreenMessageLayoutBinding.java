/*
 * Exposes the banner's container and its detail text as public fields and supplies static
 * factories that inflate R.layout.partial_erorr_screen_message_layout or wrap a view already
 * inflated from it. The subclass finds and casts both views, and this class only stores them.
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
 * Typed view holder for R.layout.partial_erorr_screen_message_layout: the banner over tiles of which some failed to load. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class PartialErorrScreenMessageLayoutBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, so it is the layout's root view itself.
   */
  @NonNull
  public final android.widget.LinearLayout mainView;

  @NonNull
  public final android.widget.TextView textViewDetail;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
   * cast.
   */
  protected PartialErorrScreenMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout mainView,
      android.widget.TextView textViewDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.textViewDetail = textViewDetail;
  }

  @NonNull
  public static PartialErorrScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialErorrScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; the banner is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<PartialErorrScreenMessageLayoutBinding>inflateInternal(inflater, R.layout.partial_erorr_screen_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PartialErorrScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialErorrScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params, leaving the caller to add the banner.
    return ViewDataBinding.<PartialErorrScreenMessageLayoutBinding>inflateInternal(inflater, R.layout.partial_erorr_screen_message_layout, null, false, component);
  }

  public static PartialErorrScreenMessageLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialErorrScreenMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a partial_erorr_screen_message_layout inflation.
    return (PartialErorrScreenMessageLayoutBinding)bind(component, view, R.layout.partial_erorr_screen_message_layout);
  }
}
