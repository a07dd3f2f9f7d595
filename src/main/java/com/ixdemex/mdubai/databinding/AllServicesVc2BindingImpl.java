/*
 * Creates the home screen binding: mapBindings places the five tagged views into slots 1 to 5 and
 * the root into slot 0, and the private constructor casts them into the superclass fields. The
 * pass that requestRebind schedules clears mDirtyFlags and writes no view, so hasPendingBindings
 * is true only between an invalidateAll and the next pass.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for all_services_vc2 with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class AllServicesVc2BindingImpl extends AllServicesVc2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers, not the insertion order, decide where mapBindings stores each view,
        // and the constructor reads the views back by the same numbers.
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.announcementPager, 2);
        sViewsWithIds.put(R.id.recyclerViewCategories, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.listViewSearch, 5);
    }

    public AllServicesVc2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AllServicesVc2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewPager sits in slot 2 but is the first parameter, and the root RelativeLayout in
        // slot 0 becomes mainContainer.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ListView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ae.gov.telvetro.mdubai.customviews.SearchServicesView) bindings[4]
            );
        this.mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts every id and stores nothing, so setting any variable changes nothing on screen.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass; only invalidateAll raises it again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
