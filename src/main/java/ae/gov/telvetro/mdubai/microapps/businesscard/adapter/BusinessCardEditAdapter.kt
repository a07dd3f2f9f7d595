package ae.gov.telvetro.mdubai.microapps.businesscard.adapter

import ae.gov.telvetro.mdubai.microapps.businesscard.BusinessCardEditVC
import ae.gov.telvetro.mdubai.microapps.businesscard.listener.AdapterCallback
import ae.gov.telvetro.mdubai.microapps.businesscard.model.ValuesModel

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.BcEditFieldValueLayoutBinding

/**
 * The editable rows of one field of the business card (phones, emails, web addresses, social
 * profiles or messengers): each a type picker, the value and a remove button. Edits are written
 * straight into the items of mList, which the screen owns and saves. Picking "Custom" hands the
 * row to the callback, which asks for the name.
 */
class BusinessCardEditAdapter(
    private val callback: AdapterCallback,
    var mList: ArrayList<ValuesModel>,
    private val fieldType: Int,
    var mCustomTypeList: ArrayList<String>
) : RecyclerView.Adapter<BusinessCardEditAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.bind<BcEditFieldValueLayoutBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.bc_edit_field_value_layout, parent, false)
        )!!
        binding.etFieldValue.inputType = inputTypeOf(fieldType)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        val binding = holder.binding
        val englishTypes = item.getFieldTypeList(fieldType, mCustomTypeList)
        // A new row, or one whose type is no longer offered, takes the first type.
        if (englishTypes.indexOf(item.key) < 0 && englishTypes.isNotEmpty()) {
            applyType(item, 0)
        }

        binding.spFieldType.onItemSelectedListener = null
        val typeAdapter = ArrayAdapter(binding.root.context, android.R.layout.simple_spinner_item,
            item.getFieldTypes(fieldType, mCustomTypeList))
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spFieldType.adapter = typeAdapter
        binding.spFieldType.setSelection(englishTypes.indexOf(item.key).coerceAtLeast(0), false)
        binding.spFieldType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, selected: Int, id: Long) {
                val current = holder.adapterPosition
                if (current == RecyclerView.NO_POSITION) return
                val row = mList[current]
                val types = row.getFieldTypeList(fieldType, mCustomTypeList)
                // The spinner reports its first layout too: nothing changed then.
                if (types.indexOf(row.key) == selected) return
                if (selected == types.indexOf(CUSTOM)) {
                    callback.addCustomType(fieldType, current, row, this@BusinessCardEditAdapter, null, null)
                } else {
                    applyType(row, selected)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.etFieldValue.removeTextChangedListener(holder.valueWatcher)
        binding.etFieldValue.setText(item.value)
        binding.etFieldValue.addTextChangedListener(holder.valueWatcher)

        binding.ivRemoveField.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                callback.removeField(current, fieldType)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Gives the item the type at index of the field's options, in both languages.
     */
    private fun applyType(item: ValuesModel, index: Int) {
        val english = item.getFieldTypeList(fieldType, mCustomTypeList)
        val arabic = item.getFieldTypeListArabic(fieldType, mCustomTypeList)
        item.key = english[index]
        item.typeEn = english[index]
        item.typeAr = arabic[index]
    }

    inner class ViewHolder(val binding: BcEditFieldValueLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Writes what is typed into the row's item; removed while the row is rebound.
         */
        val valueWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val current = adapterPosition
                if (current != RecyclerView.NO_POSITION && current < mList.size) {
                    mList[current].value = s?.toString() ?: ""
                }
            }
        }
    }

    companion object {
        const val CUSTOM = "Custom"

        fun inputTypeOf(fieldType: Int): Int {
            return when (fieldType) {
                BusinessCardEditVC.PHONE -> InputType.TYPE_CLASS_PHONE
                BusinessCardEditVC.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                BusinessCardEditVC.WEB_ADDRESS -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                else -> InputType.TYPE_CLASS_TEXT
            }
        }
    }
}
