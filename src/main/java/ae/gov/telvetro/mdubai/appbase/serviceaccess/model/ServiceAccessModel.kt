/*
 * A mutable, parcelable set of screen settings: a UAE PASS flag plus nullable integers that the
 * view model fills with string resource IDs.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceAccessModel(
    var isUaePass                 : Boolean,
    var loginTypeRequiredMessage  : Int?,
    var loginMessage              : Int?,
    var uaePassButtonText         : Int?,
    var signOutAlertMessage   : Int?,
    var screenTitle   : Int?
) :Parcelable
