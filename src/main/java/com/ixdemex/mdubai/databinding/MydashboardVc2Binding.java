/*
 * Exposes the nine views of the dashboard layout as final typed fields and offers static ways to
 * obtain them. inflate builds the R.layout.mydashboard_vc2 tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. Views enter only through the protected constructor, which forwards the binding
 * component, root and local field count to ViewDataBinding before storing them.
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
 * Typed view holder for R.layout.mydashboard_vc2: the dashboard tab, its edit link, message containers, progress and the refreshable list of tiles. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class MydashboardVc2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dashboardRecyclerView;

  @NonNull
  public final android.widget.FrameLayout dashboardViewParent;

  /**
   * emptyScreenContainer, partialErrorScreenContainer and dashboardViewParent are all
   * FrameLayouts, so they are told apart only by field name.
   */
  @NonNull
  public final android.widget.FrameLayout emptyScreenContainer;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final android.widget.FrameLayout partialErrorScreenContainer;

  /**
   * Nothing in this class sets the ProgressBar's state or visibility.
   */
  @NonNull
  public final android.widget.ProgressBar progressBarDashBoard;

  /**
   * An androidx SwipeRefreshLayout; nothing in this class attaches a listener to it.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshView;

  @NonNull
  public final android.widget.TextView textViewEdit;

  /**
   * Nine views in alphabetical field order. Three neighbours are FrameLayouts, so a mismatched
   * argument order would compile and bind the wrong views.
   */
  protected MydashboardVc2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout contentView,
      androidx.recyclerview.widget.RecyclerView dashboardRecyclerView,
      android.widget.FrameLayout dashboardViewParent,
      android.widget.FrameLayout emptyScreenContainer,
      androidx.core.widget.NestedScrollView nestedScrollView,
      android.widget.FrameLayout partialErrorScreenContainer,
      android.widget.ProgressBar progressBarDashBoard,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshView,
      android.widget.TextView textViewEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.dashboardRecyclerView = dashboardRecyclerView;
    this.dashboardViewParent = dashboardViewParent;
    this.emptyScreenContainer = emptyScreenContainer;
    this.nestedScrollView = nestedScrollView;
    this.partialErrorScreenContainer = partialErrorScreenContainer;
    this.progressBarDashBoard = progressBarDashBoard;
    this.refreshView = refreshView;
    this.textViewEdit = textViewEdit;
  }

  @NonNull
  public static MydashboardVc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MydashboardVc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates mydashboard_vc2 into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<MydashboardVc2Binding>inflateInternal(inflater, R.layout.mydashboard_vc2, root, attachToRoot, component);
  }

  @NonNull
  public static MydashboardVc2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MydashboardVc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller places the root view.
    return ViewDataBinding.<MydashboardVc2Binding>inflateInternal(inflater, R.layout.mydashboard_vc2, null, false, component);
  }

  public static MydashboardVc2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MydashboardVc2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from mydashboard_vc2.
    return (MydashboardVc2Binding)bind(component, view, R.layout.mydashboard_vc2);
  }
}
