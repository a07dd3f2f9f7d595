/*
 * Binds a provider's bills screen that includes layout_alert as a child binding. mapBindings fills
 * a 10-slot array from the include table and the id table. The constructor casts the slots into
 * the base fields and registers the alert binding as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on that child, so the parent and the alert
 * layout stay in step.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for pay_bill_v2_vc with no variables and no observed fields. Binding passes clear the dirty
 * flags and run the included layout's bindings.
 */
public class PayBillV2VcBindingImpl extends PayBillV2VcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the bindings array. setIncludes says the root at slot 0 includes one
        // layout_alert whose binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_alert"},
            new int[] {2},
            new int[] {R.layout.layout_alert});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is absent from this table because the include above claims it; textViewInfo takes
        // 1 and the rest run from 3 to 9.
        sViewsWithIds.put(R.id.textViewInfo, 1);
        sViewsWithIds.put(R.id.layoutHeaderContainer, 3);
        sViewsWithIds.put(R.id.tabContainer, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPagerAllBillsPager, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.llPayment, 8);
        sViewsWithIds.put(R.id.buttonPayment, 9);
    }

    public PayBillV2VcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 to 9, the highest being buttonPayment at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PayBillV2VcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] holds a LayoutAlertBinding object, not a View, because mapBindings builds
        // the included layout's binding in that slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixdemex.mdubai.databinding.LayoutAlertBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Links the alert binding to this parent so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutAlert);
        // containerView is the root; its tag is cleared, and then setRootTag records this binding
        // on it.
        this.containerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind also refreshes the alert layout.
        layoutAlert.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the alert layout counts as pending here, even when this binding's own
        // bits are 0.
        if (layoutAlert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since this screen declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner as the parent, so both follow one lifecycle.
        layoutAlert.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed at this level, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the alert binding's pending pass as part of this one, after the parent's own bits
        // are cleared.
        ViewDataBinding.executeBindingsOn(layoutAlert);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
