/*
 * Drives the verification options screen from one Boolean. setShowMobileOption or setVariable
 * stores the value, sets dirty flag 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and, if 0x1 was set, shows or hides the root of the included
 * mobile field. Construction maps nine slots, including the included layout at slot 4, and marks
 * the binding dirty so the first pass applies the initial value.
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
 * Binding for account_verification_options_fragment: showMobileOption sets the visibility of the
 * mobile number field (layoutMobile).
 */
public class AccountVerificationOptionsFragmentBindingImpl extends AccountVerificationOptionsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layout_mobile_edittext sits under the root (slot 0), and its binding is
        // stored in slot 4, which the id table below skips. IncludedLayouts(9) matches the nine
        // slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_mobile_edittext"}, new int[] {4}, new int[] {R.layout.layout_mobile_edittext});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.textViewDetail, 3);
        sViewsWithIds.put(R.id.textViewSubDetail, 5);
        sViewsWithIds.put(R.id.textViewInfo, 6);
        sViewsWithIds.put(R.id.btnPrimary, 7);
        sViewsWithIds.put(R.id.btnSecondary, 8);
    }

    public AccountVerificationOptionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountVerificationOptionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.ixdemex.mdubai.databinding.LayoutMobileEdittextBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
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
        boolean variableSet = true;
        if (BR.showMobileOption == variableId) {
            // Casts without checking, so a non-Boolean value for this id throws
            // ClassCastException; any other id makes this method return false.
            setShowMobileOption((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowMobileOption(@Nullable Boolean ShowMobileOption) {
        this.mShowMobileOption = ShowMobileOption;
        synchronized(this) {
            // OR-ing keeps flags that are already pending; this single flag covers the only
            // variable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showMobileOption);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter call during the pass sets the
            // flag again and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showMobileOption = mShowMobileOption;
        if ((dirtyFlags & 0x1L) != 0) {
            // safeUnbox turns null into false, so null or FALSE gives GONE and TRUE gives VISIBLE.
            // GONE also removes the field's space from the layout.
            this.layoutMobile.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showMobileOption) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMobileOption
    flag mapping end*/
}
