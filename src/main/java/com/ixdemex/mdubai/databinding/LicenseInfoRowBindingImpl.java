/*
 * Keeps the license row's dividers, phone field, email and phone input layouts and round checkbox
 * icon in step with the isSelected flag. setIsSelected stores the value, sets dirty bit 0x1,
 * notifies property observers and asks for a rebind, while invalidateAll sets bit 0x2 instead.
 * When the scheduled pass runs, executeBindings takes and clears the dirty bits under the object
 * lock. If either bit is set, it derives one visibility and one drawable from the flag and applies
 * them to seven views, so the mask 0x3 covers both an explicit change and a full refresh.
 */
package com.ixdemex.mdubai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public class LicenseInfoRowBindingImpl extends LicenseInfoRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title, description and email field are found by id, at slots 8, 9 and 10; the
        // root at slot 0 and the views in slots 1 to 7 are located by mapBindings from their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 8);
        sViewsWithIds.put(R.id.textViewDesc, 9);
        sViewsWithIds.put(R.id.edtEmail, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so the first
     * pass always refreshes every bound view.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LicenseInfoRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LicenseInfoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that were used to locate these views once they have been captured.
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.edtPhone.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textInputLayoutEmail.setTag(null);
        this.textInputLayoutPhone.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views show the null-as-false state even if setIsSelected
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 12 is isSelected; any other id returns false so a caller setting variables
        // generically learns this layout lacks it. A non-Boolean value fails the cast.
        if (12 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change first; the view updates
        // themselves are deferred to the next binding pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setIsSelected arriving during this pass sets
        // a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        boolean isSelectedAndroidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        int isSelectedImageViewAndroidAttrDrawableImageViewRetCastInt0AndroidInsteadGone = 0;
        int isSelectedImageViewAndroidAttrDrawableImageViewRetCastInt0AndroidVisibleGone = 0;
        android.graphics.drawable.Drawable imageViewAndroidAttrDrawableImageViewIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxIsSelectedTrueContextImageViewGetContextGetResourcesGetDrawableR_drawable_ic_checkbox_round_checkImageViewGetContextGetResourcesGetDrawableR_drawable_ic_checkbox_round_uncheck = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null flag skips unboxing and keeps the default false.
                if (isSelected != null) {
                    // read isSelected.booleanValue()
                    isSelectedAndroidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
                }
            // Example: true gives visibility 0 (View.VISIBLE) for both values and picks the check
            // icon; false or null gives 8 (View.GONE) and the uncheck icon.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSelectedAndroidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                        // These higher bits mark only on the local copy which branch was taken;
                        // they are not written back to mDirtyFlags.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read isSelected.booleanValue() ? 0 : 8
                isSelectedImageViewAndroidAttrDrawableImageViewRetCastInt0AndroidInsteadGone = ((isSelectedAndroidxDatabindingViewDataBindingSafeUnboxIsSelected) ? (0) : (8));
                // read isSelected.booleanValue() ? 0 : 8
                isSelectedImageViewAndroidAttrDrawableImageViewRetCastInt0AndroidVisibleGone = ((isSelectedAndroidxDatabindingViewDataBindingSafeUnboxIsSelected) ? (0) : (8));
            // Both icons load through AppCompatResources with the image view's context, so they
            // resolve against that view's theme.
            if((dirtyFlags & 0x3L) != 0) {



                    // read isSelected.booleanValue() ? @drawable/ic_checkbox_round_check : @drawable/ic_checkbox_round_uncheck
                    imageViewAndroidAttrDrawableImageViewIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxIsSelectedTrueContextImageViewGetContextGetResourcesGetDrawableR_drawable_ic_checkbox_round_checkImageViewGetContextGetResourcesGetDrawableR_drawable_ic_checkbox_round_uncheck = ((isSelectedAndroidxDatabindingViewDataBindingSafeUnboxIsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_checkbox_round_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_checkbox_round_uncheck)));
            }
        }
        // Dividers take one visibility value and the phone field and both input layouts the other,
        // though both are computed identically; edtEmail, textViewTitle and textViewDesc are not
        // changed here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.divider1.setVisibility(isSelectedImageViewAndroidAttrDrawableImageViewRetCastInt0AndroidInsteadGone);
            this.divider2.setVisibility(isSelectedImageViewAndroidAttrDrawableImageViewRetCastInt0AndroidInsteadGone);
            this.divider3.setVisibility(isSelectedImageViewAndroidAttrDrawableImageViewRetCastInt0AndroidInsteadGone);
            this.edtPhone.setVisibility(isSelectedImageViewAndroidAttrDrawableImageViewRetCastInt0AndroidVisibleGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewAndroidAttrDrawableImageViewIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxIsSelectedTrueContextImageViewGetContextGetResourcesGetDrawableR_drawable_ic_checkbox_round_checkImageViewGetContextGetResourcesGetDrawableR_drawable_ic_checkbox_round_uncheck);
            this.textInputLayoutEmail.setVisibility(isSelectedImageViewAndroidAttrDrawableImageViewRetCastInt0AndroidVisibleGone);
            this.textInputLayoutPhone.setVisibility(isSelectedImageViewAndroidAttrDrawableImageViewRetCastInt0AndroidVisibleGone);
        }
    }
}
