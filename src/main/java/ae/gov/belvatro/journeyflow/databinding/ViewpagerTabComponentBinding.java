/*
 * Gives typed access to the two views of the viewpager_tab_component layout: a TabLayout and a
 * LinearLayout. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and bind goes through ViewDataBinding.bind for a view that is already inflated; overloads
 * with no component argument pass DataBindingUtil.getDefaultComponent().
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

/**
 * Typed view holder for R.layout.viewpager_tab_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ViewpagerTabComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout tabContent;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  protected ViewpagerTabComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout tabContent,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContent = tabContent;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ViewpagerTabComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewpagerTabComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // its layout parameters.
    return ViewDataBinding.<ViewpagerTabComponentBinding>inflateInternal(inflater, R.layout.viewpager_tab_component, root, attachToRoot, component);
  }

  @NonNull
  public static ViewpagerTabComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewpagerTabComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ViewpagerTabComponentBinding>inflateInternal(inflater, R.layout.viewpager_tab_component, null, false, component);
  }

  public static ViewpagerTabComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewpagerTabComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a viewpager_tab_component layout for this binding type to
    // apply.
    return (ViewpagerTabComponentBinding)bind(component, view, R.layout.viewpager_tab_component);
  }
}
