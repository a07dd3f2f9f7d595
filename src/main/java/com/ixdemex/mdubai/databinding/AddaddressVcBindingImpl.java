/*
 * Turns the address entry layout into typed view fields and runs a binding cycle that writes
 * nothing to them. The static id table tells mapBindings which array slot each view goes into, and
 * the private constructor casts those slots into the superclass fields before it schedules a first
 * pass. After that the only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each under the object's lock.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for addaddress_vc with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class AddaddressVcBindingImpl extends AddaddressVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the ids take slots 1 to 12 and the array passed to
        // mapBindings needs 13 entries; adding a slot means raising that size too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_address_type, 1);
        sViewsWithIds.put(R.id.arrow_view1, 2);
        sViewsWithIds.put(R.id.linear_layout_general, 3);
        sViewsWithIds.put(R.id.edit_text_general_text, 4);
        sViewsWithIds.put(R.id.divider_general_view, 5);
        sViewsWithIds.put(R.id.spinner_city, 6);
        sViewsWithIds.put(R.id.arrow_view2, 7);
        sViewsWithIds.put(R.id.spinner_area, 8);
        sViewsWithIds.put(R.id.arrow_view3, 9);
        sViewsWithIds.put(R.id.edit_text_apartment, 10);
        sViewsWithIds.put(R.id.edit_text_makani_number, 11);
        sViewsWithIds.put(R.id.add_addresses_btn, 12);
    }

    public AddaddressVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddaddressVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to parameters in the superclass order, not by number: bindings[12], the add
        // button, comes first; a layout view of a different type fails its cast here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[6]
            );
        this.container.setTag(null);
        // Records this binding on the root view so that later lookups on that view return it.
        setRootTag(root);
        // Runs last so the first scheduled pass sees every field already assigned.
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
        // Returns true for any id and keeps nothing.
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
