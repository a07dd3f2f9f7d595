/*
 * Shows one doctor's profile. The header fields come from the Doctor passed in the fragment
 * arguments, and the education, experience and part-time lists come from three asynchronous
 * requests started together. Every callback, on success or failure, stores its list and increments
 * numOfDetailsLoaded. Only the third completion gets past loadListView's check, so the
 * DoctorDetailsAdapter is built once, with all three lists set. A failed request becomes an empty
 * list, so the screen still finishes loading. The options menu offers to share a text summary when
 * configuration enables that action.
 */
package ae.gov.telvetro.mdubai.microapps.doctorclinic;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.business.DoctorsClinicBusiness;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.Doctor;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorEducation;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorExperience;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.PartTimeFacility;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.ShareUtils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

public class DoctorInfoVC extends MDubaiBaseFragment {
    /**
     * The language is read once, when the fragment object is created, and used for the doctor's
     * name.
     */
    boolean isArabic = ApplicationScope.isLangArabic();

    private DoctorsClinicBusiness business;
    private ExpandableListView educationListView;
    private ImageView doctorPhotoView;

    private Doctor doctor;
    private List<DoctorEducation> educations;
    private List<DoctorExperience> experience;
    private List<PartTimeFacility> partTimeFacilities;

    /**
     * Counts finished detail requests from 0 to 3; loadListView does nothing until the count
     * reaches 3.
     */
    private int numOfDetailsLoaded;

    /**
     * Passes the doctor through the arguments bundle as a Serializable, so it stays with the
     * fragment when the fragment is recreated.
     */
    public static DoctorInfoVC newInstance(Doctor doctor) {
        DoctorInfoVC doctorInfoVC = new DoctorInfoVC();
        Bundle args = new Bundle();
        args.putSerializable("doctor", doctor);
        doctorInfoVC.setArguments(args);
        return doctorInfoVC;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Creates the business object for the find-doctor service; the three detail loads below go
        // through it.
        business = new DoctorsClinicBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FIND_DOCTOR.getId());
        setTitle(getString(R.string.lbl_doc_doctor_info_title));

        Bundle bundle = getArguments();
        // Without arguments, doctor stays null and initUI fails on its first doctor getter.
        if (bundle != null) {
            doctor = (Doctor) bundle.getSerializable("doctor");
        }

        initUI(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initUI(View view) {

        TextView doctorNameView = (TextView) view.findViewById(R.id.textView_doctor_name);
        TextView titleView = (TextView) view.findViewById(R.id.textView_doctor_title);
        TextView countryView = (TextView) view.findViewById(R.id.textView_doctor_country);
        doctorPhotoView = (ImageView) view.findViewById(R.id.img_doctor_photo);

        titleView.setText(doctor.getTitle());
        countryView.setText(doctor.getNationality());
        doctorNameView.setText(isArabic ? doctor.getProfessionalNameArabic()
                : doctor.getProfessionalNameEnglish());

        // The photo is set only when the Doctor already carries a decoded bitmap, such as one
        // cached by DoctorListAdapter; otherwise the layout's default image stays.
        Bitmap photo = doctor.getBitmap();
        if (photo != null)
            doctorPhotoView.setImageBitmap(photo);

        educationListView = (ExpandableListView) view.findViewById(R.id.listView_doctor_educations);

        // The three requests run at the same time. The counter makes their completion order
        // irrelevant.
        loadEducation(doctor);
        loadExperience(doctor);
        loadParttime(doctor);
    }

    /**
     * Loads education details of a selected doctor.
     */
    private void loadEducation(final Doctor doctor) {
        business.loadDoctorEducation(doctor.getProfessionalId(), new SDGResponseCallback<List<DoctorEducation>>() {
            @Override
            public void onResponse(SDGResponse<List<DoctorEducation>> response) {
                // The body is stored as is and may be null; the adapter treats a null education
                // list as zero rows.
                educations = response.body();
                numOfDetailsLoaded++;
                loadListView();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                educations = new ArrayList<DoctorEducation>();
                numOfDetailsLoaded++;
                loadListView();
            }
        });
    }

    /**
     * Loads parttime details of a selected doctor.
     */
    private void loadParttime(final Doctor doctor) {
        business.loadDoctorPartTime(doctor.getProfessionalId(), new SDGResponseCallback<List<PartTimeFacility>>() {
            @Override
            public void onResponse(SDGResponse<List<PartTimeFacility>> response) {
                // Unlike the other two loads, a null body here becomes an empty list, because the
                // adapter's getGroupCount calls isEmpty on this list.
                partTimeFacilities = response.body() != null ? response.body()
                        : new ArrayList<PartTimeFacility>();
                numOfDetailsLoaded++;
                loadListView();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                partTimeFacilities = new ArrayList<PartTimeFacility>();
                numOfDetailsLoaded++;
                loadListView();
            }
        });
    }

    /**
     * Loads experience details of a selected doctor.
     */
    private void loadExperience(Doctor doctor) {
        business.loadDoctorExperience(doctor.getProfessionalId(), new SDGResponseCallback<List<DoctorExperience>>() {
            @Override
            public void onResponse(SDGResponse<List<DoctorExperience>> response) {
                // May store null, which the adapter counts as zero experience rows.
                experience = response.body();
                numOfDetailsLoaded++;
                loadListView();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                experience = new ArrayList<DoctorExperience>();
                numOfDetailsLoaded++;
                loadListView();
            }
        });
    }

    protected void loadListView() {
        // Wait until education, experience and part-time details have all been loaded.
        if (numOfDetailsLoaded < 3)
            return;

        // Uses getActivity as the adapter's context; the adapter reads strings, colours and
        // drawables through it.
        DoctorDetailsAdapter adapter = new DoctorDetailsAdapter(getActivity(), educations, experience,
                partTimeFacilities, doctor);

        educationListView.setAdapter(adapter);

        // Opens the sections right away, so their rows are visible without tapping the headers.
        educationListView.expandGroup(0);
        educationListView.expandGroup(1);
        educationListView.expandGroup(2);
        educationListView.expandGroup(3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_doc_doctor_info_vc;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //Only show the share action if it is enabled.
        boolean show = Config.isActionEnabled(EVENT_ACTION.EVENT_DOCTOR_DOCTOR_SHARE);
        if (show) {
            inflater.inflate(R.menu.menu_share, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handles the share item and passes any other item to the base class.
        switch (item.getItemId()) {
            case R.id.share:
                share();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void share() {
        // Checks the flag again, so share does nothing when the action is disabled, even if it is
        // called.
        boolean show = Config.isActionEnabled(EVENT_ACTION.EVENT_DOCTOR_DOCTOR_SHARE);
        if (!show) {
            return;
        }
        // Builds four lines in the form "label: value": name, title (used as the speciality),
        // facility and e-mail. These use the doctor getters that have no language suffix.
        String shareText = getString(R.string.doctor_name) + ": " + doctor.getProfessionalName() + "\n"
                + getString(R.string.speciality) + ": " + doctor.getTitle() + "\n"
                + getString(R.string.facility) + ": " + doctor.getFacilityName() + "\n"
                + getString(R.string.contact) + ": " + doctor.getDoctorMail();
        ShareUtils.shareTextData(getActivity(), "", shareText, "");
    }
}
