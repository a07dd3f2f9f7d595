/*
 * Each style function applies one style resource through TextViewCompat.setTextAppearance. Each
 * colour function resolves a colour resource and sets it as the text colour. A style that sets a
 * colour and a colour function both change the text colour, so whichever runs last decides it.
 */
package ae.gov.telvetro.mdubai.appbase.ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ixdemex.mdubai.R

/**
 * The app's type scale and text colours, applied to a text view. The same names taking the view
 * as an argument are in TextStyleCalls.kt.
 */
fun TextView.title5Semibold() = TextViewCompat.setTextAppearance(this, R.style.TextStyle_Title5Semibold)
fun TextView.title5Light() = TextViewCompat.setTextAppearance(this, R.style.TextStyle_Title5Light)
fun TextView.subtitle1() = TextViewCompat.setTextAppearance(this, R.style.TextStyle_Subtitle1)
/**
 * Applies TextStyle_Subtitle1Semibold; callers must use the name as it is spelled here.
 */
fun TextView.subtitle1Semibild() = TextViewCompat.setTextAppearance(this, R.style.TextStyle_Subtitle1Semibold)
fun TextView.body1Semibold() = TextViewCompat.setTextAppearance(this, R.style.TextStyle_Body1Semibold)
fun TextView.body2() = TextViewCompat.setTextAppearance(this, R.style.TextStyle_Body2)
fun TextView.body2Semibold() = TextViewCompat.setTextAppearance(this, R.style.TextStyle_Body2Semibold)
fun TextView.caption1() = TextViewCompat.setTextAppearance(this, R.style.TextStyle_Caption1)
fun TextView.caption1Semibold() = TextViewCompat.setTextAppearance(this, R.style.TextStyle_Caption1Semibold)
fun TextView.caption1Light() = TextViewCompat.setTextAppearance(this, R.style.TextStyle_Caption1Light)

/**
 * Takes a colour resource id, not a colour value. ContextCompat looks it up with the view's
 * context, and a raw colour int passed here is looked up as a resource id and fails.
 */
fun TextView.setTextCColor(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))
fun TextView.primaryTextColor() = setTextCColor(R.color.text_style_primary)
fun TextView.secondaryTextColor() = setTextCColor(R.color.text_style_secondary)
fun TextView.controlPrimaryTextColor() = setTextCColor(R.color.text_style_control_primary)
fun TextView.infoTextColor() = setTextCColor(R.color.text_style_info)
