/*
 * Shows the account-details step of a multi-step move-in flow and submits its move-in request. The
 * fragment gets a shared DSMoveInData through its arguments. It reads the customer's partner lists
 * from that object to fill the form, and writes captured images, entered numbers and the server
 * response back into it. Lookups for customer types and rooms load asynchronously in
 * onViewCreated, and the form content stays hidden until they arrive. Choosing a customer type
 * calls showViewWithCustomerType, which shows or hides the type-specific fields. On submit, the
 * selections are saved into the argument bundle so a rebuilt view can restore them.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.movein;

import ae.gov.telvetro.mdubai.appbase.business.ConfigLookupBusiness;
import ae.gov.telvetro.mdubai.appbase.config.ConfigLookup;
import ae.gov.telvetro.mdubai.appbase.config.ConfigModel;
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldAttachment;
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldEditText;
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldRadioGroup;
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldSpinner;
import ae.gov.telvetro.mdubai.appbase.ui.forms.OnAttachmentChooserListener;
import ae.gov.telvetro.mdubai.appbase.ui.forms.OnAttachmentRemovedListener;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.dewaservices.StepsBaseFragment;
import ae.gov.telvetro.mdubai.microapps.dewaservices.business.DSBusiness;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSCustomerDetailResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSLookup;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveInRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveinResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSRooms;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.permissions.PermissionListener;
import ae.gov.telvetro.permissions.PermissionManager;
import ae.gov.telvetro.ui.form.FormFieldCustom;
import ae.gov.telvetro.ui.form.FormFieldEmptyItemSelected;
import ae.gov.telvetro.ui.form.FormFieldSpinner;
import ae.gov.telvetro.ui.form.FormFieldSpinnerListener;
import ae.gov.telvetro.ui.form.FormUI;
import ae.gov.telvetro.utils.DeviceActivityIntents;
import ae.gov.telvetro.utils.ExifUtils;
import ae.gov.telvetro.utils.LookupAdapter;
import ae.gov.telvetro.utils.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.BitmapCompat;

import com.ixdemex.mdubai.R;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class DewaMoveInAccountDetailsVC extends StepsBaseFragment implements View.OnClickListener {
    /**
     * Keys for moveInData.setEncodedImage and getEncodedImage. Each attachment slot has its own
     * key, so the agreement image and the VAT image never overwrite each other.
     */
    private static final String ATTACHMENT_AGREEMENT = "PA";
    private static final String ATTACHMENT_VAT = "VAT";
    /**
     * Keys in the argument bundle. callSetMoveInEjari writes them and onViewCreated reads them
     * back to restore the radio choice, spinner positions and VAT number.
     */
    private static final String RADIO_INDEX = "RADIO_INDEX";
    private static final String ROOMS = "ROOMS";
    private static final String VAT_NUMBER = "VAT_NUMBER";
    private static final String CUSTOMER_TYPE = "CUSTOMER_TYPE";
    private static final String BUSINESS_PARTNER = "BUSINESS_PARTNER";
    /**
     * Request codes for the camera and gallery intents. onActivityResult accepts only these two,
     * and showBitmap uses them to route the image to the agreement field or to the VAT field.
     */
    private static final int RESULT_CODE = 200;
    private static final int RESULT_VAT_CODE = 201;
    /**
     * Tags attached to the radio options. The selected tag, not its index, decides which partner
     * list and which customer-type combinations are loaded.
     */
    private static final String INDIVIDUAL = "INDIVIDUAL";
    private static final String ORGANIZATION = "ORGANIZATION";
    private static final String DATA = "MOVE_IN_DATA";
    private final String TAG = DewaMoveInAccountDetailsVC.class.getName();
    private static final String TEST_DEWA = "681015721";
    private static final String TEST_EJARI = "0120170515002458";

    private FormFieldSpinner<DSLookup.MoveinCombinationsBean.CombinationBean> spinnerTenantType;
    /**
     * This is a field, not a local. A tenant submit that sets processmovein and then calls
     * callSetMoveInEjari again therefore sends that value in the second request.
     */
    private DSMoveInRequest.RequestBean.SetMoveInEjariRequestBean ejariRequest = new DSMoveInRequest.RequestBean.SetMoveInEjariRequestBean();
    private DNFormFieldEditText editTextIdType;
    private DNFormFieldEditText editTextPremiseNo;
    private DNFormFieldRadioGroup radioGroupField;
    /**
     * Config requests made through this object are cancelled in onDestroy.
     */
    ConfigLookupBusiness configBusiness = new ConfigLookupBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA_SERVICES.getId());
    /**
     * Stays null until the config response in onViewCreated parses it. The radio listener and that
     * callback read their combination lists from it.
     */
    private DSLookup lookups;
    private DNFormFieldEditText editTextBusinessPartner;
    private FormFieldSpinner<DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean> spinnerBusinessPartner;
    private DNFormFieldEditText editTextVatNumber;
    private FormUI formUI;
    private FormFieldSpinner<DSRooms> spinnerRooms;
    private DNFormFieldAttachment attachmentField;
    private FormFieldCustom attachmentHeader;
    /**
     * The state shared across the flow's steps. It is read in onCreate and updated on image
     * capture, on attachment removal and on a successful submit.
     */
    private DSMoveInData moveInData;
    /**
     * Holds the output Uri returned by openCamera until onActivityResult uses it, because a camera
     * result may carry no data.
     */
    private Uri mUri;
    private DNFormFieldAttachment attachmentVatField;

    /**
     * The data travels as a Parcelable in the arguments so onCreate can read it back. The same
     * bundle later also carries the restore keys.
     */
    public static DewaMoveInAccountDetailsVC newInstance(DSMoveInData moveInData) {
        Bundle args = new Bundle();
        args.putParcelable(DATA, moveInData);
        DewaMoveInAccountDetailsVC fragment = new DewaMoveInAccountDetailsVC();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment needs the bundle that newInstance
        // sets.
        moveInData = (DSMoveInData) getArguments().getParcelable(DATA);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding config and move-in requests, whose callbacks touch this fragment's
        // views and waiting dialog.
        configBusiness.cancelAllRequest();
        moveInData.getDSBusiness().cancelAllRequest();
        attachmentField.onDestroy();
        attachmentVatField.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera capture can return null data, so the Uri saved in
        // mUri is used first. It is cleared so a later gallery result does not reuse it.
        if ((requestCode == RESULT_CODE || requestCode == RESULT_VAT_CODE) && resultCode == Activity.RESULT_OK && (data != null || mUri != null)) {
            Uri _uri;
            if (mUri != null) {
                _uri = mUri;
                mUri = null;
            } else {
                _uri = data.getData();
            }

            // data.getData() can be null, for example when a result arrives with no Uri; nothing
            // is shown in that case.
            if (_uri != null) {
                try {
                    Bitmap finalBitmap = ExifUtils.decodeSampledBitmap(getActivity(), _uri);
                    // reject images above 3 MB
                    if (BitmapCompat.getAllocationByteCount(finalBitmap) > 3145728) {
                        MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.msg_ds_err_large_file));
                        return;
                    }
                    showBitmap(finalBitmap, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A cancelled result, or any other request code, clears mUri so a stale camera Uri is
            // not used by a later result.
            mUri = null;
        }
    }

    /**
     * Also serves to clear a slot: passing null hands null to the field and removes the stored
     * bytes. Any request code other than RESULT_CODE goes to the VAT slot. The bitmap is
     * re-encoded as JPEG at quality 100, and those bytes are what onViewCreated decodes later to
     * restore the preview.
     */
    private void showBitmap(Bitmap finalBitmap, int requestCode) {
        String type;
        if (requestCode == RESULT_CODE) {
            type = ATTACHMENT_AGREEMENT;
            attachmentField.setAttachment(finalBitmap);
        } else {
            type = ATTACHMENT_VAT;
            attachmentVatField.setAttachment(finalBitmap);
        }

        if (finalBitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

            byte[] byteImage = byteArrayOutputStream.toByteArray();
            moveInData.setEncodedImage(type, byteImage);
        } else {
            moveInData.setEncodedImage(type, null);
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (view.findViewById(R.id.contentView)).setVisibility(View.GONE);
        setTitle(getString(R.string.lbl_ds_activation_of_supply));
        LookupAdapter<DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean> lookupAdapter = new LookupAdapter<>(getActivity());

        // Both partner lists come from the customer-details response already stored in moveInData,
        // and every level of that chain is dereferenced directly.
        final List<DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean> individualPartners = moveInData.getCustomerDetailResponse().getResponse().getGetCustomerDetailsResponse().getCustomerDetails().getIndividualPartners();
        final List<DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean> organizationPartners = moveInData.getCustomerDetailResponse().getResponse().getGetCustomerDetailsResponse().getCustomerDetails().getOrganizationPartners();
        formUI = new FormUI(view.findViewById(R.id.formView));
        radioGroupField = new DNFormFieldRadioGroup(getActivity());

        radioGroupField.setTitle(getString(R.string.lbl_ds_account_type));
        // An option is added only for a non-empty list, and individual is the checked default when
        // it exists. With 2 individual and 3 organization partners, individual is checked and the
        // adapter holds the 2 individuals. With 0 and 3, organization is checked and the adapter
        // holds the 3 organizations. With both lists empty, the group has no options.
        if (individualPartners.size() > 0) {
            radioGroupField.addOption(getString(R.string.lbl_ds_account_type_individual), true, INDIVIDUAL);
            lookupAdapter.putItems(individualPartners);
        }

        if (organizationPartners.size() > 0) {
            boolean isDefaultEverusedOrganization = individualPartners.size() == 0;
            if (isDefaultEverusedOrganization) {
                lookupAdapter.putItems(organizationPartners);
            }

            radioGroupField.addOption(getString(R.string.lbl_ds_account_type_organization), isDefaultEverusedOrganization, ORGANIZATION);
        }
        radioGroupField.setRequired(true);

        editTextBusinessPartner = new DNFormFieldEditText(getActivity());
        editTextBusinessPartner.setRequired(true);
        // Read-only: its value comes only from the partner spinner's listeners.
        editTextBusinessPartner.setEditable(false);
        editTextBusinessPartner.setTitle(getString(R.string.lbl_ds_business_partner_number));
        editTextBusinessPartner.setEditTextHint(getString(R.string.lbl_ds_business_partner_number));
        editTextBusinessPartner.setInputType(InputType.TYPE_CLASS_NUMBER);

        spinnerBusinessPartner = new DNFormFieldSpinner<>(getActivity());
        spinnerBusinessPartner.setRequired(true);
        spinnerBusinessPartner.setShowEmptyRecord(true);
        spinnerBusinessPartner.setTitle(getString(R.string.lbl_ds_business_partner_name));
        spinnerBusinessPartner.setAdapter(lookupAdapter);
        spinnerBusinessPartner.setOnFormFieldSelectedItem(new FormFieldSpinnerListener<DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean>() {
            @Override
            public void onFormFieldSelectedItem(DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean object) {
                // Copies the chosen partner's VAT and partner numbers into the form. The VAT
                // attachment becomes required only when that VAT number is non-empty.
                editTextVatNumber.setEditTextValue(object.getVatNumber());
                editTextBusinessPartner.setEditTextValue(object.getBusinesspartnernumber());
                attachmentVatField.setRequired(!Utils.isEmpty(object.getVatNumber()));
            }
        });

        spinnerBusinessPartner.setOnFormFieldEmptyItemSelected(new FormFieldEmptyItemSelected() {
            @Override
            public void onFormFieldEmptySelectedItem() {
                // Choosing the empty row clears both copied values and drops the VAT attachment
                // requirement.
                editTextVatNumber.setEditTextValue(null);
                editTextBusinessPartner.setEditTextValue(null);
                attachmentVatField.setRequired(false);
            }
        });

        spinnerTenantType = new DNFormFieldSpinner<>(getActivity());
        spinnerTenantType.setRequired(true);
        spinnerTenantType.setShowEmptyRecord(true);
        spinnerTenantType.setTitle(getString(R.string.lbl_ds_customer_type));
        spinnerTenantType.setOnFormFieldSelectedItem(new FormFieldSpinnerListener<DSLookup.MoveinCombinationsBean.CombinationBean>() {
            @Override
            public void onFormFieldSelectedItem(DSLookup.MoveinCombinationsBean.CombinationBean object) {
                // Each selection reshapes the form. The empty row passes null, which hides every
                // type-specific field.
                showViewWithCustomerType(object);
            }
        });

        spinnerTenantType.setOnFormFieldEmptyItemSelected(new FormFieldEmptyItemSelected() {
            @Override
            public void onFormFieldEmptySelectedItem() {
                showViewWithCustomerType(null);
            }
        });

        editTextIdType = new DNFormFieldEditText(getActivity());
        editTextIdType.setRequired(true);
        editTextIdType.setTitle(getString(R.string.lbl_ds_ejari_number));
        editTextIdType.setEditTextHint(getString(R.string.lbl_ds_ejari_number));
        editTextIdType.setDefaultError(getString(R.string.err_valid_ejari));
        editTextIdType.setInputType(InputType.TYPE_CLASS_NUMBER);

        editTextPremiseNo = new DNFormFieldEditText(getActivity());
        editTextPremiseNo.setRequired(true);
        editTextPremiseNo.setTitle(getString(R.string.lbl_ds_dewa_premise_number));
        editTextPremiseNo.setEditTextHint(getString(R.string.lbl_ds_dewa_premise_number));
        editTextPremiseNo.setDefaultError(getString(R.string.err_valid_premise));
        editTextPremiseNo.setInputType(InputType.TYPE_CLASS_NUMBER);

        editTextVatNumber = new DNFormFieldEditText(getActivity());
        editTextVatNumber.setRequired(false);
        editTextVatNumber.setTitle(getString(R.string.lbl_ds_vat_number));
        editTextVatNumber.setEditTextHint(getString(R.string.lbl_ds_vat_number));
        editTextVatNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextVatNumber.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the VAT attachment is required only
                // when the trimmed VAT number has characters.
                if (s.toString().trim().length() == 0) {
                    attachmentVatField.setRequired(false);
                } else {
                    attachmentVatField.setRequired(true);
                }
            }
        });

        spinnerRooms = new DNFormFieldSpinner<>(getActivity());
        // Not required here; showViewWithCustomerType makes it required only for the two
        // non-tenant types it handles.
        spinnerRooms.setShowEmptyRecord(true);
        spinnerRooms.setTitle(getString(R.string.lbl_ds_no_of_rooms));

        attachmentHeader = new FormFieldCustom(getActivity(), R.layout.ma_text_header);
        // The header layout is reused and its title restyled as dimmed text without a background.
        TextView title = attachmentHeader.getView().findViewById(R.id.textView_empost_header_title);
        title.setText(getString(R.string.lbl_ds_attachment));
        title.setTextAppearance(getActivity(), R.style.mdubai_textAppearance_dim);
        title.setBackground(null);

        attachmentField = new DNFormFieldAttachment(getActivity());
        attachmentField.setRequired(true);
        attachmentField.setTitle(getActivity().getString(R.string.lbl_ds_attachment_purchase_agreement));
        attachmentField.setDefaultError(getString(R.string.err_ds_attachment_purchase_agreement));

        // Starts optional; the partner listeners and the VAT text watcher switch its required
        // flag.
        attachmentVatField = new DNFormFieldAttachment(getActivity());
        attachmentVatField.setTitle(getString(R.string.lbl_ds_attachment_vat_document));
        attachmentVatField.setDefaultError(getString(R.string.err_ds_attachment_vat_document));

        formUI.addField(radioGroupField);
        formUI.addField(spinnerBusinessPartner);
        formUI.addField(editTextBusinessPartner);
        formUI.addField(spinnerTenantType);

        formUI.addField(editTextIdType);
        formUI.addField(editTextPremiseNo);

        formUI.addField(editTextVatNumber);
        formUI.addField(spinnerRooms);

        formUI.addField(attachmentHeader);
        formUI.addField(attachmentField);
        formUI.addField(attachmentVatField);

        attachmentField.setOnAttachmentRemovedListener(new OnAttachmentRemovedListener() {
            @Override
            public void onRemove() {
                // Removing an attachment also drops its stored bytes, so neither a later restore
                // nor a type change brings the image back.
                moveInData.setEncodedImage(ATTACHMENT_AGREEMENT, null);
            }
        });


        attachmentVatField.setOnAttachmentRemovedListener(new OnAttachmentRemovedListener() {
            @Override
            public void onRemove() {
                moveInData.setEncodedImage(ATTACHMENT_VAT, null);
            }
        });

        attachmentField.setOnAttachmentChooserListener(new OnAttachmentChooserListener() {
            @Override
            public void onCamera() {
                // The camera goes through a permission request first, while the gallery opens at
                // once. Both pass the field's request code so onActivityResult can route the
                // image.
                getCameraPermission(RESULT_CODE);
            }

            @Override
            public void onGallery() {
                DeviceActivityIntents.openGallery(getActivity(), RESULT_CODE);
            }
        });

        attachmentVatField.setOnAttachmentChooserListener(new OnAttachmentChooserListener() {
            @Override
            public void onCamera() {
                getCameraPermission(RESULT_VAT_CODE);
            }

            @Override
            public void onGallery() {
                DeviceActivityIntents.openGallery(getActivity(), RESULT_VAT_CODE);
            }
        });

        view.findViewById(R.id.buttonNxt).setOnClickListener(this);


        // Restores values saved by an earlier submit. At this point the partner spinner still
        // holds the adapter built above from the default account type.
        final Bundle bundle = getArguments();
        if (bundle.containsKey(BUSINESS_PARTNER)) {
            spinnerBusinessPartner.setSelectedPosition(bundle.getInt(BUSINESS_PARTNER));
        }

        if (bundle.containsKey(ROOMS)) {
            spinnerRooms.setSelectedPosition(bundle.getInt(ROOMS));
        }

        if (bundle.containsKey(VAT_NUMBER)) {
            editTextVatNumber.setEditTextValue(bundle.getString(VAT_NUMBER));
        }

        // Registered before RADIO_INDEX is applied below, so that restore can reach this listener.
        // The listener rebuilds both adapters for the chosen type.
        radioGroupField.setCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                String selectedId = radioGroupField.getSelectedTag();
                LookupAdapter<DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean> _lookupAdapter = new LookupAdapter<>(getActivity());
                LookupAdapter<DSLookup.MoveinCombinationsBean.CombinationBean> combinion = new LookupAdapter<>(getActivity());

                // A tag matching neither constant leaves both new adapters empty.
                if (selectedId != null && selectedId.equals(INDIVIDUAL)) {
                    _lookupAdapter.putItems(moveInData.getCustomerDetailResponse().getResponse().getGetCustomerDetailsResponse().getCustomerDetails().getIndividualPartners());
                    combinion.putItems(lookups.getIndividaulsCombination());
                } else if (selectedId != null && selectedId.equals(ORGANIZATION)) {
                    _lookupAdapter.putItems(moveInData.getCustomerDetailResponse().getResponse().getGetCustomerDetailsResponse().getCustomerDetails().getOrganizationPartners());
                    combinion.putItems(lookups.getOrganizationCombination());
                }
                spinnerBusinessPartner.setAdapter(_lookupAdapter);
                spinnerTenantType.setAdapter(combinion);

                // The saved partner position is applied again because the partner spinner has just
                // received a new adapter.
                if (bundle.containsKey(BUSINESS_PARTNER)) {
                    spinnerBusinessPartner.setSelectedPosition(bundle.getInt(BUSINESS_PARTNER));
                }
            }
        });

        if (bundle.containsKey(RADIO_INDEX)) {
            radioGroupField.setSelectedIndex(bundle.getInt(RADIO_INDEX));
        }
        // Shown before the config request and hidden in both of its callbacks.
        showWaitingDialog();
        configBusiness.getConfig(ConfigLookup.CONFIG.DEWA_MOVE_IN, null, new SDGResponseCallback<ConfigModel>() {
            @Override
            public void onResponse(SDGResponse<ConfigModel> response) {
                hideWaitingDialog();
                // The config's parameter value is parsed into DSLookup, which holds the
                // customer-type combinations and the room options.
                lookups = response.body().getParamValue(DSLookup.class);
                LookupAdapter<DSLookup.MoveinCombinationsBean.CombinationBean> combinion = new LookupAdapter<>(getActivity());

                // Picks the combinations by the current radio tag, in the same way as the radio
                // listener.
                String selectedTag = radioGroupField.getSelectedTag();
                if (selectedTag != null && selectedTag.equals(INDIVIDUAL)) {
                    combinion.putItems(lookups.getIndividaulsCombination());
                } else if (selectedTag != null && selectedTag.equals(ORGANIZATION)) {
                    combinion.putItems(lookups.getOrganizationCombination());
                }

                LookupAdapter<DSRooms> rooms = new LookupAdapter<>(getActivity());
                rooms.putItems(lookups.getRooms());
                spinnerRooms.setAdapter(rooms);
                spinnerTenantType.setAdapter(combinion);

                final View contentView = view.findViewById(R.id.contentView);
                contentView.setVisibility(View.VISIBLE);
                contentView.setAlpha(0);
                contentView.animate().alpha(1).setDuration(300).start();

                // The customer type is restored only here, after its adapter is filled, because
                // the saved value is a position within that adapter.
                if (bundle.containsKey(CUSTOMER_TYPE)) {
                    spinnerTenantType.setSelectedPosition(bundle.getInt(CUSTOMER_TYPE));
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                error.handleError(getActivity());
            }
        });

        if (moveInData.hasAttachment(ATTACHMENT_AGREEMENT)) {
            // Restores previously captured images from the bytes in moveInData. showBitmap
            // re-encodes them and stores them again under the same key.
            showBitmap(BitmapFactory.decodeByteArray(moveInData.getEncodedImage(ATTACHMENT_AGREEMENT), 0, moveInData.getEncodedImage(ATTACHMENT_AGREEMENT).length), RESULT_CODE);
        }
        if (moveInData.hasAttachment(ATTACHMENT_VAT)) {
            showBitmap(BitmapFactory.decodeByteArray(moveInData.getEncodedImage(ATTACHMENT_VAT), 0, moveInData.getEncodedImage(ATTACHMENT_VAT).length), RESULT_VAT_CODE);
        }

        // Reference numbers saved after an earlier successful submit are put back into their
        // fields.
        if (moveInData.getEjariNo() != null) {
            editTextIdType.setEditTextValue(moveInData.getEjariNo());
        }

        if (moveInData.getDewaNo() != null) {
            editTextPremiseNo.setEditTextValue(moveInData.getDewaNo());
        }
    }

    @Override
    protected String getStepTitle() {
        return getString(R.string.lbl_ds_enter_account_details);
    }

    @Override
    protected int getTotalSteps() {
        // Returns 4 when the selected type is a GCC owner or investor, and 3 otherwise. That
        // includes the case before the spinner exists and the case where nothing is selected.
        if (spinnerTenantType != null) {
            DSLookup.MoveinCombinationsBean.CombinationBean selectedItem = spinnerTenantType.getSelectedItem();
            if (selectedItem != null) {
                if (DSBusiness.isGCCOwner(selectedItem) || DSBusiness.isGCCInvestor(selectedItem)) {
                    return 4;
                }
            }
        }

        return 3;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonNxt:
                callSetMoveInEjari();
                break;
        }
    }

    /**
     * First hides the attachment fields and the VAT number and drops the rooms requirement, then
     * each branch shows what its type needs. Tenant shows editTextIdType and clears the agreement
     * image. GCC owner and investor show rooms as required, plus the agreement attachment. A
     * non-null item matching none of these keeps only those first hides.
     */
    private void showViewWithCustomerType(DSLookup.MoveinCombinationsBean.CombinationBean selectedItem) {
        formUI.hideFormField(attachmentField);
        formUI.hideFormField(attachmentVatField);
        formUI.hideFormField(editTextVatNumber);
        spinnerRooms.setRequired(false);
        if (selectedItem == null) {
            formUI.hideFormField(editTextIdType);
            formUI.hideFormField(editTextVatNumber);
            formUI.hideFormField(spinnerRooms);
            formUI.hideFormField(attachmentField);
            formUI.hideFormField(attachmentHeader);
            formUI.hideFormField(attachmentVatField);

        } else if (DSBusiness.isTenant(selectedItem)) {
            formUI.showFormField(editTextIdType);
            formUI.hideFormField(spinnerRooms);
            formUI.hideFormField(attachmentField);
            formUI.hideFormField(attachmentHeader);
            showBitmap(null, RESULT_CODE);
        } else if (DSBusiness.isGCCOwner(selectedItem)) {
            formUI.hideFormField(editTextIdType);
            formUI.showFormField(spinnerRooms);
            spinnerRooms.setRequired(true);
            formUI.showFormField(attachmentField);
            formUI.showFormField(attachmentHeader);
        } else if (DSBusiness.isGCCInvestor(selectedItem)) {
            formUI.hideFormField(editTextIdType);
            formUI.showFormField(spinnerRooms);
            spinnerRooms.setRequired(true);
            formUI.showFormField(attachmentField);
            formUI.showFormField(attachmentHeader);
        }

        // A stored agreement image keeps its field visible whatever the type. Without one, the
        // slot is cleared, which also happens right after the tenant branch has removed the image.
        if (moveInData.getEncodedImage(ATTACHMENT_AGREEMENT) != null) {
            formUI.showFormField(attachmentField);
            formUI.showFormField(attachmentHeader);
        } else  {
            showBitmap(null, RESULT_CODE);
        }

        String checkedRadio = radioGroupField.getSelectedTag();
        if (checkedRadio != null && checkedRadio.equals(ORGANIZATION)) {
            // Because && binds tighter than ||, the VAT attachment is shown for a non-tenant type,
            // or whenever a VAT image is already stored. For example, an organization tenant with
            // no VAT image sees the VAT number field but no VAT attachment.
            if (selectedItem != null && !DSBusiness.isTenant(selectedItem) || moveInData.getEncodedImage(ATTACHMENT_VAT) != null) {
                formUI.showFormField(attachmentHeader);
                formUI.showFormField(attachmentVatField);
            }
            formUI.showFormField(editTextVatNumber);
        } else {
            // A non-organization account clears any stored VAT image.
            showBitmap(null, RESULT_VAT_CODE);
        }

        // Refreshes the step header, since getTotalSteps depends on the type just chosen.
        updateStepsHeader();
    }

    /**
     * Validates first and shows only the first error. On success it fills ejariRequest from the
     * form and the chosen partner, saves the restore keys into the arguments and posts the
     * request. It is re-entered from its own success callback for the tenant second pass.
     */
    private void callSetMoveInEjari() {
        formUI.validateForm();
        hideKeyBoard();
        if (!formUI.isValidForm()) {
            MDubaiAlertView.showAlertWithMessage(getActivity(), formUI.getFirstError());
            return;
        }

        final DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean businessPartnerDetailBean = spinnerBusinessPartner.getSelectedItem();
        final DSLookup.MoveinCombinationsBean.CombinationBean combinationBean = spinnerTenantType.getSelectedItem();

        final DSMoveInRequest request = new DSMoveInRequest();
        DSMoveInRequest.RequestBean requestBean = new DSMoveInRequest.RequestBean();

        ejariRequest.setCustomertype(combinationBean.getId());
        ejariRequest.setBusinesspartnerno(businessPartnerDetailBean.getBusinesspartnernumber());

        // A tenant sends the reference number and an empty rooms value. Every other type sends the
        // chosen room id and an empty reference number.
        if (DSBusiness.isTenant(combinationBean)) {
            ejariRequest.setEjari(editTextIdType.getValue());
            ejariRequest.setNoofrooms("");
        } else {
            DSRooms selectedRoom = spinnerRooms.getSelectedItem();
            ejariRequest.setNoofrooms(selectedRoom.getId());
            ejariRequest.setEjari("");
        }

        ejariRequest.setIdtype(null);
        ejariRequest.setCustomertype(spinnerTenantType.getSelectedItem().getId());
        ejariRequest.setPremiselist(editTextPremiseNo.getValue());
        ejariRequest.setFirstname(businessPartnerDetailBean.getBpname());
        ejariRequest.setEmail(businessPartnerDetailBean.getEmail());
        ejariRequest.setMobile(businessPartnerDetailBean.getMobilenumber());
        ejariRequest.setUsername(CacheManager.INSTANCE.getMyIdUser());
        ejariRequest.setNation(businessPartnerDetailBean.getNationalityLocale());
        ejariRequest.setLoginmode("R");
        ejariRequest.setVatNumber(editTextVatNumber.getValue());
        // The category code follows the radio tag: the individual tag gives one code, and any
        // other tag, or none, gives the other.
        if (radioGroupField.getSelectedTag() != null && radioGroupField.getSelectedTag().equals(INDIVIDUAL)) {
            ejariRequest.setCustomercategory("P");
        } else {
            ejariRequest.setCustomercategory("O");
        }
        requestBean.setSetMoveInEjariRequest(ejariRequest);
        request.setRequest(requestBean);

        final Bundle bundle = getArguments();
        // The spinners show an empty first row, so each index is reduced by one before it is
        // stored as a position. For example, selected index 3 is saved as 2 and later passed to
        // setSelectedPosition. With the empty row chosen, -1 is saved.
        bundle.putInt(RADIO_INDEX, radioGroupField.getSelectedIndex());
        bundle.putInt(CUSTOMER_TYPE, spinnerTenantType.getSelectedIndex() - 1);
        bundle.putInt(BUSINESS_PARTNER, spinnerBusinessPartner.getSelectedIndex() - 1);
        bundle.putString(VAT_NUMBER, editTextVatNumber.getValue());
        bundle.putInt(ROOMS, spinnerRooms.getSelectedIndex() - 1);

        showWaitingDialog();
        moveInData.getDSBusiness().moveInEjari(request, new SDGResponseCallback<DSMoveinResponse>() {
            @Override
            public void onResponse(SDGResponse<DSMoveinResponse> response) {
                hideWaitingDialog();
                if (response.isSuccessful()) {
                    DSMoveinResponse.ResponseBean.SetMoveInEjariRequestResponseBean.ReturnBean returnBean = response.body().getResponse().getSetMoveInEjariRequestResponse().getReturnX();
                    if (returnBean.isSuccess()) {
                        // Tenants take two successful calls. The first, with processmovein empty,
                        // sets it and resubmits; the second falls through to the else branch
                        // below. Other types finish after one call.
                        if (DSBusiness.isTenant(combinationBean) && Utils.isEmpty(ejariRequest.getProcessmovein())) {
                            ejariRequest.setProcessmovein("X");
                            callSetMoveInEjari();
                        } else {

                            if (DSBusiness.isTenant(combinationBean)) {
                                // Only a tenant keeps the reference number; other types store null
                                // so a restored form leaves that field empty.
                                moveInData.setEjariNo(editTextIdType.getValue());
                            } else {
                                moveInData.setEjariNo(null);
                            }
                            moveInData.setDewaNo(editTextPremiseNo.getValue());
                            moveInData.setMoveInRequest(request);
                            moveInData.setMoveinResponse(response.body());
                            moveInData.setCustomerType(combinationBean);
                            // Resetting these flags makes the later review and personal-details
                            // steps count as not done for the new request.
                            moveInData.setDataReviewed(false);

                            moveInData.setPersonalDetailsAdded(false);
                            moveInData.setBusinessPartnerDetailBean(businessPartnerDetailBean);

                            gotoPreviousFragmentWithOutDelay();
                        }
                    } else {
                        // The server accepted the call but reported failure, so its own
                        // description is shown.
                        MDubaiAlertView.showAlertWithMessage(getActivity(), returnBean.getDescription());
                    }
                } else {
                    // A response that is not successful gets a generic service-down message
                    // instead of the body's description.
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_service_down));
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                error.handleError(getActivity());
            }
        });
    }

    /**
     * After permission is granted, openCamera's returned Uri is kept in mUri for onActivityResult.
     * A denial does nothing.
     */
    private void getCameraPermission(final int code) {
        PermissionManager.requestPermission(getActivity(), getString(R.string.permission_message_camera),
                new PermissionListener() {
                    @Override
                    public void onAllow() {
                        mUri = DeviceActivityIntents.openCamera(getActivity(), code, true);
                    }

                    @Override
                    public void onDeny(String... permissions) {
                    }
                }, Manifest.permission.CAMERA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_dewa_move_in_account_details_vc;
    }

    @Override
    protected int getStepNo() {
        // This fragment is the first step in the numbering used by StepsBaseFragment.
        return 1;
    }
}
