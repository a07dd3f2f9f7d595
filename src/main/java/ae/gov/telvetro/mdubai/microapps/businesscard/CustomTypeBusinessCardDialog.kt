/*
 * Shows a dialog that asks for a custom label text and passes the result to a
 * GenericClickListener. The layout is inflated, bound through its constraintLayout view and set as
 * the dialog content. Cancel reports null to the listener. The OK button's handler is attached in
 * the show listener: it sends the trimmed text, or shows a toast and keeps the dialog open when
 * the text is blank.
 */
package ae.gov.telvetro.mdubai.microapps.businesscard

import ae.gov.telvetro.utils.listener.GenericClickListener

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.CustomTypeBCardDialogBinding

class CustomTypeBusinessCardDialog(
    context: Context,
    genericClickListener: GenericClickListener<String>
) : AlertDialog(context) {
    init {
        // Inflated without a parent view, so the dialog supplies the layout parameters when the
        // view is set.
        val v = LayoutInflater.from(context).inflate(R.layout.custom_type_b_card_dialog, null)
        val binding = DataBindingUtil.bind<CustomTypeBCardDialogBinding>(
            v.findViewById(
                R.id.constraintLayout
            )
        )
        setTitle(context.getString(R.string.custom_label_name))
        setView(v)
        setCancelable(true)
        // Registered with no listener so the button exists; its real click handler replaces this
        // in the show listener below.
        setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.lbl_ok),
            null as DialogInterface.OnClickListener?
        )
        setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.lbl_cancel)
        ) { dialog: DialogInterface, which: Int ->
            genericClickListener.onViewClicked(null)
            dialog.dismiss()
        }
        setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as AlertDialog
            // getButton returns the button only after the dialog is shown, which is why this
            // wiring lives in the show listener.
            val b = dialog.getButton(BUTTON_POSITIVE)
            // Positive button is wired here so the dialog stays open when the input is empty
            b.setOnClickListener { view: View? ->
                if (TextUtils.isEmpty(binding?.etCustomValue?.text.toString().trim())) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.err_custom_value_empty),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    genericClickListener.onViewClicked(
                        binding?.etCustomValue?.text.toString().trim())
                    dialog.dismiss()
                }
            }
        }
    }
}
