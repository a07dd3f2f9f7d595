/*
 * Binds the edit header, a LinearLayout root holding two image frames and four text fields. The
 * public constructor maps the tree into nine slots through sViewsWithIds. The private one casts
 * eight of them into the parent's fields and tags the root, and invalidateAll marks the binding
 * dirty and asks for a pass. Because no variables or observed fields exist, executeBindings has
 * nothing to write and only clears the flags.
 */
package com.ixdemex.mdubai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BcEditHeaderLayoutBindingImpl extends BcEditHeaderLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 8 index into the array mapBindings returns; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.layout_profile_pic, 1);
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.edit_profile_pic, 2);
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.layout_logo_pic, 3);
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.edit_logo_pic, 4);
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.bc_edit_first_name, 5);
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.bc_edit_last_name, 6);
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.bc_edit_title_text, 7);
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.bc_edit_organization_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BcEditHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BcEditHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the parent's parameter order, not slot order. For example, the
        // organization field is slot 8 but comes third, and the title field is slot 7 but comes
        // fourth. The CircleImageView cast on slot 2 throws if the layout uses another class
        // there.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (ae.gov.telvetro.utils.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the
            // flags.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked block, so an invalidateAll on another
            // thread lands either before it and is consumed, or after it and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
