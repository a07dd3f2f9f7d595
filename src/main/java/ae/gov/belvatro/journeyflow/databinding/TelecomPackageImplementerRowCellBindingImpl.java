/*
 * Implements the telecom row binding, the one binding in this group that owns child bindings. The
 * static tables tell mapBindings to put the ConstraintLayout root at slot 0, the three text views
 * at slots 1 to 3, and two nested icon_text_component bindings at slots 4 and 5. The constructor
 * registers those children with this parent. From then on, every lifecycle step is applied to this
 * binding and then to both children: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings. Dirty state uses three bits: one per child for field changes and 0x4 for a full
 * invalidation.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

/**
 * Any change to slot numbers, the array size or the include table must be matched in the
 * constructor casts and in IncludedLayouts(6).
 */
public class TelecomPackageImplementerRowCellBindingImpl extends TelecomPackageImplementerRowCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the mapBindings array. setIncludes(0, ...) declares that two
        // icon_text_component layouts sit inside the root at slot 0 and that their bindings go
        // into slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"icon_text_component", "icon_text_component"},
            new int[] {4, 5},
            new int[] {R.layout.icon_text_component, R.layout.icon_text_component});
        // Maps title to 1, detail to 2 and sub-detail to 3. The constructor passes bindings[2],
        // bindings[3] and bindings[1], because its parameters run detail, sub-detail, title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtViewTitle, 1);
        sViewsWithIds.put(R.id.txtViewDetail, 2);
        sViewsWithIds.put(R.id.txtViewSubDetail, 3);
    }

    public TelecomPackageImplementerRowCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 equals the include table's size: root, three text views and two nested
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TelecomPackageImplementerRowCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the two child bindings field ids 0 and 1, which
        // onFieldChange turns into bits 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding) bindings[4]
            , (ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the container of each child, so a rebind either child requests is
        // routed through this parent instead of running alone.
        setContainedBinding(this.view1);
        setContainedBinding(this.view2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for everything. The children are invalidated too, so one call
                // refreshes the whole row.
                mDirtyFlags = 0x4L;
        }
        view1.invalidateAll();
        view2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row counts as pending if it has its own dirty bits or if either child has work, and
        // the children are checked only after the parent's own flags are found to be zero.
        if (view1.hasPendingBindings()) {
            return true;
        }
        if (view2.hasPendingBindings()) {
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
        // Passes the same owner to both children, so the nested bindings observe the same
        // lifecycle as the row.
        super.setLifecycleOwner(lifecycleOwner);
        view1.setLifecycleOwner(lifecycleOwner);
        view2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is view1 and field 1 is view2. For example, with 0x4 pending, a change on field
        // 1 makes the flags 0x4 | 0x2 = 0x6. Any other id returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The parent's flags are cleared before the children run, and since the row writes no
            // views itself, executeBindingsOn then runs each child's own pending pass in order,
            // view1 then view2.
            mDirtyFlags = 0;
        }
        executeBindingsOn(view1);
        executeBindingsOn(view2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view1
        flag 1 (0x2L): view2
        flag 2 (0x4L): null
    flag mapping end*/
}
