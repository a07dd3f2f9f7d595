/*
 * Exposes the views of damage_picture_row as final fields: the FrameLayout root llMain, and two
 * ImageViews, imageView and imageViewDelete. Static inflate overloads create the row from the
 * layout, and bind wraps a root that was already inflated. Every path goes through ViewDataBinding
 * with this layout id, and the subclass constructor sets the fields once.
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
 * Typed view holder for R.layout.damage_picture_row: One picture of the damage, or the slot that adds one (DamagePicturesAdapter). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DamagePictureRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.ImageView imageViewDelete;

  /**
   * The root of the row; the subclass fills it from mapping slot 0.
   */
  @NonNull
  public final android.widget.FrameLayout llMain;

  /**
   * Called by the concrete subclass in the order imageView, imageViewDelete, llMain, which differs
   * from their slot order 1, 2, 0.
   */
  protected DamagePictureRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView,
      android.widget.ImageView imageViewDelete,
      android.widget.FrameLayout llMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageViewDelete = imageViewDelete;
    this.llMain = llMain;
  }

  @NonNull
  public static DamagePictureRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; with false, root only supplies layout parameters,
    // which is the usual choice for a list item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DamagePictureRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DamagePictureRowBinding>inflateInternal(inflater, R.layout.damage_picture_row, root, attachToRoot, component);
  }

  @NonNull
  public static DamagePictureRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DamagePictureRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DamagePictureRowBinding>inflateInternal(inflater, R.layout.damage_picture_row, null, false, component);
  }

  public static DamagePictureRowBinding bind(@NonNull View view) {
    // The view is expected to be a root inflated from damage_picture_row, and ViewDataBinding
    // checks it by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DamagePictureRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DamagePictureRowBinding)bind(component, view, R.layout.damage_picture_row);
  }
}
