/*
 * Implements the zakat_fund_calculation_vc binding. mapBindings fills thirteen slots: the root and
 * two container LinearLayouts in 0 to 2, the included header and two radio rows in 3 to 5, and the
 * views found by id in 6 to 12. The three nested bindings are observed as fields 0 to 2. Each pass
 * starts by clearing a dirty mask whose bits stand for those children, showDetails and the bit
 * that invalidateAll sets. executeBindings sets the visibility of layoutCalculation from
 * showDetails and then runs each child's pending bindings.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.BR;
import com.ixdemex.mdubai.R;

public class ZakatFundCalculationVcBindingImpl extends ZakatFundCalculationVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 contains the header include, which mapBindings stores in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_headerview"},
            new int[] {3},
            new int[] {com.ixdemex.mdubai.R.layout.layout_headerview});
        // Slot 2, the calculation container, holds two layout_radio_text2 includes in slots 4 and
        // 5. The constructor reads slot 4 as layoutHijri and slot 5 as layoutGregorian.
        sIncludes.setIncludes(2, 
            new String[] {"layout_radio_text2", "layout_radio_text2"},
            new int[] {4, 5},
            new int[] {com.ixdemex.mdubai.R.layout.layout_radio_text2, com.ixdemex.mdubai.R.layout.layout_radio_text2});
        // The ids map to slots 6 to 12, which the constructor casts in the parent's argument order
        // rather than in slot order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewHeader, 6);
        sViewsWithIds.put(R.id.textViewAlert, 7);
        sViewsWithIds.put(R.id.edtSaving, 8);
        sViewsWithIds.put(R.id.textViewHeaderCalculation, 9);
        sViewsWithIds.put(R.id.edtAmount, 10);
        sViewsWithIds.put(R.id.textViewHeaderNisab, 11);
        sViewsWithIds.put(R.id.btnPay, 12);
    }
    /**
     * This is the container in slot 1 that holds the header include, and because it has no public
     * field it is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ZakatFundCalculationVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ZakatFundCalculationVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, one for each nested binding, and it matches the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixdemex.mdubai.databinding.LayoutRadioText2Binding) bindings[5]
            , (com.ixdemex.mdubai.databinding.LayoutHeaderviewBinding) bindings[3]
            , (com.ixdemex.mdubai.databinding.LayoutRadioText2Binding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Links each child to this binding, which must happen after super has assigned the fields.
        setContainedBinding(this.layoutHeaderContainer);
        setContainedBinding(this.layoutHijri);
        setContainedBinding(this.layoutGregorian);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mainContainer.setTag(null);
        this.mboundView1.setTag(null);
        this.layoutCalculation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so 0x10 alone remains, and it is one of
                // the two bits executeBindings tests for visibility.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, because their views are bound by their own passes.
        layoutHeaderContainer.invalidateAll();
        layoutHijri.invalidateAll();
        layoutGregorian.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this method return true even when this binding's own
        // flags are 0.
        if (layoutHeaderContainer.hasPendingBindings()) {
            return true;
        }
        if (layoutHijri.hasPendingBindings()) {
            return true;
        }
        if (layoutGregorian.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id that setShowDetails also passes to notifyPropertyChanged, and any other id
        // is rejected with false.
        if (17 == variableId) {
            setShowDetails((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowDetails(@Nullable java.lang.Boolean ShowDetails) {
        // The value is stored, including null, before bit 0x8 is marked, so the next pass reads
        // the new value.
        this.mShowDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners of id 17 and then schedules a rebind, and it is the rebind
        // that changes the view.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderContainer.setLifecycleOwner(lifecycleOwner);
        layoutHijri.setLifecycleOwner(lifecycleOwner);
        layoutGregorian.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the header, the Hijri row and the Gregorian row. The
        // returned flag tells the caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeaderContainer((com.ixdemex.mdubai.databinding.LayoutHeaderviewBinding) object, fieldId);
            case 1 :
                return onChangeLayoutHijri((com.ixdemex.mdubai.databinding.LayoutRadioText2Binding) object, fieldId);
            case 2 :
                return onChangeLayoutGregorian((com.ixdemex.mdubai.databinding.LayoutRadioText2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeaderContainer(com.ixdemex.mdubai.databinding.LayoutHeaderviewBinding LayoutHeaderContainer, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1, while changes to specific fields return
        // false and cause no pass here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHijri(com.ixdemex.mdubai.databinding.LayoutRadioText2Binding LayoutHijri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGregorian(com.ixdemex.mdubai.databinding.LayoutRadioText2Binding LayoutGregorian, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setter that runs during
            // the pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showDetails = mShowDetails;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowDetails = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowDetailsViewVISIBLEViewGONE = 0;

        // 0x18 combines showDetails (0x8) and the invalidateAll bit (0x10). For example, after
        // setShowDetails(true) the mask is 0x8, the test passes and the container becomes VISIBLE.
        // A change in a child alone gives 0x1, 0x2 or 0x4 and skips this block.
        if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showDetails)
                androidxDatabindingViewDataBindingSafeUnboxShowDetails = androidx.databinding.ViewDataBinding.safeUnbox(showDetails);
            // Bits 0x20 and 0x40 record which branch was taken, and only in the local copy.
            if((dirtyFlags & 0x18L) != 0) {
                // safeUnbox turns null into false, so an unset showDetails hides the calculation
                // section.
                if(androidxDatabindingViewDataBindingSafeUnboxShowDetails) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showDetails) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowDetailsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.layoutCalculation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowDetailsViewVISIBLEViewGONE);
        }
        // Each child then runs its own pending bindings, after this binding has updated its own
        // views.
        executeBindingsOn(layoutHeaderContainer);
        executeBindingsOn(layoutHijri);
        executeBindingsOn(layoutGregorian);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeaderContainer
        flag 1 (0x2L): layoutHijri
        flag 2 (0x4L): layoutGregorian
        flag 3 (0x8L): showDetails
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(showDetails) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(showDetails) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
