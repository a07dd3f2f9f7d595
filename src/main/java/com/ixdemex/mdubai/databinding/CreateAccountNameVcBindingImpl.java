/*
 * Binds the name-entry account-creation screen to its view model. The first-name and last-name
 * fields show and edit two LiveData strings in the consumer data, and the Next button's enabled
 * state follows enableNext. The setters and three LiveData observers (slot 0 enableNext, 1
 * lastName, 2 firstName) set bits in mDirtyFlags and request a rebind. executeBindings clears
 * those bits under a lock and refreshes only the views whose inputs changed. Edits in either field
 * pass through an inverse listener into the matching LiveData and return as a dirty bit on the
 * next pass, while Next clicks go through a reusable OnClickListenerImpl.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

public class CreateAccountNameVcBindingImpl extends CreateAccountNameVcBinding {

    /**
     * The layout includes no other layouts, so mapBindings has nothing of that kind to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are found by view id. Slots 0 to 3 are the scroll view, both edit texts and
        // Next; they carry binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_first_name_layout, 4);
        sViewsWithIds.put(R.id.edit_last_name_layout, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.textViewEnterName, 7);
        sViewsWithIds.put(R.id.textViewDNCreateAcnt, 8);
        sViewsWithIds.put(R.id.imageView, 9);
    }
    /**
     * Created on the first pass that has a listener and reused after that; each rebind only
     * changes its target.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Two-way hook for first-name text. It is installed as editFirstName's text-watcher callback
     * on a full rebind (0x20).
     */
    private androidx.databinding.InverseBindingListener editFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.consumerData.firstName.getValue()
            //         is viewmodel.consumerData.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFirstName);
            // localize variables for thread safety
            // viewmodel.consumerData != null
            boolean viewmodelConsumerDataJavaLangObjectNull = false;
            // viewmodel
            ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountNameViewModel viewmodel = mViewmodel;
            // viewmodel.consumerData.firstName != null
            boolean viewmodelConsumerDataFirstNameJavaLangObjectNull = false;
            // viewmodel.consumerData.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataFirstName = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.consumerData
            ae.gov.telvetro.mdubai.login.model.ConsumerData viewmodelConsumerData = null;



            // If the view model, its consumer data or the firstName LiveData is null, the typed
            // text is dropped.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelConsumerData = viewmodel.getConsumerData();

                viewmodelConsumerDataJavaLangObjectNull = (viewmodelConsumerData) != (null);
                if (viewmodelConsumerDataJavaLangObjectNull) {


                    viewmodelConsumerDataFirstName = viewmodelConsumerData.getFirstName();

                    viewmodelConsumerDataFirstNameJavaLangObjectNull = (viewmodelConsumerDataFirstName) != (null);
                    if (viewmodelConsumerDataFirstNameJavaLangObjectNull) {




                        // setValue reaches the slot-2 observer and sets bit 0x4, so the next pass
                        // writes the same text into editFirstName again.
                        viewmodelConsumerDataFirstName.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Works like the first-name hook, but reads editLastName and writes the lastName LiveData,
     * which is observed in slot 1.
     */
    private androidx.databinding.InverseBindingListener editLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.consumerData.lastName.getValue()
            //         is viewmodel.consumerData.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editLastName);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            boolean viewmodelConsumerDataLastNameJavaLangObjectNull = false;
            // viewmodel
            ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountNameViewModel viewmodel = mViewmodel;
            boolean viewmodelConsumerDataJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataLastName = null;
            ae.gov.telvetro.mdubai.login.model.ConsumerData viewmodelConsumerData = null;



            // Any missing link in the chain drops the edit without storing it.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelConsumerData = viewmodel.getConsumerData();

                viewmodelConsumerDataJavaLangObjectNull = (viewmodelConsumerData) != (null);
                if (viewmodelConsumerDataJavaLangObjectNull) {


                    viewmodelConsumerDataLastName = viewmodelConsumerData.getLastName();

                    viewmodelConsumerDataLastNameJavaLangObjectNull = (viewmodelConsumerDataLastName) != (null);
                    if (viewmodelConsumerDataLastNameJavaLangObjectNull) {




                        // setValue reaches the slot-1 observer and sets bit 0x2, so only the
                        // last-name field is refreshed on the next pass.
                        viewmodelConsumerDataLastName.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    // bits: 0x1 enableNext, 0x2 lastName, 0x4 firstName, 0x8 listener, 0x10 viewmodel, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public CreateAccountNameVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, filled by one walk of the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CreateAccountNameVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the observed slots handled in onFieldChange. The casts follow the base
        // constructor's parameter order, which is why editFirstName comes from slot 1 and
        // textViewDNCreateAcnt from slot 8.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.btnNext.setTag(null);
        this.editFirstName.setTag(null);
        this.editLastName.setTag(null);
        this.scrollView.setTag(null);
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // Requests the first full pass, which sets the initial text and button state and registers
        // all three observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough, because every mask tested in executeBindings
                // (0x28, 0x37, 0x31, 0x36, 0x32, 0x34, 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, since the flags never start at
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Uses the same routing as the Emirates ID binding: 14 for the listener and 21 for the
        // view model. Any other id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setViewmodel((ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Stored before bit 0x8 is set, so the pass that sees the bit also sees the new listener.
        // Only Next is rewired.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountNameViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 lies in the enableNext, lastName and firstName masks. A new view model
            // therefore refreshes both fields and the button state, but not the click wiring or
            // the text watchers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true requests a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEnableNext((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelConsumerDataLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelConsumerDataFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEnableNext(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEnableNext, int fieldId) {
        // Only fieldId 0 marks a change; other ids return false with no bit set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConsumerDataLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelConsumerDataLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConsumerDataFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelConsumerDataFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setter running at the same time
        // from losing its bit; that bit is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // localize variables for thread safety
        ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountNameViewModel viewmodel = mViewmodel;
        boolean viewmodelEnableNextGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEnableNext = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataLastName = null;
        // viewmodel.consumerData.lastName.getValue()
        java.lang.String viewmodelConsumerDataLastNameGetValue = null;
        com.ixdemex.mdubai.databinding.CreateAccountNameVcBindingImpl.OnClickListenerImpl viewmodelListenerOnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataFirstName = null;
        // viewmodel.consumerData.firstName.getValue()
        java.lang.String viewmodelConsumerDataFirstNameGetValue = null;
        ae.gov.telvetro.mdubai.login.model.ConsumerData viewmodelConsumerData = null;

        // 0x28 is the listener bit 0x8 plus the full-rebind bit 0x20.
        if ((dirtyFlags & 0x28L) != 0) {
            if (listener != null) {
                // read listener::onClick
                viewmodelListenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener) == (null)) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mListenerOnClickAndroidViewViewOnClickListener)).setValue(listener);
            }
        }


        // 0x37 joins every bit whose views depend on the view model: enableNext, lastName,
        // firstName, the view model and full rebind.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 covers enableNext, the view model and full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.enableNext
                        viewmodelEnableNext = viewmodel.getEnableNext_2();
                    }
                // Moves the slot-0 observer to the current enableNext LiveData; null removes the
                // old observation.
                updateLiveDataRegistration(0, viewmodelEnableNext);


                // A null LiveData or a null value leaves the flag false, through safeUnbox, so
                // Next stays disabled.
                if (viewmodelEnableNext != null) {
                    // read viewmodel.enableNext.getValue()
                    viewmodelEnableNextGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelEnableNext.getValue());
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelEnableNextGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }


                // The consumer data is read once and shared by both name branches. It is read only
                // when a name bit, the view model bit or full rebind is set.
                if ((dirtyFlags & 0x36L) != 0) {
                            if (viewmodel != null) {
                                // read viewmodel.consumerData
                                viewmodelConsumerData = viewmodel.getConsumerData();
                            }


                // 0x32 covers lastName, the view model and full rebind. A missing consumer data
                // registers null in slot 1 and leaves the text null.
                if ((dirtyFlags & 0x32L) != 0) {
                            if (viewmodelConsumerData != null) {
                                // read viewmodel.consumerData.lastName
                                viewmodelConsumerDataLastName = viewmodelConsumerData.getLastName();
                            }
                        updateLiveDataRegistration(1, viewmodelConsumerDataLastName);


                            if (viewmodelConsumerDataLastName != null) {
                                // read viewmodel.consumerData.lastName.getValue()
                                viewmodelConsumerDataLastNameGetValue = viewmodelConsumerDataLastName.getValue();
                            }
                }


                // Example: when only bit 0x4 is set, 0x4 & 0x32 is 0, so lastName is skipped. 0x4
                // & 0x34 is non-zero, so firstName is read again and editFirstName updated. 0x4 &
                // 0x31 is 0, so Next is left unchanged.
                if ((dirtyFlags & 0x34L) != 0) {
                                    if (viewmodelConsumerData != null) {
                                        // read viewmodel.consumerData.firstName
                                        viewmodelConsumerDataFirstName = viewmodelConsumerData.getFirstName();
                                    }
                                updateLiveDataRegistration(2, viewmodelConsumerDataFirstName);


                                    if (viewmodelConsumerDataFirstName != null) {
                                        // read viewmodel.consumerData.firstName.getValue()
                                        viewmodelConsumerDataFirstNameGetValue = viewmodelConsumerDataFirstName.getValue();
                                    }
                }
        }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Next is enabled only while enableNext holds true.
            this.btnNext.setEnabled(viewmodelEnableNextGetValueBoolean);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null listener leaves the local null, so Next gets a null click listener.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnNext, viewmodelListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFirstName, viewmodelConsumerDataFirstNameGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Both text watchers are installed only on a full rebind; later passes keep them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editLastNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Receives null text when any link of the chain is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLastName, viewmodelConsumerDataLastNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            // Returns null for a null target so that no wrapper is installed; otherwise it returns
            // this so the call can be chained.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whatever target the latest setValue stored.
            this.value.onClick(arg0);
        }
    }
}
