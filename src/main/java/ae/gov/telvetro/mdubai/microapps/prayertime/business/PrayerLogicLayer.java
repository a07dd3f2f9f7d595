package ae.gov.telvetro.mdubai.microapps.prayertime.business;

import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerInfo;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.viewmodel.PrayerNotificationsViewModel;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import java.util.List;

/**
 * The user's prayer reminders of the older prayer screen, kept as user data records of the type
 * that the newer screen keeps them in (PRAYER_USER_DATA_TYPE), one per prayer.
 */
public class PrayerLogicLayer {

    private final UserDataBusiness2 userData;

    public PrayerLogicLayer(int serviceId) {
        userData = new UserDataBusiness2(String.valueOf(serviceId));
    }

    public void loadPrayersData(SDGResponseCallback<List<UserData<PrayerInfo>>> callback) {
        userData.getUserData(PrayerNotificationsViewModel.PRAYER_USER_DATA_TYPE, callback);
    }

    /** Keeps the prayer's reminder (on); the callback gets the record's id. */
    public void addPrayerReminder(PrayerInfo info, SDGResponseCallback<Integer> callback) {
        info.setChecked(true);
        UserData<PrayerInfo> record = new UserData<>(PrayerNotificationsViewModel.PRAYER_USER_DATA_TYPE);
        record.setBody(info);
        record.setEnName(info.getKey());
        record.setArName(info.getKey());
        userData.save(record, callback);
    }

    public void deletePrayerData(Integer id, SDGResponseCallback<String> callback) {
        UserData<PrayerInfo> record = new UserData<>(PrayerNotificationsViewModel.PRAYER_USER_DATA_TYPE);
        record.setId(id);
        userData.delete(record, callback);
    }
}
