/*
 * Each function forwards its TextView to the TextStyles.kt extension of the same name, so the
 * style or colour applied is identical whichever form a caller uses.
 */
package ae.gov.telvetro.mdubai.appbase.ui

import android.widget.TextView

// The styles of TextStyles.kt for callers that pass the view as an argument.
fun title5Semibold(view: TextView) = view.title5Semibold()
fun title5Light(view: TextView) = view.title5Light()
fun subtitle1(view: TextView) = view.subtitle1()
/**
 * Keeps the spelling of the extension it calls, so renaming one means renaming the other.
 */
fun subtitle1Semibild(view: TextView) = view.subtitle1Semibild()
fun body2(view: TextView) = view.body2()
fun body2Semibold(view: TextView) = view.body2Semibold()
fun caption1(view: TextView) = view.caption1()
fun caption1Semibold(view: TextView) = view.caption1Semibold()
fun primaryTextColor(view: TextView) = view.primaryTextColor()
fun secondaryTextColor(view: TextView) = view.secondaryTextColor()
fun controlPrimaryTextColor(view: TextView) = view.controlPrimaryTextColor()
