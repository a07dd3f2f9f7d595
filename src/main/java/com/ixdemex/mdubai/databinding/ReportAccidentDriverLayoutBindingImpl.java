/*
 * Drives the driver section from two nullable Boolean inputs and forwards work to an included
 * manual-entry binding. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings takes a snapshot of the bits, computes each view's visibility or
 * background, and applies only the groups whose inputs changed. The included binding is
 * invalidated, queried for pending work, given the lifecycle owner and executed together with this
 * one. Its property changes arrive as local field 0.
 */
package com.ixdemex.mdubai.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixdemex.mdubai.R;

public class ReportAccidentDriverLayoutBindingImpl extends ReportAccidentDriverLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 13 slots. At root index 0 the manual-entry layout is included and stored
        // in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"report_accident_manual_driver_layout"},
            new int[] {7},
            new int[] {R.layout.report_accident_manual_driver_layout});
        // Views known only by id take slots 8 to 12. Views that have bound expressions, in slots 1
        // to 6, are found by their tags during mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.imageViewArrow, 9);
        sViewsWithIds.put(R.id.switchDriversList, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.switchManual, 12);
    }

    public ReportAccidentDriverLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReportAccidentDriverLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: field 0 is the included manual-entry binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixdemex.mdubai.databinding.ReportAccidentManualDriverLayoutBinding) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnNext.setTag(null);
        this.layoutDriverView.setTag(null);
        // Registers the included binding as part of this one, so its updates are driven from this
        // binding's passes.
        setContainedBinding(this.layoutManualInfo);
        this.line.setTag(null);
        this.lineAboveDriver.setTag(null);
        this.textView.setTag(null);
        this.textViewDriverLicense.setTag(null);
        this.textViewDriverName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask tested in executeBindings (0xa, 0xc and 0xe). A
                // full invalidation therefore recomputes every bound view, and the included
                // binding is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        layoutManualInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting for a settled
        // layout covers both.
        if (layoutManualInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 8 and 10 match the ids passed to notifyPropertyChanged in the setters. Any other
        // id returns false without storing it, and a non-Boolean value fails the cast.
        if (8 == variableId) {
            setIsDriverInfoCompleted((Boolean) variable);
        }
        else if (10 == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDriverInfoCompleted(@Nullable Boolean IsDriverInfoCompleted) {
        this.mIsDriverInfoCompleted = IsDriverInfoCompleted;
        synchronized(this) {
            // 0x2 falls under masks 0xa and 0xe. Setting this flag refreshes line, textView,
            // lineAboveDriver and the driver text, but not btnNext.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            // 0x4 falls under masks 0xc and 0xe. Setting this flag refreshes btnNext,
            // lineAboveDriver and the driver text, but not line or textView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        layoutManualInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutManualInfo((com.ixdemex.mdubai.databinding.ReportAccidentManualDriverLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means some property changed. Bit 0x1 is not in any mask below, so only
     * executeBindingsOn for the included binding reacts. Returning true asks the base class to
     * rebind.
     */
    private boolean onChangeLayoutManualInfo(com.ixdemex.mdubai.databinding.ReportAccidentManualDriverLayoutBinding LayoutManualInfo, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter called during the pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDriverInfoCompleted = mIsDriverInfoCompleted;
        java.lang.Boolean isExpanded = mIsExpanded;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDriverInfoCompleted = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsExpanded = false;
        boolean isDriverInfoCompletedAndNotIsExpanded = false;
        boolean isDriverInfoCompletedOrIsExpanded = false;
        int btnNextVisibility = 0;
        int textViewVisibility = 0;
        int driverInfoVisibility = 0;
        Drawable lineBackground = null;
        Drawable lineAboveDriverBackground = null;

        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as false.
            androidxDatabindingViewDataBindingSafeUnboxIsDriverInfoCompleted = ViewDataBinding.safeUnbox(isDriverInfoCompleted);
            androidxDatabindingViewDataBindingSafeUnboxIsExpanded = ViewDataBinding.safeUnbox(isExpanded);
            // The bits from 0x10 upward record which branch was taken. None of the masks tested
            // later include them, so they do not change which views are updated.
            dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsDriverInfoCompleted ? 0x80L : 0x40L;
            if ((dirtyFlags & 0xaL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsDriverInfoCompleted) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsExpanded ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // Example: when completed is true, textView becomes GONE and line uses dash_line.
                // When completed is false or null, textView is VISIBLE and line uses
                // dash_line_tertiary.
                textViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsDriverInfoCompleted) ? (View.GONE) : (View.VISIBLE));
                lineBackground = ((androidxDatabindingViewDataBindingSafeUnboxIsDriverInfoCompleted) ? (AppCompatResources.getDrawable(line.getContext(), R.drawable.dash_line)) : (AppCompatResources.getDrawable(line.getContext(), R.drawable.dash_line_tertiary)));
            }
            // Driver name and license show only when the flags are completed=true and
            // expanded=false. With expanded=true, or with completed false or null, both are GONE.
            isDriverInfoCompletedAndNotIsExpanded = androidxDatabindingViewDataBindingSafeUnboxIsDriverInfoCompleted && !androidxDatabindingViewDataBindingSafeUnboxIsExpanded;
            dirtyFlags |= isDriverInfoCompletedAndNotIsExpanded ? 0x20L : 0x10L;
            driverInfoVisibility = ((isDriverInfoCompletedAndNotIsExpanded) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0xcL) != 0) {
                // The Next button is visible only while expanded is true.
                btnNextVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsExpanded) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // lineAboveDriver uses dash_line when either flag is true. When both are false or null
            // it uses dash_line_tertiary.
            isDriverInfoCompletedOrIsExpanded = androidxDatabindingViewDataBindingSafeUnboxIsDriverInfoCompleted || androidxDatabindingViewDataBindingSafeUnboxIsExpanded;
            dirtyFlags |= isDriverInfoCompletedOrIsExpanded ? 0x2000L : 0x1000L;
            lineAboveDriverBackground = ((isDriverInfoCompletedOrIsExpanded) ? (AppCompatResources.getDrawable(lineAboveDriver.getContext(), R.drawable.dash_line)) : (AppCompatResources.getDrawable(lineAboveDriver.getContext(), R.drawable.dash_line_tertiary)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // This block only runs when bit 0x4 or 0x8 is set, and those bits also passed the 0xc
            // check above. The value applied here was therefore computed, not left at its default
            // of 0.
            this.btnNext.setVisibility(btnNextVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.line, lineBackground);
            this.textView.setVisibility(textViewVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.lineAboveDriver, lineAboveDriverBackground);
            this.textViewDriverLicense.setVisibility(driverInfoVisibility);
            this.textViewDriverName.setVisibility(driverInfoVisibility);
        }
        // The included binding's pending work runs after this binding's own views are updated.
        executeBindingsOn(layoutManualInfo);
    }
    // dirty flags: 0x1 layoutManualInfo, 0x2 isDriverInfoCompleted, 0x4 isExpanded, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
