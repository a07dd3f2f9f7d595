/*
 * Resolves the ma_inmates_donation_vc tree, including the child binding for the embedded donations
 * layout, and ties that child's lifecycle to this binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to the child. So invalidating or running
 * this binding also invalidates or runs the child, and a pending child makes this binding report
 * pending too.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for ma_inmates_donation_vc with no variables and no observed fields. Binding passes clear the dirty
 * flags and run the included layout's bindings.
 */
public class MaInmatesDonationVcBindingImpl extends MaInmatesDonationVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 2 to match the bindings array: the root in slot 0 and the include in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits inside the view in slot 0 and is stored at slot 1 as a binding for
        // R.layout.ma_donations_vc.
        sIncludes.setIncludes(0,
            new String[] {"ma_donations_vc"},
            new int[] {1},
            new int[] {R.layout.ma_donations_vc});
        // Empty because the only view besides the include is the root, which mapBindings finds
        // without an id.
        sViewsWithIds = new SparseIntArray();
    }

    public MaInmatesDonationVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 2-slot array; slot 1 holds the included layout's binding object rather than a
        // View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MaInmatesDonationVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the included binding first and the root second, matching the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (com.ixdemex.mdubai.databinding.MaDonationsVcBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Makes this binding the container of the child, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.maDonationsLayoutIncluded);
        // Removes the root's mapping tag, leaving the tag unused.
        this.maDonationsLayoutParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well means the next pass refreshes both bindings.
        maDonationsLayoutIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the child alone is enough to report a pending pass here.
        if (maDonationsLayoutIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing. The id is not forwarded to the included
        // binding.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the included binding follows the same lifecycle as this one.
        maDonationsLayoutIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding's flag is cleared under the lock before the child's pass runs.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included layout as part of this pass.
        ViewDataBinding.executeBindingsOn(maDonationsLayoutIncluded);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
