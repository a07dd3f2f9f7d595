/*
 * Gives typed, non-null access to the six views of the category page layout that carry ids, with
 * static factories that either inflate the layout or bind an already inflated view. Each inflate
 * or bind overload without a component forwards to the one that takes the library's default
 * component. That overload hands the layout resource to ViewDataBinding, which builds the concrete
 * subclass and passes the views to the protected constructor. The fields are final and set once
 * there, so they stay the same views for the binding's life.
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
 * Typed view holder for R.layout.fragment_grid_view: one category page, the featured and the other services grids and the powered-by icons. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class FragmentGridViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llMoreServices;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat prowerbylayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewFeatured;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewPoweredby;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentGridViewBindingImpl passes zero, since the layout has none.
   */
  protected FragmentGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llMoreServices,
      androidx.appcompat.widget.LinearLayoutCompat prowerbylayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView recyclerViewFeatured,
      androidx.recyclerview.widget.RecyclerView recyclerViewPoweredby,
      androidx.core.widget.NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMoreServices = llMoreServices;
    this.prowerbylayout = prowerbylayout;
    this.recyclerView = recyclerView;
    this.recyclerViewFeatured = recyclerViewFeatured;
    this.recyclerViewPoweredby = recyclerViewPoweredby;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root; with false, root only supplies
    // layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGridViewBinding>inflateInternal(inflater, R.layout.fragment_grid_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGridViewBinding>inflateInternal(inflater, R.layout.fragment_grid_view, null, false, component);
  }

  public static FragmentGridViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGridViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_grid_view tree; the cast relies on the
    // library returning the binding class for that layout.
    return (FragmentGridViewBinding)bind(component, view, R.layout.fragment_grid_view);
  }
}
