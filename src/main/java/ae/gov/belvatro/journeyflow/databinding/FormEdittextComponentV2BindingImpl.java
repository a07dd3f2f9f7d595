/*
 * Concrete binding for form_edittext_component_v2. The constructor maps the view tree into a
 * five-slot array, passes slots 1 to 4 to the parent and keeps slot 0 as the root
 * ConstraintLayout. One long of dirty flags, locked on this, marks pending work: invalidateAll
 * sets 0x1 and requests a rebind, and executeBindings clears it without writing to any view. No
 * variables are stored and no observable fields are watched.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormEdittextComponentV2BindingImpl extends FormEdittextComponentV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots must match the casts in the private constructor: the input layout is 1, its edit text
    // 2, editTextValue 3 and clearImage 4. With the root in slot 0, the array size is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_input_layout, 1);
    sViewsWithIds.put(R.id.edit_input, 2);
    sViewsWithIds.put(R.id.editTextValue, 3);
    sViewsWithIds.put(R.id.clearImage, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FormEdittextComponentV2BindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FormEdittextComponentV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextInputEditText) bindings[2]
        , (TextInputLayout) bindings[1]
        , (EditText) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value, which field initialization sets after super returns,
        // so hasPendingBindings is true until the first executeBindings.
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
