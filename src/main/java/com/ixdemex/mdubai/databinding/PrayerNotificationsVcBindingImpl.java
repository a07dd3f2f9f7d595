/*
 * Connects the prayer_notifications_vc views to their binding and hands all binding work to the
 * included layout's binding, because this layout binds no data of its own. The static tables tell
 * mapBindings where each view goes in a three-slot array. The constructor casts those slots into
 * the parent's fields, registers the included binding as observed local field 0, and requests a
 * first pass. Dirty bit 0x1 marks a change in the included binding and 0x2 marks a full
 * invalidation; executeBindings clears both and runs the included binding's pending work.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.BR;
import com.ixdemex.mdubai.R;

public class PrayerNotificationsVcBindingImpl extends PrayerNotificationsVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, holds an include named layout_prayer_notifications, and that include's
        // binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_prayer_notifications"},
            new int[] {1},
            new int[] {com.ixdemex.mdubai.R.layout.layout_prayer_notifications});
        sViewsWithIds = new SparseIntArray();
        // The button has an id but no binding expression, so mapBindings finds it by id and puts
        // it in slot 2.
        sViewsWithIds.put(R.id.btnSave, 2);
    }

    public PrayerNotificationsVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrayerNotificationsVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the included binding is the only one.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.ixdemex.mdubai.databinding.LayoutPrayerNotificationsBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Without this registration, changes inside the included binding would never reach
        // onFieldChange, and this binding would not be marked dirty for them.
        setContainedBinding(this.llPrayerTimings);
        this.mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so the next pass rebinds it fully rather
        // than only its own pending changes.
        llPrayerTimings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (llPrayerTimings.hasPendingBindings()) {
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
        llPrayerTimings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlPrayerTimings((com.ixdemex.mdubai.databinding.LayoutPrayerNotificationsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlPrayerTimings(com.ixdemex.mdubai.databinding.LayoutPrayerNotificationsBinding LlPrayerTimings, int fieldId) {
        // Only a change to the whole binding (BR._all) from the included binding sets bit 0x1. Any
        // other field id returns false, so no rebind is requested for it.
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
        // The flags are cleared before the child runs, so a change that arrives during the child's
        // pass sets a fresh bit for the next pass instead of being lost.
        executeBindingsOn(llPrayerTimings);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llPrayerTimings
        flag 1 (0x2L): null
    flag mapping end*/
}
