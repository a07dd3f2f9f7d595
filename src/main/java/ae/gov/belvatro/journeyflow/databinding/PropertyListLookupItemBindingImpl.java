/*
 * Builds the property row's binding. mapBindings locates each view once, using two static tables,
 * and a long mask records pending work. The only child is the included digital-enabled binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on that
 * child, so the row and its block are marked, queried and rebound together.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

public class PropertyListLookupItemBindingImpl extends PropertyListLookupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has nine slots: index 0 is the root, 1 the included block and 2 to 8 the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares that the root at index 0 holds one include of digitalenabled_component whose
        // binding goes into slot 1, which the constructor casts to DigitalenabledComponentBinding.
        sIncludes.setIncludes(0,
            new String[] {"digitalenabled_component"},
            new int[] {1},
            new int[] {R.layout.digitalenabled_component});
        // Maps view ids to slots; for example R.id.txtViewPrice maps to 8, so bindings[8] becomes
        // txtViewPrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.txtViewTitle, 3);
        sViewsWithIds.put(R.id.txtViewModelMiles, 4);
        sViewsWithIds.put(R.id.txtViewBeds, 5);
        sViewsWithIds.put(R.id.txtViewWashrooms, 6);
        sViewsWithIds.put(R.id.txtViewSqft, 7);
        sViewsWithIds.put(R.id.txtViewPrice, 8);
    }

    public PropertyListLookupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PropertyListLookupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (ae.gov.belvatro.journeyflow.databinding.DigitalenabledComponentBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Links the included binding to this one, so a rebind it requests goes through this row's
        // pass instead of running on its own.
        setContainedBinding(this.layoutDigitalEnabled);
        setRootTag(root);
        // Runs after the fields are assigned, so the initializer's all-ones mask is already set
        // and is replaced here by 0x2L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set; flag 0 is left for changes reported through onFieldChange.
                mDirtyFlags = 0x2L;
        }
        layoutDigitalEnabled.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this mask is non-zero or the included binding still has work; the
            // child is queried outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDigitalEnabled.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDigitalEnabled.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only watched field: a change there sets 0x1L, and returning true asks
            // the base class for a rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the work starts, so a change reported during the pass
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings now, as part of this pass.
        executeBindingsOn(layoutDigitalEnabled);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDigitalEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
