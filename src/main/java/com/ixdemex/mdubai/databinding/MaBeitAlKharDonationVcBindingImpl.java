/*
 * Connects the donation wrapper layout to its included ma_donations_vc binding and forwards
 * binding-lifecycle calls to it. Construction, invalidateAll, the pending check, the lifecycle
 * owner and executeBindings each act on this binding and then on the included one, so refreshing
 * the wrapper refreshes the nested views too. The included binding is watched as local field 0. A
 * change it reports with field id 0 sets dirty bit 0x1, while invalidateAll sets 0x2.
 */
package com.ixdemex.mdubai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public class MaBeitAlKharDonationVcBindingImpl extends MaBeitAlKharDonationVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: the root at 0, and at 1 the binding for ma_donations_vc included
        // directly under the root; no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"ma_donations_vc"},
            new int[] {1},
            new int[] {R.layout.ma_donations_vc});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MaBeitAlKharDonationVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MaBeitAlKharDonationVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot through which the included binding's changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixdemex.mdubai.databinding.MaDonationsVcBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.maDonationsLayoutParent.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from it are
        // routed through here.
        setContainedBinding(this.maDonationsLayoutIncluded);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Pending work in the included layout counts as pending for this one.
        if (maDonationsLayoutIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes the same lifecycle owner as the wrapper.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass now, in the same pass as this one.
        executeBindingsOn(maDonationsLayoutIncluded);
    }
}
