/*
 * Gives callers typed references to the nine id-bearing views of the dpfines_ticket_row layout,
 * including a ConstraintLayout container. It has no included layouts. The static inflate overloads
 * reach inflateInternal with this layout id, and the bind overloads reach the base bind. Either
 * way, the generated Impl fills the fields from its mapped slots. The root view has no field here.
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
 * Typed view holder for R.layout.dpfines_ticket_row: the DP fines screens' view of dpfines_ticket_row. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class DpfinesTicketRowBinding extends ViewDataBinding {
  /**
   * Slot 1.
   */
  @NonNull
  public final android.widget.CheckBox checkbox;

  /**
   * Slot 9, the last mapped view.
   */
  @NonNull
  public final android.widget.ImageView imageOption;

  /**
   * A ConstraintLayout from the androidx library, in slot 6.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoContainer;

  /**
   * Slot 2.
   */
  @NonNull
  public final android.widget.LinearLayout layoutTexts;

  /**
   * Slot 3.
   */
  @NonNull
  public final android.widget.TextView textViewCaption;

  /**
   * Slot 5.
   */
  @NonNull
  public final android.widget.TextView textViewDetail;

  /**
   * Slot 8, within the part of the row that infoContainer covers by slot order.
   */
  @NonNull
  public final android.widget.TextView textViewDetailView;

  /**
   * Slot 7.
   */
  @NonNull
  public final android.widget.TextView textViewIndicator;

  /**
   * Slot 4.
   */
  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Only subclasses call this. Parameters are in alphabetical field order, while the Impl reads
   * them from slots 1, 9, 6, 2, 3, 5, 8, 7 and 4.
   */
  protected DpfinesTicketRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkbox,
      android.widget.ImageView imageOption,
      androidx.constraintlayout.widget.ConstraintLayout infoContainer,
      android.widget.LinearLayout layoutTexts,
      android.widget.TextView textViewCaption,
      android.widget.TextView textViewDetail,
      android.widget.TextView textViewDetailView,
      android.widget.TextView textViewIndicator,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.imageOption = imageOption;
    this.infoContainer = infoContainer;
    this.layoutTexts = layoutTexts;
    this.textViewCaption = textViewCaption;
    this.textViewDetail = textViewDetail;
    this.textViewDetailView = textViewDetailView;
    this.textViewIndicator = textViewIndicator;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DpfinesTicketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpfinesTicketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DpfinesTicketRowBinding>inflateInternal(inflater, R.layout.dpfines_ticket_row, root, attachToRoot, component);
  }

  @NonNull
  public static DpfinesTicketRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row unattached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpfinesTicketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DpfinesTicketRowBinding>inflateInternal(inflater, R.layout.dpfines_ticket_row, null, false, component);
  }

  public static DpfinesTicketRowBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dpfines_ticket_row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DpfinesTicketRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DpfinesTicketRowBinding)bind(component, view, R.layout.dpfines_ticket_row);
  }
}
