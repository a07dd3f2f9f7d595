/*
 * Implements two-way binding between the account-creation email screen and its view model: the
 * email and phone LiveData values flow into two text fields, user edits flow back through inverse
 * listeners, an enable flag drives the Next button, and one click listener serves the Next button
 * and the country-code view. Setters and LiveData observers only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and masks it, so it reads
 * and applies only the parts that changed. Bit 0x20 means rebind everything and is part of every
 * mask, so invalidateAll, called from the constructor, applies the whole layout once.
 */
package com.ixdemex.mdubai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdemex.mdubai.R;

public class CreateAccountEmailVcBindingImpl extends CreateAccountEmailVcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take indexes 5 to 10; indexes 0 to 4 are
        // the tagged bound views, which the constructor casts as scrollView 0, textViewCountryCode
        // 1, editPhone 2, btnNext 3 and editEmail 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.verticalLine, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.textViewTitle, 8);
        sViewsWithIds.put(R.id.textViewEmail, 9);
        sViewsWithIds.put(R.id.edit_email_layout, 10);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mClickListenerImpl;

    public CreateAccountEmailVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the five tagged views plus the six id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CreateAccountEmailVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, matching the indexes used by
        // updateLiveDataRegistration: 0 enableNext, 1 phone, 2 email.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (View) bindings[6]
            );
        // The tags used only to locate views during mapping are cleared once the views are
        // resolved.
        this.btnNext.setTag(null);
        this.editEmail.setTag(null);
        this.editPhone.setTag(null);
        this.scrollView.setTag(null);
        this.textViewCountryCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; because every mask in executeBindings contains
                // 0x20, the next pass re-reads the listener, the view model and all three LiveData
                // values.
                mDirtyFlags = 0x20L;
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
        // Variable ids other than the two handled below return false, which tells the caller that
        // this layout has no such variable.
        boolean variableSet = true;
        // 14: listener, 21: viewmodel
        if (14 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setViewmodel((ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 limits the next pass to re-wrapping the listener; property id 14 notifies any
     * observer of this binding, and requestRebind schedules executeBindings.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x10 takes part in every view-model mask (0x31, 0x32, 0x34), so a new view model
     * refreshes the button state and both texts.
     */
    public void setViewmodel(@Nullable ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, so
        // each case maps one observed LiveData to its dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEnableNext((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelConsumerDataPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelConsumerDataEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEnableNext(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEnableNext, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with fieldId 0, meaning the whole value changed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelConsumerDataPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelConsumerDataPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelConsumerDataEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelConsumerDataEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that lands while the views
        // are updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelConsumerDataPhoneGetValue = null;
        boolean viewmodelEnableNextGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataEmail = null;
        java.lang.String viewmodelConsumerDataEmailGetValue = null;
        // Both fields are read once into locals so the whole pass works on one consistent pair
        // even if a setter runs concurrently.
        android.view.View.OnClickListener listener = mListener;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEnableNext = null;
        ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmailViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataPhone = null;
        ae.gov.telvetro.mdubai.login.model.ConsumerData viewmodelConsumerData = null;
        OnClickListenerImpl listenerClicked = null;

        // Mask 0x28 is listener (0x8) or full rebind (0x20); when the listener is null,
        // listenerClicked stays null and the views below get no click handler.
        if ((dirtyFlags & 0x28L) != 0) {
            if (listener != null) {
                // read listener::clicked
                if (mClickListenerImpl == null) {
                    mClickListenerImpl = new OnClickListenerImpl();
                }
                listenerClicked = mClickListenerImpl.setValue(listener);
            }
        }
        // Mask 0x37 covers any view-model-related bit (0x1, 0x2, 0x4, 0x10) or the full-rebind
        // bit.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.enableNext
                    viewmodelEnableNext = viewmodel.getEnableNext_2();
                }
                // Registering with a null LiveData drops any earlier observer in slot 0, so a
                // removed view model stops pushing updates.
                updateLiveDataRegistration(0, viewmodelEnableNext);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.enableNext.getValue())
                viewmodelEnableNextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEnableNext != null ? viewmodelEnableNext.getValue() : null);
                // The branch bit (0x80 true, 0x40 false) goes only into the local copy and does
                // not change mDirtyFlags.
                dirtyFlags |= viewmodelEnableNextGetValue ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                // consumerData is read whenever the phone, email, view-model or full bit is set;
                // the inner masks then pick only the field that changed.
                if (viewmodel != null) {
                    // read viewmodel.consumerData
                    viewmodelConsumerData = viewmodel.getConsumerData();
                }

                // Mask 0x32: phone changed, view model replaced, or full rebind.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewmodelConsumerData != null) {
                        // read viewmodel.consumerData.phone
                        viewmodelConsumerDataPhone = viewmodelConsumerData.getPhone();
                    }
                    // Observing phone means a later setValue on it reaches
                    // onChangeViewmodelConsumerDataPhone and sets bit 0x2.
                    updateLiveDataRegistration(1, viewmodelConsumerDataPhone);

                    if (viewmodelConsumerDataPhone != null) {
                        // read viewmodel.consumerData.phone.getValue()
                        viewmodelConsumerDataPhoneGetValue = viewmodelConsumerDataPhone.getValue();
                    }
                }
                // Mask 0x34: email changed, view model replaced, or full rebind.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewmodelConsumerData != null) {
                        // read viewmodel.consumerData.email
                        viewmodelConsumerDataEmail = viewmodelConsumerData.getEmail();
                    }
                    updateLiveDataRegistration(2, viewmodelConsumerDataEmail);

                    if (viewmodelConsumerDataEmail != null) {
                        // read viewmodel.consumerData.email.getValue()
                        viewmodelConsumerDataEmailGetValue = viewmodelConsumerDataEmail.getValue();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // For example, with enableNext holding true, only bit 0x1 is set, 0x1 & 0x31 is
            // non-zero, and the button is enabled without the texts being touched.
            this.btnNext.setEnabled(viewmodelEnableNextGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The same wrapper goes to both btnNext and textViewCountryCode, so one listener
            // handles both views and must tell them apart by the view argument.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnNext, listenerClicked);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.textViewCountryCode, listenerClicked);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter leaves the field untouched when the text already matches, which stops a
            // loop where typing writes the LiveData and the LiveData write sets the same text
            // back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, viewmodelConsumerDataEmailGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Text watchers are attached only on a full rebind, since the inverse listeners are
            // fixed fields; each edit then calls the matching listener's onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null value, from a missing view model, consumer data or phone, is passed through
            // to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewmodelConsumerDataPhoneGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target listener; it changes on each pass while the wrapper instance stays the same.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null target lets the caller clear the click handler instead of
         * installing a wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the original view; a wrapper is only handed out while value
            // is non-null.
            this.value.onClick(arg0);
        }
    }
    /**
     * Writes typed email text back into viewmodel.consumerData.email; if the view model, its
     * consumer data or the email LiveData is null, the edit is dropped without error.
     */
    private androidx.databinding.InverseBindingListener editEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.consumerData.email.getValue()
            //         is viewmodel.consumerData.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editEmail);
            // localize variables for thread safety
            // viewmodel.consumerData.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataEmail = null;
            // viewmodel
            ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmailViewModel viewmodel = mViewmodel;

            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.consumerData != null
            boolean viewmodelConsumerDataJavaLangObjectNull = false;
            // viewmodel.consumerData.email != null
            boolean viewmodelConsumerDataEmailJavaLangObjectNull = false;
            // viewmodel.consumerData
            ae.gov.telvetro.mdubai.login.model.ConsumerData viewmodelConsumerData = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelConsumerData = viewmodel.getConsumerData();

                viewmodelConsumerDataJavaLangObjectNull = (viewmodelConsumerData) != (null);
                if (viewmodelConsumerDataJavaLangObjectNull) {


                    viewmodelConsumerDataEmail = viewmodelConsumerData.getEmail();

                    viewmodelConsumerDataEmailJavaLangObjectNull = (viewmodelConsumerDataEmail) != (null);
                    if (viewmodelConsumerDataEmailJavaLangObjectNull) {

                        // This setValue fires the email observer, which sets bit 0x4 and rebinds,
                        // and setText then sees the same text and changes nothing.
                        viewmodelConsumerDataEmail.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Writes typed phone text back into viewmodel.consumerData.phone, following the same
     * null-checked chain as the email listener.
     */
    private androidx.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.consumerData.phone.getValue()
            //         is viewmodel.consumerData.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            // viewmodel
            ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmailViewModel viewmodel = mViewmodel;
            // viewmodel.consumerData.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataPhone = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.consumerData
            ae.gov.telvetro.mdubai.login.model.ConsumerData viewmodelConsumerData = null;
            // viewmodel.consumerData != null
            boolean viewmodelConsumerDataJavaLangObjectNull = false;
            // viewmodel.consumerData.phone != null
            boolean viewmodelConsumerDataPhoneJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelConsumerData = viewmodel.getConsumerData();

                viewmodelConsumerDataJavaLangObjectNull = (viewmodelConsumerData) != (null);
                if (viewmodelConsumerDataJavaLangObjectNull) {


                    viewmodelConsumerDataPhone = viewmodelConsumerData.getPhone();

                    viewmodelConsumerDataPhoneJavaLangObjectNull = (viewmodelConsumerDataPhone) != (null);
                    if (viewmodelConsumerDataPhoneJavaLangObjectNull) {

                        // The resulting phone observer callback sets bit 0x2; the rebind that
                        // follows finds the text unchanged.
                        viewmodelConsumerDataPhone.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.enableNext
        flag 1 (0x2L): viewmodel.consumerData.phone
        flag 2 (0x4L): viewmodel.consumerData.email
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.enableNext is false
        flag 7 (0x80L): viewmodel.enableNext is true
    flag mapping end*/
}
