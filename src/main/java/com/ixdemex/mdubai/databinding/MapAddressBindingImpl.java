/*
 * Connects the map_address layout's views to the typed fields of MapAddressBinding and keeps the
 * nested layout_icon_text binding in step with it. The static tables tell mapBindings which view
 * lands in which slot of an eight-element array, and the constructor casts those slots into the
 * superclass. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each handle
 * the outer binding and then pass the same call on to layoutIcon. The only mutable state is
 * mDirtyFlags, which is read and written under the instance lock.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for map_address with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class MapAddressBindingImpl extends MapAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root, 1 to 4 and 6 to 7 come from sViewsWithIds, and 5 is
        // reserved for the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include inside slot 0 is bound as its own layout_icon_text binding and stored in
        // slot 5, which the constructor casts to LayoutIconTextBinding.
        sIncludes.setIncludes(0,
            new String[] {"layout_icon_text"},
            new int[] {5},
            new int[] {com.ixdemex.mdubai.R.layout.layout_icon_text});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its array slot; for example btnNext goes to 7 and becomes
        // the first view argument passed to the superclass.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.image_view_place_pin, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.list_search, 4);
        sViewsWithIds.put(R.id.current_loc, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
    }

    public MapAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array that the private constructor then casts
        // slot by slot; the 8 must match the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MapAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can return
        // false; argument order follows the superclass parameters, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.ixdemex.mdubai.databinding.LayoutIconTextBinding) bindings[5]
            , (ae.gov.telvetro.mdubai.customviews.SearchLocationsView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.gms.maps.MapView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        // The root's layout tag is cleared and setRootTag then records this binding on the root
        // view.
        this.mainContainer.setTag(null);
        // Links layoutIcon to this binding as its container, so the child is handled through this
        // one.
        setContainedBinding(this.layoutIcon);
        setRootTag(root);
        // Starts the first pass: flag 0 is raised and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field starts as all ones; here it narrows to the single flag 0, so
        // hasPendingBindings reports work until executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated before requestRebind so the scheduled pass sees both
        // as dirty.
        layoutIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, even when the outer flags are zero.
        if (layoutIcon.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever observed, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the include runs, so an invalidation arriving
            // meanwhile is kept for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pass from inside this one.
        executeBindingsOn(layoutIcon);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to layoutIcon as well, so both bindings share the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutIcon.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
