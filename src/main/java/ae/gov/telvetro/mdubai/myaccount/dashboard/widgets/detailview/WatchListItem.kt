/*
 * Binds one flight's details into a row of the flight layout and hooks the row's delete button to
 * the owning DetailView. The list inflates the row from getLayoutId and fills it through
 * fillValues. Filling looks up the views and sets the flight number, airline, scheduled time and
 * logo. It then picks departure or arrival wording from the origin code and sets the status from
 * the delay or from the flight's own status. Last, the status code may replace that status text.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.detailview

import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo
import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.Utils
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ixdemex.mdubai.R
import java.util.Date
import java.util.Locale

class WatchListItem(detailView: DetailView, private val data: FlightInfo?) : ListItem {

    /**
     * The DetailView must have an activity when the item is built, because a null activity fails
     * this cast.
     */
    private val mContext: Context = detailView.activity as Context
    private val mFragment: DetailView = detailView

    override fun isSection(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.ma_flight_row
    }

    override fun fillValues(view: View) {
        fillViewFromValues(this.data, view)
    }

    private fun fillViewFromValues(item: FlightInfo?, view: View) {

        // A new holder is built and tagged on every fill, and nothing here reads the tag back, so
        // each fill looks up the views again.
        val holder = ViewHolder()
        holder.airlineNameView = view.findViewById<View>(R.id.text_view_airline) as TextView
        holder.sourceDistinationView = view.findViewById<View>(R.id.textView_flight_source_destination) as TextView
        holder.timeView = view.findViewById<View>(R.id.text_view_flight_time) as TextView
        holder.statusView = view.findViewById<View>(R.id.text_view_flight_status) as TextView
        holder.flightNumberView = view.findViewById<View>(R.id.textView_flight_number) as TextView
        holder.departArriveView = view.findViewById<View>(R.id.text_view_depart_arrive) as TextView
        holder.airlineImageView = view.findViewById<View>(R.id.img_airline) as ImageView
        holder.frontView = view.findViewById(R.id.relative_front)
        holder.buttonDelete = view.findViewById(R.id.btn_delete)

        view.tag = holder
        holder.buttonDelete?.setOnClickListener {
            ApplicationLogs.logEvent(
                "dashboard_flight_removed",
                "None",
                "None"
            )
            // Uses the item's own data rather than the item argument, so with null data the click
            // is only logged.
            data?.let { mFragment.deleteWatchListFlight(it.id) }
        }

        val flightStatus: String?
        val dateScheduled: Date? = item?.scheduled
        val dateEstimated: Date?

        holder.flightNumberView?.text = item?.flightNumber
        holder.airlineNameView?.text = item?.airlineNameEN
        holder.timeView?.text = Utils.formatDate(dateScheduled, "HH:mm")


        //Images
        if (item?.airlineCode3 != null) {
            // Logos are found by the lowercased three-letter airline code, and a result of zero or
            // less falls back to the default logo. With no code, the image is left as it was.
            @DrawableRes val imageId = Common.getImageId(
                    mContext,
                    item.airlineCode3!!.toLowerCase(Locale.ENGLISH)
            )
            if (imageId > 0) {
                holder.airlineImageView?.setImageResource(imageId)
            } else {
                holder.airlineImageView?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_flight_logo_default))
            }
        }

        dateEstimated = item?.estimated
        // Flights from DXB or DWC read as departures naming the destination, and any other origin
        // reads as an arrival naming the origin.
        if ("DXB" == item?.origin3 || "DWC" == item?.origin3) {
            holder.departArriveView?.text = mContext.getString(R.string.txt_flight_departs)
            holder.sourceDistinationView?.text = mContext.getString(R.string.txt_flight_to_destination, item?.destinationNameEN)
        } else {
            holder.departArriveView?.text = mContext.getString(R.string.txt_flight_arrives)
            holder.sourceDistinationView?.text = mContext.getString(R.string.txt_flight_from_origin, item?.originNameEN)
        }

        if (dateEstimated != null && dateScheduled != null) {
            // Gives whole minutes of delay, truncated by integer division. Scheduled 10:00 and
            // estimated 11:35 give 95, so extraHours is 1 with 35 left over. A 40-minute gap gives
            // 0 hours and uses the minutes-only text.
            val timeDifferenceInMinutes = (dateEstimated.time - dateScheduled.time) / (1000 * 60)
            if (timeDifferenceInMinutes > 0) {

                val extraHours = (timeDifferenceInMinutes / 60).toInt()
                if (extraHours > 0) {
                    holder.statusView!!.text = mContext.getString(R.string.txt_flight_delayed_hours_minutes, extraHours.toString(), (timeDifferenceInMinutes % 60).toString())

                } else {
                    holder.statusView!!.text = mContext.getString(R.string.txt_flight_delayed_minutes, timeDifferenceInMinutes.toString())
                }

                holder.statusView?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.warning_red))
                holder.statusView?.setTextColor(ContextCompat.getColor(mContext, R.color.mdubai_bg_primary))

            } else {
                // A zero or negative gap means on time or early, so the plain colours and the
                // flight's own status are used.
                holder.statusView?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mdubai_bg_primary))
                holder.statusView?.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary))
                flightStatus = item?.getFlightStatus(mContext)
                holder.statusView?.text = flightStatus
            }
        } else {

            // Without both dates no delay can be worked out, so this matches the on-time branch.
            holder.statusView?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mdubai_bg_primary))
            holder.statusView?.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary))
            flightStatus = item?.getFlightStatus(mContext)
            holder.statusView?.text = flightStatus
        }

        val code = item?.flightStatusCode
        // Runs after the delay logic, so ARR or DEP replaces any delay text but keeps the colours
        // set above, such as a delayed flight's red background.
        if ("ARR" == code) {
            holder.statusView?.text = mContext.getString(R.string.txt_flight_arrived_at_dxb)
        }   else if ("DEP" == code) {
            holder.statusView?.text = mContext.getString(R.string.txt_flight_departs_from_dxb)
        }

    }

    fun getFlightId(): String {
        // An item without flight data yields an empty id.
        return if (data != null ) {
            data.id
        } else {
            ""
        }
    }

    private inner class ViewHolder {
        var airlineNameView: TextView? = null
        var sourceDistinationView: TextView? = null
        var timeView: TextView? = null
        var statusView: TextView? = null
        var flightNumberView: TextView? = null
        var departArriveView: TextView? = null
        var airlineImageView: ImageView? = null
        var frontView: View? = null
        var buttonDelete: View?=null
    }
}
