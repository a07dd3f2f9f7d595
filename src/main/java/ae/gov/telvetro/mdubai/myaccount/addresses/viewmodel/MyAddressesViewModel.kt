/*
 * Manages the user's saved addresses: it loads them, creates, updates and deletes them, moves the
 * default flag between them, and fetches the city and area lookup lists. Results reach the UI only
 * through the MutableLiveData fields, and each one is set from an asynchronous callback.
 * prepareAddress builds a UserData<AddressesModel> and passes it to setAddress. setAddress stores
 * it in userAddress and calls saveAddress, which updates the address when it already has an id and
 * inserts it otherwise. The home and work flags come from loadAddresses and decide whether
 * prepareAddress saves a new home or work address or only signals that one already exists. Call
 * initializeStatusData first, because until then the three nullable status LiveData stay null and
 * their safe-call writes do nothing.
 */
package ae.gov.telvetro.mdubai.myaccount.addresses.viewmodel

import ae.gov.telvetro.mdubai.appbase.BaseViewModel
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.mrhe.TranslationsLookupClient
import ae.gov.telvetro.mdubai.myaccount.addresses.lookup.AddressLookup
import ae.gov.telvetro.mdubai.myaccount.addresses.model.LookUpAddressResponse
import ae.gov.telvetro.mdubai.myaccount.addresses.view.AddAddressVC
import ae.gov.telvetro.model.AddressesModel
import ae.gov.belvatro.journeyflow.model.KeyValueOptions
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.GeneralLookup
import ae.gov.telvetro.utils.Lookup
import ae.gov.telvetro.utils.SDGLocationManager
import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import java.io.IOException

class MyAddressesViewModel : BaseViewModel() {
    /**
     * Filled by getCities; getAreas fills the area list below in the same way.
     */
    var lookUpACityAddressResponse: MutableLiveData<ArrayList<LookUpAddressResponse>> = MutableLiveData()
    var lookUpAreaAddressResponse: MutableLiveData<ArrayList<LookUpAddressResponse>> = MutableLiveData()

    var allAddresses: MutableLiveData<ArrayList<UserData<AddressesModel>>> = MutableLiveData()

    /**
     * Holds the address most recently passed to setAddress; the insert callback in saveAddress
     * writes the returned server id back into this object.
     */
    private var userAddress: UserData<AddressesModel>? = null
    private val userDataBusiness2 = UserDataBusiness2("")

    var addressUpdated: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var onAddressDelete: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var updateStatus: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Read only in saveAddress's update callback, where it decides whether updateStatus is
     * signalled.
     */
    var isAddressDefaultClear = false
    var isAddressDefaultUpdate = false
    /**
     * Size of the list from the last loadAddresses call, or 0 when that call failed.
     */
    var totalAddress = 0
    /**
     * Set to true by loadAddresses when the loaded list holds a work or home address, and reset to
     * false at the start of each load.
     */
    var isAddressWorkStatus = false
    var isAddressHomeStatus = false

    var isAddressUpdate = false
    /**
     * These three stay null until initializeStatusData runs.
     */
    var saveAddressHomeStatus: MutableLiveData<Boolean>? = null
    var saveAddressStatus: MutableLiveData<Boolean>? = null
    var saveAddressWorkStatus: MutableLiveData<Boolean>? = null

    /**
     * Sets the default flag to "0" on every default address and saves each one, but only when more
     * than one address exists. With three addresses, one of them default, that one is saved as
     * "0". With a single default address nothing changes, and updateStatus becomes true at once.
     * Needs allAddresses to be loaded first, because a null value throws.
     */
    fun clearDefaultAddress() {
        var pushed = false;
        if (allAddresses.value!!.size >= 1) {
            for (i in allAddresses?.value!!) {
                if (i.body!!.isDefault() == "1") {
                    if (allAddresses?.value!!.size > 1) {
                        i.body!!.setDefault("0")
                        pushed = true;
                        setAddress(i)
                    }
                }
            }
        }
        if (!pushed) {
            updateStatus.value = true
        }
    }

    /**
     * setAddress also stores this address's coordinates as the saved location, because its flag is
     * now "1".
     */
    fun setDefaultAddress(userAddress: UserData<AddressesModel>?) {
        userAddress!!.body!!.setDefault("1")
        setAddress(userAddress)
    }

    /**
     * An address without an id is ignored and no LiveData changes; success sets onAddressDelete to
     * true and failure sets it to null.
     */
    fun deleteAddress(userData: UserData<AddressesModel>?) {
        if (userData == null) return
        if (userData.hasId()) {
            userDataBusiness2.delete(userData, object : SDGResponseCallback<String> {
                override fun onResponse(response: SDGResponse<String>) {
                    onAddressDelete.value = true
                }

                override fun onFailure(error: SDGResponseError) {
                    onAddressDelete.value = null
                }
            })
        }
    }

    fun getCities() {
        // The "cities" lookup result is assigned to lookUpACityAddressResponse. Exceptions and
        // failures are caught and dropped, so observers get no value in those cases.
        TranslationsLookupClient("").getLookupByLookupKey("cities", object : SDGResponseCallback<ArrayList<LookUpAddressResponse>> {
            override fun onResponse(response: SDGResponse<ArrayList<LookUpAddressResponse>>) {
                try {
                    lookUpACityAddressResponse.setValue(response.body())
                    lookUpACityAddressResponse.postValue(response.body())
                } catch (e: Exception) {
                    val error = e.message
                }
            }

            override fun onFailure(error: SDGResponseError) {
                val error = error.errorMessage
            }
        })
    }

    fun getAreas() {
        TranslationsLookupClient("").getLookupByLookupKey("areas", object : SDGResponseCallback<ArrayList<LookUpAddressResponse>> {
            override fun onResponse(response: SDGResponse<ArrayList<LookUpAddressResponse>>) {
                try {
                    lookUpAreaAddressResponse.value = response.body()
                } catch (e: Exception) {
                    val error = e.message
                }
            }

            override fun onFailure(error: SDGResponseError) {
                val error = error.errorMessage
            }
        })
    }

    /**
     * Returns the coordinates of the first of up to five geocoder matches. Returns null for null
     * input, for no match, or after an IOException.
     */
    fun getLocationFromAddress(context: Context, strAddress: String?): LatLng? {
        val coder = Geocoder(context)
        val address: List<Address>?
        var latLng: LatLng? = null
        try {
            if (strAddress == null) {
                return null
            }
            address = coder.getFromLocationName(strAddress, 5)
            if (address.isNullOrEmpty()) {
                return null
            }
            val location: Address = address[0]
            latLng = LatLng(location.latitude, location.longitude)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return latLng
    }

    /**
     * Needs a non-null latLong and an area that is an AddressLookup; otherwise the cast or the !!
     * throws.
     */
    fun prepareAddress(addressType: GeneralLookup, area: Lookup<*>,
                       city: Lookup<*>, latLong: LatLng?, apartNo: String,
                       makani: String?, isDefault: Boolean, isUpdate: Boolean, idUpdate: Int? = null) {
        isAddressUpdate = isUpdate
        val lookupKeyType = KeyValueOptions(addressType.id as String, addressType.description)
        val lookUpItemCity = KeyValueOptions(city.id as String, city.description)
        val locationItem = area as AddressLookup
        val lookUpItemArea = KeyValueOptions("" + locationItem.loopkupId, locationItem.description)
        val lat = latLong!!.latitude.toString()
        val loong = latLong.longitude.toString()
        // For example, isDefault = true stores "1", the string form used by isDefault() elsewhere
        // in this class.
        val aDefault = if (isDefault) "1" else "0"
        // A free-text description is kept only for the "other" type; home and work addresses store
        // null.
        val description = if (addressType.id == AddAddressVC.keyOther) addressType.description else null
        val addressesModel = AddressesModel(lookupKeyType, description, lookUpItemCity, lookUpItemArea, apartNo, makani, lat, loong, aDefault)
        // Uses the same numeric argument that loadAddresses passes to getUserData, so saved
        // addresses appear in later loads.
        val userData = UserData<AddressesModel>(41)
        userData.enName = "mDubai.AddressBO"
        userData.arName = "mDubai.AddressBO"
        if (isAddressUpdate) {
            // The id is copied only on updates and only when it is not -1. A null idUpdate is
            // copied as null, which leaves no id, so saveAddress inserts a new address.
            if (idUpdate != -1) {
                userData.id = idUpdate
            }
        }
        userData.setBody(addressesModel)
        // A new home address is refused when one already exists. For example, with
        // isAddressHomeStatus = true and isUpdate = false, only saveAddressHomeStatus fires. An
        // update is always saved. The work branch below follows the same rule.
        if (userData.body!!.addressType!!.id == AddAddressVC.keyHome) {
            if (isAddressHomeStatus && !isAddressUpdate) {
                saveAddressHomeStatus?.value = true
            } else {
                setAddress(userData);
            }

        }
        if (userData.body!!.addressType!!.id == AddAddressVC.keyWork) {
            if (isAddressWorkStatus && !isAddressUpdate) {
                saveAddressWorkStatus?.value = true;
            } else {
                setAddress(userData);
            }
        }
        if (userData.body!!.addressType!!.id == AddAddressVC.keyOther) {
            setAddress(userData);
        }
    }

    fun loadAddresses() {
        isAddressHomeStatus = false
        isAddressWorkStatus = false
        // Any home or work entry in the result sets the matching flag; prepareAddress reads these
        // flags later.
        userDataBusiness2.getUserData(41, object : SDGResponseCallback<ArrayList<UserData<AddressesModel>>> {
            override fun onResponse(response: SDGResponse<ArrayList<UserData<AddressesModel>>>) {
                allAddresses.value = response.body() as ArrayList<UserData<AddressesModel>>;
                totalAddress = allAddresses.value?.size ?: 0
                if (totalAddress > 0) {
                    for (i in allAddresses.value!!) {
                        if (i.body!!.addressType!!.id == AddAddressVC.keyHome) {
                            isAddressHomeStatus = true
                        }
                        if (i.body!!.addressType!!.id == AddAddressVC.keyWork) {
                            isAddressWorkStatus = true
                        }
                    }
                }
            }

            override fun onFailure(error: SDGResponseError) {
                val e = error.errorMessage
                // On failure the list becomes null, so methods that use allAddresses.value!! will
                // throw until a later load succeeds.
                allAddresses.value = null
                totalAddress = 0
            }
        })
    }

    private fun saveAddress() {
        if (userAddress == null) return;
        // An address that has an id is updated, and one without an id is inserted.
        if (userAddress!!.hasId()) {
            userDataBusiness2.update(userAddress, object : SDGResponseCallback<String> {
                override fun onResponse(response: SDGResponse<String>) {
                    if (isAddressDefaultClear) {
                        updateStatus.value = true
                    }
                    // isAddressDefaultUpdate and isAddressUpdate are reset after they are handled,
                    // so the next update does not repeat their signals.
                    if (isAddressDefaultUpdate) {
                        isAddressDefaultUpdate = false
                        addressUpdated.value = true
                        addressUpdated.value = true
                    }
                    if (isAddressUpdate) {
                        saveAddressStatus?.value = true
                        isAddressUpdate = false;
                        addressUpdated.value = true
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    val e = error.errorMessage
                    saveAddressStatus?.value = false
                    addressUpdated.value = false
                }
            })
        } else {
            userDataBusiness2.saveAddress(userAddress, object : SDGResponseCallback<Int> {
                override fun onResponse(response: SDGResponse<Int>) {
                    // Storing the new id means that a later setAddress on the same object takes
                    // the update path.
                    userAddress!!.id = response.body()
                    saveAddressStatus?.value = true
                    addressUpdated.value = true
                }

                override fun onFailure(error: SDGResponseError) {
                    val e = error.errorMessage
                    saveAddressStatus?.value = false
                }
            })
        }
    }

    /**
     * saveAddress only starts the request, so the saved location below is set before the server
     * confirms the save.
     */
    fun setAddress(userAddress: UserData<AddressesModel>) {
        this.userAddress = userAddress
        saveAddress()
        if (this.userAddress!!.body!!.isDefault() == "1") {
            // Parses the stored lat and long strings; a value that is not numeric throws
            // NumberFormatException.
            val latLng = ae.gov.telvetro.utils.LatLng(this.userAddress!!.body!!.lat!!.toDouble(), this.userAddress!!.body!!.long!!.toDouble())
            SDGLocationManager.setSavedLocationFromUserData(latLng)
        }
    }

    fun checkDoubledefault(): Boolean {
        // An address with a null body counts as "0". For example, two addresses flagged "1" give
        // true.
        return (allAddresses.value?.count { it.body?.isDefault() ?: "0" == "1" } ?: 0) > 1
    }

    fun checkIfAddressOne(): Boolean {
        // Returns false when the list has not been loaded.
        return (allAddresses.value?.size == 1)
    }

    /**
     * Each call makes new instances, so observers attached to the earlier ones no longer get
     * values.
     */
    fun initializeStatusData() {
        saveAddressStatus = MutableLiveData()
        saveAddressWorkStatus = MutableLiveData()
        saveAddressHomeStatus = MutableLiveData()
    }
}
