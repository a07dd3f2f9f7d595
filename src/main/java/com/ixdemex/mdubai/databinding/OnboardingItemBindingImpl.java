/*
 * Finds the six onboarding page views and the root RelativeLayout, passes the six to the
 * superclass and keeps a one-bit dirty flag whose passes only reset it. One tree walk in the
 * constructor fills a seven-slot array, with slot 0 for the root and slots 1 to 6 taken from
 * sViewsWithIds.
 */
package com.ixdemex.mdubai.databinding;

import com.ixdemex.mdubai.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with no variables or expressions. A rebind only resets the dirty state.
 */
public class OnboardingItemBindingImpl extends OnboardingItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order set here, not the superclass parameter order.
    sViewsWithIds.put(R.id.backgroundImageView, 1);
    sViewsWithIds.put(R.id.foregroundImageView, 2);
    sViewsWithIds.put(R.id.titleTextView, 3);
    sViewsWithIds.put(R.id.detailTextView, 4);
    sViewsWithIds.put(R.id.buttonTour, 5);
    sViewsWithIds.put(R.id.buttonDone, 6);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public OnboardingItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Seven slots: the root plus six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private OnboardingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass field order, so buttonDone from slot 6 is passed second and
    // buttonTour from slot 5 third.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Button) bindings[6]
        , (Button) bindings[5]
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's plain tag once mapping has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1 and schedules the first pass.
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
        // True until executeBindings clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing, since there are no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never reports a change.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
