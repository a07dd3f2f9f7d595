/*
 * Builds the concrete binding for dpfines_row. The constructor maps the inflated row into twelve
 * slots, assigns eleven of them to the parent fields, and clears the tag on the root in slot 0. It
 * then tags the root with this binding and schedules a pass. That pass only clears the dirty flag,
 * so the row's contents are never written from here.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for dpfines_row with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class DpfinesRowBindingImpl extends DpfinesRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The row has no includes, so no include table is needed.
        sIncludes = null;
        // Eleven ids map to slots 1 through 11. Slot 0 is left for the root, which is found by its
        // layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.layoutPlate, 2);
        sViewsWithIds.put(R.id.imageViewPlate, 3);
        sViewsWithIds.put(R.id.textViewPlateCodeContainer, 4);
        sViewsWithIds.put(R.id.textViewPlateCode, 5);
        sViewsWithIds.put(R.id.textViewPlateNo, 6);
        sViewsWithIds.put(R.id.textViewTCNo, 7);
        sViewsWithIds.put(R.id.textViewTCValue, 8);
        sViewsWithIds.put(R.id.textViewError, 9);
        sViewsWithIds.put(R.id.textViewBill, 10);
        sViewsWithIds.put(R.id.imageOption, 11);
    }

    public DpfinesRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DpfinesRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout at that slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets a later lookup from the row's root return this binding.
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests the first pass.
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
            // True until executeBindings has run since creation or the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The row has no variables, so any id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock that invalidateAll also uses.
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
