/*
 * Resolves the views of the ma_flight_row layout into the typed fields of MaFlightRowBinding and
 * tracks whether a binding pass is still due. The public constructor walks the tree once through
 * mapBindings and hands the views to the superclass. It then marks the binding dirty, so the first
 * scheduled pass runs. hasPendingBindings stays true until executeBindings has reset the flag, and
 * both read or write that flag under this object's lock.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for ma_flight_row with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class MaFlightRowBindingImpl extends MaFlightRowBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which has no entry
     * here, so 13 ids plus the root give the 14 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.img_airline, 2);
        sViewsWithIds.put(R.id.text_view_flight_number, 3);
        sViewsWithIds.put(R.id.text_view_airline, 4);
        sViewsWithIds.put(R.id.text_view_flight_source_destination, 5);
        sViewsWithIds.put(R.id.text_view_flight_time, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.text_view_depart_arrive, 8);
        sViewsWithIds.put(R.id.text_view_updated_flight_time, 9);
        sViewsWithIds.put(R.id.text_view_flight_status, 10);
        sViewsWithIds.put(R.id.img_add_to_watchlist, 11);
        sViewsWithIds.put(R.id.img_flight_type, 12);
        sViewsWithIds.put(R.id.divider, 13);
    }

    /**
     * mapBindings fills a 14-element array, placing each view at the slot listed above; for
     * example, R.id.divider lands in bindings[13].
     */
    public MaFlightRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MaFlightRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, which
        // is why bindings[13] comes first. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Removes the tag the root carried for mapping, leaving the root view's tag unused.
        this.flightInfoRowLayout.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Comes last so every view field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 0 is the only flag. While it is set, hasPendingBindings reports true.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings rather than running the pass immediately.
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
