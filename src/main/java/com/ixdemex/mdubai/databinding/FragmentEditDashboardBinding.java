/*
 * Holds typed references to the edit-dashboard screen's container and its list. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the fragment_edit_dashboard layout id, so
 * the data binding runtime supplies the concrete subclass. The overloads without a component fill
 * in DataBindingUtil's default component, and bind wraps a view already inflated from the same
 * layout.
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
 * Typed view holder for R.layout.fragment_edit_dashboard: the edit-dashboard screen's list. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class FragmentEditDashboardBinding extends ViewDataBinding {
  /**
   * The container view; callers fill recyclerView themselves, for example by attaching an adapter.
   */
  @NonNull
  public final android.widget.LinearLayout mainContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Only stores the two views; the subclass decides which mapped view feeds each parameter.
   */
  protected FragmentEditDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout mainContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the view stays detached.
   */
  @NonNull
  public static FragmentEditDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditDashboardBinding>inflateInternal(inflater, R.layout.fragment_edit_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditDashboardBinding>inflateInternal(inflater, R.layout.fragment_edit_dashboard, null, false, component);
  }

  public static FragmentEditDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind to this type; it is looked up by the fragment_edit_dashboard
   * layout id.
   */
  @Deprecated
  public static FragmentEditDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditDashboardBinding)bind(component, view, R.layout.fragment_edit_dashboard);
  }
}
