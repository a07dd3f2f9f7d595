/*
 * Holds one child's profile, the vaccination records given to it and its full schedule, and
 * derives list text from them for ComponentDataBinder. Profile fields are serialized by Gson,
 * while records, schedule and bitmap are transient and filled at runtime: records through
 * addVaccination or updateUserModel, and the schedule through setAllVaccinationModelList from
 * VaccinationBusiness.loadVaccinations. A schedule entry counts as given when a record with the
 * same vaccineID exists. Due dates come from VaccinationBusiness.getVaccinationDate.
 * getDueAppointment iterates the schedule without a null check, so the schedule must be set first.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination.model;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.imageutils.UserDataImage;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.microapps.vaccination.business.VaccinationBusiness;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.ArrayUtil;
import ae.gov.telvetro.utils.DateUtil;
import ae.gov.telvetro.utils.StringUtils;
import ae.gov.belvatro.journeyflow.uiutils.ComponentDataBinder;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdemex.mdubai.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChildModel implements Parcelable, ComponentDataBinder {
    @SerializedName("name")
    private String name;
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("gender")
    private String gender;
    @SerializedName("imageID")
    private String imageID;

    /**
     * Transient, so it is neither serialized nor written to the Parcel.
     */
    private transient Bitmap bitmap;

    /**
     * Serialized child id; getId returns it unless the runtime id below has been set.
     */
    @SerializedName(value = "childId")
    private Integer childId;

    /**
     * Runtime id that takes precedence over childId in getId.
     */
    private transient Integer id;

    /**
     * Given-vaccination records keyed by record id; stays null until the first record is added.
     */
    private transient SparseArray<UserData<VaccinationModel>> vaccinations;
    /**
     * Full schedule, given and pending entries in schedule order, set by
     * VaccinationBusiness.loadVaccinations.
     */
    private transient List<VaccinationModel> allVaccinationModelList;

    /**
     * Only stored and returned; no method shown here fills or reads it.
     */
    private transient List<VaccinationModel> expiredVaccinationsList;

    public ChildModel() {

    }

    public ChildModel(String name, String dateOfBirth, String gender) {
        this.name = name;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImageID() {
        return imageID;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Integer getId() {
        if (this.id != null)
            return id;
        return childId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getChildId() {
        return childId;
    }

    public void setChildId(Integer childId) {
        this.childId = childId;
    }


    public List<VaccinationModel> getAllVaccinationModelList() {
        return allVaccinationModelList;
    }

    public void setAllVaccinationModelList(List<VaccinationModel> allVaccinationModelList) {
        this.allVaccinationModelList = allVaccinationModelList;
    }

    public List<VaccinationModel> getExpiredVaccinationsList() {
        return expiredVaccinationsList;
    }

    public void setExpiredVaccinationsList(List<VaccinationModel> expiredVaccinationsList) {
        this.expiredVaccinationsList = expiredVaccinationsList;
    }

    /**
     * Creates the map on first use; a record whose id is already a key replaces the earlier
     * record. The id must be non-null because it is unboxed.
     */
    public void addVaccination(Integer id, UserData<VaccinationModel> model) {

        if (vaccinations == null) {
            vaccinations = new SparseArray<UserData<VaccinationModel>>();
        }
        vaccinations.put(id.intValue(), model);
    }

    /**
     * Removes the first record whose vaccineID matches without regard to case. The loop stops
     * right after the removal, so the index shift that removal causes in the SparseArray never
     * affects the iteration.
     */
    public void deleteVaccination(UserData<VaccinationModel> model) {
        if (vaccinations != null) {
            for (int i = 0; i < vaccinations.size(); i++) {
                int key = vaccinations.keyAt(i);
                if (vaccinations.get(key).getBody().getVaccineID().equalsIgnoreCase(model.getBody().getVaccineID())) {
                    vaccinations.remove(key);
                    break;
                }
            }
        }
    }

    /**
     * Replaces a record matched by vaccineID in place and keeps its old key; e.g. a record stored
     * under key 10, updated by a model with id 12, stays under key 10. Without a match, the model
     * is added under its own id. Nothing happens while the map is null, which is why
     * updateUserModel sends that case to addVaccination.
     */
    public void updateVaccination(UserData<VaccinationModel> model) {
        if (vaccinations != null) {
            boolean updated = false;
            for (int i = 0; i < vaccinations.size(); i++) {
                int key = vaccinations.keyAt(i);
                if (vaccinations.get(key).getBody().getVaccineID().equalsIgnoreCase(model.getBody().getVaccineID())) {
                    vaccinations.setValueAt(i, model);
                    updated = true;
                    break;
                }
            }
            if (!updated) {
                addVaccination(model.getId(), model);
            }
        }
    }

    public List<UserData<VaccinationModel>> getVaccinations() {
        if (vaccinations == null)
            return new ArrayList<>();
        // Returns a new empty list while no record has been added.
        return ArrayUtil.asList(vaccinations);
    }

    public UserDataImage getImage() {
        return new UserDataImage(imageID);
    }

    /**
     * Returns the first entry, in schedule order, that is not given and whose date is today or
     * later. Entries already overdue or with no parseable date are skipped, and null means there
     * is none. A VaccinationBusiness is built for each entry only to compute its date.
     */
    public VaccinationModel getDueAppointment() {

        for (VaccinationModel vaccinationModel : allVaccinationModelList) {
            boolean isVaccineGiven = isVaccineGiven(vaccinationModel);
            if (!isVaccineGiven) {
                VaccinationBusiness vaccinationBusiness = new VaccinationBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN.getId());
                String vaccinationDateString = vaccinationBusiness.getVaccinationDate(vaccinationModel, this);
                Date vaccinationDate = DateUtil.parseDate(vaccinationDateString, "d MMM yyyy");

                // Today at midnight, so a due date equal to today is not "before" it and counts as
                // the next appointment rather than as overdue.
                Date todayDate = DateUtil.getHoursMinSecAsZeroWithDate(new Date());

                if (vaccinationDate == null || vaccinationDate.before(todayDate)) {
                    continue;
                }

                return vaccinationModel;
            }
        }
        return null;
    }

    @Override
    public String getTitle() {
        // Only "M" selects the boy label; any other gender value selects the girl label. gender
        // must be set, since equals is called on it.
        return MDubaiApplication.getAppContext().getString(
                gender.equals("M") ? R.string.lbl_boy : R.string.lbl_girl);
    }

    @Override
    public String getDetail() {
        if (this.name == null)
            return null;
        return StringUtils.capitalize(name);
    }

    @Override
    public String getDetail2() {
        return null;
    }

    @Override
    public String getSubDetail() {

        // The text is chosen in this order: all completed, then overdue days, then the next
        // appointment date.
        if (isAllVaccinesCompleted()) {
            return MDubaiApplication.getAppContext().getString(
                    R.string.msg_all_vaccinations_completed);
        }
        long numberOfDaysForOverdueVaccine = getNumberOfDaysForOverdueVaccine();
        if (numberOfDaysForOverdueVaccine > 0) {
            // The day count serves both as the plural quantity and as the format argument, e.g. 5
            // days gives the plural form for 5 filled with 5.
            return MDubaiApplication.getAppContext().getResources().getQuantityString(
                    R.plurals.lbl_over_due_by,
                    (int) numberOfDaysForOverdueVaccine,
                    numberOfDaysForOverdueVaccine);
        }

        if (allVaccinationModelList == null) {
            return null;
        }
        VaccinationModel dueAppointment = getDueAppointment();
        if (dueAppointment == null) {
            return null;
        }
        // The appointment date is recomputed from birth plus due months, which matches
        // getVaccinationDate because a due entry has no recorded date.
        java.util.Calendar cals = java.util.Calendar.getInstance();
        Date birthdate = Utils.parseDate(getDateOfBirth(), "yyyy-MM-dd HH:mm:ss");
        if (birthdate == null) {
            return null;
        }
        cals.setTime(birthdate);
        cals.add(java.util.Calendar.MONTH, dueAppointment.getDueMonths());
        Date appointmentDate = cals.getTime();
        return String.format(MDubaiApplication.getAppContext()
                .getString(R.string.msg_next_appointment), Utils.formatDate(appointmentDate, "d MMM yyyy"));
    }


    /**
     * A record without an id is treated as a deletion matched by vaccineID. With no records yet,
     * it is added, which also creates the map. Otherwise it is updated or added.
     */
    public void updateUserModel(UserData<VaccinationModel> userVaccineModel) {
        if (userVaccineModel.getId() == null) {
            deleteVaccination(userVaccineModel);
        } else if (getVaccinations().size() == 0) {
            addVaccination(userVaccineModel.getId(), userVaccineModel);
        } else {
            updateVaccination(userVaccineModel);
        }
    }

    public boolean isMale() {
        return gender.equals("M");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(imageID);
    }


    public boolean isFemale() {
        return gender.equals("F");
    }

    /**
     * Compares sizes only: 7 schedule entries and 7 records give true, without checking which
     * vaccines the records are for.
     */
    public boolean isAllVaccinesCompleted() {
        return (allVaccinationModelList != null &&
                vaccinations != null &&
                allVaccinationModelList.size() == vaccinations.size());
    }

    /**
     * Counts entries that are not given and whose date is strictly before today; entries with no
     * parseable date are not counted.
     */
    public int getOverdueCount() {
        int count = 0;
        if (allVaccinationModelList != null) {
            for (VaccinationModel vaccinationModel : allVaccinationModelList) {
                boolean isVaccineGiven = isVaccineGiven(vaccinationModel);
                if (!isVaccineGiven) {
                    VaccinationBusiness vaccinationBusiness = new VaccinationBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN.getId());
                    String vaccinationDateString = vaccinationBusiness.getVaccinationDate(vaccinationModel, this);
                    Date vaccinationDate = DateUtil.parseDate(vaccinationDateString, "d MMM yyyy");
                    Date todayDate = DateUtil.getHoursMinSecAsZeroWithDate(new Date());
                    if (vaccinationDate != null && vaccinationDate.before(todayDate)) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * Gives the overdue days of the first overdue entry in schedule order, which is not
     * necessarily the largest overdue count, or 0 when none is overdue. Example: due 1 Mar, today
     * 11 Mar, so the difference is 10 days of milliseconds and the method returns 10.
     */
    public long getNumberOfDaysForOverdueVaccine() {

        if (allVaccinationModelList != null) {
            for (VaccinationModel vaccinationModel : allVaccinationModelList) {
                boolean isVaccineGiven = isVaccineGiven(vaccinationModel);
                if (!isVaccineGiven) {
                    VaccinationBusiness vaccinationBusiness = new VaccinationBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN.getId());
                    String vaccinationDateString = vaccinationBusiness.getVaccinationDate(vaccinationModel, this);
                    Date vaccinationDate = DateUtil.parseDate(vaccinationDateString, "d MMM yyyy");
                    Date todayDate = DateUtil.getHoursMinSecAsZeroWithDate(new Date());
                    if (vaccinationDate != null && vaccinationDate.before(todayDate)) {
                        long diff = todayDate.getTime() - vaccinationDate.getTime();
                        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    }
                }
            }
        }

        return 0;
    }

    /**
     * A linear scan over the records, comparing vaccineID without regard to case.
     */
    private boolean isVaccineGiven(VaccinationModel vaccinationModel) {
        if (vaccinations != null) {

            for (int i = 0; i < vaccinations.size(); i++) {
                int key = vaccinations.keyAt(i);
                if (vaccinations.get(key).getBody().getVaccineID().equalsIgnoreCase(vaccinationModel.getVaccineID())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the Parcel constructor. Records, bitmap, runtime id and the
        // expired list are not written, so after unparceling no entry counts as given and
        // isAllVaccinesCompleted is false.
        dest.writeString(gender);
        dest.writeString(dateOfBirth);
        dest.writeString(name);
        dest.writeString(imageID);
        dest.writeValue(childId);
        dest.writeList(allVaccinationModelList);

    }


    protected ChildModel(Parcel in) {

        this.gender = in.readString();
        this.dateOfBirth = in.readString();
        this.name = in.readString();
        this.imageID = in.readString();

        // readValue restores a null childId as null.
        this.childId = (Integer) in.readValue(Integer.class.getClassLoader());

        // A fresh list is needed because readList adds into an existing list.
        this.allVaccinationModelList = new ArrayList<>();
        in.readList(this.allVaccinationModelList, VaccinationModel.class.getClassLoader());

    }

    public static final Parcelable.Creator<ChildModel> CREATOR = new Parcelable.Creator<ChildModel>() {
        @Override
        public ChildModel createFromParcel(Parcel source) {
            return new ChildModel(source);
        }

        @Override
        public ChildModel[] newArray(int size) {
            return new ChildModel[size];
        }
    };
}
