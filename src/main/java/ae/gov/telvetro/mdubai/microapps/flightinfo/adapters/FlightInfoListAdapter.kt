/*
 * Turns a list of FlightInfo records into RecyclerView rows. Each row shows the flight number,
 * airline, logo, route, status, times and either a watchlist toggle or a departure/arrival icon.
 * onBindViewHolder runs its helpers in a fixed order: setFlightStatus sets the status and returns
 * the time to compare against the schedule. setFlightTime then uses that time to strike out the
 * scheduled time and move the updated time with a ConstraintSet, and
 * setTextColorForCancelledFlights reads the visibility that setFlightTime left behind. The
 * mContext and isVisible fields are captured when view holders are created and are read by every
 * bind. Taps on a row or its watchlist icon look up the item by adapter position and go to
 * onItemClick or the listener.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.adapters

import ae.gov.telvetro.mdubai.microapps.flightinfo.listeners.WatchListIconClickListener
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo
import ae.gov.telvetro.mpay.model.CacheManager
import ae.gov.telvetro.mpay.utils.Utils
import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.MdubaiCache

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaFlightRowBinding

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A null mList gives zero rows. A flightType of 2 switches every row from the watchlist toggle to
 * a departure/arrival icon.
 */
class FlightInfoListAdapter(
    var mList: ArrayList<FlightInfo>?,
    var flightType: Int,
    var watchListIconClickListener: WatchListIconClickListener
) :
    RecyclerView.Adapter<FlightInfoListAdapter.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder. Every bind helper uses it to resolve colors,
     * drawables and strings.
     */
    private lateinit var mContext: Context
    /**
     * Recomputed each time a holder is created and read by setWatchlistIcon at bind time. Rows
     * bound later therefore use the latest value.
     */
    private var isVisible: Boolean = false;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The row is inflated without attaching it to the parent, so RecyclerView can add it
        // itself; the !! throws if the layout has no data binding.
        val binding: MaFlightRowBinding =
            DataBindingUtil.bind(
                layoutInflater.inflate(
                    R.layout.ma_flight_row,
                    parent,
                    false
                )
            )!!
        mContext = parent.context
        // The watchlist icon is shown only when the user is not a guest and a cached customer
        // exists.
        isVisible = !MdubaiCache.getInstance().isGuestLogin(mContext) && CacheManager.customer!=null
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is read at holder.adapterPosition, not the passed position, so it must be a
        // valid index into a non-null mList.
        val flightInfo = mList!![holder.adapterPosition]
        holder.binding?.textViewFlightNumber?.text = flightInfo.flightNumber
        holder.binding?.textViewAirline?.text = flightInfo.airlineName
        holder.binding?.textViewAirline?.visibility =
            if (TextUtils.isEmpty(flightInfo.airlineName)) View.GONE else View.VISIBLE
        setWatchlistIcon(holder, flightInfo)
        setAirlineImage(holder, flightInfo)
        setDepartureArrivalDestination(holder, flightInfo)
        // setFlightStatus runs first because setFlightTime needs the time it returns.
        setFlightTime(holder, flightInfo, setFlightStatus(holder, flightInfo))
        // This must run after setFlightTime, because it decides the flight-time color from the
        // updated-time visibility set there.
        setTextColorForCancelledFlights(holder, flightInfo)
    }

    private fun setFlightTime(holder: ViewHolder, flightInfo: FlightInfo, actualTime: Date?) {
        // A flight without a scheduled time throws here.
        val scheduled = flightInfo.scheduled!!
        val calendar = Calendar.getInstance()
        var isNeedToUpdateConstraint = false
        calendar.time = scheduled
        holder.binding?.textViewFlightTime?.text = Utils.formatDate(scheduled, "HH:mm")
        // A single time is shown when there is no updated time or it equals the schedule. The
        // updated view is made INVISIBLE rather than GONE, and the strike-through background is
        // cleared so a recycled row loses any earlier state.
        if (actualTime == null || scheduled.compareTo(actualTime) == 0) {
            holder.binding?.textViewUpdatedFlightTime?.visibility = View.INVISIBLE
            holder.binding?.textViewFlightTime?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.text_body1
                )
            )
            holder.binding?.textViewFlightTime?.background =
                ContextCompat.getDrawable(mContext, R.color.transparent)
        } else {


            // If the updated time falls on another calendar day, the full date is shown and the
            // view is placed below the scheduled time. For example, a 23:50 scheduled flight
            // estimated at 00:20 the next day shows "dd MMM yyyy HH:mm"; an estimate of 23:58 on
            // the same day shows just "HH:mm".
            isNeedToUpdateConstraint = isShowActualDate(actualTime, scheduled)
            holder.binding?.textViewUpdatedFlightTime?.text =
                Utils.formatDate(
                    actualTime,
                    if (isNeedToUpdateConstraint) "dd MMM yyyy HH:mm" else "HH:mm"
                )
            holder.binding?.textViewUpdatedFlightTime?.visibility = View.VISIBLE
            holder.binding?.textViewFlightTime?.background =
                ContextCompat.getDrawable(mContext, R.drawable.strike_line)
            holder.binding?.textViewFlightTime?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.text_secondary
                )
            )
        }
        // This is called on both paths so every bind resets the updated time's position.
        updateConstraintForTime(holder.binding, isNeedToUpdateConstraint)
    }

    /**
     * Compares only the day, month and year text of both dates, so different hours on the same day
     * return false.
     */
    private fun isShowActualDate(actualTime: Date, scheduled: Date): Boolean {
        return !Utils.formatDate(actualTime, "dd-MM-yyyy")
            .equals(Utils.formatDate(scheduled, "dd-MM-yyyy"), ignoreCase = true)
    }

    private fun setTextColorForCancelledFlights(holder: ViewHolder, flightInfo: FlightInfo) {

        // Rows with status code CXX are greyed out; every other code uses the primary text color.
        @ColorRes val cancelledTextColor: Int =
            if (flightInfo.flightStatusCode == "CXX") R.color.text_secondary else R.color.text_primary
        holder.binding?.textViewAirline?.setTextColor(
            ContextCompat.getColor(
                mContext,
                cancelledTextColor
            )
        )
        holder.binding?.textViewDepartArrive?.setTextColor(
            ContextCompat.getColor(
                mContext,
                cancelledTextColor
            )
        )
        holder.binding?.textViewFlightSourceDestination?.setTextColor(
            ContextCompat.getColor(
                mContext,
                cancelledTextColor
            )
        )

        // Visible here means setFlightTime found a differing updated time and struck out the
        // schedule. That keeps the scheduled time secondary even on rows that are not cancelled.
        val isTimeStrikedOut = (holder.binding?.textViewUpdatedFlightTime?.visibility == View.VISIBLE)

        if (isTimeStrikedOut) {
            // time is striked out
            holder.binding?.textViewFlightTime?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.text_secondary
                )
            )
        } else {
            holder.binding?.textViewFlightTime?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    cancelledTextColor
                )
            )
        }

        holder.binding?.textViewUpdatedFlightTime?.setTextColor(
            ContextCompat.getColor(
                mContext,
                cancelledTextColor
            )
        )
    }

    private fun setFlightStatus(
        holder: ViewHolder,
        flightInfo: FlightInfo
    ): Date? {
        var actualTime: Date? = null
        holder.binding?.textViewFlightStatus?.text = flightInfo.getFlightStatus(mContext)
        var flightStatusCodeColor: Int
        // Picks the comparison time and the status color from the code. Only DEP and ARR prefer
        // the actual time, falling back to estimated when it is null. Every other code, including
        // unknown ones, uses estimated.
        when (flightInfo.flightStatusCode) {
            "CXX" -> {
                actualTime = flightInfo.estimated
                flightStatusCodeColor = R.color.text_error
            }

            "FNC" -> {
                actualTime = flightInfo.estimated
                flightStatusCodeColor = R.color.orange_status
            }

            "DEP", "ARR" -> {
                actualTime = flightInfo.actual
                if (actualTime == null) actualTime = flightInfo.estimated
                flightStatusCodeColor = R.color.text_success
            }

            else -> {
                actualTime = flightInfo.estimated
                flightStatusCodeColor = R.color.text_secondary
            }
        }
        holder.binding?.textViewFlightStatus?.setTextColor(
            ContextCompat.getColor(
                mContext,
                flightStatusCodeColor
            )
        )
        return actualTime
    }

    private fun setDepartureArrivalDestination(
        holder: ViewHolder,
        flightInfo: FlightInfo
    ) {
        // A flight whose origin is DXB or DWC is shown as a departure: the origin code with "to
        // destination" text. Any other origin is shown as an arrival: the destination code with
        // "from origin" text.
        if ("DXB" == flightInfo.origin3 || flightInfo.origin3 == "DWC") {
            holder.binding?.textViewDepartArrive?.text = flightInfo.origin3
            if (!TextUtils.isEmpty(flightInfo.destinationName)) {
                holder.binding?.textViewFlightSourceDestination?.text = mContext.getString(
                    R.string.txt_flight_to_destination,
                    flightInfo.destinationName
                )
                holder.binding?.textViewFlightSourceDestination?.visibility = View.VISIBLE
            } else {
                holder.binding?.textViewFlightSourceDestination?.visibility = View.GONE
            }
            // The view is set to selected on every path, so recycled rows share the same state.
            holder.binding?.textViewFlightSourceDestination?.isSelected = true
        } else {
            holder.binding?.textViewDepartArrive?.text = flightInfo.destination3
            if (!TextUtils.isEmpty(flightInfo.originName)) {
                holder.binding?.textViewFlightSourceDestination?.text = mContext.getString(
                    R.string.txt_flight_from_origin,
                    flightInfo.originName
                )
                holder.binding?.textViewFlightSourceDestination?.visibility = View.VISIBLE
            } else {
                holder.binding?.textViewFlightSourceDestination?.visibility = View.GONE
            }
            holder.binding?.textViewFlightSourceDestination?.isSelected = true
        }
    }

    private fun setAirlineImage(holder: ViewHolder, flightInfo: FlightInfo) {
        // A value of 0 means no logo was found. The airline code is lowercased in the English
        // locale before lookup, so "ABC" is looked up as "abc". Any result that is not positive
        // falls back to the default logo.
        var resDrawable: Int = 0
        flightInfo.airlineCode3?.let {
            resDrawable = Common.getImageId(mContext, it.lowercase(Locale.ENGLISH))
        }
        if (resDrawable > 0)
            holder.binding?.imgAirline?.setImageResource(resDrawable)
        else
            holder.binding?.imgAirline?.setImageResource(R.drawable.ic_flight_logo_default)
    }

    private fun setWatchlistIcon(
        holder: ViewHolder,
        flightInfo: FlightInfo
    ) {
        // flight type 2 shows the arrival/departure icon instead of the watchlist toggle
        if (flightType == 2) {
            // Uses the same DXB/DWC origin rule as the route text, so the icon and the text agree.
            if ("DXB" == flightInfo.origin3 || flightInfo.origin3 == "DWC") {
                holder.binding?.imgFlightType?.setImageResource(R.drawable.ic_departures)
            } else {
                holder.binding?.imgFlightType?.setImageResource(R.drawable.ic_arrivals)
            }
            holder.binding?.imgFlightType?.visibility = View.VISIBLE
            holder.binding?.imgAddToWatchlist?.visibility = View.GONE
        } else {
            // For other flight types the toggle is hidden for guests or when no customer is
            // cached. The selected icon marks flights that already have a watchListModel.
            holder.binding?.imgAddToWatchlist?.visibility = if(!isVisible) View.GONE else View.VISIBLE
            holder.binding?.imgFlightType?.visibility = View.GONE
            holder.binding?.imgAddToWatchlist?.setImageResource(if (flightInfo.watchListModel == null) R.drawable.ic_watch_default else R.drawable.ic_watch_selected)
        }
    }

    private fun updateConstraintForTime(
        binding: MaFlightRowBinding?,
        isNeedToUpdateContraint: Boolean
    ) {
        // The set is cloned from the row's current layout. The updated time's start and top links
        // are cleared first, so neither placement from an earlier bind is kept.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding?.flightInfoRowLayout)
        constraintSet.clear(R.id.text_view_updated_flight_time, ConstraintSet.START)
        constraintSet.clear(R.id.text_view_updated_flight_time, ConstraintSet.TOP)
        if (isNeedToUpdateContraint) {
            constraintSet.connect(
                R.id.text_view_updated_flight_time, ConstraintSet.TOP,
                R.id.text_view_flight_time, ConstraintSet.BOTTOM, 0
            )

            constraintSet.connect(
                R.id.text_view_updated_flight_time, ConstraintSet.START,
                R.id.text_view_flight_time, ConstraintSet.START, 0
            )
        } else {
            constraintSet.connect(
                R.id.text_view_updated_flight_time, ConstraintSet.TOP,
                R.id.text_view_depart_arrive, ConstraintSet.BOTTOM, 0
            )

            constraintSet.connect(
                R.id.text_view_updated_flight_time, ConstraintSet.START,
                R.id.space, ConstraintSet.END, 0
            )
        }
        constraintSet.applyTo(binding?.flightInfoRowLayout)
    }

    /**
     * Stays null unless a caller assigns it; while null, row taps do nothing.
     */
    var onItemClick: ((FlightInfo) -> Unit)? = null

    override fun getItemCount(): Int {
        // A null list yields zero rows instead of throwing.
        return if (mList != null) mList!!.size else 0
    }

    /**
     * Declared inner so the click handlers can read mList, onItemClick and the listener from the
     * adapter.
     */
    inner class ViewHolder(binding: MaFlightRowBinding) : RecyclerView.ViewHolder(binding.root) {
        internal var binding: MaFlightRowBinding? = binding

        init {
            itemView.setOnClickListener {
                // Ignores taps while the holder has no adapter position.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick?.let { onItemClick ->
                    onItemClick(mList?.get(adapterPosition)!!)
                }
            }

            this.binding?.imgAddToWatchlist?.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The listener receives the flight, true when it has no watchListModel (its icon
                // shows the default state), and the position.
                val info = mList?.get(adapterPosition)?.watchListModel
                watchListIconClickListener.watchListIconClicked(
                    mList!![adapterPosition],
                    info == null,
                    adapterPosition
                )
            }

        }
    }
}
