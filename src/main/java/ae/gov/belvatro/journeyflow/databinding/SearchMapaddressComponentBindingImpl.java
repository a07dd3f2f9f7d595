/*
 * Builds the binding for the map address search layout. mapBindings walks the inflated tree once
 * and fills an eleven-slot array, and the constructor casts ten of its slots into the base class
 * fields. A long mask tracks whether a pass is pending: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it and executeBindings clears it. No field is observed, so
 * onFieldChange never asks for a rebind.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

/**
 * Binding for search_mapaddress_component with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class SearchMapaddressComponentBindingImpl extends SearchMapaddressComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot, from R.id.main_container at 1 to R.id.btnNext at 10; slot 0 is
        // the root, so an id added here must also fit the array size used by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.mapPlaceHolder, 2);
        sViewsWithIds.put(R.id.searchLayout, 3);
        sViewsWithIds.put(R.id.mylocation, 4);
        sViewsWithIds.put(R.id.locationChangeLayout, 5);
        sViewsWithIds.put(R.id.locationtype, 6);
        sViewsWithIds.put(R.id.foundLocationLayout, 7);
        sViewsWithIds.put(R.id.imageViewPin, 8);
        sViewsWithIds.put(R.id.textViewLocation, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }

    public SearchMapaddressComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchMapaddressComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are taken in the base constructor's parameter order, not in slot order; for
        // example bindings[10], R.id.btnNext, comes first as the Button, and bindings[9],
        // R.id.textViewLocation, comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // By now the field initializer has run, so the all-ones mask is replaced by 0x1L and a
        // first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag covers the whole layout.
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
        // Accepts any id and returns true; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there are zero watched fields to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock so that a concurrent invalidateAll is not lost: it either
            // happens before the clear or sets the flag again afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
