/*
 * Finds the seven trivia page views and the root RelativeLayout, passes the seven to the
 * superclass and keeps a one-bit dirty flag whose passes only reset it. One tree walk in the
 * constructor fills an eight-slot array, with slot 0 for the root and slots 1 to 7 taken from
 * sViewsWithIds.
 */
package com.ixdemex.mdubai.databinding;

import com.ixdemex.mdubai.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with no variables or expressions. A rebind only resets the dirty state.
 */
public class OnboardingTriviaItemBindingImpl extends OnboardingTriviaItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order set here, which differs from the superclass parameter order.
    sViewsWithIds.put(R.id.backgroundTriviaImageView, 1);
    sViewsWithIds.put(R.id.foregroundTriviaImageView, 2);
    sViewsWithIds.put(R.id.titleTriviaTextView, 3);
    sViewsWithIds.put(R.id.bodyTriviaTextView, 4);
    sViewsWithIds.put(R.id.detailTriviaTextView1, 5);
    sViewsWithIds.put(R.id.detailTriviaTextView2, 6);
    sViewsWithIds.put(R.id.buttonTriviaDone, 7);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public OnboardingTriviaItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Eight slots: the root plus seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private OnboardingTriviaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow field-name order, so bodyTriviaTextView from slot 4 is passed second,
    // buttonTriviaDone from slot 7 third and titleTriviaTextView from slot 3 last.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (Button) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's plain tag once mapping has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1 and schedules the first pass.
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
        // True until executeBindings clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing.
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
    // Nothing is observed, so this never reports a change.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
