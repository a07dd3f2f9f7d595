/*
 * Builds the concrete binding for category_services_vc2: it maps the inflated tree into a ten-slot
 * array and passes the slots to the parent constructor. Nothing in the layout is bound, so its
 * life cycle reduces to a dirty-flag handshake. invalidateAll raises flag 0x1 and schedules a
 * rebind, executeBindings clears the flags, and hasPendingBindings reports whether that pass is
 * still due.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for category_services_vc2 with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class CategoryServicesVc2BindingImpl extends CategoryServicesVc2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so
        // ids start at 1, and the array size passed to mapBindings is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarCat, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.toolbarCat, 3);
        sViewsWithIds.put(R.id.arrowBack, 4);
        sViewsWithIds.put(R.id.toggleListGrid, 5);
        sViewsWithIds.put(R.id.categoryPager, 6);
        sViewsWithIds.put(R.id.recyclerViewFeaturedServices, 7);
        sViewsWithIds.put(R.id.prowerbylayoutlist, 8);
        sViewsWithIds.put(R.id.recyclerViewPoweredbylist, 9);
    }

    public CategoryServicesVc2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CategoryServicesVc2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // arrowBack is slot 4 but the second view argument, so reordering either list would cast
        // the wrong views.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // mainContainer is slot 0, the root; clearing its tag after mapping removes the binding
        // tag that the layout placed on it.
        this.mainContainer.setTag(null);
        setRootTag(root);
        // Java field initializers have already set mDirtyFlags to all ones; this call replaces
        // that with 0x1, so the first scheduled pass has exactly one flag to clear.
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
        // Accepts every variable id and stores nothing, so setVariable never reports an unknown
        // variable for this layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass, and it makes hasPendingBindings
        // return false until the next invalidateAll.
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
