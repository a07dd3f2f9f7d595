package ae.gov.telvetro.mdubai.microapps.mparking.business;

import ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters.MParkingVehiclesAdapter;
import ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters.MParkingZoneAdapter;

/**
 * What the parking screens keep between uses, shared by every adapter instance.
 */
public class MParkingLogicLayer {

    /**
     * Drops what was kept for the previous user: the zone and vehicle picked and the plate's error.
     */
    public static void clearCache() {
        MParkingZoneAdapter.Companion.setLastItemSelectedPosition(-1);
        MParkingVehiclesAdapter.Companion.setLastItemSelectedPosition(-1);
        MParkingVehiclesAdapter.Companion.setSetError(false);
        MParkingVehiclesAdapter.Companion.setSetErrorMessage("");
    }
}
