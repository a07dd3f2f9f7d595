/*
 * Declares the home screen's view fields and the static factories that inflate
 * R.layout.all_services_vc2 or bind an existing view to it. Every path ends in ViewDataBinding:
 * the three-argument and one-argument inflate overloads and bind(View) add the default component
 * and delegate to their deprecated counterparts, which carry the layout id.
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
 * Typed view holder for R.layout.all_services_vc2: the home tab, its announcements pager, its categories grid and the search results panel. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class AllServicesVc2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager announcementPager;

  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final android.widget.ListView listViewSearch;

  /**
   * Receives slot 0 in AllServicesVc2BindingImpl, so this is the layout's root view, while
   * contentView is a child.
   */
  @NonNull
  public final android.widget.RelativeLayout mainContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewCategories;

  /**
   * Typed as the app's own search view, so changing this view's class in the layout breaks the
   * cast in the subclass constructor.
   */
  @NonNull
  public final ae.gov.telvetro.mdubai.customviews.SearchServicesView searchView;

  /**
   * Subclasses pass views in exactly this parameter order; reordering here without changing the
   * subclass call puts views into the wrong fields or fails a cast.
   */
  protected AllServicesVc2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager announcementPager,
      android.widget.LinearLayout contentView,
      android.widget.ListView listViewSearch,
      android.widget.RelativeLayout mainContainer,
      androidx.recyclerview.widget.RecyclerView recyclerViewCategories,
      ae.gov.telvetro.mdubai.customviews.SearchServicesView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementPager = announcementPager;
    this.contentView = contentView;
    this.listViewSearch = listViewSearch;
    this.mainContainer = mainContainer;
    this.recyclerViewCategories = recyclerViewCategories;
    this.searchView = searchView;
  }

  @NonNull
  public static AllServicesVc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllServicesVc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Carries the layout id; the non-deprecated overload with a parent routes through here.
    return ViewDataBinding.<AllServicesVc2Binding>inflateInternal(inflater, R.layout.all_services_vc2, root, attachToRoot, component);
  }

  @NonNull
  public static AllServicesVc2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllServicesVc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<AllServicesVc2Binding>inflateInternal(inflater, R.layout.all_services_vc2, null, false, component);
  }

  public static AllServicesVc2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllServicesVc2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AllServicesVc2Binding)bind(component, view, R.layout.all_services_vc2);
  }
}
