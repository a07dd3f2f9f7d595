/*
 * Builds the concrete binding for dp_view_plate_detail_vc. The constructor maps the inflated tree
 * into seven slots and passes them to the parent fields. It then registers the three included
 * bindings as children, tags the root, and marks one pass pending. The binding pass itself only
 * clears the dirty flag, so no view is ever written from here.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for dp_view_plate_detail_vc with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class DpViewPlateDetailVcBindingImpl extends DpViewPlateDetailVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 to 3 views found by id, 4 to 6 included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The first argument is the index of the view whose children hold the includes. Here it is
        // the root, which holds layout_alert (slot 4) and layout_recycler_payment (slot 6).
        sIncludes.setIncludes(0,
            new String[] {"layout_alert", "layout_recycler_payment"},
            new int[] {4, 6},
            new int[] {R.layout.layout_alert, R.layout.layout_recycler_payment});
        // Index 1 is llPlateContainer, so plate_view_row is looked for among that view's children,
        // and its binding goes to slot 5.
        sIncludes.setIncludes(1,
            new String[] {"plate_view_row"},
            new int[] {5},
            new int[] {R.layout.plate_view_row});
        // Maps view ids to slots; the root and the includes are found by tag, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPlateContainer, 1);
        sViewsWithIds.put(R.id.layoutHeaderContainer, 2);
        sViewsWithIds.put(R.id.llNoFineView, 3);
    }

    public DpViewPlateDetailVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates and fills the seven-entry array in one walk of the tree, then passes it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DpViewPlateDetailVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match what the layout really has at that slot; a changed view type there
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixdemex.mdubai.databinding.LayoutAlertBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixdemex.mdubai.databinding.PlateViewRowBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixdemex.mdubai.databinding.LayoutRecyclerPaymentBinding) bindings[6]
            );
        // All three included bindings become children, so their rebind requests run through this
        // binding.
        setContainedBinding(this.layoutAlert);
        setContainedBinding(this.layoutPlate);
        setContainedBinding(this.llRecyclerWithPayment);
        // Clears the root's mapping tag after use, so the tag is free for other code.
        this.dpViewPlateFineContainer.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value left by the field initializer with 0x1 and requests the
        // first pass.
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
            // Reports only this binding's own flag, which is nonzero until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and returns true while storing nothing, since the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with invalidateAll, so a pass and an invalidation never
        // interleave their writes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
