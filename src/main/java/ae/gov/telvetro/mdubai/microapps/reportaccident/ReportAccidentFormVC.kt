package ae.gov.telvetro.mdubai.microapps.reportaccident

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.microapps.reportaccident.adapter.ReportAdapter
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.AccidentReportListItem
import ae.gov.telvetro.mdubai.microapps.reportaccident.viewmodel.ReportAccidentFormViewModel
import ae.gov.telvetro.mpay.utils.AlertDialogManager
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ReportAccidentFormVcBinding

/**
 * The accident report's form, opened from ReportAccidentVC with the accident's place ("location")
 * and the number of vehicles ("count"). The place is locked first; then each vehicle gets a row
 * (its plate, its driver, pictures of its damage), the first row offering the customer's own
 * vehicles and licences. Next opens the summary once every row is complete and no vehicle or
 * licence stands twice.
 */
class ReportAccidentFormVC : MDubaiBaseFragment() {

    private lateinit var binding: ReportAccidentFormVcBinding
    private lateinit var viewModel: ReportAccidentFormViewModel
    private val items = ArrayList<AccidentReportListItem>()
    private var adapter: ReportAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.report_accident_form_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer))!!
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.btnNext.setOnClickListener { openSummary() }
        viewModel = ViewModelProvider(this, VMFactory(ReportAccidentFormViewModel(requireActivity().application)))
            .get(ReportAccidentFormViewModel::class.java)
        subscribeToChanges()
        if (adapter == null) {
            viewModel.location = arguments?.getParcelable<Location>("location")
            viewModel.lockAccidentLocation()
        } else {
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        title = getString(R.string.report_accident)
    }

    private fun subscribeToChanges() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) showWaitingDialog() else hideWaitingDialog()
        }
        viewModel.exception.observe(viewLifecycleOwner) {
            hideWaitingDialog()
            it?.run { handleError(sdgResponseError, message, true) }
        }
        // The last step of the load chain: the rows are made once.
        viewModel.vehicles.observe(viewLifecycleOwner) { vehicles ->
            if (adapter == null) showRows(vehicles)
        }
    }

    private fun showRows(vehicles: List<ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentVehicle>) {
        val count = arguments?.getInt("count", 2) ?: 2
        val licenses = viewModel.licenses.value.orEmpty()
        items.clear()
        items.add(
            AccidentReportListItem(
                licenses = licenses,
                vehicles = vehicles,
                isPlateExpanded = true,
                isPlateExpandable = true,
                isPlateManualChecked = vehicles.isEmpty(),
                isDriverManualChecked = licenses.isEmpty()
            )
        )
        for (i in 1 until count) {
            items.add(AccidentReportListItem(isPlateManualChecked = true, isDriverManualChecked = true))
        }
        adapter = ReportAdapter(
            requireActivity(),
            items,
            ReportAccidentFormViewModel.plateCodesHash,
            viewModel.plateSources
        ) { verify() }
        binding.recyclerView.adapter = adapter
        verify()
    }

    /**
     * Next is on once every row has its plate, its driver (a licence chosen from the list, or one
     * entered by hand by the manual rules) and a picture of its damage.
     */
    private fun verify() {
        binding.btnNext.isEnabled = items.isNotEmpty() && items.all {
            val driver = if (it.isDriverManualChecked) it.isDriverInfoCompleted else it.selectedDriverInfo?.isSelected == true
            it.isPlateCompleted && driver && it.damagePictures.size > 1
        }
    }

    private fun openSummary() {
        when {
            viewModel.validateFormVehicle(items) ->
                AlertDialogManager().showAlertDialog(activity, R.string.alert, R.string.report_accident_duplicate_vehicle, false)
            viewModel.validateFormLicenses(items) ->
                AlertDialogManager().showAlertDialog(activity, R.string.alert, R.string.report_accident_duplicate_license, false)
            else -> navigationFragment.pushFragment(
                ReportAccidentDetailSubmissionVC.newInstance(items, viewModel.locationRef), true
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        adapter?.onActivityResult(requestCode, resultCode, data)
    }
}
