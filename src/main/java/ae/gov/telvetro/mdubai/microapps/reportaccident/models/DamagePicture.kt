/*
 * Pairs an optional id with an image Uri; both default to null.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import android.net.Uri

data class DamagePicture(
    var id: String? = null,
    var uri: Uri? = null)
