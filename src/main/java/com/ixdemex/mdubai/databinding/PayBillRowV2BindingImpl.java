/*
 * Fills a bill row binding. The static table gives each of the ten id-bearing views a slot from 1
 * to 10. mapBindings walks the row once to fill an 11-slot array with the root at 0, and the
 * private constructor casts those slots into the base fields. Afterwards the only state is the
 * dirty-bit long, set by the constructor and invalidateAll and cleared in executeBindings under
 * the object's lock.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for pay_bill_row_v2 with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class PayBillRowV2BindingImpl extends PayBillRowV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no slot holds a nested binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: checkbox 1, title 2, description 3, and so on up to editText
        // 9 and imageOption 10. Index 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.textViewDesc, 3);
        sViewsWithIds.put(R.id.textViewSubDesc, 4);
        sViewsWithIds.put(R.id.textViewAutoPay, 5);
        sViewsWithIds.put(R.id.textViewTopupMsg, 6);
        sViewsWithIds.put(R.id.textViewBill, 7);
        sViewsWithIds.put(R.id.textViewBillAmount, 8);
        sViewsWithIds.put(R.id.editText, 9);
        sViewsWithIds.put(R.id.imageOption, 10);
    }

    public PayBillRowV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10, so bindings[10] exists for imageOption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PayBillRowV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow field-name order. So textViewAutoPay, the fourth argument, reads
        // bindings[5], its slot in the table above, and textViewTitle reads bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root has no field of its own; after its tag is cleared, setRootTag records this
        // binding on it.
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so hasPendingBindings and executeBindings see a whole value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has stored 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing; the row declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks the row for rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, so resetting the bits is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
