/*
 * When the view is created, this sets up the business object, a speciality spinner that opens with
 * an "all" entry and the doctor list, then fetches the specialities. search reads the trimmed name
 * and the spinner position, refuses a query with neither, and asks for the first page. Results
 * replace the contents of the doctors list, which the adapter shows and row clicks index into.
 * Spinner positions are one ahead of the specialities indexes because of the leading "all" entry,
 * so the two lists must be filled in the same order.
 */
package ae.gov.telvetro.mdubai.microapps.doctorclinic;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.business.DoctorsClinicBusiness;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.Doctor;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.DoctorSearchParams;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.model.Speciality;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Find a doctor: a search by name and speciality (one of them at least) lists the doctors that
 * the DHA registry finds; a doctor opens their details (DoctorInfoVC).
 */
public class DoctorsClinicVC extends MDubaiBaseFragment {

    /**
     * Only this page is requested; no further pages are loaded.
     */
    private static final int FIRST_PAGE = 1;

    private DoctorsClinicBusiness business;
    /**
     * The speciality at index i shows at spinner position i + 1.
     */
    private final List<Speciality> specialities = new ArrayList<>();
    /**
     * Shared with doctorAdapter and read by row clicks, so it is changed in place, never replaced.
     */
    private final List<Doctor> doctors = new ArrayList<>();
    private ArrayAdapter<String> specialityAdapter;
    private DoctorListAdapter doctorAdapter;
    private EditText nameView;
    private Spinner specialityView;
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.ma_doc_doctors_clinic_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        business = new DoctorsClinicBusiness(SERVICE_TYPE.SERVICE_ID_FIND_DOCTOR.getId());
        nameView = view.findViewById(R.id.editText_doctor_search);
        specialityView = view.findViewById(R.id.spinner_doctor_speciality);
        emptyView = view.findViewById(R.id.textView_doctor_empty);

        // A mutable list backs the adapter so that add can append the specialities later.
        specialityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<>());
        specialityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Position 0, selected by default, stands for all specialities; search turns it into a
        // null speciality.
        specialityAdapter.add(getString(R.string.doc_all_specialities));
        specialityView.setAdapter(specialityAdapter);

        ListView listView = view.findViewById(R.id.listView_doctors);
        doctorAdapter = new DoctorListAdapter(getActivity(), doctors, business);
        listView.setAdapter(doctorAdapter);
        // The clicked position indexes doctors directly.
        listView.setOnItemClickListener((parent, row, position, id) -> gotoFragment(DoctorInfoVC.newInstance(doctors.get(position))));

        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.button_doctor_search), v -> search());
        // Until this returns, the spinner holds only the "all" entry.
        loadSpecialities();
    }

    private void loadSpecialities() {
        business.loadSpecialities(new SDGResponseCallback<List<Speciality>>() {
            @Override
            public void onResponse(SDGResponse<List<Speciality>> response) {
                // A response that arrives after the fragment is detached is dropped; a null body
                // leaves the spinner as it is.
                if (!isAdded() || response.body() == null) {
                    return;
                }
                specialities.clear();
                specialities.addAll(response.body());
                // Added in list order, so spinner position p maps back to specialities.get(p - 1).
                for (Speciality speciality : specialities) {
                    specialityAdapter.add(speciality.getDescription());
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleError(error);
            }
        });
    }

    private void search() {
        DoctorSearchParams params = new DoctorSearchParams();
        params.setName(nameView.getText().toString().trim());
        int chosen = specialityView.getSelectedItemPosition();
        // Position 3 gives specialities.get(2); position 0 gives null, meaning all specialities.
        params.setSpeciality(chosen > 0 ? specialities.get(chosen - 1) : null);
        params.setGender(DoctorsClinicBusiness.GENDER_BOTH);
        // The name is trimmed, so a name of only spaces counts as empty; at least one criterion is
        // needed.
        if (params.getName().isEmpty() && params.getSpeciality() == null) {
            MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.doc_search_required));
            return;
        }
        hideKeyBoard();
        showWaitingDialog();
        business.searchDoctor(params, FIRST_PAGE, new SDGResponseCallback<List<Doctor>>() {
            @Override
            public void onResponse(SDGResponse<List<Doctor>> response) {
                // Hidden before the isAdded check, so the dialog closes even when the result is
                // dropped.
                hideWaitingDialog();
                if (!isAdded()) {
                    return;
                }
                // Old results are cleared first, so a null body shows an empty list with the empty
                // text.
                doctors.clear();
                if (response.body() != null) {
                    doctors.addAll(response.body());
                }
                doctorAdapter.notifyDataSetChanged();
                // The empty text shows only when the search found no doctor.
                emptyView.setVisibility(doctors.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                handleError(error);
            }
        });
    }
}
