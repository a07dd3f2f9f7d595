/*
 * Wires an inflated vehicle_lookup_item tree, including a nested button_component layout, into
 * VehicleLookupItemBinding. mapBindings fills six slots: the root in 0, four id-bearing views in 1
 * to 4, and the included layout's binding in 5. The child binding is registered as contained, so
 * invalidation, pending checks, the lifecycle owner and binding passes all reach it through this
 * object. The dirty long uses two bits: 0x2 for a full invalidation and 0x1 for a change reported
 * by the child.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

public class VehicleLookupItemBindingImpl extends VehicleLookupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 6 to match the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Within the root (index 0), the include tagged button_component is inflated from
        // R.layout.button_component and stored in slot 5.
        sIncludes.setIncludes(0,
            new String[] {"button_component"},
            new int[] {5},
            new int[] {R.layout.button_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.txtViewTitle, 2);
        sViewsWithIds.put(R.id.txtViewModelMiles, 3);
        sViewsWithIds.put(R.id.txtViewPrice, 4);
    }

    public VehicleLookupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, four id-bearing views, and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VehicleLookupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included button binding; slots are
        // then cast in the parent's parameter order.
        super(bindingComponent, root, 1
            , (ae.gov.belvatro.journeyflow.databinding.ButtonComponentBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the child binding as contained so that its rebinds are driven by this parent.
        setContainedBinding(this.btnLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit (0x2); a child change adds 0x1, giving 0x3 until
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        // The child must be invalidated as well, or its views would keep stale state after this
        // call.
        btnLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child is, even after its own flags reach 0.
        if (btnLayout.hasPendingBindings()) {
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
        // Passing the owner on lets the child defer work by the same lifecycle as the parent.
        btnLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is btnLayout; any other id is not tracked, so false is returned.
        switch (localFieldId) {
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
            mDirtyFlags = 0;
        }
        // Clears the flags first, then runs any pending pass on the included binding.
        executeBindingsOn(btnLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
