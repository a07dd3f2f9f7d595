/*
 * Concrete binding for layout_prayer_notifications that holds five included
 * layout_icon_text_switch bindings and keeps them in step with itself. The constructor resolves
 * ten slots through mapBindings, passes the views and included bindings to the parent, links each
 * include to this binding and schedules a first rebind. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this object and then on the five nested
 * bindings, always in the order Fajr, Dhuhar, Asar, Maghrib, Ishaa. A long bit field, guarded by
 * synchronizing on this, records which nested bindings reported a change.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.BR;
import com.ixdemex.mdubai.R;

public class LayoutPrayerNotificationsBindingImpl extends LayoutPrayerNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots in total: the root LinearLayout at 0, four dividers at 1 to 4 and
        // the five includes at 5 to 9. setIncludes places all five includes directly under slot 0,
        // each with the same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_icon_text_switch", "layout_icon_text_switch", "layout_icon_text_switch", "layout_icon_text_switch", "layout_icon_text_switch"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {com.ixdemex.mdubai.R.layout.layout_icon_text_switch, com.ixdemex.mdubai.R.layout.layout_icon_text_switch, com.ixdemex.mdubai.R.layout.layout_icon_text_switch, com.ixdemex.mdubai.R.layout.layout_icon_text_switch, com.ixdemex.mdubai.R.layout.layout_icon_text_switch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 1);
        sViewsWithIds.put(R.id.divider2, 2);
        sViewsWithIds.put(R.id.divider3, 3);
        sViewsWithIds.put(R.id.divider4, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPrayerNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutPrayerNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five nested bindings and flag bits 0x1 to 0x10.
        // Slots go to parameters by position, not by number: slot 7 becomes Asar, 6 Dhuhar, 5
        // Fajr, 9 Ishaa and 8 Maghrib, so reordering either the include array or this list swaps
        // rows.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding) bindings[7]
            , (com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding) bindings[6]
            , (com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding) bindings[5]
            , (com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding) bindings[9]
            , (com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding) bindings[8]
            );
        // Links each nested binding to this one as its container before the first invalidateAll
        // below runs.
        setContainedBinding(this.layoutIconTextAsar);
        setContainedBinding(this.layoutIconTextDhuhar);
        setContainedBinding(this.layoutIconTextFajr);
        setContainedBinding(this.layoutIconTextIshaa);
        setContainedBinding(this.layoutIconTextMaghrib);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5, the whole-binding bit, which replaces the all-ones start value
                // of mDirtyFlags. The nested bindings are invalidated through their own
                // invalidateAll, not through their bits.
                mDirtyFlags = 0x20L;
        }
        layoutIconTextFajr.invalidateAll();
        layoutIconTextDhuhar.invalidateAll();
        layoutIconTextAsar.invalidateAll();
        layoutIconTextMaghrib.invalidateAll();
        layoutIconTextIshaa.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as this binding or any nested binding has work queued. The nested
        // bindings are asked only once this object's own flags are zero.
        if (layoutIconTextFajr.hasPendingBindings()) {
            return true;
        }
        if (layoutIconTextDhuhar.hasPendingBindings()) {
            return true;
        }
        if (layoutIconTextAsar.hasPendingBindings()) {
            return true;
        }
        if (layoutIconTextMaghrib.hasPendingBindings()) {
            return true;
        }
        if (layoutIconTextIshaa.hasPendingBindings()) {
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
        // Hands the same owner to all five nested bindings after the base class takes it.
        super.setLifecycleOwner(lifecycleOwner);
        layoutIconTextFajr.setLifecycleOwner(lifecycleOwner);
        layoutIconTextDhuhar.setLifecycleOwner(lifecycleOwner);
        layoutIconTextAsar.setLifecycleOwner(lifecycleOwner);
        layoutIconTextMaghrib.setLifecycleOwner(lifecycleOwner);
        layoutIconTextIshaa.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow a different order from the rows: 0 is Dhuhar, 1 Fajr, 2 Asar, 3
        // Ishaa and 4 Maghrib. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutIconTextDhuhar((com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding) object, fieldId);
            case 1 :
                return onChangeLayoutIconTextFajr((com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding) object, fieldId);
            case 2 :
                return onChangeLayoutIconTextAsar((com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding) object, fieldId);
            case 3 :
                return onChangeLayoutIconTextIshaa((com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding) object, fieldId);
            case 4 :
                return onChangeLayoutIconTextMaghrib((com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutIconTextDhuhar(com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding LayoutIconTextDhuhar, int fieldId) {
        // Only a BR._all notification marks the row dirty. For example, an _all change from the
        // Dhuhar binding turns flags 0x0 into 0x1 and returns true, while any specific field id
        // leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIconTextFajr(com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding LayoutIconTextFajr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIconTextAsar(com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding LayoutIconTextAsar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIconTextIshaa(com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding LayoutIconTextIshaa, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIconTextMaghrib(com.ixdemex.mdubai.databinding.LayoutIconTextSwitchBinding LayoutIconTextMaghrib, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock first, so a change reported while the nested
        // bindings run sets a fresh bit rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work in the same fixed order used elsewhere in this
        // class.
        executeBindingsOn(layoutIconTextFajr);
        executeBindingsOn(layoutIconTextDhuhar);
        executeBindingsOn(layoutIconTextAsar);
        executeBindingsOn(layoutIconTextMaghrib);
        executeBindingsOn(layoutIconTextIshaa);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutIconTextDhuhar
        flag 1 (0x2L): layoutIconTextFajr
        flag 2 (0x4L): layoutIconTextAsar
        flag 3 (0x8L): layoutIconTextIshaa
        flag 4 (0x10L): layoutIconTextMaghrib
        flag 5 (0x20L): null
    flag mapping end*/
}
