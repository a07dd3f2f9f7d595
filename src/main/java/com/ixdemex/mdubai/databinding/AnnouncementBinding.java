/*
 * Declares the announcement banner's eight view fields and the factories that inflate
 * R.layout.announcement or bind an existing view to it. The non-deprecated overloads fetch the
 * default component from DataBindingUtil and hand off to the deprecated ones, which call
 * ViewDataBinding with the layout id and cast the result to this type.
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
 * Typed view holder for R.layout.announcement: the announcement banner (image, titles, action and close button). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class AnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionTitle;

  @NonNull
  public final android.widget.TextView bSubtitle;

  @NonNull
  public final android.widget.TextView bTitle;

  /**
   * A Material ShapeableImageView, so the layout must declare this class or the subclass cast
   * fails.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView bannerImageView;

  @NonNull
  public final android.widget.ImageView imageViewClose;

  /**
   * Receives slot 0 in AnnouncementBindingImpl, so it is the layout's root view itself.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The parameters follow the field names in character order (actionTitle, bSubtitle, bTitle,
   * bannerImageView and so on), and AnnouncementBindingImpl passes the views in exactly this
   * sequence.
   */
  protected AnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionTitle,
      android.widget.TextView bSubtitle,
      android.widget.TextView bTitle,
      com.google.android.material.imageview.ShapeableImageView bannerImageView,
      android.widget.ImageView imageViewClose,
      android.widget.LinearLayout rootView,
      android.widget.TextView subTitle,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTitle = actionTitle;
    this.bSubtitle = bSubtitle;
    this.bTitle = bTitle;
    this.bannerImageView = bannerImageView;
    this.imageViewClose = imageViewClose;
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever DataBindingUtil holds as the default component, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementBinding>inflateInternal(inflater, R.layout.announcement, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<AnnouncementBinding>inflateInternal(inflater, R.layout.announcement, null, false, component);
  }

  public static AnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.announcement, and casts the result to this type.
    return (AnnouncementBinding)bind(component, view, R.layout.announcement);
  }
}
