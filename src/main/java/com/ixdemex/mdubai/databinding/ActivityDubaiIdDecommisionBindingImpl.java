/*
 * Builds the decommission screen binding by mapping nine slots: the root at 0, seven child views
 * at 1 to 7 from the id table, and the included recover-account binding at 8. The private
 * constructor casts each slot into the base fields, replaces the root's layout tag with this
 * binding and marks the binding dirty.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for activity_dubai_id_decommision with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class ActivityDubaiIdDecommisionBindingImpl extends ActivityDubaiIdDecommisionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include lies under the root (slot 0), and its binding goes to slot 8, the one slot
        // the id table leaves free.
        sIncludes.setIncludes(0, new String[] {"layout_recover_account"}, new int[] {8}, new int[] {R.layout.layout_recover_account});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // Snake-case ids such as placeholder_image land in camel-case fields such as
        // placeholderImage, through slot 2.
        sViewsWithIds.put(R.id.placeholder_image, 2);
        sViewsWithIds.put(R.id.txtToolbarTitle, 3);
        sViewsWithIds.put(R.id.txtToolbarCancel, 4);
        sViewsWithIds.put(R.id.txt_decommission, 5);
        sViewsWithIds.put(R.id.btn_sign_in_uae_pass, 6);
        sViewsWithIds.put(R.id.txt_sign_in_uae_pass, 7);
    }

    public ActivityDubaiIdDecommisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDubaiIdDecommisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixdemex.mdubai.databinding.LayoutRecoverAccountBinding) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutDecommission.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind. The all-ones field initializer runs first, right
        // after super() returns, so this value replaces it.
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
        boolean variableSet = true;
        // Reports every id as accepted, even though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings take.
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
