/*
 * Builds each child's vaccination schedule for display. loadVaccinations fetches the children and
 * their recorded vaccinations through UserDataBusiness2. For each child, getChildVaccinationsV2
 * merges the recorded entries into the full schedule read from the vaccination.json asset, and the
 * result is stored on the ChildModel. ChildModel later asks getVaccinationDate for the given or
 * due date of each schedule entry. getChildVaccinations does the same merge, but against seven
 * schedule entries built in code instead of the asset.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination.business;

import ae.gov.telvetro.json.JSONLoader;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.VaccinationModel;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.DateUtil;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class VaccinationBusiness extends MDubaiLogicLayer {
    /**
     * Created in the constructor with the same service id; every data load in this class goes
     * through it.
     */
    private UserDataBusiness2 userDataBusiness;

    public VaccinationBusiness(String serviceId) {
        this.serviceId = serviceId;
        // Reads the id back through getServiceId(), so a null id reaches UserDataBusiness2 as ""
        // rather than null.
        userDataBusiness = new UserDataBusiness2(getServiceId());
    }

    public VaccinationBusiness(int serviceId) {
        // Delegates with the decimal text of the id, e.g. 12 becomes "12".
        this(String.valueOf(serviceId));
    }

    /**
     * Loads the children (user data type 2), then each child's given vaccinations (type 5) with
     * one request per child. The callback fires once, after every child's request has answered,
     * whether it succeeded or failed. With an empty child list no inner request starts, and the
     * empty list is delivered at once.
     */
    public void loadVaccinations(final Context context, final SDGResponseCallback<List<UserData<ChildModel>>> callback) {
        userDataBusiness.getUserData(2, new SDGResponseCallback<List<UserData<ChildModel>>>() {
            @Override
            public void onResponse(final SDGResponse<List<UserData<ChildModel>>> response) {
                // A one-element array lets the anonymous inner callbacks increment a counter that
                // all children of this one outer response share.
                final int[] processedChild = {0};
                if (response.body().isEmpty()) {
                    sendSuccess(response.body(), callback);
                    return;
                }
                for (final UserData<ChildModel> childModelUserData : response.body()) {
                    final UserData<ChildModel> userData = childModelUserData;
                    // Captured per iteration, so each inner callback writes its result into its
                    // own child.
                    final ChildModel childModel = userData.getBody();
                    // The child's user-data id is passed with type 5, so only that child's
                    // recorded vaccinations come back.
                    userDataBusiness.getUserData(5, userData.getId(), new SDGResponseCallback<List<UserData<VaccinationModel>>>() {
                        @Override
                        public void onResponse(SDGResponse<List<UserData<VaccinationModel>>> vresponse) {
                            processedChild[0]++;
                            List<UserData<VaccinationModel>> list = vresponse.body();
                            List<VaccinationModel> vaccinationModels = new ArrayList<>();
                            for (UserData<VaccinationModel> data : list) {
                                // Records are keyed by their user-data id, which is how ChildModel
                                // later tells given vaccinations apart.
                                childModel.addVaccination(data.getId(), data);
                                vaccinationModels.add(data.getBody());
                            }

                            // Success and failure both store a full schedule on the child; on
                            // failure the empty list yields a schedule with nothing marked as
                            // given.
                            List<VaccinationModel> childVaccinations = VaccinationBusiness.getChildVaccinationsV2(context, userData, vaccinationModels);
                            childModel.setAllVaccinationModelList(childVaccinations);
                            // The answers can arrive in any order; with 3 children, the callback
                            // fires on whichever answer raises the counter to 3.
                            if (processedChild[0] == response.body().size()) {
                                sendSuccess(response.body(), callback);
                            }
                        }

                        @Override
                        public void onFailure(SDGResponseError error) {
                            processedChild[0]++;
                            List<VaccinationModel> childVaccinations = VaccinationBusiness.getChildVaccinationsV2(context, userData, new ArrayList<VaccinationModel>());
                            childModel.setAllVaccinationModelList(childVaccinations);
                            if (processedChild[0] == response.body().size()) {
                                sendSuccess(response.body(), callback);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // An outer failure is passed through unchanged, and no per-child request is made.
                callback.onFailure(error);
            }
        });
    }

    /**
     * Merges recorded vaccinations into seven schedule entries built in code and returns them in
     * due order. Each recorded entry fills in its template's date, child and id, and then takes
     * the template's name and due months through copy.
     */
    public static List<VaccinationModel> getChildVaccinations(UserData<ChildModel> childModel, List<VaccinationModel> currentVaccinations) {

        // The third argument is the due age in months after birth, so this entry is due at birth.
        VaccinationModel bcg = new VaccinationModel(1, "BCG & Hep.B", 0);

        VaccinationModel hexavalent = new VaccinationModel(2, "Hexavalent Vaccine (DTap, Hib, Hep.B, IPV)", 2);

        VaccinationModel pentavalent2 = new VaccinationModel(3, "Pentavalent Vaccine (DPT, Hib, Hep.B) OPV, Pneumococcal", 4);

        VaccinationModel pentavalent4 = new VaccinationModel(4, "Pentavalent Vaccine (DPT, Hib, Hep.B) OPV, Pneumococcal", 6);

        VaccinationModel mmr = new VaccinationModel(5, "MMR, Chicken Pox", 12);

        VaccinationModel tetravalent = new VaccinationModel(6, "Tetravalnt (DTaP, Hib) OPV, Pneumococcal", 18);

        VaccinationModel dpt = new VaccinationModel(7, "DPT, OPV, MMR, Chicken Pox", 60);

        for (VaccinationModel vaccinationModel : currentVaccinations) {
            String date = vaccinationModel.getVaccinationDate();
            Integer id = vaccinationModel.getId();
            // Prefers the runtime id and falls back to the serialized vaccinationId.
            if (id == null) {
                id = vaccinationModel.getVaccinationId();
            }
            int vid = -1;
            try {
                vid = Integer.parseInt(vaccinationModel.getVaccineID());
            } catch (NumberFormatException err) {
                // not a number: vid stays -1 and the entry is skipped
            }
            VaccinationModel vm = null;
            if (vid == -1) continue;
            // Only vaccine ids 1 to 7 select a template; the ids match the first constructor
            // argument of each template above.
            switch (vid) {
                case 1:
                    vm = bcg;
                    break;
                case 2:
                    vm = hexavalent;
                    break;
                case 3:
                    vm = pentavalent2;
                    break;
                case 4:
                    vm = pentavalent4;
                    break;
                case 5:
                    vm = mmr;
                    break;
                case 6:
                    vm = tetravalent;
                    break;
                case 7:
                    vm = dpt;
                    break;
            }
            // If two records share a vaccine id, the later one's date and id overwrite the
            // template's.
            vm.setVaccinationDate(date);
            vm.setChild(childModel);
            vm.setId(id);
            // Copies in the template-to-record direction, so the recorded entry receives the
            // schedule name and due months; its own id is left untouched.
            vaccinationModel.copy(vm);
        }
        // The order is fixed by due months 0, 2, 4, 6, 12, 18 and 60; templates with no record
        // keep a null date and id.
        List<VaccinationModel> list = new LinkedList<>();
        list.add(bcg);
        list.add(hexavalent);
        list.add(pentavalent2);
        list.add(pentavalent4);
        list.add(mmr);
        list.add(tetravalent);
        list.add(dpt);
        return list;
    }

    /**
     * Same merge as getChildVaccinations, but the schedule comes from the vaccination.json asset.
     * The asset is parsed again on each call, so each child gets its own entry objects, and
     * setting dates for one child never touches another child's schedule.
     */
    public static List<VaccinationModel> getChildVaccinationsV2(Context mContext, UserData<ChildModel> childModel, List<VaccinationModel> currentVaccinations) {

        final String jsonString = JSONLoader.loadJSONStringFromAssets("vaccination.json", mContext);
        Gson gson = new Gson();
        java.lang.reflect.Type listType = new TypeToken<List<VaccinationModel>>() {
        }.getType();
        List<VaccinationModel> allVaccin = gson.fromJson(jsonString, listType);

        for (VaccinationModel vaccinationModel : currentVaccinations) {
            String date = vaccinationModel.getVaccinationDate();
            Integer id = vaccinationModel.getId();
            if (id == null) {
                id = vaccinationModel.getVaccinationId();
            }
            int vid = -1;
            try {
                vid = Integer.parseInt(vaccinationModel.getVaccineID());
            } catch (NumberFormatException err) {
                // not a number: vid stays -1 and the entry is skipped
            }
            VaccinationModel vm = null;
            if (vid == -1) continue;

            // The vaccine id is used as a 1-based position in the asset list, e.g. vaccine id 3
            // selects index 2, so the asset's order must follow the vaccine ids.
            vm = allVaccin.get(vid - 1);

            vm.setVaccinationDate(date);
            vm.setChild(childModel);
            vm.setId(id);
            vaccinationModel.copy(vm);
        }
        // Returns every asset entry; entries that were given carry the record's date, child and
        // id, the rest keep whatever the asset had.
        return allVaccin;
    }

    /**
     * Returns the date as "d MMM yyyy": the recorded date if there is one, otherwise the due date,
     * which is the birth date plus the entry's due months. It returns "" when the child is null or
     * its birth date cannot be parsed.
     */
    public String getVaccinationDate(VaccinationModel vaccinationModel, ChildModel child) {
        Date date = null;
        if (child != null) {

            if (!TextUtils.isEmpty(vaccinationModel.getVaccinationDate())) {
                // The stored date text is expected as "yyyy-MM-dd HH:mm:ss" and is only
                // reformatted, e.g. "2020-03-15 00:00:00" becomes "15 Mar 2020".
                date = DateUtil.parseDate(vaccinationModel.getVaccinationDate(), "yyyy-MM-dd HH:mm:ss");

                return Utils.formatDate(date, "d MMM yyyy");

            } else {
                // Due date example: birth 15 Jan 2020 with dueMonths 2 gives "15 Mar 2020";
                // Calendar clamps the day at month end, so 31 Dec 2019 plus 2 months gives "29 Feb
                // 2020".
                Calendar cals = java.util.Calendar.getInstance();
                Date birthdate = Utils.parseDate(child.getDateOfBirth(), "yyyy-MM-dd HH:mm:ss");
                if (birthdate != null) {
                    cals.setTime(birthdate);
                    cals.add(java.util.Calendar.MONTH, vaccinationModel.getDueMonths());
                    return Utils.formatDate(cals.getTime(), "d MMM yyyy");
                } else {
                    // Logs the child's name and raw birth date, then falls through to return "".
                    ApplicationLogs.logEvent("VaccinationChild", null, child.getName() + "- Date:" + child.getDateOfBirth());
                }
            }

        }
        return "";
    }

    @Override
    public String getServiceId() {
        // serviceId is the inherited field set by the constructor; null is reported as "".
        return serviceId != null ? serviceId : "";
    }
}
