/*
 * Base class for the step screens of a multi-step renewal flow; the step screens build delivery
 * forms on it. initField turns each fieldset view into a tagged input, validates it through
 * hasValidInput and handleInvalidInput, and fills it from the stored delivery details. saveFields
 * and restoreFields keep input across view rebuilds. The emirate and area spinners are linked:
 * choosing an emirate or an address radio loads and selects areas, from a cache or an async call.
 * The shared state is mNavigationState, read from the fragment arguments in onFragmentPreInit,
 * plus the parent RenewCarLicenseVC, which owns the loader, the keyboard and navigation.
 * submitDeliveryForm collects the form, logs analytics, and when the input is valid stores the
 * details, checks the date unless the option is e-documents, applies for delivery and then moves
 * to the next step.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.fieldset.FieldBuilder;
import ae.gov.telvetro.mdubai.appbase.fieldset.Fields;
import ae.gov.telvetro.mdubai.appbase.fieldset.MDubaiFieldBuilder;
import ae.gov.telvetro.mdubai.appbase.fieldset.StringFieldAdapter;
import ae.gov.telvetro.mdubai.appbase.fieldset.model.FieldsetViewGetter;
import ae.gov.telvetro.mdubai.appbase.fieldset.model.OnFieldItemSelectListener;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.ChildFragmentNavigator;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigator;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorListener;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationFragment;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.StepsNavigationFragment;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.appbase.utils.ViewDataState;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.RenewCarLicenseVC;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseNavigationState;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.ContactAddressLocation;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.CreateTransactionInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.EMI_CODE;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.EmirateAreasInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.GetDeliveryDetailsInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RTACenter;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.SetDeliveryInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.TRANSACTION_MODE;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.UI_DELIVERY_OPTION;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.SetDeliveryResponseLicense;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.utils.RenewCarLicenseUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.AssertUtils;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.UIUtils;
import ae.gov.telvetro.utils.validation.OnFormSubmitListener;
import ae.gov.telvetro.utils.validation.UIInputValidator;
import ae.gov.telvetro.utils.validation.UIInputValidatorMap;
import ae.gov.telvetro.utils.validation.ValidationState;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract step fragment for one screen of the flow. It listens to navigator events so it can
 * unregister its field listeners, and it acts as the field-selection listener, input validator and
 * fieldset lookup for its own form.
 */
abstract class RenewCarLicenseBaseFragment extends StepsNavigationFragment implements FragmentNavigatorListener, OnFieldItemSelectListener, UIInputValidator, FieldsetViewGetter {

    /**
     * Log tag, also passed to every AssertUtils.assertTrue check in this class.
     */
    private static final String TAG = "RenewCarLicenseBaseFragment";
    /**
     * Whether the area should be selected from the chosen address location
     */
    private boolean mAutoUpdateAreaFromEmirate = false;
    /**
     * Location tag of the address radio button checked last, or null when that button carries no
     * location; initAreaSpinnerFromEmirate reads it to pick the area.
     */
    private ContactAddressLocation mContactAddressLocation;
    /**
     * Is it being validated?
     */
    private final AtomicBoolean mIsBeingValidated = new AtomicBoolean(false);

    /**
     * Parent controller, set in onFragmentPreInit; the loader, keyboard, step navigation and
     * getStepLabel all go through it, so most of this class needs onFragmentPreInit to have run
     * first.
     */
    protected RenewCarLicenseVC mParentFragment;
    /**
     * Data state handed to spinner field builders by initSpinnerFieldBuilderCommon, only when the
     * logic layer reports that data is persistable.
     */
    protected ViewDataState mViewDataState;
    /**
     * Navigation state shared by all steps (transaction id, vehicle, selected delivery option,
     * per-option delivery details, dates and centers), read from this fragment's arguments in
     * onFragmentPreInit.
     */
    protected RenewCarLicenseNavigationState mNavigationState;

    /**
     * Navigator of the parent's child fragments, set in onFragmentPreInit and refreshed in
     * getStepLabel; while it is null, gotoNextFragment does nothing.
     */
    protected FragmentNavigator mFragmentNavigator;
    /**
     * Activity context stored in onAttach; initField, validation and the submit model use it, so
     * they need the fragment to be attached.
     */
    private Context mContext;

    /**
     * Wires the layout's R.id.buttonSubmit. Each click hides the keyboard first, then runs the
     * given listener in place of default navigation, or calls gotoNextFragment when no listener
     * was given. A null view or a layout without that button leaves nothing wired.
     */
    void initNextButton(View view, final View.OnClickListener onClickListener) {
        if (view != null) {
            View submitButton = view.findViewById(R.id.buttonSubmit);
            if (submitButton != null) {
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.hideKeyBoard(getActivity());
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                            // Returning here keeps a custom listener from also advancing the step,
                            // so the listener decides whether and when to navigate.
                            return;
                        }
                        gotoNextFragment();
                    }
                });
            }
        }
    }

    /**
     * Casts the parent to RenewCarLicenseVC, so a different parent type throws ClassCastException
     * here and in the two helpers below.
     */
    MDubaiBaseFragment getBaseFragment() {
        return (RenewCarLicenseVC) getParentFragment();
    }

    void popToRootViewController(int animType) {
        ((RenewCarLicenseVC) getParentFragment()).popToRootViewController(animType);
    }

    int getCurrentViewIndex() {
        return ((RenewCarLicenseVC) getParentFragment()).getCurrentViewIndex();
    }

    /**
     * Go to the next fragment
     */
    void gotoNextFragment() {
        // Advancing needs the navigator to be set even though the move itself is delegated to the
        // parent, which picks the step after this fragment's navigation id.
        if (mFragmentNavigator != null) {
            RenewCarLicenseVC vc = ((RenewCarLicenseVC) getParentFragment());
            // Each step fragment's navigation id must be a NAVIGATION_ELEMENT, or this cast fails.
            NAVIGATION_ELEMENT fragmentNavigationId = (NAVIGATION_ELEMENT) this.getNavigationId();
            if (vc != null) {
                vc.gotoNextNavigationFragment(fragmentNavigationId);
            }
        }
    }

    /**
     * Save fields from a view
     *
     * @param dataState
     * @param formViewGroup
     */
    void saveFields(ViewDataState dataState, ViewGroup formViewGroup) {
        // Each direct child of the form is treated as a fieldset keyed by its own id; its input is
        // looked up first as R.id.value and then as R.id.spinnerValue. Only EditText and Spinner
        // inputs are saved, and fieldsets with neither are skipped.
        for (int i = 0; i < formViewGroup.getChildCount(); i++) {
            View child = formViewGroup.getChildAt(i);
            View subChild = child.findViewById(R.id.value);
            if (subChild == null) {
                subChild = child.findViewById(R.id.spinnerValue);
            }

            if (subChild != null) {
                if (subChild instanceof EditText) {
                    dataState.saveTextViewData(child.getId(), (TextView) subChild);
                } else if (subChild instanceof Spinner) {
                    dataState.saveAdapterViewData(child.getId(), (AdapterView) subChild);
                }

            }
        }
    }

    /**
     * Restore fields from a view
     *
     * @param dataState
     * @param formViewGroup
     */
    void restoreFields(ViewDataState dataState, ViewGroup formViewGroup) {
        // Mirror of saveFields with the same key rule (the child fieldset id), so a field is only
        // restored when its fieldset keeps the same id between save and restore.
        for (int i = 0; i < formViewGroup.getChildCount(); i++) {
            View child = formViewGroup.getChildAt(i);
            View subChild = child.findViewById(R.id.value);
            if (subChild == null) {
                subChild = child.findViewById(R.id.spinnerValue);
            }

            if (subChild != null) {
                if (subChild instanceof EditText) {
                    dataState.attemptRestoreTextViewData(child.getId(), (TextView) subChild);
                } else if (subChild instanceof Spinner) {
                    dataState.attemptRestoreAdapterViewData(child.getId(), (AdapterView) subChild);
                }

            }
        }
    }

    /**
     * Field init
     */
    View initField(UIInputValidator uiInputValidator, UIInputValidatorMap inputValidatorMap, final View child) {
        // Builds one fieldset, chosen by its id. It picks the input sub-view, creates the input
        // through a field builder, tags it with its DELIVERY_FIELD_INPUT, registers it for
        // validation, sets the label and pre-fills it from the stored delivery details. The tag is
        // what hasValidInput and submitDeliveryForm switch on later. An unknown id returns null
        // and leaves the view untouched.
        TextView labelView = (TextView) child.findViewById(R.id.label);
        int subViewId = R.id.value;

        // Emirate, area, RTA location and date hold a spinner under R.id.spinnerValue; every other
        // fieldset holds its input under R.id.value.
        switch (child.getId()) {
            case R.id.fieldsetEmirate:
            case R.id.fieldsetArea:
            case R.id.fieldsetRtaLocation:
            case R.id.fieldsetDate:
                subViewId = R.id.spinnerValue;
                break;
        }
        // Null on a first visit, in which case no field is pre-filled; the address radio listener
        // below also captures it to restore the typed address.
        final SetDeliveryInputModel deliveryDetails = mNavigationState.getDeliveryDetails();

        View mView;
        switch (child.getId()) {
            case R.id.fieldsetMobileNo: {
                MDubaiFieldBuilder<EditText> fieldBuilder = new MDubaiFieldBuilder<EditText>(mContext, child, subViewId);
                EditText editText = fieldBuilder.create();
                editText.setTag(SetDeliveryInputModel.DELIVERY_FIELD_INPUT.MOBILE);
                // The length limit comes from the field's enum entry, so the enum and the input
                // stay in step.
                UIUtils.useEditTextMaxLength(editText, SetDeliveryInputModel.DELIVERY_FIELD_INPUT.MOBILE.getMaxLength());
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                if (inputValidatorMap != null) {
                    inputValidatorMap.add(editText, uiInputValidator);
                }
                labelView.setText(mContext.getString(R.string.mycar_renew_mobileNo));
                if (deliveryDetails != null) {
                    // populateTextView writes the stored value only when the builder did not
                    // restore input from the view data state, so text the user restored wins over
                    // stored details.
                    populateTextView(fieldBuilder, editText, deliveryDetails.getMobile());
                }
                mView = editText;
            }
            break;
            case R.id.fieldsetPhoneNo: {
                MDubaiFieldBuilder<EditText> fieldBuilder = new MDubaiFieldBuilder<EditText>(mContext, child, subViewId);
                EditText editText = fieldBuilder.create();
                editText.setTag(SetDeliveryInputModel.DELIVERY_FIELD_INPUT.PHONE);
                UIUtils.useEditTextMaxLength(editText, SetDeliveryInputModel.DELIVERY_FIELD_INPUT.PHONE.getMaxLength());
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                if (inputValidatorMap != null) {
                    inputValidatorMap.add(editText, uiInputValidator);
                }
                labelView.setText(mContext.getString(R.string.mycar_renew_phoneNo));
                if (deliveryDetails != null) {
                    populateTextView(fieldBuilder, editText, deliveryDetails.getPhone());
                }
                mView = editText;
            }
            break;
            case R.id.fieldsetAddress: {
                MDubaiFieldBuilder<EditText> fieldBuilder = new MDubaiFieldBuilder<EditText>(mContext, child, subViewId);
                final EditText addressEditText = fieldBuilder.create();
                // Focusing the address text checks the "Other" radio, which fires the group
                // listener below and makes the text editable. RadioButton.toggle does not uncheck
                // a button that is already checked.
                addressEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            RadioButton otherRadioButton = (RadioButton) child.findViewById(R.id.radioButtonOther);
                            otherRadioButton.toggle();
                        }
                    }
                });
                addressEditText.setTag(SetDeliveryInputModel.DELIVERY_FIELD_INPUT.ADDRESS1);
                UIUtils.useEditTextMaxLength(addressEditText, SetDeliveryInputModel.DELIVERY_FIELD_INPUT.ADDRESS1.getMaxLength());
                if (inputValidatorMap != null) {
                    inputValidatorMap.add(addressEditText, uiInputValidator);
                }
                labelView.setText(mContext.getString(R.string.mycar_renew_address));
                RadioGroup radio = (RadioGroup) child.findViewById(R.id.radioGroupAddress);

                // The label is pinned to the top when the radio group has more than five children.
                if (radio.getChildCount() > 5) {
                    labelView.setGravity(Gravity.TOP);
                }

                // set home
                View homeRadioButton = child.findViewById(R.id.radioButtonHome);
                View workRadioButton = child.findViewById(R.id.radioButtonWork);
                // Both buttons are made visible first and then hidden when they carry no location,
                // so each rebuild of the view works out visibility again from the current tags.
                homeRadioButton.setVisibility(View.VISIBLE);
                workRadioButton.setVisibility(View.VISIBLE);

                // The location tags are set before this method runs; a non-null tag must be a
                // ContactAddressLocation, because the listener below casts it.
                final Object homeLocationTag = homeRadioButton.getTag(R.id.location);
                final Object workLocationTag = workRadioButton.getTag(R.id.location);
                if (homeLocationTag == null) {
                    homeRadioButton.setVisibility(View.GONE);
                }
                if (workLocationTag == null) {
                    workRadioButton.setVisibility(View.GONE);
                }

                //no locations? hide radiogroup, show only edittext
                if (homeLocationTag == null && workLocationTag == null && radio.getChildCount() == 3) {
                    // With no saved locations, only the free-text address is shown, enabled and
                    // fully opaque; no radio listener is attached, so the selected journey place
                    // id is left as it was.
                    radio.setVisibility(View.GONE);
                    addressEditText.setVisibility(View.VISIBLE);
                    addressEditText.setEnabled(true);
                    addressEditText.setAlpha(1.0f);
                } else {
                    //else set state according to others

                    radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        // Runs on every radio change. It first sets the address text (editable for
                        // "Other", otherwise filled from the chosen location and greyed out), then
                        // copies the checked button's location into mContactAddressLocation and
                        // moves the emirate spinner to match.
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // The root view is cast to ScrollView below for scrolling, and it can
                            // be null if the view is gone by the time the event arrives.
                            View containerView = getView();
                            switch (checkedId) {
                                // "Other" makes the text editable again, clears the journey place
                                // id so no saved place is sent, and puts back the previously
                                // stored address1 if there is one.
                                case R.id.radioButtonOther:
                                    addressEditText.setEnabled(true);
                                    addressEditText.setAlpha(1.0f);
                                    addressEditText.requestFocus();
                                    mNavigationState.setSelectedJourneyPlaceId(null);

                                    if (deliveryDetails != null && deliveryDetails.getAddress1() != null) {
                                        addressEditText.setText(deliveryDetails.getAddress1());
                                    }
                                    break;
                                // A saved location disables the text at half opacity, records its
                                // journey planner id in the navigation state and shows
                                // String.valueOf(location) as the address.
                                default:
                                    addressEditText.setEnabled(false);
                                    addressEditText.setAlpha(0.5f);

                                    View checkedRadioButton = group.findViewById(group.getCheckedRadioButtonId());
                                    ContactAddressLocation checkedLocation = (ContactAddressLocation) checkedRadioButton.getTag(R.id.location);
                                    mNavigationState.setSelectedJourneyPlaceId(checkedLocation.getJourneyPlannerId());
                                    addressEditText.setText(String.valueOf(checkedLocation));
                                    Log.v(TAG, addressEditText.getText() + "");

                                    ViewGroup parentViewGroup = (ViewGroup) child.getParent();


                                    // Index of the fieldset right after the address fieldset
                                    // within the same parent; focus and scrolling move there once
                                    // a saved location is chosen.
                                    int childAt = parentViewGroup.indexOfChild(child) + 1;

                                    final View nextViewDescendant = parentViewGroup.getChildAt(childAt);
                                    // A text input there gets focus; a spinner is only scrolled
                                    // to, because the spinner lookup comes after requestFocus.
                                    View viewToFocus = nextViewDescendant.findViewById(R.id.value);
                                    if (viewToFocus != null) {
                                        viewToFocus.requestFocus();
                                    }
                                    if (viewToFocus == null) {
                                        viewToFocus = nextViewDescendant.findViewById(R.id.spinnerValue);
                                    }

                                    // smoothScrollTo takes the target's x and y relative to its
                                    // own parent.
                                    if (containerView != null && viewToFocus != null) {

                                        ((ScrollView) containerView).smoothScrollTo((int) viewToFocus.getX(), (int) viewToFocus.getY());

                                    }
                            }


                            // Runs for "Other" as well; when that button has no location tag,
                            // mContactAddressLocation becomes null and the emirate spinner is left
                            // alone.
                            View radioButton = group.findViewById(group.getCheckedRadioButtonId());
                            if (containerView != null) {
                                Spinner emiSpinner = (Spinner) containerView.findViewById(R.id.fieldsetEmirate).findViewById(R.id.spinnerValue);

                                mContactAddressLocation = (ContactAddressLocation) radioButton.getTag(R.id.location);

                                if (mContactAddressLocation != null) {
                                    // Spinner positions are EMI_CODE indices shifted by one for
                                    // the blank first entry. A location whose code is the third
                                    // constant (index 2) selects position 3; a code not in
                                    // values() gives -1 and so position 0, the blank entry.
                                    int outIndexEmirate = Arrays.asList(EMI_CODE.values()).indexOf(mContactAddressLocation.getEMICode());
                                    int selectionPosition3 = outIndexEmirate + 1;
                                    mAutoUpdateAreaFromEmirate = false;

                                    // The auto-update flag is raised only when the target position
                                    // exists in the adapter; initAreaSpinnerFromEmirate then uses
                                    // it once to pick the location's area.
                                    if (selectionPosition3 < emiSpinner.getAdapter().getCount()) {
                                        mAutoUpdateAreaFromEmirate = true;

                                        // Setting a Spinner to its current position does not fire
                                        // its item-selected callback, so the handler is called
                                        // directly to still load and select the area.
                                        if (selectionPosition3 == emiSpinner.getSelectedItemPosition()) {
                                            onFieldValueItemSelect(emiSpinner, emiSpinner.getSelectedItem());
                                        } else {
                                            emiSpinner.setSelection(selectionPosition3);
                                        }
                                    }
                                }
                            }

                        }
                    });
                }


                mView = addressEditText;
            }
            break;
            case R.id.fieldsetEmirate: {
                // The emirate list comes from a string-array resource. Its spinner positions map
                // onto EMI_CODE.values() shifted by one, and this mapping is used here, in
                // onFieldValueItemSelect and in submitDeliveryForm.
                FieldBuilder<String, Spinner> fieldBuilder = new FieldBuilder<String, Spinner>(mContext, child, subViewId, new StringFieldAdapter(mContext));
                initSpinnerFieldBuilderCommon(fieldBuilder);
                Spinner emirateSpinner = fieldBuilder.create();

                String[] states = mContext.getResources().getStringArray(R.array.mycar_renew_emirates);
                Fields.getBaseFieldAdapter(emirateSpinner).replaceWithItems(states);
                emirateSpinner.setTag(SetDeliveryInputModel.DELIVERY_FIELD_INPUT.EMIRATE_CODE);
                if (inputValidatorMap != null) {
                    inputValidatorMap.add(emirateSpinner, uiInputValidator);
                }
                labelView.setText(mContext.getString(R.string.mycar_renew_emirate));
                if (deliveryDetails != null) {
                    // Stored emirate code to spinner position: the matching EMI_CODE index plus
                    // one, so an unknown code (index -1) selects position 0, the blank entry.
                    populateSpinner(fieldBuilder, emirateSpinner, Arrays.asList(EMI_CODE.values()).indexOf(EMI_CODE.from(deliveryDetails.getEmirateCode())) + 1);

                }
                mView = emirateSpinner;
            }
            break;
            // The area spinner starts with no items and no pre-fill; initAreaSpinnerFromEmirate
            // fills and selects it once an emirate is chosen.
            case R.id.fieldsetArea: {
                FieldBuilder<String, Spinner> fieldBuilder = new FieldBuilder<String, Spinner>(mContext, child, subViewId, new StringFieldAdapter(mContext));
                initSpinnerFieldBuilderCommon(fieldBuilder);
                Spinner areaSpinner = fieldBuilder.create();
                areaSpinner.setTag(SetDeliveryInputModel.DELIVERY_FIELD_INPUT.AREA_CODE);
                if (inputValidatorMap != null) {
                    inputValidatorMap.add(areaSpinner, uiInputValidator);
                }
                labelView.setText(mContext.getString(R.string.mycar_renew_area));
                mView = areaSpinner;

            }
            break;
            case R.id.fieldsetEmail: {
                MDubaiFieldBuilder<EditText> fieldBuilder = new MDubaiFieldBuilder<EditText>(mContext, child, subViewId);
                EditText emailEditText = fieldBuilder.create();
                emailEditText.setTag(SetDeliveryInputModel.DELIVERY_FIELD_INPUT.EMAIL);
                UIUtils.useEditTextMaxLength(emailEditText, SetDeliveryInputModel.DELIVERY_FIELD_INPUT.EMAIL.getMaxLength());
                if (inputValidatorMap != null) {
                    inputValidatorMap.add(emailEditText, uiInputValidator);
                }
                labelView.setText(mContext.getString(R.string.mycar_renew_email));
                emailEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                if (deliveryDetails != null) {
                    populateTextView(fieldBuilder, emailEditText, deliveryDetails.getEmail());
                }
                mView = emailEditText;
            }
            break;
            case R.id.fieldsetContactName: {
                MDubaiFieldBuilder<EditText> fieldBuilder = new MDubaiFieldBuilder<EditText>(mContext, child, subViewId);
                EditText nameEditText = fieldBuilder.create();
                nameEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                nameEditText.setTag(SetDeliveryInputModel.DELIVERY_FIELD_INPUT.CONTACT_NAME);
                UIUtils.useEditTextMaxLength(nameEditText, SetDeliveryInputModel.DELIVERY_FIELD_INPUT.CONTACT_NAME.getMaxLength());
                if (inputValidatorMap != null) {
                    inputValidatorMap.add(nameEditText, uiInputValidator);
                }
                labelView.setText(mContext.getString(R.string.mycar_renew_contactName));
                if (deliveryDetails != null) {
                    populateTextView(fieldBuilder, nameEditText, deliveryDetails.getContactName());
                }
                mView = nameEditText;
            }
            break;
            case R.id.fieldsetPoBox: {
                MDubaiFieldBuilder<EditText> fieldBuilder = new MDubaiFieldBuilder<EditText>(mContext, child, subViewId);
                EditText poBoxEditText = fieldBuilder.create();
                // PO box input takes digits only.
                poBoxEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                poBoxEditText.setTag(SetDeliveryInputModel.DELIVERY_FIELD_INPUT.PO_BOX);
                if (inputValidatorMap != null) {
                    inputValidatorMap.add(poBoxEditText, uiInputValidator);
                }
                labelView.setText(mContext.getString(R.string.mycar_renew_poBox));
                if (deliveryDetails != null) {
                    populateTextView(fieldBuilder, poBoxEditText, deliveryDetails.getPoBox());
                }
                mView = poBoxEditText;
            }
            break;
            case R.id.fieldsetRtaLocation: {
                // RTA location and date spinners only get the common data-state setup here; no
                // tag, validator, label or pre-fill is applied in this method.
                MDubaiFieldBuilder<Spinner> fieldBuilder = new MDubaiFieldBuilder<Spinner>(mContext, child, subViewId);
                initSpinnerFieldBuilderCommon(fieldBuilder);

                mView = fieldBuilder.create();
            }
            break;
            case R.id.fieldsetDate: {
                MDubaiFieldBuilder<Spinner> fieldBuilder = new MDubaiFieldBuilder<Spinner>(mContext, child, subViewId);
                initSpinnerFieldBuilderCommon(fieldBuilder);
                // The date spinner's blank entry carries a null value.
                fieldBuilder.setBlankSelectionValue(null);
                mView = fieldBuilder.create();
            }
            break;
            default:
                mView = null;
                break;
        }

        return mView;
    }

    /**
     * Applies the stored selection only when the builder did not restore one from the view data
     * state.
     */
    private void populateSpinner(FieldBuilder<String, Spinner> fieldBuilder, Spinner spinner, int selectionPosition) {
        if (!fieldBuilder.wasPopulatedWithViewDataState()) {
            spinner.setSelection(selectionPosition);
        }
    }

    private void populateTextView(MDubaiFieldBuilder<? extends TextView> fieldBuilder, TextView textView, Object text) {
        if (!fieldBuilder.wasPopulatedWithViewDataState()) {
            textView.setText(String.valueOf(text));
        }
    }

    /**
     * Only spinners built through this helper are tied to mViewDataState, and only when
     * RenewCarLicenseLogicLayer.isDataPersistable() is true; otherwise the stored delivery details
     * alone decide their pre-fill.
     */
    private void initSpinnerFieldBuilderCommon(FieldBuilder fieldBuilder) {


        if (RenewCarLicenseLogicLayer.isDataPersistable()) {
            fieldBuilder.setViewDateState(mViewDataState);
        }
    }

    /*
    Validations
     */

    /**
     * Called to check if an input is valid
     */
    @Override
    public boolean hasValidInput(UIInputValidatorMap inputValidatorMap, View inputTag, boolean needsToHighlight) {
        // Validates one input by its DELIVERY_FIELD_INPUT tag. Each call overwrites the map's help
        // message, so the message left there belongs to the input checked last. A null input is
        // invalid.
        if (inputTag != null) {
            boolean isValid;
            SetDeliveryInputModel.DELIVERY_FIELD_INPUT info = (SetDeliveryInputModel.DELIVERY_FIELD_INPUT) inputTag.getTag();
            switch (info) {
                case EMIRATE_CODE:
                case AREA_CODE: {
                    Spinner spinner = (Spinner) inputTag;
                    ValidationState validationState = info.getValidationState(mContext, String.valueOf(spinner.getSelectedItem()));
                    inputValidatorMap.setHelpMessage(validationState.getHelpMessage());
                    //In all cases except for mail delivery, area is optional and doesn't dictate validation of input.
                    UI_DELIVERY_OPTION deliveryType = null;
                    if (mNavigationState != null) {
                        deliveryType = mNavigationState.getSelectedDeliveryOption();
                    }
                    // Emirate and area are optional only if the enum marks them optional and the
                    // delivery is not MAIL_DELIVERY. For example, an optional area with a blank
                    // selection passes when the option is RTA_OFFICE, but fails for mail because
                    // hasNoEmptyInput must also hold. With no navigation state, the field is never
                    // optional.
                    boolean isOptional = mNavigationState != null && info.isOptional() && deliveryType != UI_DELIVERY_OPTION.MAIL_DELIVERY;
                    isValid = validationState.value() && (isOptional || UIUtils.hasNoEmptyInput(spinner));
                }
                break;
                default: {
                    // Every other tagged input is treated as a TextView and checked on its current
                    // text alone.
                    TextView textView = (TextView) inputTag;
                    ValidationState validationState = info.getValidationState(mContext, String.valueOf(textView.getText()));
                    inputValidatorMap.setHelpMessage(validationState.getHelpMessage());
                    isValid = validationState.value();
                }
                break;
            }
            return isValid;
        }


        return false;
    }

    /**
     * Shows the help message of an invalid input and focuses it
     */
    @Override
    public boolean handleInvalidInput(View inputTag, String helpMessageBody, boolean needsHighlight) {
        // Shows the help text as an alert, focuses the input and, for text inputs, asks the parent
        // to open the keyboard. It returns false in every case.
        MDubaiAlertView.showAlertWithMessage(getActivity(), helpMessageBody);
        inputTag.requestFocus();
        if (inputTag instanceof EditText) {

            mParentFragment.showKeyboard();
        }
        return false;
    }

    /*
    Views
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout from getLayoutResId without attaching it; the container attaches the
        // returned view.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    //region Lifecycle

    @Override
    public void onFragmentPreInit(MDubaiBaseFragment parentFragment, FragmentNavigator fragmentNavigator) {
        // Wires the parent, the navigator and the navigation state taken from the arguments. This
        // must run before onFragmentInit, initField, validation or submission, since they all read
        // these fields.
        mParentFragment = (RenewCarLicenseVC) parentFragment;
        mFragmentNavigator = fragmentNavigator;
        mNavigationState = (RenewCarLicenseNavigationState) FragmentNavigatorVCDelegate.getNavigationStateFromArgs(this);
        if (mFragmentNavigator == null) {
            mFragmentNavigator = fragmentNavigator;
        }
    }


    @Override
    public void onFragmentInit(Context context, boolean shouldUseSavedInstanceState) {
        // On a fresh start, the current navigation state is saved through the logic layer before
        // super runs; when restoring from saved state, this save is skipped.
        RenewCarLicenseLogicLayer logicLayer = RenewCarLicenseLogicLayer.getInstance(context);

        if (!shouldUseSavedInstanceState) {
            logicLayer.saveUserData(mNavigationState);
        }
        super.onFragmentInit(context, shouldUseSavedInstanceState);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Until this runs, mContext is null and any method that builds fields or validation states
        // cannot work.
        mContext = activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state is merged into the arguments, so the "navigationState" parcelable written in
        // onSaveInstanceState is found again where getNavigationStateFromArgs looks. putAll
        // overwrites keys that are already present.
        if (savedInstanceState != null) {
            if (getArguments() != null) {
                getArguments().putAll(savedInstanceState);

            } else {
                setArguments(savedInstanceState);
            }
        }
    }

    @Override
    public void onViewDidAppear(View view) {
        super.onViewDidAppear(view);
        AssertUtils.assertTrue(TAG, mNavigationState != null);


        // The field listener and fieldset getter are static on Fields, so only the fragment that
        // appeared last receives field events; removeFieldRelated clears them when this fragment
        // leaves.
        Fields.setFieldItemSelectListener(this);
        Fields.setFieldsetViewGetter(this);

        AssertUtils.assertTrue(TAG, mNavigationState != null);

        //Should have a transaction ID for all screens except LAST
        if (getNavigationId() != NAVIGATION_ELEMENT.LAST && mNavigationState.getTransactionId() == null) {
            // Every step except LAST needs a transaction id; without one, the flow goes back to
            // MAIN.
            mParentFragment.gotoNavigationFragment(NAVIGATION_ELEMENT.MAIN);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The navigation state is read back from the arguments and stored under "navigationState";
        // onViewCreated and onActivityCreated merge it back on recreation.
        outState.putParcelable("navigationState", (RenewCarLicenseNavigationState) FragmentNavigatorVCDelegate.getNavigationStateFromArgs(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            if (getArguments() != null) {
                // Same merge as in onViewCreated, so the arguments carry the saved state whichever
                // callback runs first.
                getArguments().putAll(savedInstanceState);

            } else {
                setArguments(savedInstanceState);
            }
        }
    }

    @Override
    public void onPostInitNavigationFragments() {

    }


    //endregion

    @Override
    public Object getStepLabel() {
        // One-based step number from this fragment's position in the parent's navigator, so index
        // 0 shows as 1. It returns null when the fragment is not in the navigator. It also
        // refreshes mFragmentNavigator from the parent.
        mFragmentNavigator = mParentFragment.getFragmentNavigator();
        if (mFragmentNavigator != null && mFragmentNavigator.indexOf(this) >= 0) {
            return mFragmentNavigator.indexOf(this) + 1;
        }
        return null;
    }

    protected void validateDeliveryDateAndShowInputIfNeeded(final Date date, final CallbackResponse callbackResponse) {

        // The flag lets only one validation run at a time; a call made while another is running
        // reports success at once, passing the date itself as the result. E-documents need no date
        // check and report success with true. Every other option shows the loader and validates
        // asynchronously; both callbacks clear the flag and hide the loader before forwarding.
        if (!mIsBeingValidated.get()) {
            mIsBeingValidated.set(true);
            RenewCarLicenseLogicLayer logicLayer = RenewCarLicenseLogicLayer.getInstance(getActivity());
            final GetDeliveryDetailsInputModel getDeliveryDetailsInputModel = new GetDeliveryDetailsInputModel();
            AssertUtils.assertTrue(TAG, mNavigationState != null);

            if (mNavigationState != null) {
                getDeliveryDetailsInputModel.setTransactionId(mNavigationState.getTransactionId());
                Activity activity = getActivity();
                UI_DELIVERY_OPTION deliveryOption = mNavigationState.getSelectedDeliveryOption();
                if (deliveryOption != null) {
                    //Am I E-documents?
                    if (deliveryOption == UI_DELIVERY_OPTION.EDOCUMENTS) {
                        if (callbackResponse != null) {
                            callbackResponse.handleSuccessMessage(true);
                        }
                        return;
                    }
                    showLoader();
                    logicLayer.validateDeliveryDateAsync(mNavigationState, deliveryOption, date, new CallbackHandler(new CallbackResponse() {
                        @Override
                        public void handleSuccessMessage(Object successObject) {
                            mIsBeingValidated.set(false);
                            hideLoader();
                            super.handleSuccessMessage(successObject);
                            if (callbackResponse != null) {
                                callbackResponse.handleSuccessMessage(successObject);
                            }
                        }

                        @Override
                        public void handleFailedMessage(Throwable throwable) {
                            mIsBeingValidated.set(false);
                            hideLoader();
                            super.handleFailedMessage(throwable);
                            // No dates, an invalid date or a NullPointerException count as an
                            // expired date: an alert is shown, the steps after the current one are
                            // cleared, the parent is re-initialised and the failure is forwarded.
                            // Any other failure is not forwarded to callbackResponse.
                            boolean isNoDatesFound = throwable instanceof RenewCarLicenseLogicLayer.NoDatesException;
                            ChildFragmentNavigator<StepsNavigationFragment> parentFragmentNavigator = mParentFragment.getFragmentNavigator();
                            if (isNoDatesFound
                                    || throwable instanceof RenewCarLicenseLogicLayer.InvalidDeliveryDateException
                                    || throwable instanceof NullPointerException) {
                                AssertUtils.assertTrue(TAG, mFragmentNavigator != null);
                                if (mFragmentNavigator != null) {
                                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.mycar_renew_delivery_date_expired));
                                    if (parentFragmentNavigator != null) {
                                        mFragmentNavigator.clearFragmentDescendants(mFragmentNavigator.getCurrentFragmentNavigationId(), true);
                                        mParentFragment.reInit();
                                    }
                                }
                                if (callbackResponse != null) {
                                    callbackResponse.handleFailedMessage(throwable);

                                }
                            }
                        }
                    }));
                }
            }
        } else {
            if (callbackResponse != null) {
                callbackResponse.handleSuccessMessage(date);
            }
        }
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Step transitions use the shared default animator of ChildFragmentNavigator.
        return ChildFragmentNavigator.getDefaultAnimator(this, transit, enter, nextAnim);
    }


    @Override
    public void onBeforeGoingToPreviousNavigationFragment(NavigationFragment fragmentToBeNavigatedTo) {

    }

    /**
     * Unregisters the static Fields listener and fieldset getter and this navigator listener. It
     * runs on push, pop, going back, jump and pause, so a hidden step stops reacting to field
     * events.
     */
    private void removeFieldRelated() {
        Fields.setFieldItemSelectListener(null);
        Fields.setFieldsetViewGetter(null);
        if (mFragmentNavigator != null) {
            mFragmentNavigator.removeListener(this);
        }
    }

    @Override
    public void onPush(NavigationFragment nextFragment, NavigationFragment currentFragment) {
        removeFieldRelated();
    }

    @Override
    public void onPop(NavigationFragment removedFragment, NavigationFragment newCurrentFragment) {
        removeFieldRelated();
    }


    @Override
    public void onAfterGoingToPreviousNavigationFragment(NavigationFragment lastShownFragment, NavigationFragment nextFragmentToBeShown) {
        removeFieldRelated();
    }

    @Override
    public void onJumpToNavigationFragment(NavigationFragment fragmentNavigationIdToJumpTo, NavigationFragment fragmentNavigationIdToJumpAway) {
        removeFieldRelated();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeFieldRelated();
    }

    //Use this for autocomplete three emirate dropdown select and area fill.

    @Override
    public void onFieldValueItemSelect(View fieldView, Object itemSelection) {
        // Only emirate changes are handled. The selected position minus one is the EMI_CODE index,
        // so the blank position 0 gives -1 and returns, while position 2 loads the areas of
        // EMI_CODE.getAtIndex(1).
        ViewGroup fieldsetView = getFieldsetView(fieldView);
        if (fieldsetView.getId() == R.id.fieldsetEmirate) {
            View view = getView();
            if (view != null) {
                View areaView = view.findViewById(R.id.fieldsetArea);
                AssertUtils.assertTrue(TAG, fieldView instanceof Spinner);
                if (fieldView instanceof Spinner && areaView != null) {
                    final Spinner emiratesSpinner = (Spinner) fieldView;
                    final Spinner areaSpinner = (Spinner) areaView.findViewById(R.id.spinnerValue);

                    if (areaSpinner != null) {

                        int emirateSpinnerSelection = emiratesSpinner.getSelectedItemPosition() - 1;
                        //invalid selection
                        if (emirateSpinnerSelection < 0) {
                            return;
                        }

                        RenewCarLicenseLogicLayer logicLayer = RenewCarLicenseLogicLayer.getInstance(getActivity());

                        // Areas come from the logic layer's cache first; a null result means they
                        // are not loaded yet and are fetched asynchronously behind the loader.
                        String[] areaNames = logicLayer.getAreaNamesForPosition(emirateSpinnerSelection);

                        if (areaNames != null) {
                            initAreaSpinnerFromEmirate(areaSpinner, areaNames);
                        } else {
                            showLoader();
                            logicLayer.getAreaNamesForEmirateAsync(new EmirateAreasInputModel(EMI_CODE.getAtIndex(emirateSpinnerSelection)), new CallbackHandler(new CallbackResponse() {
                                @Override
                                public void handleSuccessMessage(Object successObject) {
                                    super.handleSuccessMessage(successObject);
                                    // The async result must be a String[]. On failure the loader
                                    // is hidden and the area spinner keeps its previous items.
                                    initAreaSpinnerFromEmirate(areaSpinner, (String[]) successObject);
                                    hideLoader();
                                }

                                @Override
                                public void handleFailedMessage(Throwable throwable) {
                                    super.handleFailedMessage(throwable);
                                    hideLoader();
                                }
                            }));
                        }


                    }
                }
            }
        }
    }

    /**
     * Initialize area spinner
     *
     * @param areaSpinner
     * @param areaNames
     */
    private void initAreaSpinnerFromEmirate(Spinner areaSpinner, String[] areaNames) {
        // Replaces the area items. With exactly one area, position 1 (that single area) is
        // selected at once; otherwise the blank position 0 is selected.
        Fields.getBaseFieldAdapter(areaSpinner).replaceWithItems(areaNames);
        if (areaNames != null && areaNames.length == 1) {
            areaSpinner.setSelection(1);
        } else {
            areaSpinner.setSelection(0);
        }

        // Address-driven mode: the flag is consumed so it applies once, and the location's area
        // code is mapped to an index and shifted past the blank entry; for example, index 4
        // selects position 5 if the adapter has more than 5 items.
        if (mContactAddressLocation != null && mAutoUpdateAreaFromEmirate) {
            mAutoUpdateAreaFromEmirate = false;
            ContactAddressLocation contactAddressLocation = mContactAddressLocation;

            RenewCarLicenseLogicLayer logicLayer = RenewCarLicenseLogicLayer.getInstance(getActivity());
            Integer position = logicLayer.getPositionFromAreaCode(contactAddressLocation.getAreaCode(), contactAddressLocation.getEMICode());
            if (position != null && (position + 1) < areaSpinner.getAdapter().getCount()) {
                areaSpinner.setSelection(position + 1);
            }
        }
        else {
            // Otherwise, the area is pre-selected from the stored delivery details. Their area
            // code string is parsed as an Integer, and a non-numeric code throws
            // NumberFormatException, which is swallowed so no area is selected.
            if (mAutoUpdateAreaFromEmirate == false && mNavigationState != null) {
                final SetDeliveryInputModel deliveryInputModel = mNavigationState.getDeliveryDetails();
                if (deliveryInputModel != null) {

                    Integer position = null;
                    try {
                        position = RenewCarLicenseLogicLayer.getInstance(getActivity()).getPositionFromAreaCode(Integer.valueOf(deliveryInputModel.getAreaCode()), EMI_CODE.from(deliveryInputModel.getEmirateCode()));
                    } catch (NumberFormatException ex) {

                    }
                    if (position != null && position < areaSpinner.getAdapter().getCount()) {
                        areaSpinner.setSelection(position + 1);
                    }
                }
            }
        }


    }

    @Override
    public void onBlankFieldValueSelect(View fieldView, Object blankSelectionItem) {
        // Clearing the emirate empties the area list, so an area from the previous emirate cannot
        // stay selected.
        ViewGroup fieldsetView = getFieldsetView(fieldView);
        if (fieldsetView.getId() == R.id.fieldsetEmirate) {
            View view = getView();
            if (view != null) {
                View areaView = view.findViewById(R.id.fieldsetArea);
                if (areaView != null) {
                    final Spinner areaSpinner = (Spinner) areaView.findViewById(R.id.spinnerValue);
                    Fields.getBaseFieldAdapter(areaSpinner).clearItems();
                }
            }
        }
    }

    public String getCenterId() {
        // Center id of the delivery details stored for the currently selected delivery option.
        return mNavigationState.getDeliveryDetails(mNavigationState.getSelectedDeliveryOption()).getCenterId();
    }

    /**
     * A general way to submit form
     *
     * @param formViewGroup
     * @param inputValidatorMap
     * @param onFormSubmitListener
     */
    void submitDeliveryForm(final ViewGroup formViewGroup, final UIInputValidatorMap inputValidatorMap, final OnFormSubmitListener onFormSubmitListener) {
        // Collects every form field into a new SetDeliveryInputModel and logs analytics. It then
        // stores the model when the validator map reports valid input, checks the delivery date
        // (except for e-documents) and applies for delivery. The outcome reaches the caller
        // through onFormSubmitListener.
        AssertUtils.assertTrue(TAG, mNavigationState != null);
        Vehicle vehicle = null;
        if (mNavigationState != null) {
            vehicle = mNavigationState.getVehicle();
        }
        CreateTransactionInputModel createTransactionInputModel = new CreateTransactionInputModel(vehicle);
        RenewCarLicenseLogicLayer logicLayer = RenewCarLicenseLogicLayer.getInstance(getActivity());

        UI_DELIVERY_OPTION deliveryType = mNavigationState.getSelectedDeliveryOption();
        // The numeric transaction mode is derived from the selected delivery option and written
        // into the model below.
        int tranactionModeInt = TRANSACTION_MODE.from(deliveryType).getId();

        final SetDeliveryInputModel deliveryInputModel = new SetDeliveryInputModel(mContext);

        if (onFormSubmitListener != null) {
            // The caller can seed the model before the form values and center id are applied.
            onFormSubmitListener.onInitInput(deliveryInputModel);
        }

        /**
         * if there is no mail for delivery details, centerId has to be taken from user's
         * location option.
         */
        RTACenter rtaCenter = mNavigationState.getRTACenter(mNavigationState.getSelectedDeliveryOption());
        // The center id is set first from the option's RTA center, then overwritten by getCenterId
        // when delivery details exist or the option is e-documents; the later assignment wins.
        if (rtaCenter != null) {
            try {
                deliveryInputModel.setCenterId(Integer.parseInt(String.valueOf(rtaCenter.getId())));

            } catch (ClassCastException castException) {
            }
        }

        if ((mNavigationState.getDeliveryDetails() != null) || (deliveryType == UI_DELIVERY_OPTION.EDOCUMENTS)) {
            try {
                deliveryInputModel.setCenterId(Integer.valueOf(getCenterId()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The delivery date is the one selected for the current delivery option, and is left unset
        // when there is none.
        if (mNavigationState.getSelectedDeliveryDate(mNavigationState.getSelectedDeliveryOption()) != null) {
            deliveryInputModel.setDeliveryDate(mNavigationState.getSelectedDeliveryDate(mNavigationState.getSelectedDeliveryOption()));
        }

        //Int value of the delivery option
        deliveryInputModel.setTransactionMode(tranactionModeInt);
        deliveryInputModel.setTransactionId(String.valueOf(mNavigationState.getTransactionId()));
        EMI_CODE emi_code = null;

        // Each fieldset's input is read by its tag. The area is recorded only when the emirate
        // fieldset comes earlier in the form and has a non-blank selection, because emi_code is
        // set while the loop passes it.
        for (int i = 0; i < formViewGroup.getChildCount(); i++) {
            View child = formViewGroup.getChildAt(i);
            View subChild = child.findViewById(R.id.value);
            EditText editText;
            Spinner multipleOptionsSpinner = null;
            if (subChild == null) {
                subChild = child.findViewById(R.id.spinnerValue);

            }
            if (subChild != null) {
                SetDeliveryInputModel.DELIVERY_FIELD_INPUT tag = (SetDeliveryInputModel.DELIVERY_FIELD_INPUT) subChild.getTag();
                switch (tag) {
                    case EMIRATE_CODE:
                    case AREA_CODE:
                        multipleOptionsSpinner = (Spinner) subChild;
                        editText = null;

                        break;
                    default:
                        editText = (EditText) subChild;
                        break;
                }

                String mobileNo;
                switch (tag) {
                    case CONTACT_NAME:
                        deliveryInputModel.setContactName(editText.getText());
                        break;
                    case MOBILE:
                        mobileNo = editText.getText().toString();
                        // Mobile numbers are sent with the 971 prefix. Unless the text already
                        // starts with 971, 00971 or +971, a single leading "0" is dropped and
                        // "971" is put in front. So "0501234567" becomes "971501234567". Without a
                        // leading "0" the whole text is kept, so "501234567" also becomes
                        // "971501234567".
                        if (!mobileNo.toString().matches("^(00|\\+?)971.*")) {
                            mobileNo = "971" + (mobileNo.startsWith("0") ? mobileNo.substring(1) : mobileNo);
                        }
                        deliveryInputModel.setMobile(mobileNo);
                        break;
                    case EMAIL:
                        deliveryInputModel.setEmail(editText.getText());
                        break;
                    case PHONE:
                        String phoneNo = editText.getText().toString();
                        // Phone numbers with a 971 prefix are turned into local form by dropping
                        // everything up to the first "1" and adding "0": "+97142223333" becomes
                        // "042223333", and so does "0097142223333". Numbers without the prefix are
                        // kept as typed.
                        if (phoneNo.toString().matches("^(00|\\+?)971.*")) {
                            phoneNo = "0" + phoneNo.substring(phoneNo.indexOf("1") + 1);
                        }
                        deliveryInputModel.setPhone(phoneNo);
                        break;
                    case ADDRESS1:
                        deliveryInputModel.setAddress1(editText.getText());
                        break;
                    case ADDRESS2:
                        deliveryInputModel.setAddress2(editText.getText());
                        break;
                    case EMIRATE_CODE: {
                        int emiratePosition = multipleOptionsSpinner.getSelectedItemPosition();
                        // Position 0 is the blank entry, so position 3 stores
                        // EMI_CODE.getAtIndex(2), and a blank selection leaves the emirate unset.
                        if (emiratePosition > 0) {
                            int pos = emiratePosition - 1;
                            emi_code = EMI_CODE.getAtIndex(pos);
                            deliveryInputModel.setEmirateCode(emi_code);

                        }
                    }
                    break;
                    case AREA_CODE: {
                        int areaPosition = multipleOptionsSpinner.getSelectedItemPosition();

                        // The area index is the spinner position minus one and is resolved
                        // together with the emirate already read; position 1 with a set emirate
                        // passes index 0.
                        if (emi_code != null && areaPosition > 0) {
                            int pos = areaPosition - 1;
                            int areaInt = pos;
                            deliveryInputModel.setAreaCodeFromPosition(areaInt, emi_code);
                        }
                    }
                    break;
                    case PO_BOX:
                        deliveryInputModel.setPoBox(editText.getText());
                        break;
                }

            }
        }

        //Analytics

        KeyValueParams keyValueParams = new KeyValueParams();
        // Analytics are built and logged before validation, so they are sent for invalid
        // submissions too.
        keyValueParams.addParam("name", deliveryInputModel.getContactName());
        keyValueParams.addParam("address1", deliveryInputModel.getAddress1());
        keyValueParams.addParam("address2", deliveryInputModel.getAddress2());
        keyValueParams.addParam("email", deliveryInputModel.getEmail());
        keyValueParams.addParam("mobile", deliveryInputModel.getMobile());
        keyValueParams.addParam("phone", deliveryInputModel.getPhone());
        keyValueParams.addParam("emirates", deliveryInputModel.getEmirateCode());
        keyValueParams.addParam("area", deliveryInputModel.getAreaCode());
        keyValueParams.addParam("centerdId", deliveryInputModel.getCenterId());
        keyValueParams.addParam("pobox", deliveryInputModel.getPoBox());
        keyValueParams.addParam("deliveryDate", Utils.formatDate(deliveryInputModel.getDeliveryDate(), "dd-MM-yy"));

        // The center name is added only for RTA_OFFICE and RTA_KIOSK, whose RTA center may be set.
        switch (deliveryType) {
            case RTA_OFFICE:
            case RTA_KIOSK:
                RTACenter rtaCenter1 = mNavigationState.getRTACenter(deliveryType);
                if (rtaCenter1 != null) {
                    keyValueParams.addParam("centerName", rtaCenter1.getName());
                }
                break;
            default:
                break;
        }
        // The event name carries the delivery option's name as a suffix.
        ApplicationLogs.logEvent("rta_renew_car_delivery_method_" + deliveryType.getName(), "RTA", keyValueParams);

        // Valid input hides the keyboard and shows the loader, which stays up until
        // applyForDeliveryDate or the date-check failure hides it. Invalid input only notifies the
        // listener.
        if (inputValidatorMap.inputIsValid()) {
            if (onFormSubmitListener != null) {
                onFormSubmitListener.onInvalidInput();
            }

            UIUtils.hideKeyBoard(getActivity());
            showLoader();
            AssertUtils.assertTrue(TAG, mNavigationState != null);

            // The model is stored in the navigation state under the selected option, and
            // applyForDeliveryDate later sends that stored copy.
            if (mNavigationState != null) {
                //this we'll serialize
                mNavigationState.setDeliveryDetails(deliveryInputModel, mNavigationState.getSelectedDeliveryOption());
                AssertUtils.assertTrue(TAG, mNavigationState != null);
                if (mNavigationState != null) {

                    // Logs the stored details as JSON at verbose level.
                    Log.v(TAG, logicLayer.toJsonString(mNavigationState.getDeliveryDetails()));

                    // E-documents apply at once; every other option checks the selected date again
                    // first and shows the expired-date alert if that check fails.
                    if (deliveryType == UI_DELIVERY_OPTION.EDOCUMENTS) {
                        applyForDeliveryDate(logicLayer, deliveryType, deliveryInputModel, onFormSubmitListener);
                    } else {

                        logicLayer.validateDeliveryDateAsync(mNavigationState, mNavigationState.getSelectedDeliveryOption(), mNavigationState.getSelectedDeliveryDate(mNavigationState.getSelectedDeliveryOption()), new CallbackHandler(new CallbackResponse() {
                            @Override
                            public void handleSuccessMessage(Object successObject) {
                                super.handleSuccessMessage(successObject);
                                applyForDeliveryDate(logicLayer, deliveryType, deliveryInputModel, onFormSubmitListener);
                            }

                            @Override
                            public void handleFailedMessage(Throwable throwable) {
                                super.handleFailedMessage(throwable);
                                hideLoader();
                                MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.mycar_renew_delivery_date_expired));
                            }
                        }));

                    }
                }
            }


        } else {
            if (onFormSubmitListener != null) {
                onFormSubmitListener.onInvalidInput();
            }
        }
    }

    private void applyForDeliveryDate(final RenewCarLicenseLogicLayer logicLayer, final UI_DELIVERY_OPTION deliveryType, final SetDeliveryInputModel deliveryInputModel, final OnFormSubmitListener onFormSubmitListener) {
        // Sends the delivery details stored in the navigation state and hides the loader on every
        // path. A successful response marks the delivery step complete, notifies the listener and
        // advances. An unsuccessful response is turned into a presentable exception and handled
        // like a call failure.
        logicLayer.applyForDelivery(mContext, mNavigationState.getDeliveryDetails(), new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object successObject) {
                super.handleSuccessMessage(successObject);
                hideLoader();
                SetDeliveryResponseLicense setDeliveryResponse = (SetDeliveryResponseLicense) successObject;

                //Analytics
                KeyValueParams keyValueParams = new KeyValueParams();
                keyValueParams.addParam("transactionId", mNavigationState.getTransactionId());
                keyValueParams.addParam("deliveryMethod", deliveryType.getName());
                keyValueParams.addParam("email", deliveryInputModel.getEmail());
                keyValueParams.addParam("plateNumber", mNavigationState.getVehicle().getPlateNumber());
                keyValueParams.addParam("plateCode", mNavigationState.getVehicle().getPlateCode());
                keyValueParams.addParam("chassisNumber", mNavigationState.getVehicle().getChassisNumber());
                keyValueParams.addParam("trafficFileNumber", mNavigationState.getVehicle().getTrafficFileNumber());

                ApplicationLogs.logEvent("rta_renew_car_set_delivery_success", "RTA", keyValueParams);

                AssertUtils.assertTrue(TAG, setDeliveryResponse != null);

                // Even when the call itself succeeds, the response must report success before the
                // step counts as complete.
                if (setDeliveryResponse.isSuccessful()) {

                    mNavigationState.setLicenseDeliveryOrPickupStepsCompleteStep(mNavigationState.getSelectedDeliveryOption());
                    if (onFormSubmitListener != null) {
                        onFormSubmitListener.onSubmitSuccess(successObject);
                    }
                    gotoNextFragment();
                } else {
                    handleApplyForDeliveryFailure(RenewCarLicenseUtils.newPresentableException(getActivity(), setDeliveryResponse));
                }
            }

            @Override
            public void handleFailedMessage(Throwable throwable) {
                // Shows the error through the helper before the listener hears of it, then logs
                // analytics.
                handleApplyForDeliveryFailure(throwable);
                if (onFormSubmitListener != null) {
                    onFormSubmitListener.onSubmitFailure(throwable);
                }

                //Analytics
                KeyValueParams keyValueParams = new KeyValueParams();
                keyValueParams.addParam("transactionId", mNavigationState.getTransactionId());
                keyValueParams.addParam("deliveryMethod", deliveryType.getName());
                keyValueParams.addParam("email", deliveryInputModel.getEmail());
                keyValueParams.addParam("plateNumber", mNavigationState.getVehicle().getPlateNumber());
                keyValueParams.addParam("plateCode", mNavigationState.getVehicle().getPlateCode());
                keyValueParams.addParam("chassisNumber", mNavigationState.getVehicle().getChassisNumber());
                keyValueParams.addParam("trafficFileNumber", mNavigationState.getVehicle().getTrafficFileNumber());

                ApplicationLogs.logEvent("rta_renew_car_set_delivery_success", "RTA", keyValueParams);
            }

            /**
             * Handle applying for delivery date failure
             * @param throwable
             */
            private void handleApplyForDeliveryFailure(Throwable throwable) {
                // Runs the base failure handling, hides the loader, shows the throwable's message
                // in an alert and logs the failure context.
                super.handleFailedMessage(throwable);
                hideLoader();
                MDubaiAlertView.showAlertWithMessage(getActivity(), throwable.getMessage());

                //Analytics
                KeyValueParams keyValueParams = new KeyValueParams();
                keyValueParams.addParam("transactionId", mNavigationState.getTransactionId());
                keyValueParams.addParam("deliveryMethod", deliveryType.getName());
                keyValueParams.addParam("email", deliveryInputModel.getEmail());
                keyValueParams.addParam("plateNumber", mNavigationState.getVehicle().getPlateNumber());
                keyValueParams.addParam("plateCode", mNavigationState.getVehicle().getPlateCode());
                keyValueParams.addParam("chassisNumber", mNavigationState.getVehicle().getChassisNumber());
                keyValueParams.addParam("trafficFileNumber", mNavigationState.getVehicle().getTrafficFileNumber());

                ApplicationLogs.logEvent("rta_renew_car_set_delivery_success", "RTA", keyValueParams);
            }
        }));
    }

    @Override
    public ViewGroup getFieldsetView(View fieldView) {
        ViewGroup theViewGroup = null;
        switch (fieldView.getId()) {
            case R.id.fieldsetAddress:
                //for address, I want the Radio Button
                theViewGroup = (ViewGroup) fieldView.getParent().getParent();
                break;
            default:
                theViewGroup = (ViewGroup) fieldView.getParent();
        }
        return theViewGroup;
    }

    /**
     * Does nothing until onFragmentPreInit has set the parent; hideLoader below behaves the same
     * way.
     */
    public void showLoader() {
        if (mParentFragment != null) {
            mParentFragment.showLoader();
        }
    }

    public void hideLoader() {
        if (mParentFragment != null) {
            mParentFragment.hideLoader();
        }
    }

}
