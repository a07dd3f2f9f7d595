/*
 * Shows accident report history rows with location, reference number, reformatted creation date
 * and a colored status label. Row taps go to onActionClick with the row's position. Status text
 * and color are chosen from statusCode during binding: some codes get fixed app strings, and the
 * rest show the localized text carried in the item.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.adapter

import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.HistoryAccidentVehiclesResponse
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.LocalizationUtility

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.AccidentHistoryRowBinding

class HistoryAdapter(
    val context: Context,
    val items: ArrayList<HistoryAccidentVehiclesResponse>,
    val onActionClick: (position: Int) -> Unit
) : RecyclerView.Adapter<GenericViewHolder<AccidentHistoryRowBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<AccidentHistoryRowBinding> {
        val binding = DataBindingUtil.bind<AccidentHistoryRowBinding>(
            LayoutInflater.from(
                context
            ).inflate(R.layout.accident_history_row, parent, false)
        )
        val holder = GenericViewHolder(binding!!)
        setClickListeners(holder)
        return holder
    }

    private fun setClickListeners(holder: GenericViewHolder<AccidentHistoryRowBinding>) {

    }

    override fun onBindViewHolder(
        holder: GenericViewHolder<AccidentHistoryRowBinding>,
        position: Int
    ) {
        val historyItem = items[position]
        // Inside apply, referenceNo, createdDate, statusCode, statusAr and statusEn resolve to
        // historyItem's properties.
        historyItem.apply {
            holder.binding.textViewLocationName.setText(historyItem.getArea())
            holder.binding.textViewReference.setText(
                context.getString(
                    R.string.ref_no, referenceNo
                )
            )
            // createdDate is read as day/month/year separated by slashes and shown space-separated
            // with an abbreviated month name.
            val parseDate = DateUtil.parseDate(createdDate, "dd/MM/yyyy")
            holder.binding.textViewdate.setText(
                DateUtil.formatDate(parseDate, "dd MMM yyyy")
            )
            val color: Int
            val status: String?
            when (statusCode) {
                3 -> {
                    color = ContextCompat.getColor(context, R.color.journey_dark_gray)
                    status = if (LocalizationUtility.isArabic()) {
                        statusAr
                    } else {
                        statusEn
                    }
                }

                16 -> {
                    color = ContextCompat.getColor(context, R.color.red_status)
                    // These fixed labels are read through the application context, not the
                    // adapter's context.
                    status =
                        MDubaiApplication.getAppContext().getString(R.string.lbl_status_cancelled)
                }

                20 -> {
                    color = ContextCompat.getColor(context, R.color.green_status)
                    status =
                        MDubaiApplication.getAppContext()
                            .getString(R.string.lbl_status_report_issued)
                }

                6, 7 -> {
                    color = ContextCompat.getColor(context, R.color.orange_status)
                    status =
                        MDubaiApplication.getAppContext()
                            .getString(R.string.lbl_status_under_process)
                }

                else -> {
                    color = ContextCompat.getColor(context, R.color.journey_black)
                    status = if (LocalizationUtility.isArabic()) {
                        statusAr
                    } else {
                        statusEn
                    }
                }
            }
            holder.binding.textViewStatus.setTextColor(color)
            holder.binding.textViewStatus.setText(status)
            // The lambda captures the position passed to this bind, so a tap reports the index
            // from the row's last bind.
            holder.binding.viewHistoryRow.setOnClickListener {
                onActionClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
