/*
 * Concrete binding that the mapper builds from an inflated activity_pdf_to_img root. mapBindings
 * walks the view tree into a five-slot array: slot 0 is the RelativeLayout root, and slots 1 to 4
 * are the views listed in sViewsWithIds. The constructor casts those views and passes them up to
 * the abstract class. mDirtyFlags records pending work: setActivity ORs in 0x1, and invalidateAll
 * sets 0x2.
 */
package ae.brinorio.pdftoimage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.brinorio.pdftoimage.R;

/**
 * Binding for activity_pdf_to_img with one variable (activity) that no expression reads, and no
 * observed fields. Binding passes only clear the dirty flags and never write to views.
 */
public class PdfToImgActivityBindingImpl extends PdfToImgActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers are slots in the bindings array; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.customTitle, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }

    public PdfToImgActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array's size: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PdfToImgActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so earlier bits are dropped; 0x2 is flag 1, which
                // maps to no variable and marks everything for a rebind.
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
        // Any other id returns false, so the caller knows that this binding has no such variable.
        if (ae.brinorio.pdftoimage.BR.activity == variableId) {
            setActivity((ae.brinorio.pdftoimage.viewmodel.PdfViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ae.brinorio.pdftoimage.viewmodel.PdfViewModel Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets flag 0; requestRebind below schedules executeBindings, which resets the flags
            // to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ae.brinorio.pdftoimage.BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
