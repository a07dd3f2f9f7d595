/*
 * Binds each AddressModel in mList to a row and writes every change back into that same model
 * object. Each spinner listener is detached before its adapter and selection are set, and each
 * text watcher before its text is set, so setting up a row triggers no writes. The only write
 * during binding is bindType giving an unknown type the first type. The listeners find their row
 * through adapterPosition at event time. Removal and the custom type choice go to callback with
 * fieldType, and setCountryList swaps the country choices and rebinds every row.
 */
package ae.gov.telvetro.mdubai.microapps.businesscard.adapter

import ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.models.Country
import ae.gov.telvetro.mdubai.microapps.businesscard.listener.AdapterCallback
import ae.gov.telvetro.mdubai.microapps.businesscard.model.AddressModel

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.BcAddressEditRowBinding

/**
 * The editable addresses of the business card: each a type picker, street, city, state, postal
 * code, a country picker and a remove button. Edits are written straight into the items of mList.
 * The country picker offers "Country" (none) and the countries of countryList; an address whose
 * country is not in the list (not loaded yet) keeps showing its own.
 */
class BusinessCardAddressEditAdapter(
    private val callback: AdapterCallback,
    var mList: ArrayList<AddressModel>,
    private val fieldType: Int,
    var mCustomTypeList: ArrayList<String>,
    private var countryList: ArrayList<Country>
) : RecyclerView.Adapter<BusinessCardAddressEditAdapter.ViewHolder>() {

    /**
     * Because every row is rebound, an address shown with its own extra country entry switches to
     * the list entry once that country is loaded.
     */
    fun setCountryList(countryList: ArrayList<Country>) {
        this.countryList = countryList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The !! fails at once if the inflated layout has no data binding.
        val binding = DataBindingUtil.bind<BcAddressEditRowBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.bc_address_edit_row, parent, false)
        )!!
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        val binding = holder.binding
        bindType(holder, item)
        bindCountry(holder, item)
        holder.bindText(binding.etStreet, item.street)
        holder.bindText(binding.etCity, item.city)
        holder.bindText(binding.etState, item.state)
        holder.bindText(binding.etPostalCode, item.postalCode)
        // The position is read at click time because rows can move after binding. NO_POSITION
        // means the row is no longer laid out.
        binding.ivRemoveAddress.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                callback.removeField(current, fieldType)
            }
        }
    }

    private fun bindType(holder: ViewHolder, item: AddressModel) {
        val spinner = holder.binding.spAddressType
        val englishTypes = item.getFieldTypeList(mCustomTypeList)
        // A key missing from the type list, null included, is replaced by the first type, so the
        // model and the spinner agree.
        if (englishTypes.indexOf(item.key) < 0) {
            applyType(item, 0)
        }
        // Detached before the adapter and selection change, so these changes made in code do not
        // reach the listener left from the previous bind.
        spinner.onItemSelectedListener = null
        // The labels come from getFieldTypes, while applyType writes from getFieldTypeList and
        // getFieldTypeListArabic at the same index. All three lists must therefore line up entry
        // by entry.
        spinner.adapter = spinnerAdapter(spinner, item.getFieldTypes(mCustomTypeList))
        spinner.setSelection(englishTypes.indexOf(item.key).coerceAtLeast(0), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, selected: Int, id: Long) {
                val current = holder.adapterPosition
                if (current == RecyclerView.NO_POSITION) return
                val row = mList[current]
                val types = row.getFieldTypeList(mCustomTypeList)
                // A selection equal to the current type returns early, so the event a spinner
                // sends for its initial selection changes nothing.
                if (types.indexOf(row.key) == selected) return
                // Picking the custom entry leaves the model as it is and hands the row, its
                // position and this adapter to callback to supply the new type.
                if (selected == types.indexOf(BusinessCardEditAdapter.CUSTOM)) {
                    callback.addCustomType(fieldType, current, null, null, row, this@BusinessCardAddressEditAdapter)
                } else {
                    applyType(row, selected)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun bindCountry(holder: ViewHolder, item: AddressModel) {
        val spinner = holder.binding.spCountry
        spinner.onItemSelectedListener = null
        val choices = countryChoices(spinner, item)
        spinner.adapter = spinnerAdapter(spinner, choices)
        spinner.setSelection(countryPosition(item), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, selected: Int, id: Long) {
                val current = holder.adapterPosition
                if (current == RecyclerView.NO_POSITION) return
                val row = mList[current]
                // As with types, a selection that matches the current country returns early.
                if (countryPosition(row) == selected) return
                if (selected == 0) {
                    setCountry(row, null)
                } else if (selected - 1 < countryList.size) {
                    setCountry(row, countryList[selected - 1])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * "Country", then the loaded countries, then the item's own country when it is not among them.
     */
    private fun countryChoices(spinner: Spinner, item: AddressModel): List<String> {
        val choices = ArrayList<String>()
        choices.add(spinner.context.getString(R.string.lbl_country))
        countryList.forEach { choices.add(it.toString()) }
        // The extra entry is added only when the address names a country the list lacks. The id is
        // shown when getCountryName returns null.
        if (item.countryId != null && countryList.none { it.id == item.countryId }) {
            choices.add(item.getCountryName() ?: item.countryId!!)
        }
        return choices
    }

    /**
     * Follows the order of countryChoices: 0 for no country, index + 1 for a listed one, and size
     * + 1 for the extra entry. With countries [A, B, C], B gives 2 and an unlisted country gives
     * 4.
     */
    private fun countryPosition(item: AddressModel): Int {
        if (item.countryId == null) return 0
        val index = countryList.indexOfFirst { it.id == item.countryId }
        return if (index >= 0) index + 1 else countryList.size + 1
    }

    private fun setCountry(item: AddressModel, country: Country?) {
        // A null country clears the id and both names together.
        item.countryId = country?.id
        item.countryEn = country?.nameEn
        item.countryAr = country?.nameAr
    }

    private fun applyType(item: AddressModel, index: Int) {
        val english = item.getFieldTypeList(mCustomTypeList)
        val arabic = item.getFieldTypeListArabic(mCustomTypeList)
        // index must be valid in both lists. key and typeEn both take the English label.
        item.key = english[index]
        item.typeEn = english[index]
        item.typeAr = arabic[index]
    }

    private fun spinnerAdapter(spinner: Spinner, choices: List<String>): ArrayAdapter<String> {
        val adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, choices)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(val binding: BcAddressEditRowBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds one watcher per field, made once for this holder and reused on every bind, so a
         * field never collects more than one of them.
         */
        private val watchers = HashMap<EditText, TextWatcher>()

        /**
         * Shows the text and writes what is typed into the same part of the row's item.
         */
        fun bindText(editText: EditText, text: String?) {
            val watcher = watchers.getOrPut(editText) { PartWatcher(editText) }
            // Removing the watcher first keeps setText from writing back. Otherwise a null field
            // would turn into an empty string as soon as the row is shown.
            editText.removeTextChangedListener(watcher)
            editText.setText(text ?: "")
            editText.addTextChangedListener(watcher)
        }

        private inner class PartWatcher(private val editText: EditText) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Returns when the position is gone or lies beyond mList, as when items are
                // removed from mList before the adapter is told.
                val current = adapterPosition
                if (current == RecyclerView.NO_POSITION || current >= mList.size) return
                val row = mList[current]
                val text = s?.toString()
                // Matches by view identity against this holder's binding, so each watcher writes
                // only the field it was made for. Clearing a field stores an empty string, not
                // null.
                when (editText) {
                    binding.etStreet -> row.street = text
                    binding.etCity -> row.city = text
                    binding.etState -> row.state = text
                    binding.etPostalCode -> row.postalCode = text
                }
            }
        }
    }
}
