/*
 * Exposes the four views of the no-selection message layout as public fields and offers static
 * factories that either inflate R.layout.no_selection_screen_message_layout or wrap a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, and the subclass finds and casts the views that this class stores.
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
 * Typed view holder for R.layout.no_selection_screen_message_layout: the dashboard's no-tile message: icon, title, detail and the edit link. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class NoSelectionScreenMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewN;

  @NonNull
  public final android.widget.TextView textViewDetailN;

  @NonNull
  public final android.widget.TextView textViewSubDetailN;

  @NonNull
  public final android.widget.TextView textViewTitleN;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is how many
   * observable fields that subclass tracks.
   */
  protected NoSelectionScreenMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewN,
      android.widget.TextView textViewDetailN,
      android.widget.TextView textViewSubDetailN,
      android.widget.TextView textViewTitleN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewN = imageViewN;
    this.textViewDetailN = textViewDetailN;
    this.textViewSubDetailN = textViewSubDetailN;
    this.textViewTitleN = textViewTitleN;
  }

  @NonNull
  public static NoSelectionScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoSelectionScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout params; the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<NoSelectionScreenMessageLayoutBinding>inflateInternal(inflater, R.layout.no_selection_screen_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoSelectionScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoSelectionScreenMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root view is detached and has no parent
    // layout params until the caller adds it.
    return ViewDataBinding.<NoSelectionScreenMessageLayoutBinding>inflateInternal(inflater, R.layout.no_selection_screen_message_layout, null, false, component);
  }

  public static NoSelectionScreenMessageLayoutBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoSelectionScreenMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root inflated from this layout; the cast assumes the binding found
    // for it is of this type.
    return (NoSelectionScreenMessageLayoutBinding)bind(component, view, R.layout.no_selection_screen_message_layout);
  }
}
