/*
 * Resolves the ma_imsakia_vc tree into MaImsakiaVcBinding's fields and tracks one dirty flag. The
 * constructor maps the views, clears the root's tag, records itself on the root and schedules the
 * first pass. The layout declares no variables or observables, so every binding pass simply clears
 * the flag, and hasPendingBindings reports whether that has happened yet.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public class MaImsakiaVcBindingImpl extends MaImsakiaVcBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 by id. The NestedScrollView root takes slot 0 without an entry, so 12
        // slots are passed to mapBindings.
        sViewsWithIds.put(R.id.spinner_date, 1);
        sViewsWithIds.put(R.id.cv_time_remaining, 2);
        sViewsWithIds.put(R.id.tv_time_remaining_label, 3);
        sViewsWithIds.put(R.id.iv_prayer_timing_remaining, 4);
        sViewsWithIds.put(R.id.tv_prayer_time_label, 5);
        sViewsWithIds.put(R.id.tv_prayer_time, 6);
        sViewsWithIds.put(R.id.tv_prayer_time_am_pm, 7);
        sViewsWithIds.put(R.id.tv_prayer_time_date, 8);
        sViewsWithIds.put(R.id.tv_time_remaining, 9);
        sViewsWithIds.put(R.id.pb_time_remaining, 10);
        sViewsWithIds.put(R.id.rv_imsakia_timing, 11);
    }

    /**
     * Walks the tree once and fills a 12-element array; for example, R.id.rv_imsakia_timing lands
     * in bindings[11].
     */
    public MaImsakiaVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MaImsakiaVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters, so bindings[2], the CardView, is
        // passed first and bindings[0] is passed third as nsvImsakia.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (ae.gov.telvetro.mdubai.customviews.TimeProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // nsvImsakia is the root, so this removes the root's mapping tag.
        this.nsvImsakia.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled pass runs on a fully assigned binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, and it stays set until executeBindings runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taken under the lock that invalidateAll uses, so reading and clearing the flag cannot
        // interleave with an invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
