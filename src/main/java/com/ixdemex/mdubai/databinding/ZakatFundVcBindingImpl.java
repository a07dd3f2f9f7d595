/*
 * Implements the zakat_fund_vc binding. mapBindings fills eight slots: the root and two section
 * containers in 0 to 2, one checkbox include inside each in 3 to 5, and the header text and pay
 * button found by id in 6 and 7. The three checkbox children are observed as fields 0 to 2 and are
 * invalidated, queried and executed together with this binding. Because the layout binds no
 * expressions of its own, a pass only clears the flags and runs the children.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.BR;
import com.ixdemex.mdubai.R;

public class ZakatFundVcBindingImpl extends ZakatFundVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0 holds the Zakat include at slot 3, slot 1 holds the gold include at slot 4, and
        // slot 2 holds the silver include at slot 5, and the constructor casts them in that
        // pairing.
        sIncludes.setIncludes(0, 
            new String[] {"layout_checkbox_text2"},
            new int[] {3},
            new int[] {com.ixdemex.mdubai.R.layout.layout_checkbox_text2});
        sIncludes.setIncludes(1, 
            new String[] {"layout_checkbox_text2"},
            new int[] {4},
            new int[] {com.ixdemex.mdubai.R.layout.layout_checkbox_text2});
        sIncludes.setIncludes(2, 
            new String[] {"layout_checkbox_text2"},
            new int[] {5},
            new int[] {com.ixdemex.mdubai.R.layout.layout_checkbox_text2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewHeader, 6);
        sViewsWithIds.put(R.id.btnPay, 7);
    }

    public ZakatFundVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ZakatFundVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: the button, gold (4), silver (5),
        // Zakat (3), the gold and silver containers, the root and the header.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (com.ixdemex.mdubai.databinding.LayoutCheckboxText2Binding) bindings[4]
            , (com.ixdemex.mdubai.databinding.LayoutCheckboxText2Binding) bindings[5]
            , (com.ixdemex.mdubai.databinding.LayoutCheckboxText2Binding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // The children can only be linked after super has assigned the fields.
        setContainedBinding(this.layoutCheckBoxZakat);
        setContainedBinding(this.layoutCheckBoxGold);
        setContainedBinding(this.layoutCheckBoxSilver);
        this.mainContainer.setTag(null);
        this.layoutZakatOnGold.setTag(null);
        this.layoutZakatOnSilver.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the bit set only by invalidateAll, and it replaces the all-ones
                // initial value.
                mDirtyFlags = 0x8L;
        }
        layoutCheckBoxZakat.invalidateAll();
        layoutCheckBoxGold.invalidateAll();
        layoutCheckBoxSilver.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any checkbox child makes the whole binding report that it is pending.
        if (layoutCheckBoxZakat.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckBoxGold.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckBoxSilver.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that each checkbox child uses the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCheckBoxZakat.setLifecycleOwner(lifecycleOwner);
        layoutCheckBoxGold.setLifecycleOwner(lifecycleOwner);
        layoutCheckBoxSilver.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0, 1 and 2 are Zakat, gold and silver, and any other id is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCheckBoxZakat((com.ixdemex.mdubai.databinding.LayoutCheckboxText2Binding) object, fieldId);
            case 1 :
                return onChangeLayoutCheckBoxGold((com.ixdemex.mdubai.databinding.LayoutCheckboxText2Binding) object, fieldId);
            case 2 :
                return onChangeLayoutCheckBoxSilver((com.ixdemex.mdubai.databinding.LayoutCheckboxText2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCheckBoxZakat(com.ixdemex.mdubai.databinding.LayoutCheckboxText2Binding LayoutCheckBoxZakat, int fieldId) {
        // Only a change to the whole object, reported as BR._all, sets bit 0x1 and asks for a
        // pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCheckBoxGold(com.ixdemex.mdubai.databinding.LayoutCheckboxText2Binding LayoutCheckBoxGold, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCheckBoxSilver(com.ixdemex.mdubai.databinding.LayoutCheckboxText2Binding LayoutCheckBoxSilver, int fieldId) {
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
        synchronized(this) {
            // The flags are cleared without being read, because no view here depends on them.
            mDirtyFlags = 0;
        }
        // The children run their own passes in the order Zakat, gold, silver.
        executeBindingsOn(layoutCheckBoxZakat);
        executeBindingsOn(layoutCheckBoxGold);
        executeBindingsOn(layoutCheckBoxSilver);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCheckBoxZakat
        flag 1 (0x2L): layoutCheckBoxGold
        flag 2 (0x4L): layoutCheckBoxSilver
        flag 3 (0x8L): null
    flag mapping end*/
}
