package ae.gov.telvetro.mdubai.microapps.businesscard.model

import com.google.gson.annotations.SerializedName

/**
 * The user's business card: the body of a user data record of type
 * BusinessCardViewModel.BUSINESS_CARD_TYPE. Each list holds one kind of detail (phones, emails...),
 * each entry with its type; the lists start empty, never null, as the app's JSON writer needs. Custom type names are kept per field id (the BusinessCardEditVC
 * constants), so that they are offered again on the next edit.
 */
class BusinessCardModel {
    /**
     * The id of the record that holds the card, null until it is saved. Kept out of the body.
     */
    @Transient
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("organization")
    var organization: String? = null

    @SerializedName("userImageId")
    var userImageId: String? = null

    @SerializedName("logoImageId")
    var logoImageId: String? = null

    @SerializedName("phoneValues")
    var phoneValues: ArrayList<ValuesModel>? = ArrayList()

    @SerializedName("emailValues")
    var emailValues: ArrayList<ValuesModel>? = ArrayList()

    @SerializedName("addressValues")
    var addressValues: ArrayList<AddressModel>? = ArrayList()

    @SerializedName("webAddressValues")
    var webAddressValues: ArrayList<ValuesModel>? = ArrayList()

    @SerializedName("socialProfileValues")
    var socialProfileValues: ArrayList<ValuesModel>? = ArrayList()

    @SerializedName("messengerAccountValues")
    var messengerAccountValues: ArrayList<ValuesModel>? = ArrayList()

    @SerializedName("customTypeValues")
    var customTypeValues: HashMap<String, ArrayList<String>>? = null

    /**
     * Every detail of the card as a row (addresses on one line each), in the order the edit
     * screen lists them: phones, emails, addresses, web addresses, social profiles, messengers.
     */
    val allValueModels: List<ValuesModel>
        get() {
            val all = ArrayList<ValuesModel>()
            phoneValues?.let { all.addAll(it) }
            emailValues?.let { all.addAll(it) }
            addressValues?.let { list -> all.addAll(list.map { it.toValuesModel() }) }
            webAddressValues?.let { all.addAll(it) }
            socialProfileValues?.let { all.addAll(it) }
            messengerAccountValues?.let { all.addAll(it) }
            return all
        }

    /**
     * The custom type names saved for the field, oldest first; a copy, so the caller may keep it.
     */
    fun getCustomTypeList(field: Int): ArrayList<String> {
        return ArrayList(customTypeValues?.get(field.toString()) ?: emptyList<String>())
    }

    /**
     * Keeps a custom type name for the field; a name it already has is not added twice.
     */
    fun setCustomValueForType(value: String, field: Int) {
        val types = customTypeValues ?: HashMap<String, ArrayList<String>>().also { customTypeValues = it }
        val list = types.getOrPut(field.toString()) { ArrayList() }
        if (!list.contains(value)) {
            list.add(value)
        }
    }
}
