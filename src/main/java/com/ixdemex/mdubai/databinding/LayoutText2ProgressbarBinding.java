/*
 * Defines the typed handle for a layout with a title, an info text, a remaining text and two
 * progress bars, and keeps a final reference to each view. The static inflate overloads create a
 * new tree from layout_text2_progressbar, and the bind overloads wrap an existing one. Both kinds
 * go through ViewDataBinding, which creates the concrete subclass. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * A title with its info beside it, a text of what remains, and two progress bars of which the
 * screen shows one.
 */
public abstract class LayoutText2ProgressbarBinding extends ViewDataBinding {
  /**
   * Both bars are always present as fields; which one is visible is decided by code outside this
   * class, so either may be hidden when read.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Second bar, filled from slot 5 of the slot array.
   */
  @NonNull
  public final ProgressBar progressBarTimeRemaining;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewRemain;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The parameters come in alphabetical order of field name, not in the order of the views in the
   * layout.
   */
  protected LayoutText2ProgressbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, ProgressBar progressBarTimeRemaining, TextView textViewInfo, TextView textViewRemain, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressBarTimeRemaining = progressBarTimeRemaining;
    this.textViewInfo = textViewInfo;
    this.textViewRemain = textViewRemain;
    this.textViewTitle = textViewTitle;
  }

  /**
   * With attachToRoot false, root only supplies the layout parameters; with true, the new view is
   * also added to root.
   */
  @NonNull
  public static LayoutText2ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutText2ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutText2ProgressbarBinding>inflateInternal(inflater, R.layout.layout_text2_progressbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the result and the top view's layout_
   * attributes are ignored until then.
   */
  @NonNull
  public static LayoutText2ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutText2ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutText2ProgressbarBinding>inflateInternal(inflater, R.layout.layout_text2_progressbar, null, false, component);
  }

  /**
   * Wraps a tree already inflated from layout_text2_progressbar instead of inflating a new one.
   */
  public static LayoutText2ProgressbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutText2ProgressbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutText2ProgressbarBinding)bind(component, view, R.layout.layout_text2_progressbar);
  }
}
