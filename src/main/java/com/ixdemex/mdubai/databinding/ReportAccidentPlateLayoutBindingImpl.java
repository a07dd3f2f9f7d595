/*
 * Binds the vehicle plate section. mapBindings fills twelve slots with the root, the two included
 * layouts and nine views found by id, and isPlateCompleted drives the completed row's visibility
 * and the separator's drawable. The two nested bindings are kept in step with this one:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to them.
 * Setters, field changes and invalidateAll set bits in mDirtyFlags under the lock, and
 * executeBindings takes and clears them in one locked step at its start.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public class ReportAccidentPlateLayoutBindingImpl extends ReportAccidentPlateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the mapBindings size. The includes sit directly inside the root view
        // in slot 0, and their bindings fill slots 1 and 2: plate_view_row goes to slot 1 and the
        // manual plate form to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"plate_view_row", "report_accident_manual_plate_layout"},
            new int[] {1, 2},
            new int[] {R.layout.plate_view_row, R.layout.report_accident_manual_plate_layout});
        // Plain views take the remaining slots, 3 to 11. The order here does not depend on the
        // constructor's argument order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewVehicle, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.imageViewArrow, 5);
        sViewsWithIds.put(R.id.switchVehicleList, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.switchManual, 8);
        sViewsWithIds.put(R.id.textViewScanner, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
        sViewsWithIds.put(R.id.line, 11);
    }

    public ReportAccidentPlateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 2 reserves one observed slot per nested binding. Example of the
     * slot-to-parameter mapping: btnNext, the first parameter, comes from slot 10, and
     * plateViewCompleted comes from slot 1.
     */
    private ReportAccidentPlateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.ixdemex.mdubai.databinding.ReportAccidentManualPlateLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (com.ixdemex.mdubai.databinding.PlateViewRowBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.layoutPlateView.setTag(null);
        // Makes this binding the container of each nested binding, so their rebind requests go
        // through this binding.
        setContainedBinding(this.layoutManualPlate);
        setContainedBinding(this.plateViewCompleted);
        setRootTag(root);
        // The full-invalidate bit set here makes the first pass apply isPlateCompleted even if it
        // is never set, which hides the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x8 replaces any pending bits. The nested bindings are invalidated
                // separately on the next lines.
                mDirtyFlags = 0x8L;
        }
        layoutManualPlate.invalidateAll();
        plateViewCompleted.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, then each nested binding's, so a pending
        // change in either included layout also counts.
        if (layoutManualPlate.hasPendingBindings()) {
            return true;
        }
        if (plateViewCompleted.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 11, the id setIsPlateCompleted notifies with, and other ids return false. A
     * non-Boolean value for id 11 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setIsPlateCompleted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsPlateCompleted(@Nullable Boolean IsPlateCompleted) {
        this.mIsPlateCompleted = IsPlateCompleted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners hear of the change at once, but views update only when the requested rebind
        // runs executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that observed data inside the included layouts follows the same lifecycle
        // as this binding.
        layoutManualPlate.setLifecycleOwner(lifecycleOwner);
        plateViewCompleted.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0 and 1 are the two nested bindings, as the flag map shows. A change in either sets
     * its bit and returns true so a rebind is requested, but executeBindings reads neither bit
     * itself.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0xc combines isPlateCompleted (0x4) and full invalidate (0x8); bits 0x1 or 0x2
        // alone skip this block. Example: setIsPlateCompleted(true) sets 0x4, so the row becomes
        // VISIBLE and the line gets dash_line. False or null gives GONE and dash_line_tertiary.
        if ((dirtyFlags & 0xcL) != 0) {
        boolean isPlateCompleted = ViewDataBinding.safeUnbox(mIsPlateCompleted);
            this.plateViewCompleted.getRoot().setVisibility(isPlateCompleted ? View.VISIBLE : View.GONE);
            this.line.setBackground(AppCompatResources.getDrawable(line.getContext(), isPlateCompleted ? R.drawable.dash_line : R.drawable.dash_line_tertiary));
        }
        // executeBindingsOn runs each nested binding's pending work after this binding's own views
        // have been set.
        executeBindingsOn(layoutManualPlate);
        executeBindingsOn(plateViewCompleted);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutManualPlate
        flag 1 (0x2L): plateViewCompleted
        flag 2 (0x4L): isPlateCompleted
        flag 3 (0x8L): null
    flag mapping end*/
}
