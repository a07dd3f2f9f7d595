/*
 * Shows the accident report's vehicles and drivers for review, lets the user choose the liable
 * driver, then submits the report. The form rows and the place reference arrive through
 * newInstance, and the adapter passes back the chosen row index, which enables Submit. Submit
 * uploads each row's damage pictures one after another, collecting the returned attachment ids row
 * by row. It then builds one map per vehicle and sends them with the reference. A true status
 * hides Submit and shows the report's reference; otherwise an alert names the plates of the rows
 * that the server marked invalid.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.microapps.reportaccident.adapter.ReportDetailAdapter
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.AccidentReportListItem
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.AccidentReportRequest
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentResponse
import ae.gov.telvetro.mdubai.microapps.reportaccident.network.ReportAccidentRepository
import ae.gov.telvetro.mpay.utils.AlertDialogManager
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileUploadResponse
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ReportAccidentDetailSubmissionVcBinding

/**
 * The accident report's summary: each vehicle with its driver, one driver marked as liable; Submit
 * uploads the pictures of the damage, then sends the report under the reference of the locked
 * place. A report whose vehicles or licences are not all known is refused with the plates named.
 */
class ReportAccidentDetailSubmissionVC : MDubaiBaseFragment() {

    private lateinit var binding: ReportAccidentDetailSubmissionVcBinding
    private val repository =
        ReportAccidentRepository(SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT.value.toString())
    /**
     * Set only by newInstance, and read by the adapter, the upload step and the send step alike; a
     * row's position is its record number less one.
     */
    private var items = ArrayList<AccidentReportListItem>()
    private var referenceNo = ""
    /**
     * -1 means no liable driver has been chosen yet, which keeps Submit disabled; send marks the
     * row at this index as responsible.
     */
    private var liableIndex = -1

    override fun getLayoutId(): Int {
        return R.layout.report_accident_detail_submission_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainDetailContainer))!!
        binding.textViewTitle.setText(R.string.lbl_report_summary)
        binding.textviewSubmitMessage.setText(R.string.lbl_choose_liable)
        binding.btnSubmit.setText(R.string.lbl_submit_report)
        binding.btnSubmit.isEnabled = liableIndex >= 0
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = ReportDetailAdapter(
            navigationFragment, requireContext(), items,
            getString(R.string.report_accident_police_info), getString(R.string.lbl_nearest_police_station)
        ) { index ->
            liableIndex = index
            binding.btnSubmit.isEnabled = index >= 0
        }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        title = getString(R.string.report_accident)
    }

    override fun onDestroy() {
        repository.cancelAllRequest()
        super.onDestroy()
    }

    private fun submit() {
        showWaitingDialog()
        // Pictures without a uri are dropped. ids gets one empty list per row, so ids[i] lines up
        // with items[i] even for rows that have no pictures.
        val pictures = items.map { item -> item.damagePictures.mapNotNull { it.uri } }
        upload(pictures, 0, 0, items.map { ArrayList<String>() })
    }

    /** Uploads the pictures one at a time, row by row, then sends the report. */
    private fun upload(pictures: List<List<android.net.Uri>>, row: Int, index: Int, ids: List<ArrayList<String>>) {
        // The recursion steps through row and index. For rows with 2 and 0 pictures it goes (0,0),
        // (0,1), then (0,2) moves to row 1, (1,0) moves to row 2, which equals the size, and the
        // report is sent.
        if (row == pictures.size) {
            send(ids)
            return
        }
        if (index == pictures[row].size) {
            upload(pictures, row + 1, 0, ids)
            return
        }
        // Each upload starts only from the previous upload's callback, so each row's ids keep the
        // pictures' order. A failure ends the chain, and nothing is sent.
        repository.uploadAttachment(pictures[row][index], object : SDGResponseCallback<FileUploadResponse> {
            override fun onResponse(response: SDGResponse<FileUploadResponse>) {
                ids[row].add(response.body().id)
                upload(pictures, row, index + 1, ids)
            }

            override fun onFailure(error: SDGResponseError) {
                hideWaitingDialog()
                handleError(error)
            }
        })
    }

    private fun send(ids: List<ArrayList<String>>) {
        val vehicles = items.mapIndexed { i, item ->
            val vehicle = (if (item.isPlateManualChecked || i > 0) item.manualVehicle else item.selectedVehicle)!!
            val licence = (if (item.isDriverManualChecked || i > 0) item.manualDriverInfo else item.selectedDriverInfo)!!
            val request = AccidentReportRequest(
                driverName = licence.name,
                email = licence.email,
                imagesUris = ids[i].joinToString(","),
                licNo = licence.licenseNumber.orEmpty(),
                licSrc = if (licence.plateSource.isNullOrEmpty()) licence.emirate else licence.plateSource!!,
                plateSrc = vehicle.emirate,
                mobileNo = licence.phoneNo,
                plateCode = vehicle.plateCodeId,
                plateNo = vehicle.plateNumber?.toString() ?: "",
                recordId = i + 1
            )
            // A JSON round trip turns the request into a plain map so that extra keys can be
            // added. Gson reads JSON numbers in such a map as doubles, so recordId is put back as
            // an integer.
            val map: HashMap<String, Any> = Gson().fromJson(
                Gson().toJson(request), object : TypeToken<HashMap<String, Any>>() {}.type
            )
            map["recordId"] = i + 1
            // Only the row at liableIndex gets 1; every other row gets 0.
            map["responsible"] = if (i == liableIndex) 1 else 0
            map
        }
        val body = HashMap<String, Any>()
        body["referenceNo"] = referenceNo
        body["accidentVehicles"] = vehicles
        repository.reportAnAccident(body, object : SDGResponseCallback<ReportAccidentResponse> {
            override fun onResponse(response: SDGResponse<ReportAccidentResponse>) {
                hideWaitingDialog()
                val answer = response.body()
                if (answer.status) {
                    binding.btnSubmit.visibility = View.GONE
                    binding.textviewSubmitMessage.text = getString(R.string.report_accident_submitted, answer.referenceNo)
                } else {
                    // recordId is one-based, so recordId - 1 picks the matching vehicle map:
                    // record 2 gives the second vehicle's emirate and plate number.
                    val refused = answer.vehicleInfoResponse.filter { !it.formValid }.joinToString(", ") {
                        val request = vehicles[it.recordId - 1]
                        "${request["plateSrc"]} ${request["plateNo"]}"
                    }
                    AlertDialogManager().showAlertDialog(
                        activity, getString(R.string.alert), getString(R.string.report_accident_refused, refused), false
                    )
                }
            }

            override fun onFailure(error: SDGResponseError) {
                hideWaitingDialog()
                handleError(error)
            }
        })
    }

    companion object {
        /** The form's rows and the reference under which the accident's place was locked. */
        fun newInstance(items: ArrayList<AccidentReportListItem>, referenceNo: String): ReportAccidentDetailSubmissionVC {
            val fragment = ReportAccidentDetailSubmissionVC()
            fragment.items = items
            fragment.referenceNo = referenceNo
            return fragment
        }
    }
}
