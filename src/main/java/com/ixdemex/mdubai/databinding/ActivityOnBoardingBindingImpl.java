/*
 * Fills the parent's view fields from an inflated activity_on_boarding and keeps one dirty bit
 * that no data ever sets. The public constructor has mapBindings walk the tree into a four-slot
 * array: slot 0 is the root RelativeLayout, and slots 1 to 3 come from sViewsWithIds. The private
 * constructor casts the slots into place and calls invalidateAll. The pass that call schedules
 * reaches executeBindings, which only clears the flag.
 */
package com.ixdemex.mdubai.databinding;

import com.ixdemex.mdubai.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a layout with no variables or expressions. A rebind only resets the dirty state.
 */
public class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array mapBindings fills. Indexes must stay below the
    // slot count given in the public constructor and must match the casts in the private one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parallaxViewPager, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.buttonSkip, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityOnBoardingBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot sViewsWithIds gave that id, so the skip button comes from slot 3. A
    // mismatched index throws ClassCastException at inflation.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The dirty field's all-ones initializer runs after the superclass constructor returns and
    // before this body. This call therefore leaves it at 0x1 and schedules the first pass.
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
    // True from invalidateAll until executeBindings clears the flag; the lock keeps reads and
    // writes of the long consistent across threads.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so nothing is stored and any id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Writes no view; a pass only resets the flag, after which hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
