/*
 * Binds the create-account password screen to a CreateAccountPasswordViewModel in both directions.
 * Three inverse listeners copy typed text into the view model's LiveData. The setters and
 * onFieldChange record each change as a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears that mask, re-reads only the values whose bits are set, re-registers
 * LiveData observers, and pushes text, checked states, colors, the Next button's enabled state and
 * its click wrapper to the views. The constructor must end with invalidateAll, because its 0x80
 * bit is the only trigger that installs the text watchers.
 */
package com.ixdemex.mdubai.databinding;

import ae.gov.telvetro.mdubai.login.model.ConsumerData;
import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountPasswordViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixdemex.mdubai.R;

/**
 * The superclass holds the typed view fields and the bindable variables; this class supplies the
 * concrete binding logic and the slot numbers that link views and LiveData to dirty bits.
 */
public class CreateAccountPasswordVcBindingImpl extends CreateAccountPasswordVcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other bound layouts.
        sIncludes = null;
        // Views that have an id but no binding expression are mapped here to slots 12–19 of the
        // bindings array, so mapBindings can fill those slots for the superclass constructor;
        // slots 0–11 hold the views whose tags are reset in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 12);
        sViewsWithIds.put(R.id.edit_password_layout, 13);
        sViewsWithIds.put(R.id.edit_password_layout_confirm, 14);
        sViewsWithIds.put(R.id.validatorGroup, 15);
        sViewsWithIds.put(R.id.retypeGroup, 16);
        sViewsWithIds.put(R.id.edit_password_retype_layout, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
        sViewsWithIds.put(R.id.textViewTitle, 19);
    }
    // variables
    @Nullable
    private com.ixdemex.mdubai.databinding.CreateAccountPasswordVcBindingImpl.OnClickListenerImpl listenerImpl;
    // Inverse Binding Event Handlers
    private InverseBindingListener editPasswordTextAttrChanged = new InverseBindingListener() {
        // Reads the field's current text and walks viewmodel, consumerData, password, stopping
        // silently at the first null link; text typed before a view model is set is therefore not
        // stored anywhere.
        @Override
        public void onChange() {
            // writes the typed text back to viewmodel.consumerData.password
            String text = TextViewBindingAdapter.getTextString(editPassword);
            // The field is read once into a local, so every later step uses the same view model
            // even if setViewmodel runs meanwhile.
            CreateAccountPasswordViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                ConsumerData consumerData = viewmodel.getConsumerData();
                if (consumerData != null) {
                    MutableLiveData<String> password = consumerData.getPassword();
                    if (password != null) {
                        // Setting the value fires the observer registered in slot 0, which sets
                        // bit 0x1 and schedules a pass that pushes the value back to editPassword.
                        password.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Same chain as the password listener, but ends at passwordConfirm, which is observed in slot
     * 4 (bit 0x10).
     */
    private InverseBindingListener editPasswordConfirmTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to viewmodel.consumerData.passwordConfirm
            String text = TextViewBindingAdapter.getTextString(editPasswordConfirm);
            CreateAccountPasswordViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                ConsumerData consumerData = viewmodel.getConsumerData();
                if (consumerData != null) {
                    MutableLiveData<String> passwordConfirm = consumerData.getPasswordConfirm();
                    if (passwordConfirm != null) {
                        passwordConfirm.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Shorter chain: reTypePassword sits directly on the view model, observed in slot 3 (bit 0x8).
     */
    private InverseBindingListener editPasswordRetypeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to viewmodel.reTypePassword
            String text = TextViewBindingAdapter.getTextString(editPasswordRetype);
            CreateAccountPasswordViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> reTypePassword = viewmodel.getReTypePassword();
                if (reTypePassword != null) {
                    reTypePassword.setValue(text);
                }
            }
        }
    };

    /**
     * 20 is the size of the bindings array, covering the tagged slots 0–11 and the id-mapped slots
     * 12–19.
     */
    public CreateAccountPasswordVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CreateAccountPasswordVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves LiveData observer slots 0–4, the same numbers used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (ae.gov.telvetro.mdubai.customviews.CustomCheckedTextView) bindings[10]
            , (ae.gov.telvetro.mdubai.customviews.CustomCheckedTextView) bindings[6]
            , (ae.gov.telvetro.mdubai.customviews.CustomCheckedTextView) bindings[5]
            , (ae.gov.telvetro.mdubai.customviews.CustomCheckedTextView) bindings[8]
            , (ae.gov.telvetro.mdubai.customviews.CustomCheckedTextView) bindings[9]
            , (ae.gov.telvetro.mdubai.customviews.CustomCheckedTextView) bindings[3]
            , (ae.gov.telvetro.mdubai.customviews.CustomCheckedTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            );
        // Tags on the bound views are cleared once mapBindings has found them, so they do not stay
        // on the views.
        this.btnNext.setTag(null);
        this.checkboxPwdCharLength.setTag(null);
        this.checkboxPwdLowercase.setTag(null);
        this.checkboxPwdMatch.setTag(null);
        this.checkboxPwdOneNumber.setTag(null);
        this.checkboxPwdSpecialChar.setTag(null);
        this.checkboxPwdStrong.setTag(null);
        this.checkboxPwdUppercase.setTag(null);
        this.editPassword.setTag(null);
        this.editPasswordConfirm.setTag(null);
        this.editPasswordRetype.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; nothing reaches the views, and no text watcher is
        // installed, until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x80. Every mask tested in
                // executeBindings (0xa0, 0xc4, 0xc1, 0xd0, 0xc8, 0xc2, 0x80) contains 0x80, so
                // this one bit refreshes everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a pass is still owed; this layout has no child bindings to
            // check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 and 21 are the variable ids this layout declares, the same ids sent by
        // notifyPropertyChanged in the setters. An unknown id returns false and the object is
        // ignored; a known id with the wrong type throws ClassCastException.
        if (14 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setViewmodel((ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x20 together with 0x80 forms the 0xa0 mask, so a new listener only rebuilds the
            // click wrapper and leaves text and checkbox state untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountPasswordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40 is in every mask except 0xa0. A new view model therefore re-reads all five
            // LiveData and moves the observers, but does not touch the click listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 password, 1 validation, 2 enableNext, 3
        // reTypePassword, 4 passwordConfirm. A true result makes the base class request a rebind;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelConsumerDataPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelPasswordValidationLiveData((androidx.lifecycle.MutableLiveData<ae.gov.telvetro.mdubai.login.model.PasswordValidation>) object, fieldId);
            case 2 :
                return onChangeViewmodelEnableNext((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelReTypePassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelConsumerDataPasswordConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelConsumerDataPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelConsumerDataPassword, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, marks the slot dirty; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPasswordValidationLiveData(androidx.lifecycle.MutableLiveData<ae.gov.telvetro.mdubai.login.model.PasswordValidation> ViewmodelPasswordValidationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEnableNext(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEnableNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelReTypePassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelReTypePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConsumerDataPasswordConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelConsumerDataPasswordConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mListener and mViewmodel are each read once, so every block below sees one consistent
        // pair even if a setter runs meanwhile.
        android.view.View.OnClickListener viewmodellistener = mListener;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEnableNext = null;
        ae.gov.telvetro.mdubai.login.model.ConsumerData viewmodelConsumerData = null;
        android.view.View.OnClickListener viewmodelAndroidx0databindingViewGetListenerviewmodellistenerViewViewmodel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataPasswordConfirm = null;
        java.lang.String viewmodelConsumerDataPasswordConfirmGetValue = null;
        java.lang.String viewmodelConsumerDataPasswordGetValue = null;
        int viewmodelPasswordValidationLiveDataLowerCaseColorR6LayoutChecked1Viewmodel = 0;
        int viewmodelPasswordValidationLiveDataSpecialCharacterColorR6LayoutChecked1Viewmodel2 = 0;
        ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountPasswordViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelReTypePasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConsumerDataPassword = null;
        java.lang.Boolean viewmodelEnableNextGetValue = null;
        androidx.lifecycle.MutableLiveData<ae.gov.telvetro.mdubai.login.model.PasswordValidation> viewmodelPasswordValidationLiveData = null;
        ae.gov.telvetro.mdubai.login.model.PasswordValidation viewmodelPasswordValidationLiveDataGetValue = null;
        boolean viewmodelEnableNextGetValueViewDataBindingSafeUnboxViewmodelEnableNext = false;
        int viewmodelPasswordValidationLiveDataCharacterLengthColorR6LayoutChecked1Viewmodel2 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelReTypePassword = null;
        boolean viewmodelPasswordValidationLiveDataCharacterLength = false;
        boolean viewmodelPasswordValidationLiveDataNumeric = false;
        boolean viewmodelPasswordValidationLiveDataUpperCase = false;
        boolean viewmodelPasswordValidationLiveDataSpecialCharacter = false;
        int viewmodelPasswordValidationLiveDataNumericColorR6LayoutChecked1Viewmodel = 0;
        boolean viewmodelPasswordValidationLiveDataLowerCase = false;
        int viewmodelPasswordValidationLiveDataLowerCaseColorR6LayoutChecked1Viewmodel1 = 0;
        int viewmodelPasswordValidationLiveDataUpperCaseColorR6LayoutChecked1Viewmodel2 = 0;
        int viewmodelEnableNextColorR6LayoutChecked2Viewmodel = 0;

        // Runs on a listener change (0x20) or a full pass (0x80).
        if ((dirtyFlags & 0xa0L) != 0) {
            // A null listener leaves the wrapper variable null, so btnNext ends up with no click
            // listener.
            if (viewmodellistener != null) {
                // reuse a single click wrapper around the bound listener
                if (listenerImpl == null) {
                    listenerImpl = new OnClickListenerImpl();
                }
                // The single wrapper instance is reused. setValue returns the wrapper itself here,
                // because the listener passed in is non-null.
                viewmodelAndroidx0databindingViewGetListenerviewmodellistenerViewViewmodel = listenerImpl.setValue(viewmodellistener);
            }
        }
        // 0xc4 means enableNext changed (0x4), the view model changed (0x40) or a full pass
        // (0x80).
        if ((dirtyFlags & 0xc4L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel::enableNext
                    viewmodelEnableNext = viewmodel.getEnableNext_2();
                }
                // Moves slot 2's observer to the current LiveData, or leaves the slot unobserved
                // when the view model or its LiveData is null.
                updateLiveDataRegistration(2, viewmodelEnableNext);


                if (viewmodelEnableNext != null) {
                    // read viewmodel::enableNext.getValue()
                    viewmodelEnableNextGetValue = viewmodelEnableNext.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel::enableNext.getValue())
                viewmodelEnableNextGetValueViewDataBindingSafeUnboxViewmodelEnableNext = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEnableNextGetValue);
            // These bits are added only to the local copy of the mask, after mDirtyFlags was
            // cleared, so they do not cause another pass.
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewmodelEnableNextGetValueViewDataBindingSafeUnboxViewmodelEnableNext) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel::enableNext.getValue()) ? @color/black_night : @color/ash_grey
                viewmodelEnableNextColorR6LayoutChecked2Viewmodel = viewmodelEnableNextGetValueViewDataBindingSafeUnboxViewmodelEnableNext ? getColorFromResource(checkboxPwdMatch, R.color.black_night) : getColorFromResource(checkboxPwdMatch, R.color.ash_grey);
        }
        // 0xc1 covers a password change (0x1), a view model change or a full pass. consumerData is
        // looked up again in each text block because each block can run without the others.
        if ((dirtyFlags & 0xc1L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel::consumerData
                    viewmodelConsumerData = viewmodel.getConsumerData();
                }


                if (viewmodelConsumerData != null) {
                    // read viewmodel::consumerData.password
                    viewmodelConsumerDataPassword = viewmodelConsumerData.getPassword();
                }
                // Password is observed in slot 0. If consumerData is null, the slot is cleared and
                // the field is set to null text.
                updateLiveDataRegistration(0, viewmodelConsumerDataPassword);


                if (viewmodelConsumerDataPassword != null) {
                    // read viewmodel::consumerData.password.getValue()
                    viewmodelConsumerDataPasswordGetValue = viewmodelConsumerDataPassword.getValue();
                }
        }
        // 0xd0 covers a passwordConfirm change (0x10), a view model change or a full pass.
        if ((dirtyFlags & 0xd0L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel::consumerData
                    viewmodelConsumerData = viewmodel.getConsumerData();
                }


                if (viewmodelConsumerData != null) {
                    // read viewmodel::consumerData.passwordConfirm
                    viewmodelConsumerDataPasswordConfirm = viewmodelConsumerData.getPasswordConfirm();
                }
                updateLiveDataRegistration(4, viewmodelConsumerDataPasswordConfirm);


                if (viewmodelConsumerDataPasswordConfirm != null) {
                    // read viewmodel::consumerData.passwordConfirm.getValue()
                    viewmodelConsumerDataPasswordConfirmGetValue = viewmodelConsumerDataPasswordConfirm.getValue();
                }
        }
        // 0xc8 covers a reTypePassword change (0x8), a view model change or a full pass.
        if ((dirtyFlags & 0xc8L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel::reTypePassword
                    viewmodelReTypePassword = viewmodel.getReTypePassword();
                }
                updateLiveDataRegistration(3, viewmodelReTypePassword);


                if (viewmodelReTypePassword != null) {
                    // read viewmodel::reTypePassword.getValue()
                    viewmodelReTypePasswordGetValue = viewmodelReTypePassword.getValue();
                }
        }
        // 0xc2 covers a validation change (0x2), a view model change or a full pass.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel::passwordValidationLiveData
                    viewmodelPasswordValidationLiveData = viewmodel.getPasswordValidationLiveData();
                }
                updateLiveDataRegistration(1, viewmodelPasswordValidationLiveData);


                if (viewmodelPasswordValidationLiveData != null) {
                    // read viewmodel::passwordValidationLiveData.getValue()
                    viewmodelPasswordValidationLiveDataGetValue = viewmodelPasswordValidationLiveData.getValue();
                }


                // A null PasswordValidation leaves all five flags false, so every rule checkbox is
                // shown unchecked in ash_grey.
                if (viewmodelPasswordValidationLiveDataGetValue != null) {
                    // read viewmodel::passwordValidationLiveData.getValue().getCharacterLength()
                    viewmodelPasswordValidationLiveDataCharacterLength = viewmodelPasswordValidationLiveDataGetValue.getCharacterLength();
                    // read viewmodel::passwordValidationLiveData.getValue().getNumeric()
                    viewmodelPasswordValidationLiveDataNumeric = viewmodelPasswordValidationLiveDataGetValue.getNumeric();
                    // read viewmodel::passwordValidationLiveData.getValue().getLowerCase()
                    viewmodelPasswordValidationLiveDataLowerCase = viewmodelPasswordValidationLiveDataGetValue.getLowerCase();
                    // read viewmodel::passwordValidationLiveData.getValue().getUpperCase()
                    viewmodelPasswordValidationLiveDataUpperCase = viewmodelPasswordValidationLiveDataGetValue.getUpperCase();
                    // read viewmodel::passwordValidationLiveData.getValue().getSpecialCharacter()
                    viewmodelPasswordValidationLiveDataSpecialCharacter = viewmodelPasswordValidationLiveDataGetValue.getSpecialCharacter();
                }
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewmodelPasswordValidationLiveDataCharacterLength) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewmodelPasswordValidationLiveDataNumeric) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewmodelPasswordValidationLiveDataLowerCase) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewmodelPasswordValidationLiveDataUpperCase) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewmodelPasswordValidationLiveDataSpecialCharacter) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read viewmodel::passwordValidationLiveData.getValue().getCharacterLength() ? @color/black_night : @color/ash_grey
                viewmodelPasswordValidationLiveDataCharacterLengthColorR6LayoutChecked1Viewmodel2 = viewmodelPasswordValidationLiveDataCharacterLength ? getColorFromResource(checkboxPwdCharLength, R.color.black_night) : getColorFromResource(checkboxPwdCharLength, R.color.ash_grey);
                // read viewmodel::passwordValidationLiveData.getValue().getNumeric() ? @color/black_night : @color/ash_grey
                viewmodelPasswordValidationLiveDataNumericColorR6LayoutChecked1Viewmodel = viewmodelPasswordValidationLiveDataNumeric ? getColorFromResource(checkboxPwdOneNumber, R.color.black_night) : getColorFromResource(checkboxPwdOneNumber, R.color.ash_grey);
                // read viewmodel::passwordValidationLiveData.getValue().getLowerCase() ? @color/black_night : @color/ash_grey
                viewmodelPasswordValidationLiveDataLowerCaseColorR6LayoutChecked1Viewmodel = viewmodelPasswordValidationLiveDataLowerCase ? getColorFromResource(checkboxPwdStrong, R.color.black_night) : getColorFromResource(checkboxPwdStrong, R.color.ash_grey);
                // read viewmodel::passwordValidationLiveData.getValue().getLowerCase() ? @color/black_night : @color/ash_grey
                viewmodelPasswordValidationLiveDataLowerCaseColorR6LayoutChecked1Viewmodel1 = viewmodelPasswordValidationLiveDataLowerCase ? getColorFromResource(checkboxPwdLowercase, R.color.black_night) : getColorFromResource(checkboxPwdLowercase, R.color.ash_grey);
                // read viewmodel::passwordValidationLiveData.getValue().getUpperCase() ? @color/black_night : @color/ash_grey
                viewmodelPasswordValidationLiveDataUpperCaseColorR6LayoutChecked1Viewmodel2 = viewmodelPasswordValidationLiveDataUpperCase ? getColorFromResource(checkboxPwdUppercase, R.color.black_night) : getColorFromResource(checkboxPwdUppercase, R.color.ash_grey);
                // read viewmodel::passwordValidationLiveData.getValue().getSpecialCharacter() ? @color/black_night : @color/ash_grey
                viewmodelPasswordValidationLiveDataSpecialCharacterColorR6LayoutChecked1Viewmodel2 = viewmodelPasswordValidationLiveDataSpecialCharacter ? getColorFromResource(checkboxPwdSpecialChar, R.color.black_night) : getColorFromResource(checkboxPwdSpecialChar, R.color.ash_grey);
        }
        // All values were computed above; this block and the ones below only write to views, using
        // the same masks as the read blocks.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnNext.setEnabled(viewmodelEnableNextGetValueViewDataBindingSafeUnboxViewmodelEnableNext);
            // The match checkbox follows enableNext rather than any value read in this class, so
            // its state is whatever rule the view model uses for enableNext.
            this.checkboxPwdMatch.setChecked(viewmodelEnableNextGetValueViewDataBindingSafeUnboxViewmodelEnableNext);
            this.checkboxPwdMatch.setTextColor(viewmodelEnableNextColorR6LayoutChecked2Viewmodel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The listener reaches btnNext through
            // InstrumentationCallbacks.setOnClickListenerCalled rather than through
            // View.setOnClickListener directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnNext, viewmodelAndroidx0databindingViewGetListenerviewmodellistenerViewViewmodel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.checkboxPwdCharLength.setChecked(viewmodelPasswordValidationLiveDataCharacterLength);
            this.checkboxPwdCharLength.setTextColor(viewmodelPasswordValidationLiveDataCharacterLengthColorR6LayoutChecked1Viewmodel2);
            this.checkboxPwdLowercase.setChecked(viewmodelPasswordValidationLiveDataLowerCase);
            this.checkboxPwdLowercase.setTextColor(viewmodelPasswordValidationLiveDataLowerCaseColorR6LayoutChecked1Viewmodel1);
            this.checkboxPwdOneNumber.setChecked(viewmodelPasswordValidationLiveDataNumeric);
            this.checkboxPwdOneNumber.setTextColor(viewmodelPasswordValidationLiveDataNumericColorR6LayoutChecked1Viewmodel);
            this.checkboxPwdSpecialChar.setChecked(viewmodelPasswordValidationLiveDataSpecialCharacter);
            this.checkboxPwdSpecialChar.setTextColor(viewmodelPasswordValidationLiveDataSpecialCharacterColorR6LayoutChecked1Viewmodel2);
            this.checkboxPwdStrong.setTextColor(viewmodelPasswordValidationLiveDataLowerCaseColorR6LayoutChecked1Viewmodel);
            this.checkboxPwdUppercase.setChecked(viewmodelPasswordValidationLiveDataUpperCase);
            this.checkboxPwdUppercase.setTextColor(viewmodelPasswordValidationLiveDataUpperCaseColorR6LayoutChecked1Viewmodel2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The stored password, or null when any link is missing, is written back into the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, viewmodelConsumerDataPasswordGetValue);
        }
        // Only a full pass carries 0x80, so each text watcher is attached once, after the
        // constructor's invalidateAll. Without that pass, typed text would never reach the view
        // model.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPasswordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordConfirmTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPasswordRetype, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordRetypeTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Pushes passwordConfirm back into its field, using the same null handling as the
            // password field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPasswordConfirm, viewmodelConsumerDataPasswordConfirmGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Pushes reTypePassword into the retype field, or null when the view model or its
            // LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPasswordRetype, viewmodelReTypePasswordGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the listener currently bound to btnNext; it is replaced in place when a new
         * listener is bound, without creating a new wrapper.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear the button's listener
            // instead of attaching a wrapper with nothing inside.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The wrapper is attached only after setValue was given a non-null listener, so value
            // is set whenever a click arrives.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.consumerData.password
        0x2L: viewmodel.passwordValidationLiveData
        0x4L: viewmodel.enableNext
        0x8L: viewmodel.reTypePassword
        0x10L: viewmodel.consumerData.passwordConfirm
        0x20L: listener
        0x40L: viewmodel
        0x80L: null
        0x100L / 0x200L: characterLength false / true
        0x400L / 0x800L, 0x4000L / 0x8000L: enableNext false / true
        0x1000L / 0x2000L: upperCase false / true
        0x10000L / 0x20000L, 0x400000L / 0x800000L: lowerCase false / true
        0x40000L / 0x80000L: numeric false / true
        0x100000L / 0x200000L: specialCharacter false / true
    flag mapping end*/
}
