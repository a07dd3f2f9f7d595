/*
 * Binds the business card edit screen: a scroll root wrapping a linear layout that includes one
 * header and six field blocks, each block kept as its own child binding. The static include table
 * maps the linear layout's seven includes into a nine-slot array. The constructor unpacks those
 * slots, registers every child and clears the marker tags. Seven dirty bits, one for each child,
 * plus a whole-layout bit live in one long guarded by the object's lock. onFieldChange sets a
 * child's bit, and executeBindings clears them all and rebinds each child in a fixed order.
 */
package com.ixdemex.mdubai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdemex.mdubai.BR;

public class FragmentBusinessCardEditBindingImpl extends FragmentBusinessCardEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the scroll root and 1 the linear layout, whose seven includes fill 2 to
        // 8 in layout order. That order is header, phone, email, address, web address, social
        // profile, messenger account.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"bc_edit_header_layout", "bc_edit_field_title_layout", "bc_edit_field_title_layout", "bc_edit_field_title_layout", "bc_edit_field_title_layout", "bc_edit_field_title_layout", "bc_edit_field_title_layout"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {com.ixdemex.mdubai.R.layout.bc_edit_header_layout, com.ixdemex.mdubai.R.layout.bc_edit_field_title_layout, com.ixdemex.mdubai.R.layout.bc_edit_field_title_layout, com.ixdemex.mdubai.R.layout.bc_edit_field_title_layout, com.ixdemex.mdubai.R.layout.bc_edit_field_title_layout, com.ixdemex.mdubai.R.layout.bc_edit_field_title_layout, com.ixdemex.mdubai.R.layout.bc_edit_field_title_layout});
        // No view is found by plain id; every slot is filled from the root, the linear layout or
        // its includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBusinessCardEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessCardEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 observable local fields match the seven cases in onFieldChange. Slots go in the
        // parent constructor's order, not index order. For example, addressField comes first and
        // takes bindings[5], the fourth include, and the scroll root at bindings[0] goes third.
        super(bindingComponent, root, 7
            , (com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) bindings[5]
            , (com.ixdemex.mdubai.databinding.BcEditHeaderLayoutBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) bindings[4]
            , (com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) bindings[8]
            , (com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) bindings[3]
            , (com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) bindings[7]
            , (com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) bindings[6]
            );
        // Each child is registered as contained so a rebind it asks for goes through this binding
        // rather than being scheduled alone.
        setContainedBinding(this.bcEditHeader);
        setContainedBinding(this.phoneField);
        setContainedBinding(this.emailField);
        setContainedBinding(this.addressField);
        setContainedBinding(this.webAddressField);
        setContainedBinding(this.socialProfileField);
        setContainedBinding(this.messangerAccountField);
        this.bcEditRootLayout.setTag(null);
        // Read from slot 1 after the super call, because the parent constructor takes no linear
        // layout parameter.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the whole-layout bit, one place above the seven child bits; assigning it
                // clears the all-ones start value. Each child is then invalidated in the same
                // order the bindings are run.
                mDirtyFlags = 0x80L;
        }
        bcEditHeader.invalidateAll();
        phoneField.invalidateAll();
        emailField.invalidateAll();
        addressField.invalidateAll();
        webAddressField.invalidateAll();
        socialProfileField.invalidateAll();
        messangerAccountField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns at the first sign of work: any bit here, or the first child that reports pending
        // bindings; later children are not asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bcEditHeader.hasPendingBindings()) {
            return true;
        }
        if (phoneField.hasPendingBindings()) {
            return true;
        }
        if (emailField.hasPendingBindings()) {
            return true;
        }
        if (addressField.hasPendingBindings()) {
            return true;
        }
        if (webAddressField.hasPendingBindings()) {
            return true;
        }
        if (socialProfileField.hasPendingBindings()) {
            return true;
        }
        if (messangerAccountField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bcEditHeader.setLifecycleOwner(lifecycleOwner);
        phoneField.setLifecycleOwner(lifecycleOwner);
        emailField.setLifecycleOwner(lifecycleOwner);
        addressField.setLifecycleOwner(lifecycleOwner);
        webAddressField.setLifecycleOwner(lifecycleOwner);
        socialProfileField.setLifecycleOwner(lifecycleOwner);
        messangerAccountField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n maps to bit 1 shifted left n. For example, case 3 is the address field,
        // and its handler ORs in 0x8. An id of 7 or more falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBcEditHeader((com.ixdemex.mdubai.databinding.BcEditHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangePhoneField((com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeEmailField((com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) object, fieldId);
            case 3 :
                return onChangeAddressField((com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) object, fieldId);
            case 4 :
                return onChangeWebAddressField((com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) object, fieldId);
            case 5 :
                return onChangeSocialProfileField((com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) object, fieldId);
            case 6 :
                return onChangeMessangerAccountField((com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBcEditHeader(com.ixdemex.mdubai.databinding.BcEditHeaderLayoutBinding BcEditHeader, int fieldId) {
        // Each handler acts only on BR._all, meaning the child reports a change to everything. It
        // ORs in that child's bit and returns true, and any narrower field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneField(com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding PhoneField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailField(com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding EmailField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressField(com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding AddressField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebAddressField(com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding WebAddressField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialProfileField(com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding SocialProfileField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessangerAccountField(com.ixdemex.mdubai.databinding.BcEditFieldTitleLayoutBinding MessangerAccountField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock, so a change that comes in during the
            // pass sets bits for the next pass. All seven children are rebound every time,
            // whatever bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(bcEditHeader);
        executeBindingsOn(phoneField);
        executeBindingsOn(emailField);
        executeBindingsOn(addressField);
        executeBindingsOn(webAddressField);
        executeBindingsOn(socialProfileField);
        executeBindingsOn(messangerAccountField);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bcEditHeader
        flag 1 (0x2L): phoneField
        flag 2 (0x4L): emailField
        flag 3 (0x8L): addressField
        flag 4 (0x10L): webAddressField
        flag 5 (0x20L): socialProfileField
        flag 6 (0x40L): messangerAccountField
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
