package ae.gov.telvetro.mdubai.microapps.reportaccident.adapter

import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder

import android.view.View
import android.widget.AdapterView

import com.ixdemex.mdubai.databinding.ReportAccidentRowBinding

/**
 * The licence source chosen for a driver entered by hand: position 0 is the "select" entry of
 * plateSourcesWithoutImages (no source). The row's Next follows the manual driver's rules.
 */
class DriverSourceSelectedListener(
    private val holder: GenericViewHolder<ReportAccidentRowBinding>,
    private val adapter: ReportAdapter
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = adapter.items[holder.bindingAdapterPosition]
        item.manualDriverInfo.plateSourceIndex = position
        item.manualDriverInfo.plateSource = adapter.plateSourcesWithoutImages[position].id
        holder.binding.layoutDriver.btnNext.isEnabled = adapter.isNextEnabledManualDriver(item)
        adapter.onVerifyButton.invoke()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
