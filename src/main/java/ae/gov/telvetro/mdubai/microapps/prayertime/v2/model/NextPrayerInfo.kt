/*
 * Next-prayer data: Int icon and name, time text and Calendar moment, each null by default.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime.v2.model

import java.util.Calendar

data class NextPrayerInfo(
    var icon: Int? = null,
    var name: Int? = null,
    var time: String? = null,
    var dateTime : Calendar? = null
)
