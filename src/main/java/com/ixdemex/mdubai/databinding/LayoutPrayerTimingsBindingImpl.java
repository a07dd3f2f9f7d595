/*
 * Binds a layout whose root LinearLayout holds five plain divider views and six included
 * layout_icon_text2 rows, each row with its own LayoutIconText2Binding. The parent keeps a
 * seven-bit dirty mask: bits 0x1 to 0x20 mark the six rows and 0x40 is set by invalidateAll.
 * Invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to every
 * row. A row's whole-object change reaches onFieldChange through its local slot 0 to 5 and sets
 * that row's bit. executeBindings then clears the mask and runs the rows' pending bindings in a
 * fixed order.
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
 * The six time rows, included in screen order (Fajr 6 to Isha 11) between the five dividers.
 */
public class LayoutPrayerTimingsBindingImpl extends LayoutPrayerTimingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total: 0 is the root, 1 to 5 are the dividers and 6 to 11 are the
        // included rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All six includes sit directly under the view in slot 0. The three arrays are parallel,
        // so the n-th tag, slot and layout id describe the same include, and changing one entry
        // needs matching changes in the other two.
        sIncludes.setIncludes(0, 
            new String[] {"layout_icon_text2", "layout_icon_text2", "layout_icon_text2", "layout_icon_text2", "layout_icon_text2", "layout_icon_text2"},
            new int[] {6, 7, 8, 9, 10, 11},
            new int[] {com.ixdemex.mdubai.R.layout.layout_icon_text2, com.ixdemex.mdubai.R.layout.layout_icon_text2, com.ixdemex.mdubai.R.layout.layout_icon_text2, com.ixdemex.mdubai.R.layout.layout_icon_text2, com.ixdemex.mdubai.R.layout.layout_icon_text2, com.ixdemex.mdubai.R.layout.layout_icon_text2});
        // Only the dividers need an id lookup, because the rows are located through sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.divider1, 2);
        sViewsWithIds.put(R.id.divider2, 3);
        sViewsWithIds.put(R.id.divider3, 4);
        sViewsWithIds.put(R.id.divider4, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPrayerTimingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must equal the IncludedLayouts size and cover the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutPrayerTimingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local slots, one per row, matching the cases in
        // onFieldChange. The row arguments are not in slot order: slot 9 is passed first and slot
        // 7 last. Their order must follow the base constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.ixdemex.mdubai.databinding.LayoutIconText2Binding) bindings[9]
            , (com.ixdemex.mdubai.databinding.LayoutIconText2Binding) bindings[8]
            , (com.ixdemex.mdubai.databinding.LayoutIconText2Binding) bindings[6]
            , (com.ixdemex.mdubai.databinding.LayoutIconText2Binding) bindings[11]
            , (com.ixdemex.mdubai.databinding.LayoutIconText2Binding) bindings[10]
            , (com.ixdemex.mdubai.databinding.LayoutIconText2Binding) bindings[7]
            );
        // Links each row to this binding, so a rebind request raised by a row is routed through
        // this one instead of being scheduled separately.
        setContainedBinding(this.layoutIconTextFajr);
        setContainedBinding(this.layoutIconTextSunrise);
        setContainedBinding(this.layoutIconTextDhuhar);
        setContainedBinding(this.layoutIconTextAsar);
        setContainedBinding(this.layoutIconTextMaghrib);
        setContainedBinding(this.layoutIconTextIshaa);
        // Only the root is kept here; the dividers and rows are held in base fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after every row field is set, because invalidateAll dereferences all six.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit just past the six row bits. After this call the mask is exactly
                // 0x40, and the row bits stay clear until a row reports a change.
                mDirtyFlags = 0x40L;
        }
        // Invalidating every row as well means one call marks the whole tree dirty.
        layoutIconTextFajr.invalidateAll();
        layoutIconTextSunrise.invalidateAll();
        layoutIconTextDhuhar.invalidateAll();
        layoutIconTextAsar.invalidateAll();
        layoutIconTextMaghrib.invalidateAll();
        layoutIconTextIshaa.invalidateAll();
        // A single rebind is requested, only after all six rows have been marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true on a non-zero own mask before asking any row. The rows are then checked
            // from Fajr to Ishaa, stopping at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutIconTextFajr.hasPendingBindings()) {
            return true;
        }
        if (layoutIconTextSunrise.hasPendingBindings()) {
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
        // Returns true for any id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each row gets the same owner as the parent, so the rows observe on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutIconTextFajr.setLifecycleOwner(lifecycleOwner);
        layoutIconTextSunrise.setLifecycleOwner(lifecycleOwner);
        layoutIconTextDhuhar.setLifecycleOwner(lifecycleOwner);
        layoutIconTextAsar.setLifecycleOwner(lifecycleOwner);
        layoutIconTextMaghrib.setLifecycleOwner(lifecycleOwner);
        layoutIconTextIshaa.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the row's slot from 0 to 5; any other id returns false and leaves the
        // mask unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutIconTextFajr((com.ixdemex.mdubai.databinding.LayoutIconText2Binding) object, fieldId);
            case 1 :
                return onChangeLayoutIconTextSunrise((com.ixdemex.mdubai.databinding.LayoutIconText2Binding) object, fieldId);
            case 2 :
                return onChangeLayoutIconTextDhuhar((com.ixdemex.mdubai.databinding.LayoutIconText2Binding) object, fieldId);
            case 3 :
                return onChangeLayoutIconTextAsar((com.ixdemex.mdubai.databinding.LayoutIconText2Binding) object, fieldId);
            case 4 :
                return onChangeLayoutIconTextMaghrib((com.ixdemex.mdubai.databinding.LayoutIconText2Binding) object, fieldId);
            case 5 :
                return onChangeLayoutIconTextIshaa((com.ixdemex.mdubai.databinding.LayoutIconText2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutIconTextFajr(com.ixdemex.mdubai.databinding.LayoutIconText2Binding LayoutIconTextFajr, int fieldId) {
        // Only a whole-object change (BR._all) is tracked; for any specific field id the method
        // returns false and the mask is untouched. For example, a BR._all change from the Asar row
        // on a clean binding turns mDirtyFlags from 0 into 0x8 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits already set by other rows: a change from Asar and then from
                    // Fajr leaves 0x8 | 0x1 = 0x9.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIconTextSunrise(com.ixdemex.mdubai.databinding.LayoutIconText2Binding LayoutIconTextSunrise, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIconTextDhuhar(com.ixdemex.mdubai.databinding.LayoutIconText2Binding LayoutIconTextDhuhar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIconTextAsar(com.ixdemex.mdubai.databinding.LayoutIconText2Binding LayoutIconTextAsar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIconTextMaghrib(com.ixdemex.mdubai.databinding.LayoutIconText2Binding LayoutIconTextMaghrib, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIconTextIshaa(com.ixdemex.mdubai.databinding.LayoutIconText2Binding LayoutIconTextIshaa, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 is the highest row bit; 0x40 above it belongs to invalidateAll.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the rows run, so a change raised during this pass sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each row's pending bindings now, in this fixed order, inside the
        // parent's pass.
        executeBindingsOn(layoutIconTextFajr);
        executeBindingsOn(layoutIconTextSunrise);
        executeBindingsOn(layoutIconTextDhuhar);
        executeBindingsOn(layoutIconTextAsar);
        executeBindingsOn(layoutIconTextMaghrib);
        executeBindingsOn(layoutIconTextIshaa);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutIconTextFajr
        flag 1 (0x2L): layoutIconTextSunrise
        flag 2 (0x4L): layoutIconTextDhuhar
        flag 3 (0x8L): layoutIconTextAsar
        flag 4 (0x10L): layoutIconTextMaghrib
        flag 5 (0x20L): layoutIconTextIshaa
        flag 6 (0x40L): null
    flag mapping end*/
}
