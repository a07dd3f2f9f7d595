/*
 * Creates the row binding by letting mapBindings fill a five-slot array and then casting each slot
 * into the parent's fields. The row binds no data of its own. Its only observed field is the
 * included plate_view_row binding, whose changes set bit 0x1, while invalidateAll sets bit 0x2 and
 * also invalidates that child. Each executeBindings call clears the flags and runs the child's
 * pending work, so hasPendingBindings stays true until both this binding and the child are clean.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public class ReportAccidentDetailRowBindingImpl extends ReportAccidentDetailRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, holds the plate include, and that include's binding goes to slot 1.
        sIncludes.setIncludes(0,
            new String[] {"plate_view_row"},
            new int[] {1},
            new int[] {R.layout.plate_view_row});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 2 to 4. The constructor reads them back as
        // switch 4, licence 3 and name 2 to match the parent's parameter order.
        sViewsWithIds.put(R.id.textViewName, 2);
        sViewsWithIds.put(R.id.textViewLicenseNumber, 3);
        sViewsWithIds.put(R.id.switchLiable, 4);
    }

    public ReportAccidentDetailRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count and must cover the highest index used above, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReportAccidentDetailRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixdemex.mdubai.databinding.PlateViewRowBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain tag once mapBindings has used it to place the root in slot 0.
        this.mainViewReport.setTag(null);
        setContainedBinding(this.layoutPlateView);
        setRootTag(root);
        // Schedules the first pass, and that pass in turn runs the plate binding's pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutPlateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPlateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Always false, because this layout declares no variables for the binding to accept.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPlateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Every notification from the plate binding sets bit 0x1, whatever the field id.
                // Returning true requests a rebind.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Delegates the whole pass to the plate binding, because this layout writes nothing to its
        // own views.
        executeBindingsOn(layoutPlateView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPlateView
        flag 1 (0x2L): null
    flag mapping end*/
}
