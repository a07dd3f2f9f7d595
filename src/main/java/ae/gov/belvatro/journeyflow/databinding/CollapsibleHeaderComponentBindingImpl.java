/*
 * Creates the concrete collapsible_header_component binding. mapBindings collects the root and
 * five child views into a six-slot array, and the private constructor reorders those slots into
 * the base class's alphabetical parameter list. The constructor also keeps the root FrameLayout,
 * clears its tag, records this binding on the root and schedules the first pass through
 * invalidateAll. Each later pass only clears mDirtyFlags under the lock that hasPendingBindings
 * shares.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CollapsibleHeaderComponentBindingImpl extends CollapsibleHeaderComponentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 through 5 in this order, and slot 0 is the root FrameLayout, so the
        // array size passed below is 6.
        sViewsWithIds.put(ae.gov.belvatro.journeyflow.R.id.header, 1);
        sViewsWithIds.put(ae.gov.belvatro.journeyflow.R.id.title, 2);
        sViewsWithIds.put(ae.gov.belvatro.journeyflow.R.id.detail, 3);
        sViewsWithIds.put(ae.gov.belvatro.journeyflow.R.id.arrow, 4);
        sViewsWithIds.put(ae.gov.belvatro.journeyflow.R.id.componentsContainer, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CollapsibleHeaderComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CollapsibleHeaderComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked order: arrow comes from slot 4, componentsContainer from 5, detail from 3, header
        // from 1 and title from 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root, cast from slot 0, has its plain tag cleared after mapBindings has read it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists. Setting it replaces the all-ones initializer while the
                // constructor runs.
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
        // Accepts any variable id and keeps nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a pass. Once the flags are zero, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
