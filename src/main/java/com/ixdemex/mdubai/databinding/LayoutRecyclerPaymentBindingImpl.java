/*
 * Builds the concrete binding from three slots: the root LinearLayout at 0, the RecyclerView at 1
 * found by id, and the included payment-button binding at 2 found through sIncludes. The
 * constructor hands the list and the include to the base fields and links the include as a
 * contained binding. The dirty mask holds only the invalidateAll bit.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for layout_recycler_payment with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class LayoutRecyclerPaymentBindingImpl extends LayoutRecyclerPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size equals the total slot count. The include hangs directly under
        // the view in slot 0 and receives slot 2, and the three arrays must stay parallel.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_payment_button"},
            new int[] {2},
            new int[] {R.layout.layout_payment_button});
        sViewsWithIds = new SparseIntArray();
        // The list is the only view mapped by id, and it goes to slot 1.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public LayoutRecyclerPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 must match the IncludedLayouts size and cover the include's slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRecyclerPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first, as llPaymentButton, and slot 1 second, following the base
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (com.ixdemex.mdubai.databinding.LayoutPaymentButtonBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Links the include to this binding, so a rebind request it raises is routed through this
        // one.
        setContainedBinding(this.llPaymentButton);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; it marks a full refresh.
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
        // Returns true for any id without storing anything.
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
            // After this the mask is 0, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
