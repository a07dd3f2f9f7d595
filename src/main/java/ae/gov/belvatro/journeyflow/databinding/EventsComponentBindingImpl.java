/*
 * Fills the abstract events binding by mapping views from the inflated tree into a 28-slot array
 * and handing each slot to the parent constructor. The included address sheet is a child binding
 * driven from here. Invalidation, pending checks, binding passes and the lifecycle owner are each
 * forwarded to it, so the sheet is rebound as part of this binding's passes. This binding's own
 * flag is guarded by its monitor, set by invalidateAll and cleared by executeBindings.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

/**
 * Binding for events_component with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class EventsComponentBindingImpl extends EventsComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots: slot 0 for the root, slots 1 to 26 for the views in the id table below, and
        // slot 27 for the included sheet.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Records that the root (slot 0) holds one include of layout_address_bottomsheet, whose
        // binding goes into slot 27.
        sIncludes.setIncludes(0,
            new String[] {"layout_address_bottomsheet"},
            new int[] {27},
            new int[] {R.layout.layout_address_bottomsheet});
        // mapBindings finds views by these ids, so each slot number here must match the index the
        // constructor reads; for example, addToCalBtn is put at 25 and read from bindings[25].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.filterButtonContainerInsearch, 2);
        sViewsWithIds.put(R.id.filterButtonInsearch, 3);
        sViewsWithIds.put(R.id.filterLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.llComponentContainer, 6);
        sViewsWithIds.put(R.id.filterButtonContainer, 7);
        sViewsWithIds.put(R.id.filterButton, 8);
        sViewsWithIds.put(R.id.locationChangeLayout, 9);
        sViewsWithIds.put(R.id.textViewLocation, 10);
        sViewsWithIds.put(R.id.toggleEventBtn, 11);
        sViewsWithIds.put(R.id.mapContainer, 12);
        sViewsWithIds.put(R.id.listContainer, 13);
        sViewsWithIds.put(R.id.locationBtn, 14);
        sViewsWithIds.put(R.id.popContainer, 15);
        sViewsWithIds.put(R.id.textViewTitle, 16);
        sViewsWithIds.put(R.id.iconViewAddress, 17);
        sViewsWithIds.put(R.id.textViewAddress, 18);
        sViewsWithIds.put(R.id.iconViewDate, 19);
        sViewsWithIds.put(R.id.textViewDate, 20);
        sViewsWithIds.put(R.id.iconViewTime, 21);
        sViewsWithIds.put(R.id.textViewTime, 22);
        sViewsWithIds.put(R.id.buttonView, 23);
        sViewsWithIds.put(R.id.directionBtn, 24);
        sViewsWithIds.put(R.id.addToCalBtn, 25);
        sViewsWithIds.put(R.id.dataButton, 26);
    }

    public EventsComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private EventsComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow the parent's parameter order rather than slot
        // order, so each cast picks its slot by name. Slot 27 is cast to the sheet's binding type
        // because an include slot holds a binding, not a view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (ae.gov.belvatro.journeyflow.databinding.LayoutAddressBottomsheetBinding) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Makes this binding the sheet's container, so rebind requests from the sheet go through
        // this binding instead of scheduling their own pass.
        setContainedBinding(this.bottomSheetLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The sheet is invalidated before requestRebind, so the pass that follows finds it dirty
        // too.
        bottomSheetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; a sheet with pending work keeps this binding pending
        // even when its own flag is clear.
        if (bottomSheetLayout.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the sheet's pending bindings inside this pass; this class writes no views itself.
        executeBindingsOn(bottomSheetLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the sheet after setting it here, so both bindings follow one
        // lifecycle.
        bottomSheetLayout.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
