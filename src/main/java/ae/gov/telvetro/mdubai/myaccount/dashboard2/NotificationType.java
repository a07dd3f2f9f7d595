/*
 * Each constant stores two resource ids, a plurals string and a drawable, and the static getTitle
 * and getImage resolve them against whatever Context they are given, so the enum itself holds no
 * Context.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ixdemex.mdubai.R;

/**
 * The kinds of items whose expiry the older dashboard reminds of, each with its name (by count)
 * and image.
 */
public enum NotificationType {

    TradeLicense(R.plurals.dashboard_items_trade_license, R.drawable.ic_info),
    Driver(R.plurals.dashboard_items_driving_license, R.drawable.ic_info_card),
    Flight(R.plurals.dashboard_items_flight, R.drawable.ic_flight_logo_default),
    Ejari(R.plurals.dashboard_items_ejari, R.drawable.ic_calendar),
    /**
     * Vehicle and VehicleInsurance show the same car image; only their titles differ.
     */
    Vehicle(R.plurals.dashboard_items_car_license, R.drawable.ic_car_marker),
    VehicleInsurance(R.plurals.dashboard_items_car_insurance, R.drawable.ic_car_marker);

    private final int titleId;
    private final int imageId;

    NotificationType(int titleId, int imageId) {
        this.titleId = titleId;
        this.imageId = imageId;
    }

    /**
     * getQuantityString picks the plural form for count under the device locale's rules, so a
     * count of 1 and a count of 3 can give different wording.
     */
    public static String getTitle(Context context, NotificationType type, int count) {
        return context.getResources().getQuantityString(type.titleId, count);
    }

    public static Drawable getImage(Context context, NotificationType type) {
        return ContextCompat.getDrawable(context, type.imageId);
    }
}
