/*
 * Base binding for info_tag_cell. It exposes an icon image and a title text as final fields, with
 * static factories to inflate the layout or bind an existing view. Inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.info_tag_cell, and bind overloads route to
 * ViewDataBinding.bind. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

public abstract class InfoTagCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  protected InfoTagCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static InfoTagCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the new root to root only when attachToRoot is true. Otherwise root just supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoTagCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoTagCellBinding>inflateInternal(inflater, R.layout.info_tag_cell, root, attachToRoot, component);
  }

  @NonNull
  public static InfoTagCellBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view has no parent, so the caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoTagCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the root detached.
    return ViewDataBinding.<InfoTagCellBinding>inflateInternal(inflater, R.layout.info_tag_cell, null, false, component);
  }

  public static InfoTagCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoTagCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of info_tag_cell, because the result is cast to this type.
    return (InfoTagCellBinding)bind(component, view, R.layout.info_tag_cell);
  }
}
