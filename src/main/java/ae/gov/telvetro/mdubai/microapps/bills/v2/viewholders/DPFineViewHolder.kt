package ae.gov.telvetro.mdubai.microapps.bills.v2.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

/**
 * A row of the DP fines list (R.layout.dpfines_row): a vehicle's plate or a traffic file, its
 * fines' balance, an error line and the options icon, with the check box that chooses it.
 */
class DPFineViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
    val checkbox: CheckBox = v.findViewById(R.id.checkbox)
    val layoutPlate: View = v.findViewById(R.id.layoutPlate)
    val imageViewPlate: ImageView = v.findViewById(R.id.imageViewPlate)
    val textViewPlateCodeContainer: LinearLayout = v.findViewById(R.id.textViewPlateCodeContainer)
    val textViewPlateCode: TextView = v.findViewById(R.id.textViewPlateCode)
    val textViewPlateNo: TextView = v.findViewById(R.id.textViewPlateNo)
    val textViewTCNo: TextView = v.findViewById(R.id.textViewTCNo)
    val textViewTCValue: TextView = v.findViewById(R.id.textViewTCValue)
    val textViewError: TextView = v.findViewById(R.id.textViewError)
    val textViewBill: TextView = v.findViewById(R.id.textViewBill)
    val imageOption: ImageView = v.findViewById(R.id.imageOption)
}
