/*
 * Builds the concrete binding for report_accident_vc from a four-slot array. Slot 0 is the root,
 * slots 1 and 2 are found by id, and slot 3 is the bottom-sheet binding included directly under
 * the root. The single dirty bit only records that a pass is due. Each pass clears it and runs the
 * bottom sheet's pending bindings, and the bottom sheet is invalidated and checked together with
 * this binding.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for report_accident_vc with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class ReportAccidentVcBindingImpl extends ReportAccidentVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root coordinator, 1 the map frame, 2 the map view and 3 the bottom-sheet
        // binding; the include is attached under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_report_accident_bottomsheet"},
            new int[] {3},
            new int[] {R.layout.layout_report_accident_bottomsheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.mapView, 2);
    }

    public ReportAccidentVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReportAccidentVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: mainContainer is slot 0, the root itself, which is why its tag is the one
        // cleared below.
        super(bindingComponent, root, 0
            , (com.ixdemex.mdubai.databinding.LayoutReportAccidentBottomsheetBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[2]
            );
        this.mainContainer.setTag(null);
        // Makes the bottom sheet route its rebind requests through this binding.
        setContainedBinding(this.bottomSheetLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so after the constructor's call the mask is only ever 0
                // or 1.
                mDirtyFlags = 0x1L;
        }
        // The bottom sheet is invalidated too, because this pass only forwards to it.
        bottomSheetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bottom sheet makes this binding pending even when its own mask is zero.
        if (bottomSheetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever leads to a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The bottom sheet is the only part with work to do, and it runs within the same pass.
        executeBindingsOn(bottomSheetLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
