package ae.gov.telvetro.mdubai.microapps.businesscard.viewmodel

import ae.gov.telvetro.mdubai.appbase.BaseViewModel
import ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.models.Country
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.businesscard.model.AddressModel
import ae.gov.telvetro.mdubai.microapps.businesscard.model.BusinessCardModel
import ae.gov.telvetro.mdubai.microapps.businesscard.model.BusinessCardUserData
import ae.gov.telvetro.mdubai.microapps.businesscard.model.ValuesModel
import ae.gov.telvetro.mdubai.microapps.mrhe.TranslationsLookupClient
import ae.gov.telvetro.mpay.model.CacheManager
import ae.gov.telvetro.mpay.model.registration.Customer
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.model.FailureModel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The user's business card, kept in the cloud as one user data record of type
 * BUSINESS_CARD_TYPE. Shared by the card and its edit screen (both get it from their navigation
 * fragment): the card observes mutableBusinessCardModel and qRCodeString, the edit screen saves
 * through saveBusinessCardInfo and observes businessCardUserDataModel. A user with no saved card
 * gets one made from their profile (name, email, mobile), saved on the first edit.
 */
class BusinessCardViewModel : BaseViewModel() {

    val mutableBusinessCardModel = MutableLiveData<BusinessCardModel?>()
    val qRCodeString = MutableLiveData<String>()
    val businessCardUserDataModel = MutableLiveData<BusinessCardUserData?>()
    private val mutableCountryList = MutableLiveData<List<Country>>()

    private val serviceId = SERVICE_TYPE.SERVICE_ID_BUSINESS_CARD.value.toString()
    private val userDataBusiness2 = UserDataBusiness2(serviceId)
    private val lookupClient = TranslationsLookupClient(serviceId)

    fun getMutableCountryList(): LiveData<List<Country>> = mutableCountryList

    /**
     * Loads the saved card (the newest record when there are several) and its QR code. With none
     * saved (404) the card is made from the profile; another failure posts null, and the screen
     * keeps what it shows.
     */
    fun fetchBusinessCardList() {
        userDataBusiness2.getUserData(BUSINESS_CARD_TYPE, object : SDGResponseCallback<ArrayList<UserData<BusinessCardModel>>> {
            override fun onResponse(response: SDGResponse<ArrayList<UserData<BusinessCardModel>>>) {
                val record = response.body()?.maxOrNull()
                val card = record?.body ?: cardFromProfile(CacheManager.customer)
                card.id = record?.id
                publish(card)
            }

            override fun onFailure(error: SDGResponseError) {
                if (error.isCancelled) return
                if (error.code() == 404) {
                    publish(cardFromProfile(CacheManager.customer))
                } else {
                    mutableBusinessCardModel.value = null
                }
            }
        })
    }

    private fun publish(card: BusinessCardModel) {
        mutableBusinessCardModel.value = card
        getQRCodeData(card, true)
    }

    /**
     * Posts the QR code text of the card: the whole card, or its short form (see getVCardData).
     */
    fun getQRCodeData(businessCardModel: BusinessCardModel, fullCard: Boolean) {
        qRCodeString.value = getVCardData(businessCardModel, fullCard)
    }

    /**
     * Saves the card (a new record when it has no id yet, else its record) and posts the outcome
     * to businessCardUserDataModel; on success the saved card becomes the one shown.
     */
    fun saveBusinessCardInfo(context: Context?, businessCardModel: BusinessCardModel) {
        val userData = UserData<BusinessCardModel>(BUSINESS_CARD_TYPE)
        userData.id = businessCardModel.id
        userData.enName = businessCardModel.name
        userData.arName = businessCardModel.name
        userData.body = businessCardModel
        userDataBusiness2.addOrUpdate(userData, object : SDGResponseCallback<String> {
            override fun onResponse(response: SDGResponse<String>) {
                val id = response.body()?.trim()?.toIntOrNull() ?: businessCardModel.id
                businessCardModel.id = id
                publish(businessCardModel)
                businessCardUserDataModel.value = BusinessCardUserData(id, true, null)
            }

            override fun onFailure(error: SDGResponseError) {
                if (error.isCancelled) return
                businessCardUserDataModel.value = BusinessCardUserData(businessCardModel.id, false, FailureModel(error, context))
            }
        })
    }

    /**
     * Loads the countries that an address may name, once; a failure leaves the list empty.
     */
    fun getCountryList() {
        if (mutableCountryList.value?.isNotEmpty() == true) {
            mutableCountryList.value = mutableCountryList.value
            return
        }
        lookupClient.getLookupByLookupKey(COUNTRIES_LOOKUP, object : SDGResponseCallback<ArrayList<Country>> {
            override fun onResponse(response: SDGResponse<ArrayList<Country>>) {
                mutableCountryList.value = ArrayList((response.body() ?: ArrayList()).sortedBy { it.description ?: "" })
            }

            override fun onFailure(error: SDGResponseError) {
                if (!error.isCancelled) {
                    mutableCountryList.value = ArrayList()
                }
            }
        })
    }

    /**
     * Forgets the outcome of the last save, so that the next edit screen does not see it.
     */
    fun clearUserModel() {
        businessCardUserDataModel.value = null
    }

    /**
     * The card as plain text to share: the name, title and organization on their own lines, then
     * one "Type: value" line for each detail (only the first phone and email for the short form).
     */
    fun shareVCardModel(businessCardModel: BusinessCardModel, fullCard: Boolean): String {
        val lines = ArrayList<String>()
        listOf(displayName(businessCardModel), businessCardModel.title, businessCardModel.organization)
            .filter { !it.isNullOrBlank() }
            .forEach { lines.add(it!!.trim()) }
        for (model in details(businessCardModel, fullCard)) {
            val type = model.getValueType()
            lines.add(if (type.isNullOrBlank()) model.value else "$type: ${model.value}")
        }
        return lines.joinToString("\n")
    }

    /**
     * The card as a vCard 3.0. The full card has every detail; the short one only the name, title,
     * organization and the first phone and email, a smaller QR code that reads more easily.
     */
    fun getVCardData(businessCardModel: BusinessCardModel, fullCard: Boolean): String {
        val card = StringBuilder()
        card.append("BEGIN:VCARD\r\n")
        card.append("VERSION:3.0\r\n")
        card.append("N:").append(escape(businessCardModel.lastName)).append(';')
            .append(escape(businessCardModel.firstName)).append(";;;\r\n")
        card.append("FN:").append(escape(displayName(businessCardModel))).append("\r\n")
        if (!businessCardModel.organization.isNullOrBlank()) {
            card.append("ORG:").append(escape(businessCardModel.organization)).append("\r\n")
        }
        if (!businessCardModel.title.isNullOrBlank()) {
            card.append("TITLE:").append(escape(businessCardModel.title)).append("\r\n")
        }
        phones(businessCardModel, fullCard).forEach { card.append(line("TEL", it)) }
        emails(businessCardModel, fullCard).forEach { card.append(line("EMAIL", it)) }
        if (fullCard) {
            businessCardModel.addressValues.orEmpty().forEach { card.append(address(it)) }
            businessCardModel.webAddressValues.orEmpty().filter { it.value.isNotBlank() }.forEach { card.append(line("URL", it)) }
            businessCardModel.socialProfileValues.orEmpty().filter { it.value.isNotBlank() }.forEach { card.append(line("X-SOCIALPROFILE", it)) }
            businessCardModel.messengerAccountValues.orEmpty().filter { it.value.isNotBlank() }.forEach {
                card.append("IMPP;X-SERVICE-TYPE=").append(typeParameter(it.typeEn)).append(':').append(escape(it.value)).append("\r\n")
            }
        }
        card.append("END:VCARD\r\n")
        return card.toString()
    }

    public override fun onCleared() {
        userDataBusiness2.cancelAllRequest()
        lookupClient.cancelAllRequest()
        super.onCleared()
    }

    private fun details(model: BusinessCardModel, fullCard: Boolean): List<ValuesModel> {
        if (fullCard) return model.allValueModels.filter { it.value.isNotBlank() }
        return phones(model, false) + emails(model, false)
    }

    private fun phones(model: BusinessCardModel, fullCard: Boolean): List<ValuesModel> {
        val phones = model.phoneValues.orEmpty().filter { it.value.isNotBlank() }
        return if (fullCard) phones else phones.take(1)
    }

    private fun emails(model: BusinessCardModel, fullCard: Boolean): List<ValuesModel> {
        val emails = model.emailValues.orEmpty().filter { it.value.isNotBlank() }
        return if (fullCard) emails else emails.take(1)
    }

    private fun displayName(model: BusinessCardModel): String {
        if (!model.name.isNullOrBlank()) return model.name!!.trim()
        return listOf(model.firstName, model.lastName).filter { !it.isNullOrBlank() }.joinToString(" ") { it!!.trim() }
    }

    private fun line(property: String, model: ValuesModel): String {
        val type = typeParameter(model.typeEn)
        val name = if (type.isEmpty()) property else "$property;TYPE=$type"
        return name + ":" + escape(model.value) + "\r\n"
    }

    private fun address(model: AddressModel): String {
        val parts = listOf("", "", model.street, model.city, model.state, model.postalCode, model.countryEn ?: model.countryAr)
        if (parts.all { it.isNullOrBlank() }) return ""
        val type = typeParameter(model.typeEn)
        val name = if (type.isEmpty()) "ADR" else "ADR;TYPE=$type"
        return name + ":" + parts.joinToString(";") { escape(it) } + "\r\n"
    }

    companion object {
        /**
         * The user data object type of the business card record.
         */
        const val BUSINESS_CARD_TYPE = 4

        const val COUNTRIES_LOOKUP = "countries"

        /**
         * A card from the profile of the signed-in customer: the full name split at its first
         * space, the email as a work email and the mobile number as a mobile phone. Empty for no
         * customer.
         */
        fun cardFromProfile(customer: Customer?): BusinessCardModel {
            val card = BusinessCardModel()
            val fullName = customer?.fullName?.trim().orEmpty()
            card.name = fullName
            card.firstName = fullName.substringBefore(' ')
            card.lastName = fullName.substringAfter(' ', "").trim()
            card.phoneValues = ArrayList()
            card.emailValues = ArrayList()
            if (!customer?.mobileNumber.isNullOrBlank()) {
                card.phoneValues!!.add(value(customer!!.mobileNumber, "Mobile", 0))
            }
            if (!customer?.emailAddress.isNullOrBlank()) {
                card.emailValues!!.add(value(customer!!.emailAddress, "Work", 1))
            }
            return card
        }

        private fun value(value: String, typeEn: String, fieldType: Int): ValuesModel {
            val model = ValuesModel()
            val index = model.getFieldTypeList(fieldType, ArrayList()).indexOf(typeEn)
            model.value = value.trim()
            model.key = typeEn
            model.typeEn = typeEn
            model.typeAr = model.getFieldTypeListArabic(fieldType, ArrayList())[index]
            return model
        }

        /**
         * A type as a vCard parameter value: letters, digits and dashes only ("MSN Messenger" gives
         * "MSN-Messenger"); empty for none.
         */
        fun typeParameter(type: String?): String {
            return type.orEmpty().trim().replace(Regex("[^A-Za-z0-9]+"), "-").trim('-')
        }

        /**
         * Escapes a vCard text value: backslash, comma, semicolon and line breaks.
         */
        fun escape(text: String?): String {
            return text.orEmpty()
                .replace("\\", "\\\\")
                .replace(",", "\\,")
                .replace(";", "\\;")
                .replace("\r\n", "\\n")
                .replace("\n", "\\n")
        }
    }
}
