/*
 * Shows one flight's details, first from the FlightInfo passed in the arguments, then from the
 * service. The refresh asks FlightInfoBusiness for the flight number and redraws with the match
 * for the scheduled day. newInstance stores the flight, type, number and scheduled time as
 * arguments. onViewCreated binds the layout, draws the passed flight and starts the refresh.
 * showFlight clears and rebuilds the detail rows each time, so it can run twice. Requests are
 * cancelled in onDestroy.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.microapps.flightinfo.business.FlightInfoBusiness
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoResponse
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.FlightInfoDetailsCellBinding
import com.ixdemex.mdubai.databinding.FlightInfoDetailsVcBinding

import java.util.Date

/**
 * The details of a flight (times, terminal, gate, airline, number), shown as handed over and
 * then as the service has them now: the flight of that number scheduled on the same day.
 */
class FlightInfoDetailsVC : MDubaiBaseFragment() {

    companion object {
        private const val ARG_FLIGHT = "flight_info"
        private const val ARG_TYPE = "flight_type"
        private const val ARG_NUMBER = "flight_number"
        private const val ARG_SCHEDULED = "scheduled"

        @JvmStatic
        fun newInstance(flightInfo: FlightInfo, flightType: Int?, flightNumber: String?, scheduled: Date): FlightInfoDetailsVC {
            val fragment = FlightInfoDetailsVC()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_FLIGHT, flightInfo)
                // A Bundle int cannot be null, so a null flight type is stored as -1.
                putInt(ARG_TYPE, flightType ?: -1)
                putString(ARG_NUMBER, flightNumber)
                // The Date is stored as milliseconds since the epoch and rebuilt with Date(long)
                // in refresh.
                putLong(ARG_SCHEDULED, scheduled.time)
            }
            return fragment
        }
    }

    private var binding: FlightInfoDetailsVcBinding? = null
    private val business = FlightInfoBusiness(SERVICE_TYPE.SERVICE_ID_FLIGHT_INFO.id)

    override fun getLayoutId() = R.layout.flight_info_details_vc

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.fi_title))
        // The binding is held in a field so that showFlight can draw again when the response
        // arrives.
        binding = DataBindingUtil.bind(view.findViewById(R.id.layout_flight_details))
        arguments?.getParcelable<FlightInfo>(ARG_FLIGHT)?.let { showFlight(it) }
        refresh()
    }

    private fun refresh() {
        val number = arguments?.getString(ARG_NUMBER)
        // Without a flight number, only the passed flight is shown and no request is made.
        if (TextUtils.isEmpty(number)) {
            return
        }
        // Only the calendar day is compared, so a flight scheduled at any time on that day
        // matches. Missing arguments give 0, the epoch day.
        val day = DateUtil.formatDate(Date(arguments?.getLong(ARG_SCHEDULED) ?: 0), "yyyy-MM-dd")
        showLoader()
        // number is non-null here because the empty check has already returned on null.
        business.getFlightStatus(number!!, object : SDGResponseCallback<FlightInfoResponse> {
            override fun onResponse(response: SDGResponse<FlightInfoResponse>) {
                hideLoader()
                // The first flight whose scheduled day matches is drawn. With no match, a null
                // body or no flights, the passed flight stays on screen.
                response.body()?.flights?.firstOrNull { DateUtil.formatDate(it.scheduled, "yyyy-MM-dd") == day }?.let { showFlight(it) }
            }

            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                handleError(error)
            }
        })
    }

    private fun showFlight(flight: FlightInfo) {
        // Returns without drawing while the view has not been bound.
        val binding = binding ?: return
        binding.textViewFlightNumber.text = flight.flightNumber
        // The flight counts as departing when its origin code is DXB or DWC, in any case. The
        // route then names the destination, otherwise the origin.
        val departing = "DXB".equals(flight.origin3, true) || "DWC".equals(flight.origin3, true)
        binding.textViewRoute.text = if (departing)
            getString(R.string.txt_flight_to_destination, flight.destinationName)
        else
            getString(R.string.txt_flight_from_origin, flight.originName)
        binding.textViewFlightStatus.text = flight.getFlightStatus(context)
        // Old rows are removed so that a second draw replaces the details instead of adding to
        // them.
        binding.layoutDetails.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (detail in flight.flightInfoDetails) {
            val cell: FlightInfoDetailsCellBinding = FlightInfoDetailsCellBinding.inflate(inflater, binding.layoutDetails, false)
            cell.textViewLabel.setText(detail.label)
            cell.textViewValue.text = detail.originalValue
            cell.textViewUpdatedValue.text = detail.updatedValue
            // The updated-value text is hidden only when it is null; an empty string still leaves
            // it visible.
            cell.textViewUpdatedValue.visibility = if (detail.updatedValue == null) View.GONE else View.VISIBLE
            binding.layoutDetails.addView(cell.root)
        }
    }

    override fun onDestroy() {
        // Pending requests are cancelled in onDestroy, so their callbacks do not run after the
        // fragment is gone.
        business.cancelAllRequest()
        super.onDestroy()
    }
}
