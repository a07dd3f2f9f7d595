/*
 * Binds the business card screen's views: a root layout holding a scroll view, a list and an
 * add-details text, plus two included sub-layouts (a header and a barcode view) that keep their
 * own child bindings. The static tables tell mapBindings where each view lands in a six-slot
 * array, and the constructor hands those slots to the parent and registers both children. A long
 * of dirty bits records what needs rebinding. invalidateAll, the onChange handlers and
 * executeBindings set and clear it under the object's lock, and each pass forwards the work to the
 * two children.
 */
package com.ixdemex.mdubai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdemex.mdubai.BR;

public class FragmentBusinessCardBindingImpl extends FragmentBusinessCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: index 0 is the root layout, whose includes land at 1 (header) and 2
        // (barcode view), and the three view ids below fill 3 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"business_card_header_layout", "business_card_barcode_view"},
            new int[] {1, 2},
            new int[] {com.ixdemex.mdubai.R.layout.business_card_header_layout, com.ixdemex.mdubai.R.layout.business_card_barcode_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.nested_scroll_view, 3);
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.business_card_recycler_view, 4);
        sViewsWithIds.put(com.ixdemex.mdubai.R.id.add_more_details_layout, 5);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBusinessCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases in onFieldChange.
        // Slots are passed in the parent constructor's order, not index order, so bindings[5] (the
        // add-details text) comes first.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (com.ixdemex.mdubai.databinding.BusinessCardBarcodeViewBinding) bindings[2]
            , (com.ixdemex.mdubai.databinding.BusinessCardHeaderLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ae.gov.telvetro.mdubai.customviews.MaxHeightNestedScrollView) bindings[3]
            );
        // Registering each include as a contained binding links it to this one, so a rebind it
        // asks for is routed through this binding.
        setContainedBinding(this.businessCardHeader);
        setContainedBinding(this.barcodeLayout);
        // Clears the marker tag that mapBindings read on the root layout; setRootTag then stores
        // this binding on the root view so it can be found from the view.
        this.businessCardLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit in the mapping at the bottom. Assigning it instead
                // of OR-ing replaces the all-ones start value, and the children are invalidated
                // separately because their state lives in their own bindings.
                mDirtyFlags = 0x4L;
        }
        businessCardHeader.invalidateAll();
        barcodeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has any dirty bit, or if either child reports pending
        // bindings; the children are asked outside the lock.
        if (businessCardHeader.hasPendingBindings()) {
            return true;
        }
        if (barcodeLayout.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        businessCardHeader.setLifecycleOwner(lifecycleOwner);
        barcodeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBusinessCardHeader((com.ixdemex.mdubai.databinding.BusinessCardHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBarcodeLayout((com.ixdemex.mdubai.databinding.BusinessCardBarcodeViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBusinessCardHeader(com.ixdemex.mdubai.databinding.BusinessCardHeaderLayoutBinding BusinessCardHeader, int fieldId) {
        // Only BR._all, meaning everything changed, sets the header's bit 0x1 and returns true;
        // any narrower field id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarcodeLayout(com.ixdemex.mdubai.databinding.BusinessCardBarcodeViewBinding BarcodeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes that arrive during this pass set
            // fresh bits for the next one. Both children are rebound on every pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(businessCardHeader);
        executeBindingsOn(barcodeLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): businessCardHeader
        flag 1 (0x2L): barcodeLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
