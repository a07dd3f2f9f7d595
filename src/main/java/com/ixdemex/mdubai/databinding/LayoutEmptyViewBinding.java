/*
 * Exposes the four views of the empty-list layout as final fields and provides inflate and bind
 * entry points for R.layout.layout_empty_view. A subclass constructor receives the views that were
 * already found in the tree and passes them here, where each is stored once and never reassigned.
 * The inflate overloads without a component, and bind(view), fill in DataBindingUtil's default
 * component. The other overloads pass their component straight to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind.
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
 * Typed view holder for R.layout.layout_empty_view: the empty message of a list (image, title and text). The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutEmptyViewBinding extends ViewDataBinding {
  /**
   * Found by the id iv_empty, which is slot 1 in the implementation.
   */
  @NonNull
  public final android.widget.ImageView ivEmpty;

  /**
   * This is the layout's root view itself (slot 0), not one of its children.
   */
  @NonNull
  public final android.widget.LinearLayout layoutEmptyView;

  /**
   * Found by the id tv_empty, which is slot 3 in the implementation.
   */
  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Found by the id tv_empty_title, which is slot 2 in the implementation.
   */
  @NonNull
  public final android.widget.TextView tvEmptyTitle;

  /**
   * The parameter order differs from the slot order. The implementation passes slots 1, 0, 3, 2,
   * so the title in slot 2 arrives last, as tvEmptyTitle. Swapping the two TextView arguments
   * would still compile.
   */
  protected LayoutEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivEmpty,
      android.widget.LinearLayout layoutEmptyView,
      android.widget.TextView tvEmpty,
      android.widget.TextView tvEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.layoutEmptyView = layoutEmptyView;
    this.tvEmpty = tvEmpty;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<LayoutEmptyViewBinding>inflateInternal(inflater, R.layout.layout_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params.
    return ViewDataBinding.<LayoutEmptyViewBinding>inflateInternal(inflater, R.layout.layout_empty_view, null, false, component);
  }

  public static LayoutEmptyViewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view belongs to a binding of another type.
    return (LayoutEmptyViewBinding)bind(component, view, R.layout.layout_empty_view);
  }
}
