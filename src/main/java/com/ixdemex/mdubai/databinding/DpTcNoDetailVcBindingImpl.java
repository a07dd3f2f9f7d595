/*
 * Builds the concrete binding for dp_tc_no_detail_vc. The constructor maps the inflated tree into
 * three slots, hands them to the parent's fields, links the included payment binding as a child,
 * and marks itself dirty. Later binding passes touch no views. The dirty flag only lets
 * hasPendingBindings and the base class scheduling see one pass after creation and one after each
 * invalidateAll.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for dp_tc_no_detail_vc with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class DpTcNoDetailVcBindingImpl extends DpTcNoDetailVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same three slots mapBindings fills. The includes listed under slot 0, the
        // root, put their bindings in the slots given next.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_recycler_payment"},
            new int[] {2},
            new int[] {R.layout.layout_recycler_payment});
        // Only llAlert is found by view id, into slot 1; the root and the include are found
        // through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAlert, 1);
    }

    public DpTcNoDetailVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns 3 entries: [0] the root LinearLayout, [1]
        // llAlert, [2] the binding built for layout_recycler_payment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DpTcNoDetailVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixdemex.mdubai.databinding.LayoutRecyclerPaymentBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.llRecyclerwithPayment);
        // Clears the tag that mapBindings used to find the root, leaving the tag free for app
        // code.
        this.tcViewContainer.setTag(null);
        // Stores this binding on the root view so later lookups from the view return this same
        // object.
        setRootTag(root);
        // Field initializers ran right after super(), leaving mDirtyFlags at all ones. This
        // replaces it with 0x1 and asks the base class to schedule the first pass.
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
            // True from construction or invalidateAll until executeBindings sets the flag back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id and value are accepted and the method reports true without
        // storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no change to react to; false means no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings so their reads and writes of
        // the long flag are seen consistently.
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
