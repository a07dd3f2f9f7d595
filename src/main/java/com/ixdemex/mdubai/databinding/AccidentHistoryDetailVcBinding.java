/*
 * Declares the accident detail screen's views as public final fields and offers static inflate and
 * bind factories. Each factory without a component argument forwards with DataBindingUtil's
 * default component. The overloads that take a component hand the layout id to ViewDataBinding,
 * which builds the Impl subclass and passes the mapped views into the protected constructor.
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
 * Typed view holder for R.layout.accident_history_detail_vc: one accident report of the history: its place, reference, date, status and the vehicles involved. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class AccidentHistoryDetailVcBinding extends ViewDataBinding {
  /**
   * Filled by callers; the binding itself adds no children to this container.
   */
  @NonNull
  public final android.widget.LinearLayout layoutVehicles;

  /**
   * Root view of the layout (mapped index 0); every other view here is a descendant of this scroll
   * container.
   */
  @NonNull
  public final android.widget.ScrollView mainContainer;

  @NonNull
  public final android.widget.TextView textViewLocationName;

  @NonNull
  public final android.widget.TextView textViewReference;

  @NonNull
  public final android.widget.TextView textViewStatus;

  @NonNull
  public final android.widget.TextView textViewdate;

  /**
   * The subclass calls this with views cast from its mapped array, in parameter order rather than
   * index order; for example, layoutVehicles is index 5 but comes first.
   */
  protected AccidentHistoryDetailVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutVehicles,
      android.widget.ScrollView mainContainer,
      android.widget.TextView textViewLocationName,
      android.widget.TextView textViewReference,
      android.widget.TextView textViewStatus,
      android.widget.TextView textViewdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVehicles = layoutVehicles;
    this.mainContainer = mainContainer;
    this.textViewLocationName = textViewLocationName;
    this.textViewReference = textViewReference;
    this.textViewStatus = textViewStatus;
    this.textViewdate = textViewdate;
  }

  @NonNull
  public static AccidentHistoryDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater apply that parent's layout params; with attachToRoot
    // true, the view is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentHistoryDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccidentHistoryDetailVcBinding>inflateInternal(inflater, R.layout.accident_history_detail_vc, root, attachToRoot, component);
  }

  @NonNull
  public static AccidentHistoryDetailVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentHistoryDetailVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot is false, so the caller places the view.
    return ViewDataBinding.<AccidentHistoryDetailVcBinding>inflateInternal(inflater, R.layout.accident_history_detail_vc, null, false, component);
  }

  public static AccidentHistoryDetailVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccidentHistoryDetailVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccidentHistoryDetailVcBinding)bind(component, view, R.layout.accident_history_detail_vc);
  }
}
