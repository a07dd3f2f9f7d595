/*
 * A dialog that shows the vehicle and, when given, the driver of a finished trip. It cannot be
 * cancelled, so its caller must close it through the button from getButtonDone.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi;

import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATDriverDetails;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATVehicleDetails;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * Shown once the trip ends: the vehicle and the driver (when loaded) who made it.
 */
class BATDoneDialog extends Dialog {

    private final Button buttonDone;

    BATDoneDialog(Context context, BATVehicleDetails vehicle, BATDriverDetails driver) {
        super(context);
        setContentView(R.layout.bat_done_dialog);
        setCancelable(false);
        ((TextView) findViewById(R.id.textViewVehicle)).setText(context.getString(R.string.bt_lbl_vehicle, vehicle.getType(), vehicle.getPlate()));
        TextView textViewDriver = findViewById(R.id.textViewDriverName);
        // Without a driver, the driver line keeps whatever text the layout gives it.
        if (driver != null) {
            textViewDriver.setText(context.getString(R.string.bt_lbl_driver, driver.getName(), driver.getPhone()));
        }
        buttonDone = findViewById(R.id.buttonDone);
    }

    Button getButtonDone() {
        return buttonDone;
    }
}
