package ae.gov.telvetro.mdubai.microapps.accidentnotification.network

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.microapps.accidentnotification.model.AccidentNotificationResponseModel
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.utils.Enum
import ae.gov.telvetro.utils.LocalizationUtility

/**
 * The police's current accidents, through the gateway at MDubaiUrls.BASE_URL. Names come in the
 * app's current language.
 */
class AccidentNotificationRepository : MDubaiLogicLayer() {
    private var api: AccidentNotificationApi

    init {
        serviceId = Enum.SERVICE_TYPE.SERVICE_ID_ACCIDENT_NOTIFICATION.id.toString()
        // The client must be assigned before createRequester, since api is built from it.
        client = AppHttpClient(MDubaiUrls.BASE_URL)
        api = client.createRequester(AccidentNotificationApi::class.java)
    }

    fun fetchAccidents(callback: SDGResponseCallback<AccidentNotificationResponseModel>) {
        enqueue(api.fetchAccidents(LocalizationUtility.getLocale()), callback)
    }
}
