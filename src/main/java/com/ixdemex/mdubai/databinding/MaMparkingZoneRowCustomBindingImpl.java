/*
 * Builds the custom zone row binding. The constructor walks the inflated tree once, places each
 * view in an array slot by id, and reorders those slots into the parent's parameter order. Nothing
 * is observed and no variable is kept. invalidateAll sets a single dirty bit and requests a
 * rebind, and executeBindings only clears it.
 */
package com.ixdemex.mdubai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public class MaMparkingZoneRowCustomBindingImpl extends MaMparkingZoneRowCustomBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids take slots 1 to 10 in layout order, with each container before its text field. So
   * editTextZoneNoView1 gets 2 and editTextZoneNo1 gets 3; slot 0 is the root, which makes eleven
   * slots.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mainContainer, 1);
    sViewsWithIds.put(R.id.editTextZoneNoView1, 2);
    sViewsWithIds.put(R.id.editTextZoneNo1, 3);
    sViewsWithIds.put(R.id.editTextZoneNoView2, 4);
    sViewsWithIds.put(R.id.editTextZoneNo2, 5);
    sViewsWithIds.put(R.id.editTextZoneNoView3, 6);
    sViewsWithIds.put(R.id.editTextZoneNo3, 7);
    sViewsWithIds.put(R.id.editTextZoneNoView4, 8);
    sViewsWithIds.put(R.id.editTextZoneNo4, 9);
    sViewsWithIds.put(R.id.textViewParkingError, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MaMparkingZoneRowCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private MaMparkingZoneRowCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent wants the four text fields first, so the indexes jump by two: fields come from
    // slots 3, 5, 7 and 9, then containers from 2, 4, 6 and 8. Changing the id table above
    // requires updating these indexes in step.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the root's existing tag so setRootTag can store this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Drops the flags from all ones to 0x1 and asks for the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The id is ignored and the value discarded; true is returned for any input.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags, because no view values are computed here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
