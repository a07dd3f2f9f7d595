package ae.gov.telvetro.deviceinfo;

import ae.gov.telvetro.utils.AppPreferences;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * The id that IDS binds this installation's tokens to: the device's ANDROID_ID, or a random UUID
 * where the device gives none. Once saved, the same id is returned until reset is asked for.
 */
public class DeviceInfoManager {

    private static final String DEVICE_ID_KEY = "device_info_id";

    public String getDeviceId(Context context, boolean reset, boolean save) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        String deviceId = reset ? null : preferences.getString(DEVICE_ID_KEY, null);
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null || deviceId.isEmpty())
                deviceId = UUID.randomUUID().toString();
            if (save)
                preferences.saveString(DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }
}
