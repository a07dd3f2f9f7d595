/*
 * Connects an inflated PDF layout to its typed binding, whose binding passes have nothing to
 * write. mapBindings fills five slots: the root LinearLayout goes in slot 0 and is also exposed as
 * pdfLayout, and the viewer, previous, share and next views go in slots 1 to 4. The private
 * constructor passes the views on in field order, clears the root's tag and sets one dirty bit.
 * The pass that follows only resets that bit.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

/**
 * Binding for pdf_utility_layout with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class PdfUtilityLayoutBindingImpl extends PdfUtilityLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slots must match the casts below: pdfView is slot 1, previous slot 2, shareButton
        // slot 3 and next slot 4. The root has no entry because it always takes slot 0.
        sViewsWithIds.put(R.id.pdfView, 1);
        sViewsWithIds.put(R.id.previous, 2);
        sViewsWithIds.put(R.id.shareButton, 3);
        sViewsWithIds.put(R.id.next, 4);
    }

    public PdfUtilityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the four ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PdfUtilityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // next comes from slot 4 and pdfLayout from slot 0, the root. Each cast must match the
        // view class the layout uses at that id, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The root is also the pdfLayout field, so its plain tag is cleared through that field
        // before setRootTag attaches this binding to it.
        this.pdfLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // After this reset, hasPendingBindings returns false until invalidateAll sets bit 0 again.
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
