/*
 * Binds detail_row_cell, whose root holds two included layouts that get bindings of their own. A
 * static include table lets mapBindings place those child bindings in slots 1 and 2. Invalidation,
 * pending checks, lifecycle owner and binding passes are then forwarded to both children, and each
 * child owns one dirty bit.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

public class DetailRowCellBindingImpl extends DetailRowCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots are the root at 0 plus the two includes; setIncludes(0, ...) says both
        // include tags sit inside the view in slot 0 and fill slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"vehicle_lookup_item", "paragraph_component"},
            new int[] {1, 2},
            new int[] {R.layout.vehicle_lookup_item, R.layout.paragraph_component});
        sViewsWithIds = new SparseIntArray();
    }

    public DetailRowCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailRowCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 gives one observed local field per included binding, matching cases 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ae.gov.belvatro.journeyflow.databinding.VehicleLookupItemBinding) bindings[1]
            , (ae.gov.belvatro.journeyflow.databinding.ParagraphComponentBinding) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Links each child to this binding, so a rebind that the child requests is routed through
        // here.
        setContainedBinding(this.lookupItem);
        setContainedBinding(this.paragraphItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit from the flag mapping, while the child bits 0x1
                // and 0x2 stay clear until onFieldChange sets them.
                mDirtyFlags = 0x4L;
        }
        lookupItem.invalidateAll();
        paragraphItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, but an include with unflushed work also keeps this true.
        if (lookupItem.hasPendingBindings()) {
            return true;
        }
        if (paragraphItem.hasPendingBindings()) {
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
        lookupItem.setLifecycleOwner(lifecycleOwner);
        paragraphItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is lookupItem and 1 is paragraphItem. Returning true makes the base class
        // request a rebind, and any other id is ignored.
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
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute
            // sets a bit again and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lookupItem);
        executeBindingsOn(paragraphItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lookupItem
        flag 1 (0x2L): paragraphItem
        flag 2 (0x4L): null
    flag mapping end*/
}
