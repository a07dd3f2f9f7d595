/*
 * Maps this package's layouts to their binding classes for the data binding runtime.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a resource layout id into a local number. The root view's
 * tag then picks the binding, CreditCardCellBindingImpl or LayoutPayBindingImpl. getLayoutId goes
 * the other way, from a tag to a resource id, and convertBrIdToString maps variable ids to the
 * names used in BR.
 */
package com.duleaf.mpay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duleaf.mpay.databinding.CreditCardCellBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding mapper of this package, in the form the generator gives it: its layouts are the row of a saved card or wallet (credit_card_cell), with the variable isEmpty, and the total and pay button of a payment form (layout_pay); it names the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for every id it doesn't hold.
   */
  private static final int LAYOUT_CREDITCARDCELL = 1;

  private static final int LAYOUT_LAYOUTPAY = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.duleaf.mpay.R.layout.credit_card_cell, LAYOUT_CREDITCARDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.duleaf.mpay.R.layout.layout_pay, LAYOUT_LAYOUTPAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout isn't listed here, and the method falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant can't be told, so this fails hard instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CREDITCARDCELL: {
          // The tag names the layout and its variant. Only variant 0 is accepted; any other tag
          // throws.
          if ("layout/credit_card_cell_0".equals(tag)) {
            return new CreditCardCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_card_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAY: {
          if ("layout/layout_pay_0".equals(tag)) {
            return new com.duleaf.mpay.databinding.LayoutPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pay is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout is handled in this array form, so after the tag check it returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the value for "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every id other than 0 and 9 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so the runtime consults it as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(9, "isEmpty");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These tags match the strings checked in getDataBinder, so getLayoutId and getDataBinder
      // agree on which tag belongs to which layout.
      sKeys.put("layout/credit_card_cell_0", com.duleaf.mpay.R.layout.credit_card_cell);
      sKeys.put("layout/layout_pay_0", com.duleaf.mpay.R.layout.layout_pay);
    }
  }
}
