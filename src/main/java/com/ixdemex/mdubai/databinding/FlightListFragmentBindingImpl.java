/*
 * Builds the flight-list binding and keeps it in step with the included empty-message binding.
 * mapBindings fills five slots: 0 is the coordinator root, 1 to 3 are the ids in sViewsWithIds,
 * and 4 is the binding created for the included layout_empty_view. The nested binding is
 * registered as local field 0, so a change to it sets bit 0 of mDirtyFlags, while invalidateAll
 * sets bit 1. Invalidation, pending checks, the lifecycle owner and binding passes are each also
 * passed on to the nested binding.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.BR;
import com.ixdemex.mdubai.R;

/**
 * Binding for flight_list_fragment, with the included empty message (layout_empty_view). No
 * variables: binding passes only clear the dirty flags and pass on to the included binding.
 */
public class FlightListFragmentBindingImpl extends FlightListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 says the include sits inside the view at slot 0, the root, and its binding goes
        // in slot 4; the size 5 matches the bindings array.
        sIncludes.setIncludes(0,
            new String[] {"layout_empty_view"},
            new int[] {4},
            new int[] {com.ixdemex.mdubai.R.layout.layout_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flight_no_text, 1);
        sViewsWithIds.put(R.id.flight_date_text, 2);
        sViewsWithIds.put(R.id.fight_list_recycler_view, 3);
    }

    public FlightListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FlightListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ae.gov.telvetro.mdubai.customviews.EmptyRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ixdemex.mdubai.databinding.LayoutEmptyViewBinding) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        // Registers the nested binding so that its rebind requests go through this binding and its
        // changes reach onFieldChange as field 0.
        setContainedBinding(this.flightEmptyView);
        this.coordinatorLayoutList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full invalidation also refreshes the empty
        // message.
        flightEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        if (flightEmptyView.hasPendingBindings()) {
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
        flightEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlightEmptyView((com.ixdemex.mdubai.databinding.LayoutEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlightEmptyView(com.ixdemex.mdubai.databinding.LayoutEmptyViewBinding FlightEmptyView, int fieldId) {
        // Only a whole-object change (BR._all) of the nested binding marks bit 0; any other field
        // id is ignored and returns false.
        if (fieldId == BR._all) {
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
        // The flags are cleared first under the lock, then the nested binding runs its own pass
        // outside the lock.
        executeBindingsOn(flightEmptyView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
