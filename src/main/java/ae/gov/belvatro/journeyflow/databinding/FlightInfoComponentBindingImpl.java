/*
 * Concrete binding for flight_info_component. The constructor maps the inflated view tree into an
 * array, hands three views to the parent class and keeps the root RelativeLayout. A single long,
 * mDirtyFlags, guarded by synchronizing on this, records pending work: invalidateAll sets a bit
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero. The component variable is accepted through setVariable and setComponent, but
 * executeBindings writes it to no view.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.BR;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.model.Component;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FlightInfoComponentBindingImpl extends FlightInfoComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
    // which is why the array size passed to mapBindings is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtViewtitle, 1);
    sViewsWithIds.put(R.id.txtViewDetail, 2);
    sViewsWithIds.put(R.id.container, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FlightInfoComponentBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FlightInfoComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero is the number of observed local fields, which is why onFieldChange has nothing to
    // react to.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initializers run after super returns, so the all-ones starting value is replaced
        // here during construction. With 0x2 set, hasPendingBindings returns true until
        // executeBindings runs.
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
    // Returns true only for the component id; any other id changes nothing and yields false.
    if (BR.component == variableId) {
      setComponent((Component) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComponent(@Nullable Component component) {
    this.mComponent = component;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
