/*
 * Lists ValuesModel entries in a RecyclerView, one row for each entry. Each row is inflated and
 * bound in onCreateViewHolder and filled in onBindViewHolder. The item count follows the current
 * size of mList.
 */
package ae.gov.telvetro.mdubai.microapps.businesscard.adapter

import ae.gov.telvetro.mdubai.microapps.businesscard.model.ValuesModel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaBusinessCardRowBinding

class BusinessCardAdapter(var mList: List<ValuesModel>) :
    RecyclerView.Adapter<BusinessCardAdapter.ViewHolder>() {
    /**
     * Set to the parent's context each time a holder is created, and unassigned before the first
     * one.
     */
    private lateinit var mContext: Context
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
        val binding = DataBindingUtil.bind<MaBusinessCardRowBinding>(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.ma_business_card_row,
                    parent, false
                )
        )
        val context = parent.context
        mContext = context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes mList by the holder's adapter position rather than the position argument.
        val model: ValuesModel = mList[holder.adapterPosition]
        val binding = holder.binding
        if (binding != null) {
            // The entry's value type becomes the row's input hint, and its value fills the edit
            // field.
            binding.layoutValues.hint = model.getValueType()
            binding.etValue.setText(model.value)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The root is read with !!, so a null binding throws here as soon as the holder is
     * constructed.
     */
    inner class ViewHolder(var binding: MaBusinessCardRowBinding?) :
        RecyclerView.ViewHolder(binding?.root!!)

}
