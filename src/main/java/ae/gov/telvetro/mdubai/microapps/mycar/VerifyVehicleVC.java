/*
 * Asks for a traffic file number to verify one vehicle. The number is stored on the vehicle, its
 * details are loaded, and on success the vehicle is saved to the user's data. After the main
 * vehicle is saved, the same number is tried on each listed vehicle that has none yet. Every list
 * entry with a body counts toward validationCount: at once if it already has a number, otherwise
 * when its load or save finishes, whether it succeeds or fails. The screen closes when the count
 * reaches the list size, or right after the main save when the list is empty.
 */
package ae.gov.telvetro.mdubai.microapps.mycar;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.mycar.business.MyCarLogicLayer;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DSGImageLoader;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

public class VerifyVehicleVC extends MDubaiBaseFragment implements View.OnClickListener {

    private TextView textViewCode;
    private TextView textViewPlateNumber;
    private ImageView imageViewCarIcon;
    private ImageView imageViewFineIcon;
    private LinearLayout layoutPlateNumber;
    private EditText editTextTrafficFile;
    private Vehicle vehicle;
    private List<UserData<Vehicle>> vehicles;
    private MyCarLogicLayer myCarlogicLayer;
    /**
     * Called with each successfully saved vehicle's new user-data entry. It is called once more
     * with null when verifyFinish finds every listed vehicle handled.
     */
    private OnItemVerifiedCallback callBackHandler;

    /**
     * Counts the list entries handled in the pass over the vehicles list. The main vehicle is
     * never counted.
     */
    private int validationCount = 0;

    /**
     * The callback travels in the arguments, so its type must be Serializable. The vehicle is
     * stored as a Parcelable and the list as Serializable, under the keys onViewCreated reads
     * back.
     */
    public static VerifyVehicleVC newInstance(Vehicle vehicle, ArrayList<UserData<Vehicle>> vehicles, OnItemVerifiedCallback ocBackHandler) {
        VerifyVehicleVC vc = new VerifyVehicleVC();
        Bundle bundle      = new Bundle();
        bundle.putSerializable("Handler", ocBackHandler);
        bundle.putParcelable("Vehicle", vehicle);
        bundle.putSerializable("Vehicles", vehicles);
        vc.setArguments(bundle);
        return vc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_renew_car_license_verify_vehicle_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setTitle(getResources().getString(R.string.verify));

        // Created before the argument check, so onDestroyView can cancel its requests even when no
        // vehicle was passed.
        myCarlogicLayer = new MyCarLogicLayer(getActivity(), SERVICE_TYPE.SERVICE_ID_MYCAR.getId());
        if(getArguments() != null){
            callBackHandler = (OnItemVerifiedCallback) getArguments().getSerializable("Handler");
            vehicle         = getArguments().getParcelable("Vehicle");
            vehicles        = (ArrayList<UserData<Vehicle>>)getArguments().getSerializable("Vehicles");

        }
        if(vehicle != null) {
            initUI(view);
            showDetails();
        }

    }

    @Override
    public void onDestroyView() {
        myCarlogicLayer.cancelAllRequests();
        super.onDestroyView();
    }

    private void initUI(View view){
        textViewCode = (TextView) view.findViewById(R.id.textViewCode);
        textViewPlateNumber = (TextView) view.findViewById(R.id.textViewPlateNumber);
        imageViewCarIcon = (ImageView) view.findViewById(R.id.imageViewCarIcon);
        imageViewFineIcon = (ImageView) view.findViewById(R.id.imageViewFineIcon);
        layoutPlateNumber = (LinearLayout) view.findViewById(R.id.layoutCarPlate);
        editTextTrafficFile = (EditText)view.findViewById(R.id.editTextTrafficFile);

        Button btnSchedule = (Button) view.findViewById(R.id.buttonVerify);
        // Registers this fragment as the verify button's click listener through the
        // instrumentation wrapper.
        InstrumentationCallbacks.setOnClickListenerCalled(btnSchedule, this);
    }
    /**
     * Same header rendering as VehicleInfoVC: the plate code as an image when its drawable
     * resolves, otherwise as text, and the fine icon only for a numeric balance above zero.
     */
    private void showDetails(){
        textViewPlateNumber.setText(vehicle.getCarPlateNumber());
        if(vehicle.isPlateCodeHasImage(getActivity())){
            textViewCode.setText(null);
            int imgeRes = Common.getImageId(getActivity(), vehicle.getPlateCodeImage(getActivity()));
            if(imgeRes != -1)
                textViewCode.setCompoundDrawablesWithIntrinsicBounds(0, imgeRes, 0, 0);
        }else {
            textViewCode.setText(vehicle.getCarPlateTitle());
            textViewCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        DSGImageLoader.displayLocalImage(getActivity(), vehicle.getCarImage(getActivity()), imageViewCarIcon);
        DSGImageLoader.displayLocalImage(getActivity(), vehicle.getPlateImage(), layoutPlateNumber);
        if(Double.parseDouble(vehicle.getBalance()) > 0.0)
            imageViewFineIcon.setVisibility(View.VISIBLE);
        else
            imageViewFineIcon.setVisibility(View.GONE);

    }

    /**
     * Requires a non-empty traffic file number, which is written onto the vehicle before its
     * details are loaded. Message what == 1 means the details loaded, so the vehicle is saved. Any
     * other value shows the invalid-number alert and hides the loader. Results arriving after the
     * fragment is detached are ignored.
     */
    @Override
    public void onClick(final View view) {
        if (!super.onClickView(view))
                return;

        if (editTextTrafficFile.length() == 0){
            MDubaiAlertView.showAlertWithMessage(getActivity(), getResources().getString(R.string.TRAFFIC_FILE_NUMBER_IS_MISSING));
            return;
        }
        vehicle.setTrafficFileNumber(editTextTrafficFile.getText().toString());
        showLoader();
        hideKeyBoard();

        vehicle.loadDetails(getActivity(),SERVICE_TYPE.SERVICE_ID_MYCAR.getId(), new CallbackHandler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if(VerifyVehicleVC.this.isAdded()) {
                    switch (msg.what) {
                        case 1:
                            VerifyVehicleVC.this.addVehicleToUserData(vehicle);
                            break;
                        default:
                            MDubaiAlertView.showAlertWithMessage(getActivity(), getResources().getString(R.string.INVALID_TRAFFIC_FILE_NUMBER));
                            VerifyVehicleVC.this.hideLoader();
                            break;
                    }
                }
                return true;
            }
        }));


    }

    /**
     * Counts one handled list entry. Once the count reaches vehicles.size(), the waiting dialog is
     * hidden, the screen closes and the callback gets a final null entry. For example, with three
     * listed vehicles, the third call closes the screen.
     */
    private void verifyFinish() {
        validationCount++;
        if(isVerifiedAllCars()) {
            this.hideWaitingDialog();
            this.gotoPreviousFragment();
            if(callBackHandler != null)
                this.callBackHandler.onVerified(true, null);
        }
    }

    /**
     * Saves a vehicle, then branches on identity with the main vehicle. Saving the main vehicle
     * starts the pass over the list, while saving a listed one counts it as handled. A UserData
     * built with the value 3 then takes the vehicle's existing id, or the response body parsed as
     * an integer when the vehicle has none, and that id is written back onto the vehicle.
     */
    private void addVehicleToUserData(final Vehicle vehicleToSave) {
        myCarlogicLayer.addUpdateVehicleToUserData(vehicleToSave, new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {

                // verifyAllCars runs before the entry below is built. If every listed entry
                // already has a number, the screen can close and send the null callback before
                // this vehicle's own entry is reported.
                if(vehicleToSave == vehicle)
                    verifyAllCars();
                else
                    verifyFinish();

                UserData<Vehicle> userData = new UserData<>(3);
                userData.setBody(vehicleToSave);
                userData.setEnName("Vehicle En");
                userData.setArName("Vehicle Ar");
                Integer itemId = vehicleToSave.getId() != null ? vehicleToSave.getId().intValue() : Integer.parseInt(response.body());
                userData.setId(itemId);
                vehicleToSave.setId(itemId);


                if(callBackHandler != null)
                    callBackHandler.onVerified(true, userData);

                // With an empty list, verifyAllCars never calls verifyFinish, so the screen is
                // closed here instead.
                if(vehicles.isEmpty()) {
                    VerifyVehicleVC.this.hideWaitingDialog();
                    VerifyVehicleVC.this.gotoPreviousFragment();
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // Only a failed save of the main vehicle is shown to the user. A failed save of a
                // listed vehicle just counts it as handled.
                if(vehicleToSave == vehicle) {
                    VerifyVehicleVC.this.hideLoader();
                    VerifyVehicleVC.this.handleError(error);
                } else
                    verifyFinish();
            }
        });
    }

    /**
     * With an empty list this is already true, but verifyFinish is never reached in that case.
     */
    private boolean isVerifiedAllCars() {
        return validationCount >= vehicles.size();
    }

    /**
     * Entries with no body are skipped without being counted. An entry that already has a traffic
     * file number counts at once. Others get the number just entered and load their details,
     * counting on a failed load or after their save finishes. For example, with one entry that has
     * a number and one without, the count reaches 2 only after the second entry's load and save
     * complete.
     */
    private void verifyAllCars() {
        for (UserData<Vehicle> item : vehicles) {
            Vehicle storedVehicle = item.getBody();
            if (storedVehicle == null)
                continue;
            if(storedVehicle.getTrafficFileNumber() != null && !storedVehicle.getTrafficFileNumber().isEmpty()){
                verifyFinish();
                continue;
            }

            storedVehicle.setTrafficFileNumber(editTextTrafficFile.getText().toString());
            storedVehicle.loadDetails(getActivity(),SERVICE_TYPE.SERVICE_ID_MYCAR.getId(), new CallbackHandler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if(msg.what == 1){
                        VerifyVehicleVC.this.addVehicleToUserData(storedVehicle);
                    }
                    else {
                        verifyFinish();
                    }
                    return true;
                }
            }));
        }

    }
    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
    }

}
