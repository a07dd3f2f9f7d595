/*
 * Exposes one history row's text views and row container as public final fields, with static
 * inflate and bind factories keyed to accident_history_row. Overloads without a component fetch
 * DataBindingUtil's default component and forward. The overloads that take a component pass the
 * layout id to ViewDataBinding, which creates the Impl subclass and feeds the mapped views into
 * the protected constructor.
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
 * Typed view holder for R.layout.accident_history_row: one accident report of the history: its place, reference, date and status. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class AccidentHistoryRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewLocationName;

  @NonNull
  public final android.widget.TextView textViewReference;

  @NonNull
  public final android.widget.TextView textViewStatus;

  @NonNull
  public final android.widget.TextView textViewdate;

  /**
   * Root of the row layout, mapped at index 0.
   */
  @NonNull
  public final android.widget.LinearLayout viewHistoryRow;

  /**
   * The subclass passes views cast from its mapped array in this parameter order, not index order:
   * the root LinearLayout is index 0 but comes last.
   */
  protected AccidentHistoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textViewLocationName,
      android.widget.TextView textViewReference,
      android.widget.TextView textViewStatus,
      android.widget.TextView textViewdate,
      android.widget.LinearLayout viewHistoryRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewLocationName = textViewLocationName;
    this.textViewReference = textViewReference;
    this.textViewStatus = textViewStatus;
    this.textViewdate = textViewdate;
    this.viewHistoryRow = viewHistoryRow;
  }

  @NonNull
  public static AccidentHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater apply its layout params to the row root; attachToRoot
    // true also adds the row to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccidentHistoryRowBinding>inflateInternal(inflater, R.layout.accident_history_row, root, attachToRoot, component);
  }

  @NonNull
  public static AccidentHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccidentHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the row's XML layout params are not applied and
    // the caller must add the row itself.
    return ViewDataBinding.<AccidentHistoryRowBinding>inflateInternal(inflater, R.layout.accident_history_row, null, false, component);
  }

  public static AccidentHistoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccidentHistoryRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccidentHistoryRowBinding)bind(component, view, R.layout.accident_history_row);
  }
}
