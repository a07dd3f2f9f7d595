/*
 * Drives the booked-taxi panel. It maps a booking status to its label and shows the vehicle. It
 * fetches the driver by the stored id and shows the driver's name and phone. setDriverId must come
 * before loadDriverDetails, which reads that id. The fetched details are kept for
 * getDriverDetails.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi;

import ae.gov.telvetro.mdubai.microapps.bookataxi.business.BATBusiness;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATDriverDetails;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATVehicleDetails;
import ae.gov.telvetro.mdubai.microapps.bookataxi.utils.BookingStatus;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * The panel of a booked taxi: the booking's status, the driver (loaded by id) and the vehicle.
 */
class DriverView {

    private final View view;
    private final TextView textViewStatus;
    private final TextView textViewDriver;
    private final TextView textViewVehicle;
    /**
     * Requests go out under the book-a-taxi service id.
     */
    private final BATBusiness business = new BATBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_BOOK_A_TAXI.getId());
    private String driverId;
    private BATDriverDetails driverDetails;

    DriverView(View view) {
        this.view = view;
        textViewStatus = view.findViewById(R.id.textViewDriverStatus);
        textViewDriver = view.findViewById(R.id.textViewDriverName);
        textViewVehicle = view.findViewById(R.id.textViewVehicle);
    }

    void setStatus(BookingStatus status) {
        int text;
        switch (status) {
            case JOB_ARRIVED:
                text = R.string.bt_status_job_arrived;
                break;
            case JOB_IS_PICKED_UP:
                text = R.string.bt_status_job_picked_up;
                break;
            case JOB_IS_DROP_OFF:
                text = R.string.bt_status_job_drop_off;
                break;
            case JOB_CANCELLED:
                text = R.string.bt_status_job_cancelled;
                break;
            // Any status not listed above, dispatched included, shows the dispatched text.
            default:
                text = R.string.bt_status_job_dispatched;
        }
        textViewStatus.setText(text);
    }

    void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    void setVehicleDetailsBean(BATVehicleDetails vehicle) {
        textViewVehicle.setText(view.getContext().getString(R.string.bt_lbl_vehicle, vehicle.getType(), vehicle.getPlate()));
    }

    /**
     * Fetches the driver's details and shows the name; they stay empty when that fails.
     */
    void loadDriverDetails() {
        // The lookup uses whatever id setDriverId stored last. The answer arrives later, through
        // the callback.
        business.getDriverDetails(driverId, new SDGResponseCallback<BATDriverDetails>() {
            @Override
            public void onResponse(SDGResponse<BATDriverDetails> response) {
                // Kept for getDriverDetails, which returns null until a load succeeds. A failure
                // leaves any earlier details in place.
                driverDetails = response.body();
                textViewDriver.setText(view.getContext().getString(R.string.bt_lbl_driver, driverDetails.getName(), driverDetails.getPhone()));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                textViewDriver.setText(null);
            }
        });
    }

    BATDriverDetails getDriverDetails() {
        return driverDetails;
    }

    void hide() {
        view.setVisibility(View.GONE);
    }
}
