/*
 * Shows a list of imsak prayer timing cells as rows of the `ma_imsakia_cell` layout, using data
 * binding. Each bind takes the cell at the holder's adapter position. It splits the cell's time
 * into a five-character clock text and an AM/PM label from `ImsakiaViewModel`. It then sets the
 * icon and localized name, and picks font families by prayer type.
 */
package ae.gov.telvetro.mdubai.microapps.imsakia

import ae.gov.telvetro.mdubai.microapps.imsakia.model.ImsakPrayerTimingsCell
import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerTime

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaImsakiaCellBinding

import java.util.ArrayList

/**
 * The adapter keeps the caller's list by reference, so later changes to it show up through
 * `getItemCount` and binding once RecyclerView is notified.
 */
class ImsakiaPrayerAdapter(var mPrayerInfoList: ArrayList<ImsakPrayerTimingsCell>,
                           var mContext: Context) : RecyclerView.Adapter<ImsakiaPrayerAdapter.ViewHolder>() {

    /**
     * This `ImsakiaViewModel` instance is used only to work out the AM/PM label.
     */
    private var imsakiaBusiness: ImsakiaViewModel? = ImsakiaViewModel()

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ImsakiaPrayerAdapter.ViewHolder {
        val inflatedView = LayoutInflater.from(mContext).inflate(R.layout.ma_imsakia_cell, parent, false)
        // `bind` may return null; the `ViewHolder` constructor's `binding!!` then throws.
        val binding: MaImsakiaCellBinding? = DataBindingUtil.bind(inflatedView)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImsakiaPrayerAdapter.ViewHolder, position: Int) {
        val currentPrayerTimeCell = mPrayerInfoList[holder.adapterPosition]
        val prayerTimingsCellBinding = holder.binding
        prayerTimingsCellBinding?.let {
            // This takes the first five characters, e.g. "04:32:00" gives "04:32". A time shorter
            // than five characters throws, and so does a null time.
            it.tvPrayerTime.text = currentPrayerTimeCell.time!!.substring(0, 5)
            it.tvPrayerTimeAmPm.text = imsakiaBusiness?.getAmPmFromTime(mContext, currentPrayerTimeCell.time!!)
            // A null `drawableId` or `prayerName` throws here through `!!`.
            it.ivPrayer.setImageResource(currentPrayerTimeCell.drawableId!!)
            it.tvPrayerTimeLabel.text = mContext.getString(currentPrayerTimeCell.prayerName!!)

            // Imsak and Maghrib are shown in the regular font, the other prayers in the light one
            val prayerTimeFont = if (currentPrayerTimeCell.prayerTime == PrayerTime.PRAYER_TIME.IMSAK ||
                currentPrayerTimeCell.prayerTime == PrayerTime.PRAYER_TIME.MAGRIB) "sans-serif" else "sans-serif-light"
            // This uses the same condition as `prayerTimeFont`, so both texts in a row always get
            // the same family.
            val amPmFont = if (currentPrayerTimeCell.prayerTime == PrayerTime.PRAYER_TIME.IMSAK ||
                currentPrayerTimeCell.prayerTime == PrayerTime.PRAYER_TIME.MAGRIB) "sans-serif" else "sans-serif-light"
            it.tvPrayerTime.typeface = Typeface.create(prayerTimeFont, Typeface.NORMAL)
            it.tvPrayerTimeAmPm.typeface = Typeface.create(amPmFont, Typeface.NORMAL)
        }
    }

    override fun getItemCount(): Int {
        return mPrayerInfoList.size
    }

    inner class ViewHolder(var binding: MaImsakiaCellBinding?) : RecyclerView.ViewHolder(binding!!.root)
}
