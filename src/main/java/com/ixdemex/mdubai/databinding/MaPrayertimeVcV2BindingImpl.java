/*
 * Builds the prayer-time screen binding, which owns four included child bindings (two header
 * views, the next-prayer block and the timings block) plus a button, a scroll view and a text view
 * found by id. Construction maps the tree, hands the children and views to the base class,
 * registers each child as contained and queues a first rebind. Invalidation, pending checks,
 * lifecycle owner and binding passes are all forwarded to the four children. A child that reports
 * a full change sets its own dirty bit so the parent runs again. executeBindings clears the flags
 * and then runs each child's pending bindings.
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
 * The includes sit in the scroll view's column (slot 1, tagged binding_1), the two headers in
 * screen order: the next prayer's first, then the timings'.
 */
public class MaPrayertimeVcV2BindingImpl extends MaPrayertimeVcV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root ConstraintLayout at 0, the LinearLayout at 1 that holds the
        // included layouts, the included bindings at 2 to 5 and the id-mapped views at 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // layout_headerview is listed twice, so slots 2 and 4 each get their own
        // LayoutHeaderviewBinding instance rather than one shared object.
        sIncludes.setIncludes(1, 
            new String[] {"layout_headerview", "layout_next_prayer", "layout_headerview", "layout_prayer_timings"},
            new int[] {2, 3, 4, 5},
            new int[] {com.ixdemex.mdubai.R.layout.layout_headerview, com.ixdemex.mdubai.R.layout.layout_next_prayer, com.ixdemex.mdubai.R.layout.layout_headerview, com.ixdemex.mdubai.R.layout.layout_prayer_timings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.textViewInfo, 7);
        sViewsWithIds.put(R.id.btnMosques, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public MaPrayertimeVcV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MaPrayertimeVcV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, one per included binding, and it matches
        // the localFieldId cases 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[8]
            , (com.ixdemex.mdubai.databinding.LayoutHeaderviewBinding) bindings[2]
            , (com.ixdemex.mdubai.databinding.LayoutHeaderviewBinding) bindings[4]
            , (com.ixdemex.mdubai.databinding.LayoutNextPrayerBinding) bindings[3]
            , (com.ixdemex.mdubai.databinding.LayoutPrayerTimingsBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Registering each child as contained links it to this binding, so a rebind the child
        // requests is routed through this parent.
        setContainedBinding(this.headerViewNextPrayer);
        setContainedBinding(this.llNextPrayer);
        setContainedBinding(this.headerViewTimings);
        setContainedBinding(this.llPrayerTimings);
        // The root and the column both lose their layout tags after mapping. The column is kept in
        // the private mboundView1, since only this class refers to it.
        this.mainContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the parent's own invalidate bit; the four child bits stay clear because
                // each child is invalidated directly below instead.
                mDirtyFlags = 0x10L;
        }
        headerViewNextPrayer.invalidateAll();
        llNextPrayer.invalidateAll();
        headerViewTimings.invalidateAll();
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
        // Checks this binding's own flags first, then each child in turn, returning at the first
        // pending one. A child invalidated on its own keeps the whole screen reported as pending
        // even when the parent's flags are zero.
        if (headerViewNextPrayer.hasPendingBindings()) {
            return true;
        }
        if (llNextPrayer.hasPendingBindings()) {
            return true;
        }
        if (headerViewTimings.hasPendingBindings()) {
            return true;
        }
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
        // Forwards the owner so that lifecycle-aware observers inside the included layouts follow
        // the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerViewNextPrayer.setLifecycleOwner(lifecycleOwner);
        llNextPrayer.setLifecycleOwner(lifecycleOwner);
        headerViewTimings.setLifecycleOwner(lifecycleOwner);
        llPrayerTimings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child by its registration index. For example, id 2 is
        // headerViewTimings, and with BR._all it ORs 0x4 into the flags. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderViewNextPrayer((com.ixdemex.mdubai.databinding.LayoutHeaderviewBinding) object, fieldId);
            case 1 :
                return onChangeLlNextPrayer((com.ixdemex.mdubai.databinding.LayoutNextPrayerBinding) object, fieldId);
            case 2 :
                return onChangeHeaderViewTimings((com.ixdemex.mdubai.databinding.LayoutHeaderviewBinding) object, fieldId);
            case 3 :
                return onChangeLlPrayerTimings((com.ixdemex.mdubai.databinding.LayoutPrayerTimingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderViewNextPrayer(com.ixdemex.mdubai.databinding.LayoutHeaderviewBinding HeaderViewNextPrayer, int fieldId) {
        // Only BR._all counts as a change; a report about any single property of the header
        // binding returns false and marks nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding the change was accepted, which leads it to
            // request a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeLlNextPrayer(com.ixdemex.mdubai.databinding.LayoutNextPrayerBinding LlNextPrayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderViewTimings(com.ixdemex.mdubai.databinding.LayoutHeaderviewBinding HeaderViewTimings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // If the flags were 0x1 after a header change, this makes them 0x5;
                    // executeBindings never reads individual bits, so the value only has to be
                    // nonzero.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlPrayerTimings(com.ixdemex.mdubai.databinding.LayoutPrayerTimingsBinding LlPrayerTimings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while a child binds
            // sets a fresh bit rather than being wiped by this reset.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this pass, in the order the included layouts
        // are declared.
        executeBindingsOn(headerViewNextPrayer);
        executeBindingsOn(llNextPrayer);
        executeBindingsOn(headerViewTimings);
        executeBindingsOn(llPrayerTimings);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerViewNextPrayer
        flag 1 (0x2L): llNextPrayer
        flag 2 (0x4L): headerViewTimings
        flag 3 (0x8L): llPrayerTimings
        flag 4 (0x10L): null
    flag mapping end*/
}
