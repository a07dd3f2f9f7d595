/*
 * Builds the concrete binding for dp_add_vehicle_vc from a five-slot array. Slot 0 is the root
 * container, slots 1 to 3 come from sViewsWithIds, and slot 4 holds the binding of the included
 * bill_footer_view. The constructor links that footer binding to this one, clears the root tag,
 * attaches itself to the root and calls invalidateAll. The resulting pass only clears mDirtyFlags,
 * because there are no variables.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for dp_add_vehicle_vc with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class DpAddVehicleVcBindingImpl extends DpAddVehicleVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the binding count. setIncludes(0, ...) states that the include sits
        // under the view in slot 0, that its binding goes into slot 4, and that it is inflated
        // from R.layout.bill_footer_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"bill_footer_view"},
            new int[] {4},
            new int[] {R.layout.bill_footer_view});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 3, between the root in slot 0 and the include in slot 4.
        sViewsWithIds.put(R.id.layoutHeaderContainer, 1);
        sViewsWithIds.put(R.id.formView, 2);
        sViewsWithIds.put(R.id.buttonAddVehicle, 3);
    }

    public DpAddVehicleVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // While walking the tree, mapBindings creates the included footer's binding, so
        // bindings[4] holds a binding object rather than a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DpAddVehicleVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are read as 3, 0, 2, 4, 1.
        // Changing a slot above without updating its index here would put the wrong object in a
        // field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixdemex.mdubai.databinding.BillFooterViewBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Registers this binding as the container of layoutFooter, so a rebind requested by the
        // footer is routed up to this binding.
        setContainedBinding(this.layoutFooter);
        // The root is slot 0 and already stored in dpAddViewContainer, so its tag is cleared
        // through that field after mapBindings has read it.
        this.dpAddViewContainer.setTag(null);
        setRootTag(root);
        // Drops the all-ones initial flags to 0x1 and requests a rebind, so hasPendingBindings is
        // true until that pass runs.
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
        // The layout declares no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only this binding's flags are reset here. No view properties are written during the
        // pass.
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
