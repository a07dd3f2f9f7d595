/*
 * Creates the parking screen binding from a ScrollView root in slot 0 and nine views mapped by id
 * into slots 1 to 9. The constructor casts each slot and passes it to the base constructor, then
 * clears the root's layout tag and registers this binding on the root. It finally invalidates, and
 * the queued pass only resets mDirtyFlags, after which hasPendingBindings reports false.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for ma_mparking_vc_new with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class MaMparkingVcNewBindingImpl extends MaMparkingVcNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewZones, 1);
        sViewsWithIds.put(R.id.textViewHoursTitle, 2);
        sViewsWithIds.put(R.id.recyclerViewHours, 3);
        sViewsWithIds.put(R.id.textViewVehiclesTitle, 4);
        sViewsWithIds.put(R.id.recyclerViewVehicles, 5);
        sViewsWithIds.put(R.id.editTextMobile, 6);
        sViewsWithIds.put(R.id.buttonPay, 7);
        sViewsWithIds.put(R.id.layoutActiveTickets, 8);
        sViewsWithIds.put(R.id.layoutHistory, 9);
    }

    public MaMparkingVcNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the tagged root and one for each of the nine ids placed in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MaMparkingVcNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes look shuffled because the arguments follow the base field order. For
        // example, buttonPay is the first argument but comes from slot 7, and the zone list is the
        // seventh argument, taken from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 outright; since no other bit carries a meaning in this binding, the
                // value matters only in being nonzero.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
