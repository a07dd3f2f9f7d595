/*
 * Gives typed access to the four views of an edit-dashboard row and offers static factories that
 * either inflate the layout or attach to a view already inflated from it. The inflate and bind
 * forms without a component fill in the default binding component and pass on to the forms that
 * take one. Those forms hand the layout id to the ViewDataBinding base, which builds the concrete
 * binding.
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
 * Typed view holder for R.layout.edit_dashboard: a row of the edit-dashboard list: handle, name, description and switch. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class EditDashboardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewDrag;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchEnabled;

  @NonNull
  public final android.widget.TextView textViewDetail;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Only subclasses call this, passing the views they found in the inflated tree; the final fields
   * keep that set of views fixed for the binding's life.
   */
  protected EditDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageViewDrag,
      androidx.appcompat.widget.SwitchCompat switchEnabled,
      android.widget.TextView textViewDetail,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewDrag = imageViewDrag;
    this.switchEnabled = switchEnabled;
    this.textViewDetail = textViewDetail;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static EditDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set on DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDashboardBinding>inflateInternal(inflater, R.layout.edit_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static EditDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is built detached and gets no layout params from a
    // parent, so the caller must add it to a container.
    return ViewDataBinding.<EditDashboardBinding>inflateInternal(inflater, R.layout.edit_dashboard, null, false, component);
  }

  public static EditDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditDashboardBinding)bind(component, view, R.layout.edit_dashboard);
  }
}
