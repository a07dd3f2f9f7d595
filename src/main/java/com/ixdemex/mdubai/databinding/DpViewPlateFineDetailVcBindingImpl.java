/*
 * Builds the concrete binding for dp_view_plate_fine_detail_vc. The constructor maps the tree into
 * eight slots and assigns them to the parent fields. It then links the four included bindings as
 * children, tags the root, and schedules a pass. That pass only resets the dirty flag, so no view
 * is ever written from here.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for dp_view_plate_fine_detail_vc with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class DpViewPlateFineDetailVcBindingImpl extends DpViewPlateFineDetailVcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 the root, 1 to 3 views found by id, 4 to 7 included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // All four includes sit directly under the root. layout_textviews appears twice, so the
        // first occurrence gets slot 5 and the second gets slot 6, in layout order.
        sIncludes.setIncludes(0,
            new String[] {"layout_alert", "layout_textviews", "layout_textviews", "layout_payment_button"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.layout_alert, R.layout.layout_textviews, R.layout.layout_textviews, R.layout.layout_payment_button});
        // Slots found by view id. The root and the includes are matched by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeaderContainer, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.llFineBreakdown, 3);
    }

    public DpViewPlateFineDetailVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree produces the eight-entry array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DpViewPlateFineDetailVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes to fineDetailTexts and slot 5 to llTexts. Swapping them would cross the two
        // text blocks without any cast failing, since both have the same type.
        super(bindingComponent, root, 0
            , (com.ixdemex.mdubai.databinding.LayoutTextviewsBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.ixdemex.mdubai.databinding.LayoutAlertBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixdemex.mdubai.databinding.LayoutPaymentButtonBinding) bindings[7]
            , (com.ixdemex.mdubai.databinding.LayoutTextviewsBinding) bindings[5]
            );
        // Each of the four included bindings is registered as a child, so their rebinds go through
        // this binding.
        setContainedBinding(this.layoutAlert);
        setContainedBinding(this.llTexts);
        setContainedBinding(this.fineDetailTexts);
        setContainedBinding(this.llPaymentButton);
        // Clears the root's mapping tag once mapping is done.
        this.layoutPlateFineDetailView.setTag(null);
        setRootTag(root);
        // Turns the all-ones value from the field initializer into 0x1 and requests the first
        // binding pass.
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
            // Nonzero from construction or invalidateAll until a pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Without declared variables, every id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field changed, since none is
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the lock shared with invalidateAll and hasPendingBindings.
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
