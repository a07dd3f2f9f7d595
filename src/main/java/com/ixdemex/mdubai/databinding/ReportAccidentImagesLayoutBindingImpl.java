/*
 * Binds the images section. It maps the layout's views into numbered slots, stores isExpanded and,
 * when bindings run, chooses the root's border drawable from that value. Changes are recorded in
 * mDirtyFlags under the object's lock: the setter and invalidateAll set bits and request a rebind,
 * and executeBindings takes and clears the bits in one locked step before it touches any view.
 * Only the root view depends on data; the other seven views are only looked up.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public class ReportAccidentImagesLayoutBindingImpl extends ReportAccidentImagesLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings fills. Slot 0 holds the root, so the ids
        // take slots 1 to 7 and the array needs 8 entries. For example, btnNext lands in slot 7,
        // and the private constructor passes it as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineAbove, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.textViewDamageImages, 3);
        sViewsWithIds.put(R.id.imageViewArrow, 4);
        sViewsWithIds.put(R.id.textViewInfo, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
    }

    public ReportAccidentImagesLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. The local field
     * count is 0 because no observable objects are watched.
     */
    private ReportAccidentImagesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag the root carried while it was being mapped, then records this binding on
        // the root view.
        this.layoutDriverView.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit set, so the first pass sets the border even if
        // setIsExpanded is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them: bit 0x2 on its own already makes
                // executeBindings refresh every expression.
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

    /**
     * Accepts only id 10, the same id setIsExpanded notifies with. Any other id returns false and
     * changes nothing. A non-Boolean value for id 10 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, but the view is updated only later, when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Mask 0x3 covers both the isExpanded bit and the full-invalidate bit. Example:
        // setIsExpanded(true) sets 0x1, so the root gets cardview_primary_border. A false or null
        // value gives cardview_secondary_border.
        if ((dirtyFlags & 0x3L) != 0) {
        boolean isExpanded = ViewDataBinding.safeUnbox(mIsExpanded);
            this.layoutDriverView.setBackgroundResource(isExpanded ? R.drawable.cardview_primary_border : R.drawable.cardview_secondary_border);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isExpanded
        flag 1 (0x2L): null
    flag mapping end*/
}
