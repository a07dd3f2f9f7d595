/*
 * Turns the isEmpty value into visibility for two views. setIsEmpty stores the value, sets dirty
 * flag 0x1 and asks for a rebind; executeBindings later reads the flags and writes the
 * visibilities. The constructor finds the views through mapBindings using sViewsWithIds, clears
 * the root's tag and calls invalidateAll, so the first pass applies the current value. mDirtyFlags
 * is read and changed inside synchronized(this) by both the setter and the binding pass.
 */
package com.duleaf.mpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.duleaf.mpay.BR;
import com.duleaf.mpay.R;

/**
 * Binding for credit_card_cell: isEmpty shows the empty text and hides the method's row, or the
 * other way round.
 */
public class CreditCardCellBindingImpl extends CreditCardCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id gets an index into the array that mapBindings fills. Index 0 is the root,
        // which has no entry here.
        sViewsWithIds.put(R.id.containerInner, 1);
        sViewsWithIds.put(R.id.imageViewCard, 2);
        sViewsWithIds.put(R.id.textViewNickname, 3);
        sViewsWithIds.put(R.id.textViewCard, 4);
        sViewsWithIds.put(R.id.textViewBalance, 5);
        sViewsWithIds.put(R.id.textViewDefault, 6);
        sViewsWithIds.put(R.id.imageViewMore, 7);
        sViewsWithIds.put(R.id.textViewEmpty, 8);
    }

    public CreditCardCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CreditCardCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indexes must match sViewsWithIds; for example, imageViewMore is 7 and
        // textViewEmpty is 8, so each view lands in the right field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The tag that identified the layout is cleared once the binding is built, and setRootTag
        // then stores this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag. executeBindings tests 0x3, which covers both a
                // full refresh and an isEmpty change.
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
        if (BR.isEmpty == variableId) {
            // The cast unboxes the value, so null throws NullPointerException and a non-Boolean
            // throws ClassCastException.
            setIsEmpty((boolean) variable);
        }
        else {
            // Unknown ids return false, telling the caller the variable isn't part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Flag 0x1 marks isEmpty as changed. Setting it under the lock means a pass that is
            // clearing the flags at the same time can't wipe it unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during this pass sets
            // them again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        int isEmptyViewVISIBLEViewGONE = 0;
        int isEmptyViewGONEViewVISIBLE = 0;

        // 0x3 means isEmpty changed or everything was invalidated. With neither bit set, no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read isEmpty ? View.VISIBLE : View.GONE
                isEmptyViewVISIBLEViewGONE = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isEmpty ? View.GONE : View.VISIBLE
                isEmptyViewGONEViewVISIBLE = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.containerInner.setVisibility(isEmptyViewGONEViewVISIBLE);
            // Example: isEmpty true gives containerInner GONE and textViewEmpty VISIBLE; false
            // gives the reverse.
            this.textViewEmpty.setVisibility(isEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): null
        flag 2 (0x3L): isEmpty ? View.VISIBLE : View.GONE
        flag 3 (0x4L): isEmpty ? View.VISIBLE : View.GONE
        flag 4 (0x5L): isEmpty ? View.GONE : View.VISIBLE
        flag 5 (0x6L): isEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
