/*
 * Lists the user's reported accidents and opens one when its row is tapped. onViewCreated gives
 * the RecyclerView an adapter over the shared items list, then loadHistory fetches the history
 * through the repository behind a waiting dialog. A reply replaces the list's contents, sorts
 * them, tells the adapter to redraw and shows the empty text when nothing came back. Pending
 * requests are cancelled when the fragment is destroyed.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.microapps.reportaccident.adapter.HistoryAdapter
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.HistoryAccidentVehiclesResponse
import ae.gov.telvetro.mdubai.microapps.reportaccident.network.ReportAccidentRepository
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ReportAccidentHistoryVcBinding

/**
 * The accidents that the user has reported (the report screen's history action), latest first; a
 * row opens the report's details.
 */
class AccidentHistoryVC : MDubaiBaseFragment() {

    private lateinit var binding: ReportAccidentHistoryVcBinding
    private val repository =
        ReportAccidentRepository(SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT.value.toString())
    /**
     * The adapter and its click handler are given this same list, so a reply clears and refills it
     * in place rather than replacing it.
     */
    private val items = ArrayList<HistoryAccidentVehiclesResponse>()

    override fun getLayoutId(): Int {
        return R.layout.report_accident_history_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer))!!
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The tapped position is looked up in items, so it matches the row shown only because the
        // sorting happens inside that same list.
        binding.recyclerView.adapter = HistoryAdapter(requireContext(), items) { position ->
            navigationFragment.pushFragment(AccidentHistoryDetailVC.newInstance(items[position]), true)
        }
        loadHistory()
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        title = getString(R.string.lbl_view_history)
    }

    override fun onDestroy() {
        repository.cancelAllRequest()
        super.onDestroy()
    }

    private fun loadHistory() {
        showWaitingDialog()
        repository.fetchAccidentVehiclesHistory(object :
            SDGResponseCallback<ArrayList<HistoryAccidentVehiclesResponse>> {
            override fun onResponse(response: SDGResponse<ArrayList<HistoryAccidentVehiclesResponse>>) {
                hideWaitingDialog()
                items.clear()
                // A null body counts as an empty history, which leaves no rows and shows the empty
                // text.
                items.addAll(response.body() ?: arrayListOf())
                // Latest first; a date that does not parse goes last.
                items.sortByDescending { it.getDateParse()?.time ?: Long.MIN_VALUE }
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.textViewEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(error: SDGResponseError) {
                hideWaitingDialog()
                // A failure leaves any earlier rows in place and passes the error to the base
                // fragment's handler.
                handleError(error, true)
            }
        })
    }
}
