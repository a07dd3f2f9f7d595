/*
 * Builds the concrete binding for report_accident_row. A static table maps each view id to a slot
 * in a 14-entry array and places three included layouts in slots 2 to 4, under the view in slot 1.
 * The constructor walks the inflated tree once with that table and hands the slots to the parent's
 * final fields. The layout has no variables, so each binding pass only clears a dirty bitmask and
 * then runs the pending passes of the three nested bindings. A change in a nested binding sets one
 * bit each, and invalidation, lifecycle owner and pending checks are forwarded to all three.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public class ReportAccidentRowBindingImpl extends ReportAccidentRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the container that holds the includes, 2 to 4 the
        // nested bindings, and 5 to 13 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The three arrays line up index by index: the layout name, its slot and its layout id for
        // plate, driver and images, all placed under slot 1.
        sIncludes.setIncludes(1,
            new String[] {"report_accident_plate_layout", "report_accident_driver_layout", "report_accident_images_layout"},
            new int[] {2, 3, 4},
            new int[] {R.layout.report_accident_plate_layout, R.layout.report_accident_driver_layout, R.layout.report_accident_images_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewHeaderTitle, 5);
        sViewsWithIds.put(R.id.textViewHeaderDesc, 6);
        sViewsWithIds.put(R.id.textViewHeader, 7);
        sViewsWithIds.put(R.id.imageViewDelete, 8);
        sViewsWithIds.put(R.id.imageViewArrow, 9);
        sViewsWithIds.put(R.id.lineBelowPlate, 10);
        sViewsWithIds.put(R.id.lineBelowDriver, 11);
        sViewsWithIds.put(R.id.llAddRow, 12);
        sViewsWithIds.put(R.id.textViewAddRow, 13);
    }

    public ReportAccidentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array that the private constructor then casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ReportAccidentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields and matches the three bits that onFieldChange
        // can set. Example: imageViewArrow comes from slot 9 because R.id.imageViewArrow was
        // mapped to 9 in the static table.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.ixdemex.mdubai.databinding.ReportAccidentImagesLayoutBinding) bindings[4]
            , (com.ixdemex.mdubai.databinding.ReportAccidentDriverLayoutBinding) bindings[3]
            , (com.ixdemex.mdubai.databinding.ReportAccidentPlateLayoutBinding) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that the slot mapping read on the container and on the root, so their
        // tags are free for other uses.
        this.mainLayout.setTag(null);
        ((android.view.View) bindings[0]).setTag(null);
        // Registers each nested binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutDamagePictures);
        setContainedBinding(this.layoutDriver);
        setContainedBinding(this.layoutPlate);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is not tied to any nested binding; it alone makes the mask non-zero, which
                // is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings must be invalidated as well, because this binding's own pass only
        // forwards to them.
        layoutDamagePictures.invalidateAll();
        layoutDriver.invalidateAll();
        layoutPlate.invalidateAll();
        // Schedules a pass instead of running it now, so several invalidations before the next
        // frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any nested binding with pending work makes this one pending, even when its own mask is
        // zero.
        if (layoutDamagePictures.hasPendingBindings()) {
            return true;
        }
        if (layoutDriver.hasPendingBindings()) {
            return true;
        }
        if (layoutPlate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is refused and false is returned.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to all three nested bindings, so they share this binding's lifecycle.
        layoutDamagePictures.setLifecycleOwner(lifecycleOwner);
        layoutDriver.setLifecycleOwner(lifecycleOwner);
        layoutPlate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping at the end of the class. Example: a change in
        // field 1 ORs in 0x2, and returning true makes the base class request a rebind.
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
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        // Unknown ids leave the mask untouched and return false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask under the lock, so a change that arrives during the pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each nested binding runs its own pending bindings inside this pass, in this order.
        executeBindingsOn(layoutDamagePictures);
        executeBindingsOn(layoutDriver);
        executeBindingsOn(layoutPlate);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDamagePictures
        flag 1 (0x2L): layoutDriver
        flag 2 (0x4L): layoutPlate
        flag 3 (0x8L): null
    flag mapping end*/
}
