package ae.gov.telvetro.mdubai.microapps.dpfines.interfaces

import android.content.Context
import java.text.DecimalFormat

/**
 * A row of RadioText3Adapter: a caption (the amount), a title and a description, an alert icon in
 * place of the detail text, and a check box that only enabled rows let the user tick.
 */
interface IRadioText3 {
    fun getTitle(context: Context): String
    fun getDescription(context: Context): String
    fun getCaption(context: Context, formatter: DecimalFormat?): String

    /**
     * The caption with no formatter: the raw amount.
     */
    fun getCaption(context: Context): String = getCaption(context, null)
    fun showAlertIcon(): Boolean
    fun isEnable(): Boolean
    fun isChecked(): Boolean
    fun setChecked(checked: Boolean)
}
