/*
 * Builds the layout_next_prayer binding out of three child bindings and drives them as one. The
 * constructor takes the children from mapBindings, registers each as contained and invalidates
 * everything. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * this binding's own state and then on all three children. onFieldChange turns a child's
 * whole-object change into that child's dirty bit, and executeBindings tests no individual bit: it
 * clears them all and runs each child's pending pass.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.BR;
import com.ixdemex.mdubai.R;

public class LayoutNextPrayerBindingImpl extends LayoutNextPrayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 places the includes inside the root view. They fill slots 1, 2 and 3 with
        // bindings for the named layouts, the first two both from layout_icon_text2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_icon_text2", "layout_icon_text2", "layout_text2_progressbar"},
            new int[] {1, 2, 3},
            new int[] {com.ixdemex.mdubai.R.layout.layout_icon_text2, com.ixdemex.mdubai.R.layout.layout_icon_text2, com.ixdemex.mdubai.R.layout.layout_text2_progressbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutNextPrayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root in slot 0 and, in slots 1 to 3, a child binding that
        // mapBindings creates for each included tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNextPrayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.ixdemex.mdubai.databinding.LayoutIconText2Binding) bindings[1]
            , (com.ixdemex.mdubai.databinding.LayoutIconText2Binding) bindings[2]
            , (com.ixdemex.mdubai.databinding.LayoutText2ProgressbarBinding) bindings[3]
            );
        // Makes this binding the container of each child, so a rebind a child requests is passed
        // up here and its pass runs from this executeBindings.
        setContainedBinding(this.layoutIconText2);
        setContainedBinding(this.layoutText2);
        setContainedBinding(this.layoutText2Progressbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this binding's own bit, kept apart from the three children's bits, which
                // only onFieldChange sets.
                mDirtyFlags = 0x8L;
        }
        // Each child resets its own flags; being contained, their rebind requests also reach this
        // binding.
        layoutIconText2.invalidateAll();
        layoutText2.invalidateAll();
        layoutText2Progressbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked one by one after the own flags. The first child with work makes the answer true;
        // false needs this binding and all three children to be clean.
        if (layoutIconText2.hasPendingBindings()) {
            return true;
        }
        if (layoutText2.hasPendingBindings()) {
            return true;
        }
        if (layoutText2Progressbar.hasPendingBindings()) {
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
        layoutIconText2.setLifecycleOwner(lifecycleOwner);
        layoutText2.setLifecycleOwner(lifecycleOwner);
        layoutText2Progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 stand for the three children in constructor order; any other id is
        // refused with false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutIconText2((com.ixdemex.mdubai.databinding.LayoutIconText2Binding) object, fieldId);
            case 1 :
                return onChangeLayoutText2((com.ixdemex.mdubai.databinding.LayoutIconText2Binding) object, fieldId);
            case 2 :
                return onChangeLayoutText2Progressbar((com.ixdemex.mdubai.databinding.LayoutText2ProgressbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutIconText2(com.ixdemex.mdubai.databinding.LayoutIconText2Binding LayoutIconText2, int fieldId) {
        // Only BR._all, a change to the whole object, counts. For example, fieldId BR._all gives
        // mDirtyFlags |= 0x1 and returns true so a rebind is requested, while any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutText2(com.ixdemex.mdubai.databinding.LayoutIconText2Binding LayoutText2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutText2Progressbar(com.ixdemex.mdubai.databinding.LayoutText2ProgressbarBinding LayoutText2Progressbar, int fieldId) {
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
            // Cleared before the children run, so a change flagged while they bind keeps its bit
            // and leads to another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings now, inside this pass, instead of in a
        // separate one.
        executeBindingsOn(layoutIconText2);
        executeBindingsOn(layoutText2);
        executeBindingsOn(layoutText2Progressbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutIconText2
        flag 1 (0x2L): layoutText2
        flag 2 (0x4L): layoutText2Progressbar
        flag 3 (0x8L): null
    flag mapping end*/
}
