/*
 * Builds the screen for adding a vehicle by its plate. When the view is created it loads three
 * lookups (plate codes, plate sources and plate categories) in parallel, then fills the two
 * category radio buttons. The user picks the code and source on a search screen, types the plate
 * one character per box, and, unless hidden, enters a traffic file number. Adding a vehicle runs
 * these steps in order: validation, a duplicate check against the vehicles passed in, an optional
 * traffic file check, a UAE Pass signed-user verification, a fines subscription, and finally
 * saving to user data. After saving, it notifies the caller's callback and navigates back.
 */
package ae.gov.telvetro.mdubai.microapps.mycar;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.LookupHandler;
import ae.gov.telvetro.mdubai.customviews.LookupSearchVC;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassFVRequest;
import ae.gov.telvetro.mdubai.microapps.mycar.business.MyCarLogicLayer;
import ae.gov.telvetro.mdubai.mpay.business.SubscriptionsLogicLayer;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.DispatchBlock;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.DispatchGroup;
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.model.subscription.Subscription;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType;
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI;
import ae.belvatro.libraryuaepass.UAEPassAccessCodeCallback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class AddVehicleVC extends MDubaiBaseFragment implements View.OnClickListener {

    /**
     * Claim names sent with the fines subscription built in getClaims; each is paired with the
     * plate number or with the id of the selected code, source or category.
     */
    public final static String CLAIM_DP_PLATE_CATEGORY = "plateCategory";
    public final static String CLAIM_DP_PLATE_SOURCE = "plateSource";
    public final static String CLAIM_DP_PLATE_CODE = "plateCode";
    public final static String CLAIM_DP_PLATE_NUMBER = "plateNumber";


    private TextView textViewPlateCode, textViewPlateSource;
    private List<LookupOption> plateCodes, plateSources, plateCategories;
    /**
     * Set only by the picker handlers in onClick; addVehicle stops with an alert while either is
     * null, and getClaims casts their ids to String.
     */
    private Lookup selectedPlateCode, selectedPlateSource;
    /**
     * When true, the traffic file field and its message are hidden, no traffic file is required,
     * and the vehicle is subscribed without the details check.
     */
    private boolean hideTrafficFileNumber;
    /**
     * Read from the arguments and passed to loadDetails and to both subscribe calls; stays null
     * when no arguments are set.
     */
    private String mServiceId;

    private View layoutTrafficNumber;
    private RadioButton radioButton1, radioButton2;
    private EditText editTextCode2, editTextCode3, editTextCode4, editTextCode5, editTextCode6, editTextTrafficFile;
    /**
     * The caller's existing vehicles, each carrying the id of its user data wrapper; used only by
     * isVehicleAlreadyExist.
     */
    private List<Vehicle> vehicles;
    private SegmentedGroup segmentGroup = null;
    private ItemAddedCallback<UserData<Vehicle>> callBackHandler;
    /**
     * Holds the last lookup failure; when more than one lookup fails, the later reply overwrites
     * the earlier one before the completion block reads it.
     */
    private SDGResponseError serverError;
    private SubscriptionsLogicLayer subscriptionLayer;
    private MyCarLogicLayer myCarLayer;
    /**
     * Popup shown when the UAE Pass verification ends with a non-empty error.
     */
    PopupUI builder = null;

    /**
     * Packs the arguments under the keys that onViewCreated reads back; the callback and the list
     * go through putSerializable, so both must be serializable to survive being saved with the
     * fragment.
     */
    public static AddVehicleVC newInstance(ArrayList<UserData<Vehicle>> vehicleList, boolean hideTrafficFileNumber, String serviceId, ItemAddedCallback<UserData<Vehicle>> itemAddedCallback) {
        AddVehicleVC addVehicleVC = new AddVehicleVC();

        Bundle args = new Bundle();
        args.putSerializable("Handler", itemAddedCallback);
        args.putSerializable("Vehicles", vehicleList);
        args.putBoolean("hideTrafficFileNumber", hideTrafficFileNumber);
        args.putString("serviceId", serviceId);
        addVehicleVC.setArguments(args);

        return addVehicleVC;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getResources().getString(R.string.VEHICLE_INFORMATION));
        // Both layers are created on every view creation and paired with onDestroyView, which
        // cancels their pending requests before the view goes away.
        subscriptionLayer = new SubscriptionsLogicLayer(SERVICE_TYPE.SERVICE_ID_MYCAR.getId());
        myCarLayer = new MyCarLogicLayer(getActivity(), SERVICE_TYPE.SERVICE_ID_MYCAR.getId());

        if (getArguments() != null) {
            // Unchecked cast: a value of another type stored under this key would throw
            // ClassCastException here.
            callBackHandler = (ItemAddedCallback<UserData<Vehicle>>) getArguments().getSerializable("Handler");

            List<UserData<Vehicle>> vehicleUserDataList = (List<UserData<Vehicle>>) getArguments().getSerializable("Vehicles");
            vehicles = new ArrayList<>();
            // Entries without a body are skipped; the wrapper's id is copied onto each kept
            // vehicle object.
            if (vehicleUserDataList != null && vehicleUserDataList.size() > 0) {
                for (UserData<Vehicle> userData : vehicleUserDataList) {
                    if (userData.getBody() != null) {
                        Vehicle vehicle = userData.getBody();
                        vehicle.setId(userData.getId());
                        vehicles.add(vehicle);
                    }
                }
            }
            // Without arguments, hideTrafficFileNumber keeps its default false, so the traffic
            // file field is shown and required.
            hideTrafficFileNumber = getArguments().getBoolean("hideTrafficFileNumber");
            mServiceId = getArguments().getString("serviceId");
        }


        // initUI must run first, because the lookup completion block writes into the radio buttons
        // and segment group that initUI assigns.
        initUI(view);
        loadLookUps();


    }

    @Override
    public void onDestroyView() {
        // Outstanding lookup, subscription and save requests are cancelled before the base class
        // tears the view down.
        subscriptionLayer.cancelAllRequest();
        myCarLayer.cancelAllRequests();
        super.onDestroyView();
    }

    private void initUI(View v) {
        segmentGroup = v.findViewById(R.id.segmentControl);
        segmentGroup.setTintColor(ColorUtils.getPrimaryColor(getActivity()), getResources().getColor(android.R.color.white));
        textViewPlateSource = v.findViewById(R.id.textViewPlateSourceValue);
        textViewPlateCode = v.findViewById(R.id.textViewPlateCodeValue);

        editTextCode2 = v.findViewById(R.id.editTextCode2);
        editTextCode3 = v.findViewById(R.id.editTextCode3);
        editTextCode4 = v.findViewById(R.id.editTextCode4);
        editTextCode5 = v.findViewById(R.id.editTextCode5);
        editTextCode6 = v.findViewById(R.id.editTextCode6);
        editTextTrafficFile = v.findViewById(R.id.editTextTrafficFile);

        // Typing into a box moves focus forward, and deleting in an empty box moves it back. The
        // first box has no back listener, and the last box forwards to the traffic file field only
        // when that field is shown.
        editTextCode2.addTextChangedListener(new TextChanged(editTextCode2, editTextCode3));
        editTextCode3.addTextChangedListener(new TextChanged(editTextCode3, editTextCode4));
        editTextKeyPress(editTextCode3, editTextCode2);
        editTextCode4.addTextChangedListener(new TextChanged(editTextCode4, editTextCode5));
        editTextKeyPress(editTextCode4, editTextCode3);
        editTextCode5.addTextChangedListener(new TextChanged(editTextCode5, editTextCode6));
        editTextKeyPress(editTextCode5, editTextCode4);
        editTextKeyPress(editTextCode6, editTextCode5);

        radioButton1 = v.findViewById(R.id.radioButton1);
        radioButton2 = v.findViewById(R.id.radioButton2);

        InstrumentationCallbacks.setOnClickListenerCalled(v.findViewById(R.id.buttonAddVehicle), actionAddVehicle);
        InstrumentationCallbacks.setOnClickListenerCalled(v.findViewById(R.id.plateSourceView), this);
        InstrumentationCallbacks.setOnClickListenerCalled(v.findViewById(R.id.plateCodeView), this);
        layoutTrafficNumber = v.findViewById(R.id.layoutTrafficNumber);
        // When hidden, the traffic file field stays empty, which is what addVehicle then stores as
        // the traffic file number.
        if (hideTrafficFileNumber) {
            layoutTrafficNumber.setVisibility(View.GONE);
            v.findViewById(R.id.txtViewTrafficCodeMessage).setVisibility(View.GONE);
        } else {
            editTextCode6.addTextChangedListener(new TextChanged(editTextCode6, editTextTrafficFile));
        }

    }

    private void loadLookUps() {

        // The waiting dialog stays up until all three lookups have replied, whether they succeed
        // or fail.
        showWaitingDialog();
        final DispatchGroup dispatchGroup = new DispatchGroup();
        // One enter for each of the three loadLookUp calls below. Each callback calls exit exactly
        // once on either path, so the completion block runs once, after the third reply. Adding a
        // lookup needs another enter.
        dispatchGroup.enter();
        dispatchGroup.enter();
        dispatchGroup.enter();
        dispatchGroup.setCompletionBlock(new DispatchBlock() {
            @Override
            public void onComplete() {
                hideWaitingDialog();
                // On any failure only the error is handled, and the radio buttons keep their
                // layout text.
                if (serverError != null) {
                    if (getActivity() != null)
                        serverError.handleError(getActivity());
                } else {

                    // At least two categories are needed: the first labels radioButton1 and the
                    // second radioButton2. Arabic preselects radioButton1, and any other language
                    // preselects radioButton2. With fewer than two categories nothing is selected,
                    // and addVehicle later returns silently.
                    if (plateCategories.size() > 1) {
                        LookupOption option = plateCategories.get(0);
                        radioButton1.setText(option.getDescription());
                        LookupOption option2 = plateCategories.get(1);
                        radioButton2.setText(option2.getDescription());


                        if (LocalizationUtility.isArabic()) {
                            segmentGroup.check(R.id.radioButton1);
                        } else {
                            segmentGroup.check(R.id.radioButton2);
                        }
                    }
                }
            }
        });
        // The code and source lists feed the picker screens in onClick; the category list supplies
        // the ids stored on the vehicle and in the claims.
        subscriptionLayer.loadLookUp("PLATE_CODE", new SDGResponseCallback<List<LookupOption>>() {
            @Override
            public void onResponse(SDGResponse<List<LookupOption>> sdgResponse) {
                plateCodes = sdgResponse.body();
                dispatchGroup.exit();

            }

            @Override
            public void onFailure(SDGResponseError sdgFailureResponse) {
                serverError = sdgFailureResponse;
                dispatchGroup.exit();
            }
        })

        ;
        subscriptionLayer.loadLookUp("PLATE_SOURCE", new SDGResponseCallback<List<LookupOption>>() {
            @Override
            public void onResponse(SDGResponse<List<LookupOption>> sdgResponse) {
                plateSources = sdgResponse.body();
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError sdgFailureResponse) {
                serverError = sdgFailureResponse;
                dispatchGroup.exit();
            }
        });
        subscriptionLayer.loadLookUp("PLATE_CATEGORY", new SDGResponseCallback<List<LookupOption>>() {
            @Override
            public void onResponse(SDGResponse<List<LookupOption>> sdgResponse) {
                plateCategories = sdgResponse.body();
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError sdgFailureResponse) {

                serverError = sdgFailureResponse;
                dispatchGroup.exit();
            }
        });
    }

    /**
     * Handler for the add button; it proceeds only when the base class's onClickView returns true.
     */
    View.OnClickListener actionAddVehicle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!AddVehicleVC.super.onClickView(v)) return;
            addVehicle();
        }
    };

    private void addVehicle() {
        //Validate Values.
        hideKeyBoard();
        // Returns silently while the plate source lookup has not loaded or fewer than two plate
        // categories are available.
        if (plateSources == null || plateCategories == null || plateCategories.size() < 2)
            return;

        // The plate number is the five boxes joined in order, so empty boxes simply drop out;
        // boxes holding "1", "2", "3", "" and "" give "123".
        String plateNumber = editTextCode2.getText().toString() + editTextCode3.getText().toString()
                + editTextCode4.getText().toString() + editTextCode5.getText().toString() + editTextCode6.getText().toString();
        // The plate must have at least one character, and both a plate code and a plate source
        // must have been picked.
        if (plateNumber.length() == 0 || selectedPlateCode == null || selectedPlateSource == null) {
            MDubaiAlertView.showAlertWithMessage(getActivity(), getResources().getString(R.string.VEHICLE_DETAILS_WERE_NOT_ENTERED)
                    , getResources().getString(R.string.VEHICLE_NOT_SAVED));
            return;
        }
        if (!hideTrafficFileNumber && editTextTrafficFile.length() == 0) {
            MDubaiAlertView.showAlertWithMessage(getActivity(), getResources().getString(R.string.TRAFFIC_FILE_NUMBER_IS_MISSING));
            return;
        }
        // radioButton1 maps to category index 0, and any other state, including no selection, maps
        // to index 1. getClaims repeats this mapping, so the two must stay in step.
        int selectedCategory = 0;
        int selectedId = segmentGroup.getCheckedRadioButtonId();
        if (selectedId == R.id.radioButton1) {
            selectedCategory = 0;
        } else {
            selectedCategory = 1;
        }

        // The vehicle stores the plate code's description together with its id as a string, and
        // the category and source ids; the source id becomes the emirate.
        final Vehicle vehicle = new Vehicle();
        vehicle.setPlateNumber(plateNumber);
        vehicle.setPlateCode(selectedPlateCode.getDescription());
        vehicle.setPlateCodeId(selectedPlateCode.getId().toString());
        vehicle.setCategory(plateCategories.get(selectedCategory).getId());
        vehicle.setEmirate((String) selectedPlateSource.getId());
        vehicle.setTrafficFileNumber(editTextTrafficFile.getText().toString());
        // The duplicate check runs locally before any network call, so a known vehicle is rejected
        // without a request.
        if (isVehicleAlreadyExist(vehicle)) {
            MDubaiAlertView.showAlertWithMessage(getActivity(), getResources().getString(R.string.VEHICLE_ALREADY_EXIST));
            return;
        }

        // Both branches show the waiting dialog, which stays up until subscribeVehicle or a
        // failure path hides it.
        if (hideTrafficFileNumber) {
            showWaitingDialog();
            subscribeVehicle(vehicle);

        } else {
            showWaitingDialog();
            vehicle.loadDetails(getActivity(), mServiceId, new CallbackHandler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // The vehicle is subscribed only when the details load reports what == 1 and
                    // the loaded traffic file number equals the trimmed input, ignoring case. An
                    // input of " ab12 " matches "AB12"; any other result shows the invalid traffic
                    // file alert.
                    if (msg.what == 1 && vehicle.getVehicleDetails().getTrafficFileNo().equalsIgnoreCase(editTextTrafficFile.getText().toString().trim())) {
                        subscribeVehicle(vehicle);
                    } else {
                        hideWaitingDialog();
                        MDubaiAlertView.showAlertWithMessage(getActivity(), getResources().getString(R.string.INVALID_TRAFFIC_FILE_NUMBER));
                    }
                    return true;
                }
            }));
        }

    }

    /**
     * Runs only after a successful subscription, and saves the vehicle into the user's stored data
     * through the car layer.
     */
    private void saveVehicleUserData(final Vehicle vehicle) {
        showWaitingDialog();
        myCarLayer.addUpdateVehicleToUserData(vehicle, new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> sdgResponse) {
                hideWaitingDialog();

                // Tells the hosting activity that an account was subscribed for the car service,
                // with "Car" as the source.
                Bundle data = new Bundle();
                data.putInt("serviceId", SERVICE_TYPE.SERVICE_ID_MYCAR.getValue());
                data.putString("source", "Car");
                sendMessageToActivity(FragmentMessages.ACCOUNT_SUBSCRIBED, data);
                ApplicationLogs.logEvent("mycar_add_vehicle");

                UserData<Vehicle> vehicleUserData = new UserData<Vehicle>(3);
                vehicleUserData.setBody(vehicle);
                vehicleUserData.setEnName("Vehicle En");
                vehicleUserData.setArName("Vehicle Ar");
                // An id already on the vehicle is kept; otherwise the response body is parsed as
                // the new id, and a non-numeric body would throw NumberFormatException.
                Integer id = (vehicle.getId() != null) ? vehicle.getId() : Integer.parseInt(sdgResponse.body());
                vehicleUserData.setId(id);
                vehicle.setId(id);
                // The same id is set on both the wrapper and the vehicle before the wrapper is
                // handed to the caller.
                goBack(vehicleUserData);
            }

            @Override
            public void onFailure(SDGResponseError sdgFailureResponse) {
                hideWaitingDialog();
                if (getActivity() != null)
                    sdgFailureResponse.handleError(getActivity());
            }
        });


    }

    /**
     * The verification result takes one of three paths. A non-empty access code is stored as the
     * facial recognition code, then the vehicle is subscribed. An authType of "Default" subscribes
     * without storing a code. Anything else clears the stored code and shows a popup only when the
     * error text is non-empty.
     */
    private void subscribeVehicle(final Vehicle vehicle) {
        UAEPassFVRequest.verifyUAEPassFVSignedUser(getContext(), SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue(), new UAEPassAccessCodeCallback() {
            @Override
            public void getAccessCode(String s, String authType, String error) {
                if (s != null && !s.isEmpty()) {
                    MpaySessionManager.Companion.getInstance().setFacialRecognitionAuthCode(s);
                    Subscription subscription = new Subscription();
                    subscription.setAccountDesc(vehicle.getPlateNumber());
                    // The nickname joins the emirate id, the plate code, shortened when long, and
                    // the plate number; an emirate "E", code "A" and number "123" give "EA123".
                    StringBuilder nickName = (new StringBuilder()).append(vehicle.getEmirate());
                    if (null != vehicle.getPlateCode()) {
                        if (vehicle.getPlateCode().length() > 6)
                            nickName.append(vehicle.getPlateCode().substring(0, 5));
                        else
                            nickName.append(vehicle.getPlateCode());
                    }
                    nickName.append(vehicle.getPlateNumber());
                    vehicle.setNickName(nickName.toString());
                    subscription.setAccountNickName(nickName.toString());
                    // Claims read the current picker and radio selections, not the vehicle fields,
                    // except for the plate number.
                    subscription.setCustomerClaimsList(getClaims(vehicle));
                    subscription.setServiceCode("DPFINE");
                    subscriptionLayer.subscribe(subscription, mServiceId, new SDGResponseCallback<Boolean>() {
                        @Override
                        public void onResponse(SDGResponse<Boolean> sdgResponse) {
                            // Saving starts only after the subscription succeeds; a failure goes
                            // to the error's own handler while the fragment is still attached.
                            hideWaitingDialog();
                            saveVehicleUserData(vehicle);
                        }

                        @Override
                        public void onFailure(SDGResponseError sdgFailureResponse) {
                            hideWaitingDialog();
                            if (getActivity() != null)
                                sdgFailureResponse.handleError(getActivity());
                        }
                    });
                } else if (authType.equals("Default")) {
                    // Same request as the access-code branch, but no code is stored in the
                    // session, so changes to one branch must be mirrored in the other.
                    Subscription subscription = new Subscription();
                    subscription.setAccountDesc(vehicle.getPlateNumber());
                    StringBuilder nickName = (new StringBuilder()).append(vehicle.getEmirate());
                    if (null != vehicle.getPlateCode()) {
                        if (vehicle.getPlateCode().length() > 6)
                            nickName.append(vehicle.getPlateCode().substring(0, 5));
                        else
                            nickName.append(vehicle.getPlateCode());
                    }
                    nickName.append(vehicle.getPlateNumber());
                    vehicle.setNickName(nickName.toString());
                    subscription.setAccountNickName(nickName.toString());
                    subscription.setCustomerClaimsList(getClaims(vehicle));
                    subscription.setServiceCode("DPFINE");
                    subscriptionLayer.subscribe(subscription, mServiceId, new SDGResponseCallback<Boolean>() {
                        @Override
                        public void onResponse(SDGResponse<Boolean> sdgResponse) {
                            hideWaitingDialog();
                            saveVehicleUserData(vehicle);
                        }

                        @Override
                        public void onFailure(SDGResponseError sdgFailureResponse) {
                            hideWaitingDialog();
                            if (getActivity() != null)
                                sdgFailureResponse.handleError(getActivity());
                        }
                    });
                } else {
                    // The stored facial recognition code is cleared so that a value from an
                    // earlier attempt is not reused.
                    MpaySessionManager.Companion.getInstance().setFacialRecognitionAuthCode("");
                    hideWaitingDialog();
                    // An empty error text ends the attempt with only the waiting dialog hidden and
                    // no message.
                    if (!error.isEmpty()) {
                        builder = new PopupUI.Builder(getActivity())
                                .actionType(ComponentMessageType.Notification)
                                .setTitle(getActivity().getString(ae.gov.telvetro.R.string.UNABLE_ADD_ACCOUNT))
                                .setDetail(getActivity().getString(ae.gov.telvetro.R.string.UNABLE_ADD_ACCOUNT_MSG))
                                .setIcon(R.drawable.ic_exclaim)
                                .setPosBtnText(getActivity().getString(R.string.cancel))
                                .setView(getView())
                                .build();
                        builder.show();
                    }
                }

            }
        });
    }

    /**
     * The callback and the toast depend on a callback being present, but navigation back happens
     * in every case.
     */
    private void goBack(UserData<Vehicle> vehicle) {
        if (callBackHandler != null) {
            callBackHandler.onItemAdded(vehicle);
            Toast.makeText(getActivity(), getString(R.string.message_car_added), Toast.LENGTH_LONG).show();
        }

        this.gotoPreviousFragment();
    }

    /**
     * Builds four claims in a fixed order: plate number, plate code id, plate source id and plate
     * category id.
     */
    private List<CustomerServiceClaim> getClaims(Vehicle vehicle) {
        List<CustomerServiceClaim> customerClaims = new ArrayList<>();

        CustomerServiceClaim plateNumberClaim = new CustomerServiceClaim();
        plateNumberClaim.setName(CLAIM_DP_PLATE_NUMBER);
        plateNumberClaim.setValue(vehicle.getPlateNumber());
        customerClaims.add(plateNumberClaim);

        CustomerServiceClaim plateCodeClaim = new CustomerServiceClaim();
        plateCodeClaim.setName(CLAIM_DP_PLATE_CODE);
        plateCodeClaim.setValue((String) selectedPlateCode.getId());
        customerClaims.add(plateCodeClaim);

        CustomerServiceClaim plateSourceClaim = new CustomerServiceClaim();
        plateSourceClaim.setName(CLAIM_DP_PLATE_SOURCE);
        plateSourceClaim.setValue((String) selectedPlateSource.getId());
        customerClaims.add(plateSourceClaim);

        int selectedCategory = 0;
        int selectedId = segmentGroup.getCheckedRadioButtonId();
        if (selectedId == R.id.radioButton1) {
            selectedCategory = 0;
        } else {
            selectedCategory = 1;
        }

        CustomerServiceClaim plateCategoryClaim = new CustomerServiceClaim();
        plateCategoryClaim.setName(CLAIM_DP_PLATE_CATEGORY);
        plateCategoryClaim.setValue(plateCategories.get(selectedCategory).getId());
        customerClaims.add(plateCategoryClaim);
        return customerClaims;
    }


    /**
     * A match needs all four fields equal, compared case-sensitively: plate number, plate code
     * description, emirate and category. A null vehicles list counts as no match.
     */
    private boolean isVehicleAlreadyExist(Vehicle currentVehicle) {
        if (null == vehicles)
            return false;
        for (Vehicle vehicle : vehicles) {
            if (vehicle.getPlateNumber().equals(currentVehicle.getPlateNumber())
                    && vehicle.getPlateCode().equals(currentVehicle.getPlateCode()) && vehicle.getEmirate().equals(currentVehicle.getEmirate())
                    && vehicle.getCategory().equals(currentVehicle.getCategory()))
                return true;
        }
        return false;
    }

    /**
     * Finds the plate code lookup whose description matches the given code, ignoring case.
     *
     * @param code plate code description
     * @return the matching lookup, or null if none matches
     */
    private Lookup getPlateCode(String code) {
        for (Lookup lookup : plateCodes) {
            if (lookup.getDescription().equalsIgnoreCase(code))
                return lookup;
        }
        return null;
    }

    /**
     * Keeps each plate box to one character and moves focus to the given next box once it is
     * filled.
     */
    private class TextChanged implements TextWatcher {

        EditText editTextView, nextFocusView;

        public TextChanged(EditText e, EditText nextFocus) {
            this.editTextView = e;
            this.nextFocusView = nextFocus;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void afterTextChanged(Editable s) {
            if (s.length() == 2) {    // keep only the newly typed character
                char[] v = s.toString().toCharArray();
                s.clear();
                s.append(v[1]);
            }
            // Focus moves on only when the box holds exactly one character; clearing a box to
            // empty leaves focus where it is.
            if (s.length() == 1) {
                nextFocusView.requestFocus();
            }
        }

    }

    /**
     * The second argument is the box focus returns to, the previous one in the chain. The listener
     * returns false, so the delete key still reaches the default handling.
     */
    private void editTextKeyPress(final EditText editText, final EditText nextFocus) {

        editText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of delete is acted on, and only when the box is already empty,
                // so deleting the last character stays in place.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (editText.getText().length() == 0)
                        nextFocus.requestFocus();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the plate code and plate source rows; each opens a search screen over its loaded
        // lookup list.
        if (!super.onClickView(v)) return;
        switch (v.getId()) {
            case R.id.plateCodeView:

                // The handler shows the chosen description and stores the selection that
                // addVehicle and getClaims read later.
                LookupSearchVC plateCodeVC = LookupSearchVC.newInstance(getActivity(), plateCodes, R.string.plateCode, new LookupHandler() {
                    private static final long serialVersionUID = 1L;

                    @Override
                    public void handleSelectedValue(Lookup selectedValue) {
                        textViewPlateCode.setText(selectedValue.getDescription());
                        selectedPlateCode = selectedValue;
                    }
                });
                getNavigationFragment().pushFragment(plateCodeVC, true);


                break;
            case R.id.plateSourceView:
                // Same pattern for plate sources; the chosen id later becomes the vehicle's
                // emirate and the plate source claim.
                LookupSearchVC plateSourceVC = LookupSearchVC.newInstance(getActivity(), plateSources, R.string.plateSource, new LookupHandler() {
                    private static final long serialVersionUID = 1L;
                    @Override
                    public void handleSelectedValue(Lookup selectedValue) {
                        textViewPlateSource.setText(selectedValue.getDescription());
                        selectedPlateSource = selectedValue;
                    }
                });
                getNavigationFragment().pushFragment(plateSourceVC, true);


                break;
        }
    }


    @Override
    public int getLayoutId() {
        // Layout inflated by the base fragment; it must contain every view id that initUI looks
        // up.
        return R.layout.ma_mycar_add_vehicle_vc;
    }
}
