/*
 * Implements the OTP screen binding around a 64-bit dirty mask: setting the Otp or the click
 * listener marks a bit and requests a rebind. The next rebind copies the Otp's six digit strings
 * into the EditTexts and attaches the listener to the resend text. A full refresh also installs
 * text watchers whose inverse listeners copy each typed digit back into the current Otp, so data
 * flows both from model to fields and back. The mask is read and cleared under the instance lock
 * because setters and rebinds can interleave. The included contact-support binding is invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
package com.ixdemex.mdubai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

public class CreateAccountOtpVcBindingImpl extends CreateAccountOtpVcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records that the root view at slot 0 holds the include for layout_contact_support, whose
        // binding is stored in slot 8 of the 15-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_contact_support"},
            new int[] {8},
            new int[] {R.layout.layout_contact_support});
        // Views found by resource id rather than by binding tag, each mapped to the slot the
        // constructor later reads, slots 9 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputfield_container, 9);
        sViewsWithIds.put(R.id.textViewTitle, 10);
        sViewsWithIds.put(R.id.textViewSubTitle, 11);
        sViewsWithIds.put(R.id.textViewDescription, 12);
        sViewsWithIds.put(R.id.textViewResendLabel, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }
    /**
     * Cached wrapper for the bound listener, created on the first rebind that has a non-null
     * listener and reused afterwards.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers: write each edited digit back into the bound Otp
    private androidx.databinding.InverseBindingListener edittextFifthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextFifth);
            // localize variables for thread safety
            ae.gov.telvetro.mdubai.login.model.Otp viewModel = mOtp;
            // With no Otp bound, the edit stays only in the EditText; a later setOtp then
            // overwrites this field with the new Otp's value.
            if (viewModel != null) {
                viewModel.setFifth(callbackArg_0);
            }
        }
    };
    /**
     * The remaining five listeners repeat this pattern for one field each; each must call the
     * setter matching its own field.
     */
    private androidx.databinding.InverseBindingListener edittextFirstandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextFirst);
            // localize variables for thread safety
            ae.gov.telvetro.mdubai.login.model.Otp viewModel = mOtp;
            if (viewModel != null) {
                viewModel.setFirst(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener edittextFourthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextFourth);
            // localize variables for thread safety
            ae.gov.telvetro.mdubai.login.model.Otp viewModel = mOtp;
            if (viewModel != null) {
                viewModel.setFourth(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener edittextSecondandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextSecond);
            // localize variables for thread safety
            ae.gov.telvetro.mdubai.login.model.Otp viewModel = mOtp;
            if (viewModel != null) {
                viewModel.setSecond(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener edittextSixthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextSixth);
            // localize variables for thread safety
            ae.gov.telvetro.mdubai.login.model.Otp viewModel = mOtp;
            if (viewModel != null) {
                viewModel.setSixth(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener edittextThirdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextThird);
            // localize variables for thread safety
            ae.gov.telvetro.mdubai.login.model.Otp viewModel = mOtp;
            if (viewModel != null) {
                viewModel.setThird(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8, so the
     * first rebind enters every branch, since each branch mask (0xa, 0xc, 0x8) contains 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CreateAccountOtpVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-entry array; slots 9 to 14 come from the id table, and the rest
        // come from the layout's tagged views and the include in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CreateAccountOtpVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the only observed field is the included
        // binding, registered as field 0 by setContainedBinding below.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixdemex.mdubai.databinding.LayoutContactSupportBinding) bindings[8]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.container.setTag(null);
        this.edittextFifth.setTag(null);
        this.edittextFirst.setTag(null);
        this.edittextFourth.setTag(null);
        this.edittextSecond.setTag(null);
        this.edittextSixth.setTag(null);
        this.edittextThird.setTag(null);
        // Registers the nested binding as local field 0, which is how its changes later reach
        // onFieldChange.
        setContainedBinding(this.layoutContactSupport);
        this.textViewResend.setTag(null);
        // Links this binding to the root view so a later lookup on the same root can find it.
        setRootTag(root);
        // Comes last so the first rebind, which installs the watchers, sets the fields and wires
        // the click listener, sees fully assigned views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced; nothing is lost because
                // 0x8 alone satisfies every branch mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        layoutContactSupport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the lock, then the nested binding outside it; either one
            // pending makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutContactSupport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sets variables by numeric id: 14 goes to setListener and 15 to setOtp, the same ids
        // those setters pass to notifyPropertyChanged; any other id is ignored and reported as
        // false.
        if (14 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setOtp((ae.gov.telvetro.mdubai.login.model.Otp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Stores the listener, sets bit 0x2 and requests a rebind; the resend text keeps its old
        // listener until executeBindings runs.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setOtp(@Nullable ae.gov.telvetro.mdubai.login.model.Otp Otp) {
        // Sets bit 0x4 only. The Otp itself is not observed, so changes made directly on the same
        // Otp object reach the fields only after another setOtp or invalidateAll.
        this.mOtp = Otp;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutContactSupport.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contact-support binding registered in the constructor; any other id
        // returns false, so no change is recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutContactSupport((com.ixdemex.mdubai.databinding.LayoutContactSupportBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutContactSupport(com.ixdemex.mdubai.databinding.LayoutContactSupportBinding LayoutContactSupport, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks bit 0x1 for property id 0 only; the nested views are refreshed by
                        // the unconditional executeBindingsOn at the end of executeBindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and zeroes it under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals so every branch in this pass sees the same values.
        android.view.View.OnClickListener listener = mListener;
        ae.gov.telvetro.mdubai.login.model.Otp otp = mOtp;
        java.lang.String otpFifth = null;
        java.lang.String otpSixth = null;
        java.lang.String otpFirst = null;
        java.lang.String otpFourth = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String otpSecond = null;
        java.lang.String otpThird = null;

        // 0xa is listener (0x2) plus full refresh (0x8); for example, setListener alone gives 0x2,
        // enters here and skips the text branches, which need 0xc.
        if ((dirtyFlags & 0xaL) != 0) {
            if (listener != null) {
                // read listener::onClick
                listenerOnClickAndroidViewViewOnClickListener = (mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener;
                // setValue returns the wrapper, or null when given null; the listener is non-null
                // here, so the wrapper comes back.
                listenerOnClickAndroidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListener.setValue(listener);
            }
        }
        // 0xc is otp (0x4) plus full refresh (0x8); with a null Otp all six strings stay null and
        // each field is given null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (otp != null) {
                otpFifth = otp.getFifth();
                otpSixth = otp.getSixth();
                otpFirst = otp.getFirst();
                otpFourth = otp.getFourth();
                otpSecond = otp.getSecond();
                otpThird = otp.getThird();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextFifth, otpFifth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextFirst, otpFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextFourth, otpFourth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextSecond, otpSecond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextSixth, otpSixth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextThird, otpThird);
        }
        // Only a full refresh installs the watchers; setOtp and setListener never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextFifth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextFifthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextFirst, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextFirstandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextFourth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextFourthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextSecond, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextSecondandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextSixth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextSixthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextThird, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextThirdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Sets the resend text's click listener through an instrumentation callback; with no
            // listener bound, the local is still null, so the previous listener is replaced with
            // null.
            InstrumentationCallbacks.setOnClickListenerCalled(this.textViewResend, listenerOnClickAndroidViewViewOnClickListener);
        }
        // Runs the nested binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(layoutContactSupport);
    }
    /**
     * Wraps the bound listener so one instance can be reattached across rebinds while its target
     * changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates without a null check; executeBindings attaches this wrapper only after
            // giving it a non-null value.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoutContactSupport
        flag 1 (0x2L): listener
        flag 2 (0x4L): otp
        flag 3 (0x8L): null
    flag mapping end*/
}
