/*
 * Binds institute_package_cell by finding its thumbnail and six text views by id and handing them
 * to the base binding's fields. The public constructor maps an eight-slot array. The private
 * constructor casts each slot, clears the LinearLayout root's layout tag, stores this binding on
 * the root and marks it dirty. The instance-locked mDirtyFlags is the only state the binding
 * passes touch.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

public class InstitutePackageCellBindingImpl extends InstitutePackageCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes. Seven ids take slots 1 to 7 in listed order, from imageViewThumb at 1 to
        // txtViewLocations at 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewThumb, 1);
        sViewsWithIds.put(R.id.txtViewTitle, 2);
        sViewsWithIds.put(R.id.txtViewStart, 3);
        sViewsWithIds.put(R.id.txtViewPrice, 4);
        sViewsWithIds.put(R.id.txtViewTiming, 5);
        sViewsWithIds.put(R.id.txtViewInstruction, 6);
        sViewsWithIds.put(R.id.txtViewLocations, 7);
    }

    public InstitutePackageCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InstitutePackageCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map back through the id table. txtViewInstruction is 6 and txtViewLocations is 7,
        // so the second and third arguments read bindings[6] and bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Runs after the root tag is cleared, so the root now holds this binding.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests a pass.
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
            // Nonzero means a pass is pending since construction or the last invalidateAll.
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
        // No variables means nothing to write. The flag is reset under the lock that
        // hasPendingBindings also takes.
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
