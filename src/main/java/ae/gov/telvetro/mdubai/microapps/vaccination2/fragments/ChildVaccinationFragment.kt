/*
 * Draws one child's schedule from the child passed in as a parcelable argument. onViewCreated
 * builds the full schedule once if the child lacks it, then showSchedule rebuilds one text row per
 * vaccine from scratch. Rows not yet given are clickable: markGiven saves a new record through
 * UserDataBusiness2, merges it into the child, recomputes the schedule, redraws, and hands the
 * updated child to the target fragment. Pending saves are cancelled when the fragment is
 * destroyed.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination2.fragments

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.vaccination.business.VaccinationBusiness
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel
import ae.gov.telvetro.mdubai.microapps.vaccination.model.VaccinationModel
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaVaccinationChildVaccinationVcV2Binding

import java.util.Date

/**
 * A child's vaccination schedule: each vaccine of the schedule (vaccination.json) with the date
 * it was given or, from the birth date, is due, and the next one due. Tapping a vaccine not yet
 * given records it as given today (user data type 5 under the child); the child list (request
 * code 103) gets the child back.
 */
class ChildVaccinationFragment : MDubaiBaseFragment() {

    companion object {
        private const val ARG_CHILD = "CHILD"

        @JvmStatic
        fun newInstance(child: UserData<*>?): ChildVaccinationFragment {
            val fragment = ChildVaccinationFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_CHILD, child) }
            return fragment
        }
    }

    private var binding: MaVaccinationChildVaccinationVcV2Binding? = null
    private var child: UserData<ChildModel>? = null
    private val business = VaccinationBusiness(SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN.id)
    private val userDataBusiness = UserDataBusiness2(SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN.id)

    override fun getLayoutId() = R.layout.ma_vaccination_child_vaccination_vc_v2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.lbl_vaccination_plan))
        // The root is found by its data-binding tag; showSchedule returns early while the binding
        // is null.
        binding = DataBindingUtil.bind(view.findViewWithTag("layout/ma_vaccination_child_vaccination_vc_v2_0"))
        child = arguments?.getParcelable(ARG_CHILD)
        // Without a child or its body nothing is drawn.
        val model = child?.body ?: return
        // A child whose list is already filled keeps it; the schedule is computed only when
        // missing.
        if (model.allVaccinationModelList == null) {
            model.allVaccinationModelList = schedule()
        }
        showSchedule()
    }

    /** The schedule with the child's given vaccines merged in. */
    private fun schedule(): List<VaccinationModel> {
        // Stored records are unwrapped to their bodies for the merge; a child with no records
        // gives an empty list.
        val given = child?.body?.vaccinations?.map { it.body } ?: ArrayList()
        return VaccinationBusiness.getChildVaccinationsV2(context, child, given)
    }

    private fun showSchedule() {
        val binding = binding ?: return
        val model = child?.body ?: return
        binding.textViewChildName.text = model.detail
        // Only present parts are joined: subDetail "Age 2" and an appointment named "MMR" give two
        // lines, and with no appointment only "Age 2".
        binding.textViewNextDue.text = listOfNotNull(model.subDetail, model.dueAppointment?.name).joinToString("\n")
        binding.layoutVaccinations.removeAllViews()
        for (vaccination in model.allVaccinationModelList) {
            // A vaccine counts as given when any stored record has the same vaccineID.
            val given = model.vaccinations.any { it.body.vaccineID == vaccination.vaccineID }
            val row = TextView(context)
            row.setPadding(0, 16, 0, 16)
            row.text = getString(if (given) R.string.lbl_vaccine_given_on else R.string.lbl_vaccine_due_on,
                    vaccination.name, business.getVaccinationDate(vaccination, model))
            // Given vaccines get no listener, so they can't be recorded again from this screen.
            if (!given) {
                row.setOnClickListener { markGiven(vaccination) }
            }
            binding.layoutVaccinations.addView(row)
        }
    }

    private fun markGiven(vaccination: VaccinationModel) {
        val child = child ?: return
        val record = UserData<VaccinationModel>(5)
        record.parentId = child.id
        record.enName = vaccination.nameEn
        record.arName = vaccination.nameAr
        // The record holds only the vaccine id and the current date and time; its vaccinationId is
        // set once the server returns the new id.
        record.body = VaccinationModel(vaccination.vaccineID, DateUtil.formatDate(Date(), "yyyy-MM-dd HH:mm:ss"))
        showLoader()
        userDataBusiness.save(record, object : SDGResponseCallback<Int> {
            override fun onResponse(response: SDGResponse<Int>) {
                hideLoader()
                // The returned id goes into both the wrapper and its body before the merge.
                record.id = response.body()
                record.body.vaccinationId = record.id
                child.body.updateUserModel(record)
                // Recomputing after updateUserModel makes the new record show as given.
                child.body.allVaccinationModelList = schedule()
                showSchedule()
                // Result code 1 with the updated child lets the target fragment replace its copy.
                targetFragment?.onActivityResult(targetRequestCode, 1, Intent().putExtra(ARG_CHILD, child as Parcelable))
            }

            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                handleError(error)
            }
        })
    }

    override fun onDestroy() {
        // Pending saves are cancelled before the fragment goes away.
        userDataBusiness.cancelAllRequest()
        super.onDestroy()
    }
}
