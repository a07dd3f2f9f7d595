/*
 * Gives typed access to the alert box's frame, message and link views, which are set once through
 * the protected constructor. Callers get an instance from an inflate overload, which creates the
 * layout_alert view tree, or from bind, which wraps an existing tree. Overloads without a
 * component fall back to DataBindingUtil's default.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Typed view holder for R.layout.layout_alert: the alert box of a bills screen (and of the accident report's summary): its frame, its message and an optional link.
 */
public abstract class LayoutAlertBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llAlert;

  @NonNull
  public final android.widget.TextView textViewDesc;

  @NonNull
  public final android.widget.TextView textViewLink;

  /**
   * llAlert is the root of the layout, so it is the same view the superclass receives as _root.
   */
  protected LayoutAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llAlert,
      android.widget.TextView textViewDesc,
      android.widget.TextView textViewLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAlert = llAlert;
    this.textViewDesc = textViewDesc;
    this.textViewLink = textViewLink;
  }

  @NonNull
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data binding library, so the matching binding class is
    // created along with the views.
    return ViewDataBinding.<LayoutAlertBinding>inflateInternal(inflater, R.layout.layout_alert, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the alert can be added to a container later.
    return ViewDataBinding.<LayoutAlertBinding>inflateInternal(inflater, R.layout.layout_alert, null, false, component);
  }

  public static LayoutAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root LinearLayout of a layout_alert tree.
    return (LayoutAlertBinding)bind(component, view, R.layout.layout_alert);
  }
}
