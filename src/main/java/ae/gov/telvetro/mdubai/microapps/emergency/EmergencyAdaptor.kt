/*
 * Shows a RecyclerView list of titles paired with phone numbers through parallel arrays. A single
 * ViewType picks the cell layout and icon rules for every row. Taps are handed to cicklistner: a
 * row tap calls makeCall, and a more-info tap calls showmoreinfo. cicklistner must be assigned
 * before any tap, or the lateinit access throws.
 */
package ae.gov.telvetro.mdubai.microapps.emergency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

class EmergencyAdaptor(val titles: Array<String>, val numbers: Array<String>, val viewtype: ViewType) :

    RecyclerView.Adapter<EmergencyAdaptor.EmergencyViewHolder>() {


    /**
     * Icons are looked up by position, so an EMERGENCY list can have at most 4 rows and a
     * NON_EMERGENCY list at most 2.
     */
    val icons = intArrayOf(R.drawable.ic_ambulance, R.drawable.ic_dubaipolice, R.drawable.ic_fire, R.drawable.ic_electricityfailure)
    val iconsnonec = intArrayOf(R.drawable.ic_dubaipolice, R.drawable.ic_alameen)
    /**
     * Any row whose number equals this value shows the more-info link.
     */
    val alameen_number = "8004444"
    lateinit var cicklistner: EmergencyCallVC



    inner class EmergencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewTitle: TextView = view.findViewById(R.id.textViewTitle)
        val textViewDesc: TextView = view.findViewById(R.id.textViewDesc)
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val container: View = view.findViewById(R.id.llContainer)
        /**
         * These views are nullable because findViewById returns null when the inflated layout has
         * no such id.
         */
        val moreinfo: LinearLayout? = view.findViewById(R.id.moreinfo_layout)
        val moreinfoText: TextView? = view.findViewById(R.id.moreinfo)
        val mainContainer: LinearLayout? = view.findViewById<LinearLayout>(R.id.mainContainer)
        val thumbIcon: ImageView? = view.findViewById(R.id.thumbIcon)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmergencyViewHolder {

        // RecyclerView's viewType argument is ignored: the whole list uses one layout chosen by
        // viewtype, and SOCIAL is the fallback.
        val layoutId = if (viewtype == ViewType.EMERGENCY) R.layout.ma_emergency_cell else if (viewtype == ViewType.NON_EMERGENCY) R.layout.ma_nonemergency_cell else R.layout.ma_social_cell

        return EmergencyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
        )
    }

    override fun onBindViewHolder(holder: EmergencyViewHolder, position: Int) {

        // Reading bindingAdapterPosition at click time, instead of the bound position, makes the
        // tap use the row's current index.
        holder.mainContainer?.setOnClickListener {
            cicklistner.makeCall(numbers[holder.bindingAdapterPosition], titles[holder.bindingAdapterPosition])
        }
        holder.textViewTitle.text = titles[position]
        holder.textViewDesc.text = numbers[position]
        // Visibility is reset on every bind because a recycled holder may have had these views
        // hidden by a later SOCIAL row.
        holder.textViewTitle.visibility = View.VISIBLE
        holder.thumbIcon?.visibility = View.VISIBLE

        if (viewtype == ViewType.EMERGENCY) {
            holder.imageView.setImageResource(icons[position])
        } else {
            // Clearing the image first means a recycled view never shows another row's icon.
            holder.imageView.setImageResource(0) // used for resetting the image view
            if (viewtype == ViewType.SOCIAL){
                // Only the first SOCIAL row shows the number with an icon. Later rows put the
                // title in the description field and hide the title and thumbnail; the !! requires
                // the social layout to contain thumbIcon.
                if (position == 0){
                    holder.imageView.setImageResource(R.drawable.microapp_icon_service_1125)
                    holder.textViewDesc.setTextColor(holder.container.resources.getColor(R.color.text_secondary))
                }else{
                    holder.textViewDesc.setText(titles[position])
                    holder.textViewDesc.setTextColor(holder.container.resources.getColor(R.color.text_primary))
                    holder.textViewTitle.visibility = View.GONE
                    holder.thumbIcon!!.visibility = View.GONE
                }
            }else{
                holder.imageView.setImageResource(iconsnonec[position])
            }

            // Starts hidden, then is shown for SOCIAL.
            holder.moreinfo?.visibility = View.GONE

            if (viewtype == ViewType.SOCIAL) holder.moreinfo?.visibility = View.VISIBLE

            // For example, in a SOCIAL list of 3 titles, position 2 gets the link. In a
            // NON_EMERGENCY list, the row whose number is 8004444 gets it too.
            if (numbers[position] == alameen_number || (viewtype == ViewType.SOCIAL && position == titles.size-1)){
                holder.moreinfo?.visibility = View.VISIBLE
                holder.moreinfoText?.visibility = View.VISIBLE
                holder.moreinfo?.setOnClickListener{
                    cicklistner.showmoreinfo(viewtype)

                }}}
    }


    /**
     * The item count comes from titles, so numbers must be at least as long as titles.
     */
    override fun getItemCount(): Int {
        return titles.size

    }
}
