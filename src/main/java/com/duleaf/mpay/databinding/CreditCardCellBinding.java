/*
 * Holds the views of the credit_card_cell layout and its isEmpty variable, and offers two ways to
 * get one. The inflate methods inflate the layout through ViewDataBinding.inflateInternal; the
 * bind methods wrap an already inflated root. Both go through the data binding runtime, which
 * picks the concrete binding from the root view's tag. The subclass supplies setIsEmpty and does
 * the actual view updates.
 */
package com.duleaf.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duleaf.mpay.R;

/**
 * Typed view holder for R.layout.credit_card_cell: one saved card or wallet of a list of payment
 * methods, or the list's empty row. Its variable isEmpty shows the empty row's text instead of the
 * method.
 */
public abstract class CreditCardCellBinding extends ViewDataBinding {
  /**
   * The root view. Like every view field here, it is set once in the constructor and never
   * changes.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Visible when isEmpty is false and gone when it is true, the opposite of textViewEmpty.
   */
  @NonNull
  public final android.widget.LinearLayout containerInner;

  @NonNull
  public final android.widget.ImageView imageViewCard;

  @NonNull
  public final android.widget.ImageView imageViewMore;

  @NonNull
  public final android.widget.TextView textViewBalance;

  @NonNull
  public final android.widget.TextView textViewCard;

  @NonNull
  public final android.widget.TextView textViewDefault;

  /**
   * The empty row's text, visible only while isEmpty is true.
   */
  @NonNull
  public final android.widget.TextView textViewEmpty;

  @NonNull
  public final android.widget.TextView textViewNickname;

  /**
   * Starts false. setIsEmpty writes it and marks the binding dirty; writing the field directly
   * would skip the refresh.
   */
  @Bindable
  protected boolean mIsEmpty;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 0, since isEmpty is a
   * plain boolean.
   */
  protected CreditCardCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      android.widget.LinearLayout containerInner,
      android.widget.ImageView imageViewCard,
      android.widget.ImageView imageViewMore,
      android.widget.TextView textViewBalance,
      android.widget.TextView textViewCard,
      android.widget.TextView textViewDefault,
      android.widget.TextView textViewEmpty,
      android.widget.TextView textViewNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.containerInner = containerInner;
    this.imageViewCard = imageViewCard;
    this.imageViewMore = imageViewMore;
    this.textViewBalance = textViewBalance;
    this.textViewCard = textViewCard;
    this.textViewDefault = textViewDefault;
    this.textViewEmpty = textViewEmpty;
    this.textViewNickname = textViewNickname;
  }

  /**
   * Besides storing the value, the implementation schedules a rebind that updates visibility on
   * the next pass.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static CreditCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreditCardCellBinding>inflateInternal(inflater, R.layout.credit_card_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CreditCardCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreditCardCellBinding>inflateInternal(inflater, R.layout.credit_card_cell, null, false, component);
  }

  /**
   * The view must be a credit_card_cell root tagged "layout/credit_card_cell_0". A null tag makes
   * the mapper throw RuntimeException; any other tag makes it throw IllegalArgumentException.
   */
  public static CreditCardCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because, for this layout id, the mapper builds only
    // CreditCardCellBindingImpl.
    return (CreditCardCellBinding)bind(component, view, R.layout.credit_card_cell);
  }
}
