/*
 * Lists driving licenses with single selection and editable phone and email fields on each row. It
 * reports the selected license to callback only while that license's phone number is valid, and
 * reports null otherwise. State lives in selectedIndex and in the DrivingLicense items, which are
 * changed in place: clicks flip isSelected, and text watchers copy typed text back into the item.
 * A watcher is attached when a field gains focus and removed through the shared textWatcher field
 * when it loses focus, and each edit re-runs checkLicenseSelection.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.adapter

import ae.gov.telvetro.mdubai.appbase.ui.body2
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.DrivingLicense
import ae.gov.telvetro.utils.MTextWatcher

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.LicenseInfoRowBinding

import java.util.regex.Pattern

class DriverInfoViewAdapter(
    val context: Context,
    val items: List<DrivingLicense>,
    val callback: ((drivingLicense: DrivingLicense?) -> Unit)

) : RecyclerView.Adapter<GenericViewHolder<LicenseInfoRowBinding>>() {

    lateinit var textWatcher: MTextWatcher
    /**
     * -1 means no row is selected; otherwise this is the index of the one row whose isSelected is
     * true.
     */
    var selectedIndex = -1
    /**
     * Matches the whole string: 05, one digit, then seven digits. That is ten digits, so
     * 0501234567 passes and 501234567 fails.
     */
    val mobilePattern = Pattern.compile("05[0-9]\\d{7}")

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<LicenseInfoRowBinding> {
        val binding = DataBindingUtil.bind<LicenseInfoRowBinding>(
            LayoutInflater.from(
                context
            ).inflate(R.layout.license_info_row, parent, false)
        )
        val holder = GenericViewHolder(binding!!)
        setRootClickListener(holder)
        return holder
    }

    private fun setRootClickListener(holder: GenericViewHolder<LicenseInfoRowBinding>) {
        holder.binding.textViewTitle.body2()
        holder.binding.textViewDesc.subtitle1()
        holder.binding.edtPhone.body2()
        holder.binding.edtEmail.body2()
        holder.binding.root.setOnClickListener {
            // Tapping a row other than the selected one clears the old row first. With row 2
            // selected, tapping row 4 unselects 2, then the else branch below picks 4.
            if (selectedIndex != -1 && selectedIndex != holder.bindingAdapterPosition) {
                val tempIndex = selectedIndex
                selectedIndex = -1
                items[tempIndex].isSelected = false
                notifyItemChanged(tempIndex)
            }

            // Tapping the selected row again toggles it off and leaves selectedIndex at -1, so the
            // callback receives null.
            if (selectedIndex == holder.bindingAdapterPosition) {
                selectedIndex = -1
                items[holder.bindingAdapterPosition].isSelected = false
                notifyItemChanged(holder.bindingAdapterPosition)
            } else {
                selectedIndex = holder.bindingAdapterPosition
            }
            if (selectedIndex != -1) {
                items[selectedIndex].isSelected = true
                notifyItemChanged(selectedIndex)
            }

            checkLicenseSelection(selectedIndex)

        }

    }

    /**
     * Passes the license only for a real index whose trimmed phone matches mobilePattern, and
     * email is not checked. Every other case, including index -1, yields null.
     */
    fun checkLicenseSelection(index: Int) {

        if (index != -1 && items[index].phoneNo.trim().isNotEmpty()) {
            if (mobilePattern.matcher(items[index].phoneNo.trim()).matches()) {
                callback(items[index])

                return
            }
        }
        callback(null)

    }

    /**
     * Each call builds a new watcher bound to this holder and overwrites textWatcher, which the
     * focus-loss handlers remove, so only the latest watcher is tracked.
     */
    fun getTextWatcher(
        holder: GenericViewHolder<LicenseInfoRowBinding>, isPhone: Boolean = true
    ): MTextWatcher {
        textWatcher = (object : MTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                if (isPhone) {
                    // The phone is stored untrimmed, while validation and checkLicenseSelection
                    // trim it.
                    items[holder.bindingAdapterPosition].phoneNo = editable.toString()
                    if (mobilePattern.matcher(editable.toString().trim()).matches()) {
                        // For a valid number the helper is cleared and the format text returns to
                        // the hint. For an invalid one the hint is emptied and the same text
                        // appears as a helper in the error color.
                        holder.binding.textInputLayoutPhone.setHelperText("")
                        holder.binding.textInputLayoutPhone.hint =
                            context.resources.getString(R.string.phone_no_ie)
                    } else {
                        holder.binding.textInputLayoutPhone.hint = ""
                        holder.binding.textInputLayoutPhone.setHelperTextColor(
                            ColorStateList.valueOf(
                                context.resources.getColor(
                                    R.color.text_error
                                )
                            )
                        )

                        holder.binding.textInputLayoutPhone.setHelperText(
                            context.resources.getString(
                                R.string.phone_no_ie
                            )
                        )
                    }
                } else {
                    items[holder.bindingAdapterPosition].email = editable.toString()
                }
                // Uses the edited row's position, so typing a valid phone in any row reports that
                // row's license.
                checkLicenseSelection(holder.bindingAdapterPosition)
            }
        })
        return textWatcher
    }

    override fun onBindViewHolder(holder: GenericViewHolder<LicenseInfoRowBinding>, position: Int) {
        val drivingLicense = items[position]
        holder.binding.textViewTitle.setText(drivingLicense.name)
        holder.binding.textViewDesc.setText(
            context.getString(R.string.drivign_license_no) + " " + (drivingLicense.licenseNumber
                ?: 0).toString()
        )
        holder.binding.isSelected = drivingLicense.isSelected
        // No watcher is added here; the focus listeners below attach them, so only edits made
        // while a field has focus are copied into the item.
        holder.binding.edtEmail.setText(drivingLicense.email)
        holder.binding.edtPhone.setText(drivingLicense.phoneNo)

        holder.binding.edtEmail.setOnFocusChangeListener { _, b ->
            if (b) {
                holder.binding.edtEmail.addTextChangedListener(getTextWatcher(holder, false))
            } else {
                holder.binding.edtEmail.removeTextChangedListener(textWatcher)
            }
        }

        holder.binding.edtPhone.setOnFocusChangeListener { _, b ->
            if (b) {
                holder.binding.edtPhone.addTextChangedListener(getTextWatcher(holder))
            } else {
                holder.binding.edtPhone.removeTextChangedListener(textWatcher)
            }
        }


    }

    override fun getItemCount(): Int {
        return items.size
    }

}
