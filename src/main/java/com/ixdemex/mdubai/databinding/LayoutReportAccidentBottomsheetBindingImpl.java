/*
 * Concrete binding for the accident sheet, which finds its views in a slot array and has no
 * variables to bind. The static tables tell mapBindings which slot each view with an id goes into
 * and that slot 2 holds the included selector layout. The constructor fills the fields from those
 * slots, links the selector's binding as a child and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding first and then pass the same
 * call on to the selector.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for layout_report_accident_bottomsheet with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class LayoutReportAccidentBottomsheetBindingImpl extends LayoutReportAccidentBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 and 3 are text views, 2 is the include, and 4 is the
        // button.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Views inside the root at index 0 that come from the selector layout go into slot 2 as a
        // nested binding instead of a plain View, which is why slot 2 is cast to
        // LayoutReportAccidentSelectorBinding below.
        sIncludes.setIncludes(0,
            new String[] {"layout_report_accident_selector"},
            new int[] {2},
            new int[] {R.layout.layout_report_accident_selector});
        // Views that have only an id, not a binding tag, are placed by this map; for example
        // R.id.btnSubmit maps to 4, and bindings[4] is passed on as the Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewHeight, 1);
        sViewsWithIds.put(R.id.textviewNearestQuestion, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }

    public LayoutReportAccidentBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutReportAccidentBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor and not the slot order, so slot 1
        // ends up in viewHeight and slot 3 in textviewNearestQuestion.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (com.ixdemex.mdubai.databinding.LayoutReportAccidentSelectorBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag the layout put on the root so that it can later hold the binding itself.
        this.bottomSheet.setTag(null);
        // Registers the selector binding as a child, so that lifecycle owner changes on this
        // binding also reach the selector.
        setContainedBinding(this.layoutSelector);
        // Stores this binding on the root view, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which a rebind on the UI thread may clear while another
        // thread sets it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The selector is invalidated too, so one call schedules a rebind of the whole sheet.
        layoutSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included selector counts as pending here as well.
        if (layoutSelector.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write, so the only work is to clear the flags
            // and then run any pending rebind of the included selector.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutSelector);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
