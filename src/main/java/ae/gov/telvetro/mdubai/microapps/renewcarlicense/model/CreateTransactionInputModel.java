package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.inputmodel.InputModel;
import ae.gov.telvetro.mdubai.microapps.mycar.client.VehicleDetailsResult;

/**
 * Opens a renewal transaction for a vehicle: its traffic file and chassis numbers, from the
 * vehicle's inquired details where it has them, else from the vehicle as saved.
 */
public class CreateTransactionInputModel implements InputModel {
    private final Vehicle mVehicle;

    public CreateTransactionInputModel(Vehicle vehicle) {
        mVehicle = vehicle;
    }

    public String getTrafficFileNumber() {
        if (mVehicle == null) {
            return null;
        }
        VehicleDetailsResult details = mVehicle.getVehicleDetails();
        if (details != null && details.getTrafficFileNo() != null) {
            return details.getTrafficFileNo();
        }
        return mVehicle.getTrafficFileNumber();
    }

    public String getChassisNumberString() {
        if (mVehicle == null) {
            return null;
        }
        VehicleDetailsResult details = mVehicle.getVehicleDetails();
        if (details != null && details.getChassisNo() != null) {
            return details.getChassisNo();
        }
        return mVehicle.getChassisNumber();
    }

    /**
     * The vehicle details the app holds say nothing of a mortgage, so the vehicle is sent as not
     * mortgaged; the RTA answers with a violation where it is.
     */
    public String getMortgageStatus() {
        return "false";
    }
}
