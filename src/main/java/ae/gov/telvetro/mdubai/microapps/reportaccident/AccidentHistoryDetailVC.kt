/*
 * Shows one accident report from the history. newInstance turns the report into JSON in the
 * fragment's arguments, and onViewCreated parses it back with Gson. It then fills in the place,
 * reference, date and status, and inflates one row per vehicle into the vehicles layout. The title
 * is set each time the screen appears.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.HistoryAccidentVehiclesResponse
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.LocalizationUtility
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.AccidentHistoryDetailVcBinding
import com.ixdemex.mdubai.databinding.HistoryAccidentDetailRowBinding

/**
 * One report of the accident history: its place, reference, date and status, and each vehicle
 * involved with its driver.
 */
class AccidentHistoryDetailVC : MDubaiBaseFragment() {

    private lateinit var binding: AccidentHistoryDetailVcBinding

    override fun getLayoutId(): Int {
        return R.layout.accident_history_detail_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the mainContainer child rather than the root view, so the layout must hold a view
        // with that id.
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer))!!
        val report = Gson().fromJson(
            requireArguments().getString(REPORT), HistoryAccidentVehiclesResponse::class.java
        )
        binding.textViewLocationName.text = report.getArea()
        binding.textViewReference.text = getString(R.string.ref_no, report.referenceNo)
        // createdDate must be day/month/year with slashes; it is shown again with the short month
        // name between the day and the year.
        binding.textViewdate.text =
            DateUtil.formatDate(DateUtil.parseDate(report.createdDate, "dd/MM/yyyy"), "dd MMM yyyy")
        binding.textViewStatus.text =
            if (LocalizationUtility.isArabic()) report.statusAr else report.statusEn
        // A null vehicle list adds no rows. The last inflate argument attaches each row to
        // layoutVehicles itself, so no addView call follows.
        report.accidentVehicles.orEmpty().forEach { vehicle ->
            val row = DataBindingUtil.inflate<HistoryAccidentDetailRowBinding>(
                LayoutInflater.from(context), R.layout.history_accident_detail_row,
                binding.layoutVehicles, true
            )
            // A missing plate code description becomes an empty string, and trim drops any blanks
            // that this leaves at the ends.
            row.textViewPlate.text = getString(
                R.string.lbl_vehicle_plate, vehicle.plateSrc, vehicle.plateCodeDesc ?: "", vehicle.plateNo
            ).trim()
            row.textViewDriverName.text = vehicle.driverName
            row.textViewLicenseNumber.text = getString(R.string.license_no, vehicle.licNo.toString())
        }
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        title = getString(R.string.report_accident)
    }

    companion object {
        private const val REPORT = "report"

        fun newInstance(report: HistoryAccidentVehiclesResponse): AccidentHistoryDetailVC {
            val fragment = AccidentHistoryDetailVC()
            // Copying the report as JSON into the arguments lets it be restored when the fragment
            // is recreated; only the fields that Gson writes come back.
            fragment.arguments = Bundle().apply { putString(REPORT, Gson().toJson(report)) }
            return fragment
        }
    }
}
