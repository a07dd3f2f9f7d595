/*
 * Keeps the Emirates ID account-creation screen in step with its view model in both directions.
 * Setting the listener or the view model, or a change in either of two observed LiveData values,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those
 * bits, clears them, and updates only the views whose inputs changed. Typing into the ID field
 * runs an inverse listener that writes the text into the view model's emiratesId LiveData, and
 * that write returns as a dirty bit on the next pass. Both buttons forward clicks through one
 * reusable OnClickListenerImpl to the single listener that was set.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

public class CreateAccountEmiratesIdVcBindingImpl extends CreateAccountEmiratesIdVcBinding {

    /**
     * The layout includes no other layouts, so mapBindings has nothing of that kind to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 of the bindings array are found by view id. Slots 0 to 3 hold the views
        // that carry binding tags, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_emiratesid_layout, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.textViewEmiratesId, 6);
        sViewsWithIds.put(R.id.textViewOptional, 7);
    }
    /**
     * Created on the first rebind that has a listener and reused after that, so a later rebind
     * only changes its target instead of creating a new wrapper.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Two-way path for the ID text. It is installed as the text watcher's change callback on a
     * full rebind and pushes each edit into viewmodel.consumerData.emiratesId.
     */
    private androidx.databinding.InverseBindingListener editEmiratesidandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.consumerData.emiratesId.getValue()
            //         is viewmodel.consumerData.emiratesId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editEmiratesid);
            // localize variables for thread safety
            // viewmodel
            ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmiratesIDViewModel viewmodel = mViewmodel;
            // viewmodel.consumerData.emiratesId != null
            boolean viewmodelConsumerDataEmiratesIdJavaLangObjectNull = false;
            // viewmodel.consumerData.emiratesId
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataEmiratesId = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.consumerData
            ae.gov.telvetro.mdubai.login.model.ConsumerData viewmodelConsumerData = null;
            // viewmodel.consumerData != null
            boolean viewmodelConsumerDataJavaLangObjectNull = false;



            // Each link of the chain is checked for null. If the view model, its consumer data or
            // the emiratesId LiveData is missing, the typed text is dropped and nothing is stored.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelConsumerData = viewmodel.getConsumerData();

                viewmodelConsumerDataJavaLangObjectNull = (viewmodelConsumerData) != (null);
                if (viewmodelConsumerDataJavaLangObjectNull) {


                    viewmodelConsumerDataEmiratesId = viewmodelConsumerData.getEmiratesId();

                    viewmodelConsumerDataEmiratesIdJavaLangObjectNull = (viewmodelConsumerDataEmiratesId) != (null);
                    if (viewmodelConsumerDataEmiratesIdJavaLangObjectNull) {




                        // setValue notifies the observer registered in slot 1. The edit therefore
                        // comes back as dirty bit 0x2, and the next pass writes the same text into
                        // the field again.
                        viewmodelConsumerDataEmiratesId.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    // bits: 0x1 enableNext, 0x2 emiratesId, 0x4 listener, 0x8 viewmodel, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public CreateAccountEmiratesIdVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills eight slots, indices 0 to 7, which the private
        // constructor casts to the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CreateAccountEmiratesIdVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for enableNext and 1 for emiratesId,
        // matching the cases in onFieldChange. The casts must follow the base constructor's
        // parameter order, not the slot numbers.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.btnNext.setTag(null);
        this.btnSkip.setTag(null);
        this.container.setTag(null);
        this.editEmiratesid.setTag(null);
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // Requests the first full pass, which gives the views their initial values and registers
        // both LiveData observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: every mask tested in
                // executeBindings (0x14, 0x1b, 0x19, 0x1a, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since the flags
            // never start at zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: 14 goes to setListener and 21 to setViewmodel. Any other id
        // returns false and stores nothing. A value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setViewmodel((ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmiratesIDViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written before the bit is set, so the pass that sees 0x4 also sees the new
        // listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmiratesIDViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Bit 0x8 falls in both the enableNext mask and the emiratesId mask. A new view model
        // therefore refreshes the button states and the ID text, but neither the click wiring nor
        // the text watcher.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class that a rebind is needed. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEnableNext((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelConsumerDataEmiratesId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEnableNext(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEnableNext, int fieldId) {
        // Only fieldId 0 is taken as a change; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConsumerDataEmiratesId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelConsumerDataEmiratesId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter running at the same time
        // adds its bit for the next pass instead of having it cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEnableNext = null;
        // localize variables for thread safety
        // viewmodel.consumerData.emiratesId
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataEmiratesId = null;
        // viewmodel.consumerData.emiratesId.getValue()
        java.lang.String viewmodelConsumerDataEmiratesIdGetValue = null;
        boolean viewmodelEnableNextGetValueBoolean = false;
        ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmiratesIDViewModel viewmodel = mViewmodel;
        int viewmodelEnableNextBoolean0View_GONEViewVISIBLE = 0;
        com.ixdemex.mdubai.databinding.CreateAccountEmiratesIdVcBindingImpl.OnClickListenerImpl viewmodelListenerOnClickAndroidViewViewOnClickListener = null;
        ae.gov.telvetro.mdubai.login.model.ConsumerData viewmodelConsumerData = null;

        // 0x14 is the listener bit 0x4 plus the full-rebind bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null listener the local stays null, so both buttons are given a null click
            // listener below.
            if (listener != null) {
                // read listener::onClick
                viewmodelListenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener) == (null)) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mListenerOnClickAndroidViewViewOnClickListener)).setValue(listener);
            }
        }


        // 0x1b joins every bit whose views depend on the view model: enableNext, emiratesId, the
        // view model itself and full rebind.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.enableNext
                        viewmodelEnableNext = viewmodel.getEnableNext_2();
                    }
                // Moves the slot-0 observer to the current enableNext LiveData. Passing null when
                // there is no view model drops the old observation.
                updateLiveDataRegistration(0, viewmodelEnableNext);


                if (viewmodelEnableNext != null) {
                    // read viewmodel.enableNext.getValue()
                    viewmodelEnableNextGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelEnableNext.getValue());
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelEnableNextGetValueBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewmodel.enableNext.getValue() ? View.GONE : View.VISIBLE
                    viewmodelEnableNextBoolean0View_GONEViewVISIBLE = (viewmodelEnableNextGetValueBoolean) ? ((java.lang.Integer)(android.view.View.GONE)) : ((java.lang.Integer)(android.view.View.VISIBLE));
            }


                // 0x1a covers emiratesId, view model and full rebind. The consumer data and its
                // emiratesId LiveData are read again and slot 1 is registered again.
                if ((dirtyFlags & 0x1aL) != 0) {
                            if (viewmodel != null) {
                                // read viewmodel.consumerData
                                viewmodelConsumerData = viewmodel.getConsumerData();
                            }


                            if (viewmodelConsumerData != null) {
                                // read viewmodel.consumerData.emiratesId
                                viewmodelConsumerDataEmiratesId = viewmodelConsumerData.getEmiratesId();
                            }
                        // As with slot 0, a null here stops observing the previous emiratesId
                        // LiveData.
                        updateLiveDataRegistration(1, viewmodelConsumerDataEmiratesId);


                            if (viewmodelConsumerDataEmiratesId != null) {
                                // read viewmodel.consumerData.emiratesId.getValue()
                                viewmodelConsumerDataEmiratesIdGetValue = viewmodelConsumerDataEmiratesId.getValue();
                            }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Next and Skip receive the same wrapper and so reach one listener, which can tell
            // them apart by the View passed to onClick.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnNext, viewmodelListenerOnClickAndroidViewViewOnClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSkip, viewmodelListenerOnClickAndroidViewViewOnClickListener);
        }
        // Example: with enableNext true, btnNext is enabled and btnSkip is GONE; with false,
        // btnNext is disabled and btnSkip is VISIBLE. Skip is offered only while Next is
        // unavailable.
        if ((dirtyFlags & 0x19L) != 0) {
            this.btnNext.setEnabled(viewmodelEnableNextGetValueBoolean);
            this.btnSkip.setVisibility(viewmodelEnableNextBoolean0View_GONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives null text when any link of the view model chain is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmiratesid, viewmodelConsumerDataEmiratesIdGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind, that is after construction or invalidateAll. Later
            // passes keep the watcher that is already installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmiratesid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmiratesidandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null target so that no wrapper is installed; otherwise it returns
         * this so the call can be chained.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the target stored by the latest setValue.
            this.value.onClick(arg0);
        }
    }
}
