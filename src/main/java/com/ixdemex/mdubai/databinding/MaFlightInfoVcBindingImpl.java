/*
 * Fills the MaFlightInfoVcBinding view fields for a layout that has no binding expressions.
 * mapBindings finds the root and the four views that have ids, and the binding keeps a single
 * dirty flag. invalidateAll sets that flag and requests a rebind, and executeBindings only clears
 * it because there are no values to push into the views.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public class MaFlightInfoVcBindingImpl extends MaFlightInfoVcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Dirty flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Gives slots 1 to 4 to the views found by id. Slot 0 is the root flightInfoLayout, for 5
        // slots in all, as passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flight_type_tabs, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.guideline1, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public MaFlightInfoVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MaFlightInfoVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        // Clears the root's layout tag before setRootTag stores the binding on it, so the binding
        // can be looked up from the view.
        this.flightInfoLayout.setTag(null);
        setRootTag(root);
        // Starts with flag 0x1, so hasPendingBindings returns true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
