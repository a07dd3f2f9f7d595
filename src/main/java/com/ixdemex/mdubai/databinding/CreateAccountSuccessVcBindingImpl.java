/*
 * Holds two variables, a click listener and a CreateAccountSuccessViewModel, and writes them to
 * views on each binding pass: the listener goes to btnLogin and the model's congrats text goes to
 * textViewCongrats. Each setter stores its value, raises a dirty bit and schedules a rebind.
 * executeBindings takes and clears those bits under the lock, then updates only the views whose
 * inputs changed. The model is read once per pass and is not observed, so changes inside it appear
 * only after another setViewmodel or invalidateAll.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

/**
 * Binds the registration success page: the congratulation line from viewmodel.congrats and the
 * login button's click listener.
 */
public class CreateAccountSuccessVcBindingImpl extends CreateAccountSuccessVcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have ids but no bound expressions. Slots 1 and 2, textViewCongrats
        // and btnLogin, are located by mapBindings without this table, which gives seven slots
        // numbered 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marginSpacer, 3);
        sViewsWithIds.put(R.id.imageViewFireWork, 4);
        sViewsWithIds.put(R.id.imageViewRegSuccess, 5);
        sViewsWithIds.put(R.id.textViewSuccessTitle, 6);
    }
    /**
     * This stub is cached and reused on every pass, so the button keeps the same listener object
     * and only its target changes.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public CreateAccountSuccessVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CreateAccountSuccessVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order; for example btnLogin is slot 2 but the
        // first view argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // These three views carry binding tags from the layout, and the tags are cleared once
        // mapping has found them.
        this.btnLogin.setTag(null);
        this.container.setTag(null);
        this.textViewCongrats.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used by executeBindings (0x5 and 0x6), so a full
                // invalidation rewrites both the listener and the text.
                mDirtyFlags = 0x4L;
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
        // 14 and 21 are the ids that setListener and setViewmodel announce; for example,
        // setVariable(21, model) does the same as setViewmodel(model). Any other id returns false
        // and changes nothing, and a value of the wrong type fails at the cast.
        if (14 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setViewmodel((ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The listener is stored before its bit is raised under the lock, so any pass that reads
        // the bit also sees the new value.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding for id 14, before the
        // rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountSuccessViewModel Viewmodel) {
        // The model is stored before bit 0x2 is raised, so the pass reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under one lock means a setter that runs during the
            // pass raises its bit again and gets another pass, rather than having its change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountSuccessViewModel viewmodel = mViewmodel;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelCongrats = null;

        // 0x5 means the listener changed or everything was invalidated. For example, a
        // setViewmodel call after the first pass leaves only 0x2, and 0x2 & 0x5 is 0, so the
        // button's listener is not touched.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null listener the local variable stays null, so the button's listener is
                // replaced with null rather than kept.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener) == (null)) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mListenerOnClickAndroidViewViewOnClickListener)).setValue(listener);
                }
        }
        // 0x6 means the model changed or everything was invalidated. A null model leaves
        // viewmodelCongrats null, and that null is passed to setText.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.congrats
                    viewmodelCongrats = viewmodel.getCongrats();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnLogin, listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCongrats, viewmodelCongrats);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null target, so the caller installs no stub that would forward clicks
         * to nothing.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the stored listener; the stub is installed only while that
            // listener is non-null.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
