/*
 * RecyclerView adapter that creates one driving_cell row per string in drivingList. Each
 * ViewHolder keeps the row's two text views.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.prayer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

class DrivingAdapter( private val drivingList: List<String>) : RecyclerView.Adapter<DrivingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // false leaves attaching the row to RecyclerView, which adds rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.driving_cell, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return drivingList.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The title id comes from the ae.gov.telvetro R class and the action id from the app R
         * class; both views must exist in driving_cell, or the non-null assignment throws when the
         * holder is created.
         */
        var textViewTime: TextView = itemView.findViewById(ae.gov.telvetro.R.id.title)
        var textViewName: TextView = itemView.findViewById(R.id.action)

    }
}
