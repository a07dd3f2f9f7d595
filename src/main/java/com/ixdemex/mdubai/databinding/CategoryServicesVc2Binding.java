/*
 * Exposes the views of layout category_services_vc2 as final fields, and offers static factories
 * that either inflate that layout or wrap a root that is already inflated. Each public inflate or
 * bind overload supplies DataBindingUtil's default component to a deprecated overload. That
 * overload passes the layout id to ViewDataBinding, which returns the concrete binding. The fields
 * are set once by the subclass constructor and never reassigned, so callers can keep them for as
 * long as they keep the binding.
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
 * Typed view holder for R.layout.category_services_vc2: a category's app bar, the pager of its grid pages and its list of services with the powered-by icons. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class CategoryServicesVc2Binding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarCat;

  @NonNull
  public final android.widget.ImageView arrowBack;

  @NonNull
  public final androidx.viewpager.widget.ViewPager categoryPager;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  /**
   * The layout's root view: the subclass fills this from mapping slot 0, which is also the view
   * whose binding tag it clears after mapping.
   */
  @NonNull
  public final android.widget.LinearLayout mainContainer;

  @NonNull
  public final android.widget.LinearLayout prowerbylayoutlist;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewFeaturedServices;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewPoweredbylist;

  @NonNull
  public final android.widget.ImageView toggleListGrid;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarCat;

  /**
   * Called only by subclasses, which must pass the views in this parameter order. _localFieldCount
   * is the number of observable fields the subclass watches, and the subclass passes 0 for this
   * layout.
   */
  protected CategoryServicesVc2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarCat,
      android.widget.ImageView arrowBack,
      androidx.viewpager.widget.ViewPager categoryPager,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      android.widget.LinearLayout mainContainer,
      android.widget.LinearLayout prowerbylayoutlist,
      androidx.recyclerview.widget.RecyclerView recyclerViewFeaturedServices,
      androidx.recyclerview.widget.RecyclerView recyclerViewPoweredbylist,
      android.widget.ImageView toggleListGrid,
      androidx.appcompat.widget.Toolbar toolbarCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarCat = appBarCat;
    this.arrowBack = arrowBack;
    this.categoryPager = categoryPager;
    this.collapsingToolbar = collapsingToolbar;
    this.mainContainer = mainContainer;
    this.prowerbylayoutlist = prowerbylayoutlist;
    this.recyclerViewFeaturedServices = recyclerViewFeaturedServices;
    this.recyclerViewPoweredbylist = recyclerViewPoweredbylist;
    this.toggleListGrid = toggleListGrid;
    this.toolbarCat = toolbarCat;
  }

  @NonNull
  public static CategoryServicesVc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false uses
    // root only to build layout parameters for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryServicesVc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryServicesVc2Binding>inflateInternal(inflater, R.layout.category_services_vc2, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryServicesVc2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryServicesVc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated root gets no layout parameters from a
    // container.
    return ViewDataBinding.<CategoryServicesVc2Binding>inflateInternal(inflater, R.layout.category_services_vc2, null, false, component);
  }

  public static CategoryServicesVc2Binding bind(@NonNull View view) {
    // Use this for a view tree that was already inflated from category_services_vc2, instead of
    // inflating it a second time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryServicesVc2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of category_services_vc2; ViewDataBinding resolves the
    // binding by this layout id, and the cast relies on that match.
    return (CategoryServicesVc2Binding)bind(component, view, R.layout.category_services_vc2);
  }
}
