/*
 * Defines the typed handle for a layout of three text views: a caption, a title and a detail. The
 * static inflate overloads create a new tree from layout_textviews and the bind overloads wrap one
 * that exists; both go through ViewDataBinding, which creates the concrete subclass and gives it
 * the views. Overloads without a component argument use DataBindingUtil's default component.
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
 * Typed view holder for R.layout.layout_textviews: the DP fines screens' view of layout_textviews. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutTextviewsBinding extends ViewDataBinding {
  /**
   * The fields are final and are set once from the views found in the tree; callers fill the texts
   * themselves.
   */
  @NonNull
  public final android.widget.TextView textViewCaption;

  @NonNull
  public final android.widget.TextView textViewDetail;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * The parameters come in alphabetical order (caption, detail, title), not in the order the views
   * appear in the layout.
   */
  protected LayoutTextviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textViewCaption,
      android.widget.TextView textViewDetail,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewCaption = textViewCaption;
    this.textViewDetail = textViewDetail;
    this.textViewTitle = textViewTitle;
  }

  /**
   * With attachToRoot true the views are added to root; with false, root only supplies the layout
   * parameters.
   */
  @NonNull
  public static LayoutTextviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTextviewsBinding>inflateInternal(inflater, R.layout.layout_textviews, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the top view's layout_ attributes are ignored until the caller
   * attaches it.
   */
  @NonNull
  public static LayoutTextviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTextviewsBinding>inflateInternal(inflater, R.layout.layout_textviews, null, false, component);
  }

  /**
   * Wraps an already inflated tree, for example a row view that is being reused, without inflating
   * again.
   */
  public static LayoutTextviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextviewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTextviewsBinding)bind(component, view, R.layout.layout_textviews);
  }
}
