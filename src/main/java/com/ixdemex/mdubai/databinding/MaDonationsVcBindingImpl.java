/*
 * Binds BaseDonationsViewModel to the donations screen. The hint, the texts and the banner image
 * come from viewModel.baseDonationsModel.getValue().titles, the amount field and the arrow send
 * events to the model, and edits to the slogan text are written back into titles. Changes are
 * tracked as bits in mDirtyFlags, whose meanings are listed in the flag mapping at the end.
 * setViewModel, LiveData changes and invalidateAll set bits and request a rebind, and
 * executeBindings later consumes those bits in one pass. The included pay binding is kept in step,
 * because invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to
 * layoutPayRef.
 */
package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;
import com.ixdemex.mdubai.generated.callback.OnClickListener;
import com.ixdemex.mdubai.generated.callback.OnTextChanged;

public class MaDonationsVcBindingImpl extends MaDonationsVcBinding implements OnClickListener.Listener, OnTextChanged.Listener {

    /**
     * Tells mapBindings that the view at index 7 contains an include tagged layout_pay. That
     * include's binding goes into index 8 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 9 to 18 for views found by id. Slots 0 to 7 come from
     * binding tags in the layout, and slot 8 comes from the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click callback for imageArrow with source id 2; it routes to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Text-change callback for editTextAmount with source id 1; it routes to
     * _internalCallbackOnTextChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textViewSloganandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the slogan text back to viewModel.baseDonationsModel.getValue().titles
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewSlogan);
            // viewModel
            ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.baseDonationsModel
            androidx.lifecycle.MutableLiveData<ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsModel> viewModelBaseDonationsModel = null;
            // viewModel.baseDonationsModel != null
            boolean viewModelBaseDonationsModelJavaLangObjectNull = false;
            // viewModel.baseDonationsModel.getValue()
            ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsModel viewModelBaseDonationsModelGetValue = null;
            // viewModel.baseDonationsModel.getValue() != null
            boolean viewModelBaseDonationsModelGetValueJavaLangObjectNull = false;
            // viewModel.baseDonationsModel.getValue().titles
            ae.gov.telvetro.mdubai.microapps.donations.Titles viewModelBaseDonationsModelTitles = null;
            // viewModel.baseDonationsModel.getValue().titles != null
            boolean viewModelBaseDonationsModelTitlesJavaLangObjectNull = false;

            // Each link of the chain is null-checked in turn. If the view model, the LiveData, its
            // value or titles is null, the edited text is dropped without any error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBaseDonationsModel = viewModel.getBaseDonationsModel();

                viewModelBaseDonationsModelJavaLangObjectNull = (viewModelBaseDonationsModel) != (null);
                if (viewModelBaseDonationsModelJavaLangObjectNull) {


                    viewModelBaseDonationsModelGetValue = viewModelBaseDonationsModel.getValue();

                    viewModelBaseDonationsModelGetValueJavaLangObjectNull = (viewModelBaseDonationsModelGetValue) != (null);
                    if (viewModelBaseDonationsModelGetValueJavaLangObjectNull) {


                        viewModelBaseDonationsModelTitles = viewModelBaseDonationsModelGetValue.getTitles();

                        viewModelBaseDonationsModelTitlesJavaLangObjectNull = (viewModelBaseDonationsModelTitles) != (null);
                        if (viewModelBaseDonationsModelTitlesJavaLangObjectNull) {


                            // The text goes into the Titles object held by the current LiveData
                            // value; no new value is set on baseDonationsModel here.
                            viewModelBaseDonationsModelTitles.setSlogan(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    // Dirty flags
    private long mDirtyFlags = -1L;

    static {
        // 19 is the total number of slots in the bindings array, the same count that is passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(7,
                new String[]{"layout_pay"},
                new int[]{8},
                new int[]{R.layout.layout_pay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainView, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.viewGradient, 11);
        sViewsWithIds.put(R.id.viewTextViewBg, 12);
        sViewsWithIds.put(R.id.textViewTitleType, 13);
        sViewsWithIds.put(R.id.peopleViewPager, 14);
        sViewsWithIds.put(R.id.rlEditAmount, 15);
        sViewsWithIds.put(R.id.textViewCurrency, 16);
        sViewsWithIds.put(R.id.textViewDonationAmountLabel, 17);
        sViewsWithIds.put(R.id.textViewDonationAmount, 18);
    }

    /**
     * Public entry used when the layout is inflated. mapBindings walks root once and fills a
     * 19-slot array, which the private constructor then unpacks into the typed fields.
     */
    public MaDonationsVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MaDonationsVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: slot 0 holds the baseDonationsModel
        // LiveData and slot 1 holds layoutPayRef, matching the cases in onFieldChange. The casts
        // pick array slots by index; for example, slot 0 is the root maDonationsLayout and slot 8
        // is the included pay binding.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.duleaf.mpay.databinding.LayoutPayBinding) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ScrollView) bindings[9]
                , (androidx.viewpager.widget.ViewPager) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
        );
        // Clears the tags that were used to locate these views. The root instead gets a binding
        // tag through setRootTag, so this binding can later be looked up from the root view.
        this.editTextAmount.setTag(null);
        this.imageArrow.setTag(null);
        this.imageViewDonation.setTag(null);
        this.layoutPay.setTag(null);
        // Links the included binding to this one as its container. The views of layoutPayRef are
        // updated later, in executeBindings, through executeBindingsOn.
        setContainedBinding(this.layoutPayRef);
        this.maDonationsLayout.setTag(null);
        this.textViewDetail.setTag(null);
        this.textViewSlogan.setTag(null);
        this.textViewWhatCause.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Both callbacks are created once here. The listeners are attached to the views only on a
        // full pass (flag 0x8) in executeBindings.
        mCallback1 = new OnTextChanged(this, 1);
        // Sets flag 0x8, so the first binding pass updates every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 instead of OR-ing, because that bit alone selects every block in
     * executeBindings. It also invalidates the included layout, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        layoutPayRef.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has unconsumed flags or while the included pay binding still
     * has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPayRef.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 20 is accepted, which is the same id that setViewModel announces through
     * notifyPropertyChanged. Any other id returns false, so the caller knows the variable was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0x4 makes the next pass read baseDonationsModel again from the new model and
            // observe that LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwarded so that the included layout observes its LiveData with the same owner; LiveData
     * changes do not reach a binding that has no lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPayRef.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field changes: id 0 is the baseDonationsModel LiveData and id
     * 1 is layoutPayRef. Returning true means a rebind is needed, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBaseDonationsModel((androidx.lifecycle.MutableLiveData<ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsModel>) object, fieldId);
            case 1 :
                return onChangeLayoutPayRef((com.duleaf.mpay.databinding.LayoutPayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBaseDonationsModel(androidx.lifecycle.MutableLiveData<ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsModel> ViewModelBaseDonationsModel, int fieldId) {
        // LiveData reports its changes with field id 0. The change sets flag 0x1, which falls
        // inside the 0xd mask that executeBindings tests.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPayRef(com.duleaf.mpay.databinding.LayoutPayBinding LayoutPayRef, int fieldId) {
        // Sets flag 0x2 when the included pay binding reports a change with field id 0.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBaseDonationsModelTitlesAmountPlaceHolderViewModelBaseDonationsModelGetValueTitlesGetOther = null;
        ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsModel> viewModelBaseDonationsModel = null;
        ae.gov.telvetro.mdubai.microapps.donations.Titles viewModelBaseDonationsModelGetValueTitles = null;
        java.lang.String viewModelBaseDonationsModelTitlesCampaignMessage = null;
        java.lang.String viewModelBaseDonationsModelTitlesSlogan = null;
        java.lang.String viewModelBaseDonationsModelGetValueTitlesSubjectMessage = null;
        ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsModel viewModelBaseDonationsModelGetValue = null;
        int viewModelBaseDonationsModelTitlesBannerImage = 0;

        // 0xd is 0x1 | 0x4 | 0x8, meaning a LiveData change, a new view model or invalidateAll. A
        // pass where only layoutPayRef changed (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.baseDonationsModel
                    viewModelBaseDonationsModel = viewModel.getBaseDonationsModel();
                }


                // Runs even when viewModelBaseDonationsModel is null, which stops observing any
                // previous LiveData. With a non-null value, it observes the new LiveData as local
                // field 0.
                updateLiveDataRegistration(0, viewModelBaseDonationsModel);


                if (viewModelBaseDonationsModel != null) {
                    // read viewModel.baseDonationsModel.getValue()
                    viewModelBaseDonationsModelGetValue = viewModelBaseDonationsModel.getValue();
                }


                // If any link in the chain is null, the strings stay null and the banner id stays
                // 0. Those values are still pushed to the views below, so the texts and the hint
                // are set to null and resource id 0 is passed for the image.
                if (viewModelBaseDonationsModelGetValue != null) {
                    // read viewModel.baseDonationsModel.getValue().titles
                    viewModelBaseDonationsModelGetValueTitles = viewModelBaseDonationsModelGetValue.getTitles();
                }


                if (viewModelBaseDonationsModelGetValueTitles != null) {
                    // read viewModel.baseDonationsModel.getValue().titles.other
                    viewModelBaseDonationsModelTitlesAmountPlaceHolderViewModelBaseDonationsModelGetValueTitlesGetOther = viewModelBaseDonationsModelGetValueTitles.getOther();
                    // read viewModel.baseDonationsModel.getValue().titles.bannerImage
                    viewModelBaseDonationsModelTitlesBannerImage = viewModelBaseDonationsModelGetValueTitles.getBannerImage();
                    // read viewModel.baseDonationsModel.getValue().titles.slogan
                    viewModelBaseDonationsModelTitlesSlogan = viewModelBaseDonationsModelGetValueTitles.getSlogan();
                    // read viewModel.baseDonationsModel.getValue().titles.subjectMessage
                    viewModelBaseDonationsModelGetValueTitlesSubjectMessage = viewModelBaseDonationsModelGetValueTitles.getSubjectMessage();
                    // read viewModel.baseDonationsModel.getValue().titles.campaignMessage
                    viewModelBaseDonationsModelTitlesCampaignMessage = viewModelBaseDonationsModelGetValueTitles.getCampaignMessage();
                }
        }
        // Uses the same mask as the read block. For example, once a first pass has cleared the
        // flags, setViewModel leaves 0x4, and 0x4 & 0xd = 0x4 is non-zero, so both the reads and
        // the view updates run.
        if ((dirtyFlags & 0xdL) != 0) {

            this.editTextAmount.setHint(viewModelBaseDonationsModelTitlesAmountPlaceHolderViewModelBaseDonationsModelGetValueTitlesGetOther);
            this.imageViewDonation.setImageResource(viewModelBaseDonationsModelTitlesBannerImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDetail, viewModelBaseDonationsModelTitlesCampaignMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSlogan, viewModelBaseDonationsModelTitlesSlogan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWhatCause, viewModelBaseDonationsModelGetValueTitlesSubjectMessage);
        }
        // Listeners are attached only on a full pass (0x8, set by invalidateAll). The callbacks
        // read mViewModel when they fire, so they need no re-attaching when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // editTextAmount gets only an on-text-changed handler, which forwards edits to
            // onAmountTextChanged. There is no inverse listener, so data binding does not write
            // the typed amount into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // The arrow's click path runs through mCallback2, which is handed to
            // InstrumentationCallbacks.setOnClickListenerCalled together with imageArrow.
            InstrumentationCallbacks.setOnClickListenerCalled(this.imageArrow, mCallback2);
            // The slogan view gets only the inverse listener, which writes its text back into
            // titles on each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewSlogan, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewSloganandroidTextAttrChanged);
        }
        // The included pay binding is updated after this layout's own views on every pass,
        // whatever flags were set.
        executeBindingsOn(layoutPayRef);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the click happens, so a model set later is used and a null model
        // drops the click. sourceId is not needed because only imageArrow uses this callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onArrowClicked(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel viewModel = mViewModel;


        // Uses the same null check as the click path. The new text (callbackArg_0) goes to
        // onAmountTextChanged, and the start, before and count arguments are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAmountTextChanged(callbackArg_0);
        }
    }
}
// flag mapping
//  flag 0 (0x1L): viewModel.baseDonationsModel
//  flag 1 (0x2L): layoutPayRef
//  flag 2 (0x4L): viewModel
//  flag 3 (0x8L): all bindings invalidated
