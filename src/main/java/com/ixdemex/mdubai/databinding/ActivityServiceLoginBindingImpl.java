/*
 * Turns an inflated activity_service_login into its binding, including a child binding for the
 * embedded contact-support layout. mapBindings walks the tree into sixteen slots. Slot 0 is the
 * root ConstraintLayout, slots 1 to 14 come from the id map, and slot 15 holds the included
 * layout's binding as the include table describes. The private constructor casts every slot into
 * the parent's fields, then invalidateAll schedules a pass that only clears this binding's flag.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for activity_service_login with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class ActivityServiceLoginBindingImpl extends ActivityServiceLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the full slot count of 16, which matches the count given to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Inside the view in slot 0, the include named layout_contact_support is bound with
        // R.layout.layout_contact_support, and its binding is stored in slot 15.
        sIncludes.setIncludes(0, new String[] {"layout_contact_support"}, new int[] {15}, new int[] {R.layout.layout_contact_support});
        // Ids take slots 1 to 14 and slot 15 is reserved for the include, so a new id would need
        // the count raised in both IncludedLayouts and the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.placeholder_image, 2);
        sViewsWithIds.put(R.id.txtToolbarTitle, 3);
        sViewsWithIds.put(R.id.txtToolbarCancel, 4);
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.ivUserTypeLogo, 6);
        sViewsWithIds.put(R.id.tvLoginTypeRequired, 7);
        sViewsWithIds.put(R.id.tvLoginMessage, 8);
        sViewsWithIds.put(R.id.btnSignInUaePass, 9);
        sViewsWithIds.put(R.id.txtSignInUaePass, 10);
        sViewsWithIds.put(R.id.btnWhatIsUaePass, 11);
        sViewsWithIds.put(R.id.createUaePass, 12);
        sViewsWithIds.put(R.id.btnLogIn, 13);
        sViewsWithIds.put(R.id.btnCreateAccount, 14);
    }

    public ActivityServiceLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityServiceLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 is cast to the child binding type, not to a view. Slot 0, the root, becomes
        // layoutServiceLogin, so that field and getRoot() share one view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.ixdemex.mdubai.databinding.LayoutContactSupportBinding) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's binding tag, then setRootTag records this binding on the root.
        this.layoutServiceLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x1; requestRebind schedules the pass
                // that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes no views; zeroing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
