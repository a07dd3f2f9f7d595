/*
 * Builds the footer binding from a two-slot array filled by mapBindings: slot 0 holds the root and
 * slot 1 the included layout_alert binding. The footer binds no data itself, so each pass only
 * clears its dirty flags and runs the alert binding's pending work through executeBindingsOn. Bit
 * 0x1 is set when the alert binding reports any change, and bit 0x2 is set by invalidateAll.
 * hasPendingBindings checks both this binding and the child.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public class ReportAccidentDetailFooterBindingImpl extends ReportAccidentDetailFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root at slot 0 contains the include, and the include's binding is stored at slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_alert"},
            new int[] {1},
            new int[] {R.layout.layout_alert});
        // Empty, because every view the footer exposes comes from the include, so nothing is
        // looked up by id.
        sViewsWithIds = new SparseIntArray();
    }

    public ReportAccidentDetailFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReportAccidentDetailFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixdemex.mdubai.databinding.LayoutAlertBinding) bindings[1]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // Registers the alert binding as local field 0 so that its changes arrive in
        // onFieldChange.
        setContainedBinding(this.textViewInfo);
        setRootTag(root);
        // Requests the first pass, which sets bit 0x2 and also invalidates the alert binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        textViewInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textViewInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ends up false for any id, because the layout declares no variables for this binding to
        // accept.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textViewInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any notification from the alert binding sets bit 0x1, whatever the field id.
                // Returning true asks the library to rebind.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the alert binding's own pending bindings inside this pass, so the footer and its
        // child are brought up to date together.
        executeBindingsOn(textViewInfo);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textViewInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
