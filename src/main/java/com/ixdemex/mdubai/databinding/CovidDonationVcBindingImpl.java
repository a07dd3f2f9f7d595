/*
 * Binds a screen whose root ConstraintLayout holds one included ma_donations_vc layout and has no
 * variables or expressions of its own. Invalidation, the pending-bindings check, the lifecycle
 * owner and binding execution are all passed on to the included binding, so this class is a thin
 * shell around it. The dirty-flag field records either a change reported by the include (0x1) or a
 * request to rebind everything (0x2).
 */
package com.ixdemex.mdubai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdemex.mdubai.R;

public class CovidDonationVcBindingImpl extends CovidDonationVcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the include is declared inside the view at index 0, the root, and its binding
        // is placed at index 1 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"ma_donations_vc"},
            new int[] {1},
            new int[] {R.layout.ma_donations_vc});
        sViewsWithIds = null;
    }

    public CovidDonationVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has two entries, the root view at 0 and the included binding at 1,
        // which the private constructor casts into the base-class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CovidDonationVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the included binding, as local field 0.
        super(bindingComponent, root, 1
            , (com.ixdemex.mdubai.databinding.MaDonationsVcBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registering the include makes its change notifications reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.maDonationsLayoutIncluded);
        this.maDonationsLayoutParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full pass; the include is invalidated as well, because this
                // binding has nothing of its own to reapply.
                mDirtyFlags = 0x2L;
        }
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
        // Work is pending when this binding or the included one still has dirty bits.
        if (maDonationsLayoutIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The value is discarded; no field is stored for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        maDonationsLayoutIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMaDonationsLayoutIncluded((com.ixdemex.mdubai.databinding.MaDonationsVcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaDonationsLayoutIncluded(com.ixdemex.mdubai.databinding.MaDonationsVcBinding MaDonationsLayoutIncluded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // This only marks the change; executeBindings clears all bits and
                        // re-executes the include without reading which bit was set.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs, so a change that arrives during
            // execution sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(maDonationsLayoutIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maDonationsLayoutIncluded
        flag 1 (0x2L): null
    flag mapping end*/
}
