/*
 * Backs an accident report form: it locks the device's current location with the service, then
 * loads plate sources, plate codes, driving licences and the user's vehicles as one chain, and
 * checks a filled form for repeated vehicles or licences. lockAccidentLocation starts the chain,
 * and each step calls the next one only from its callback, so the order is lock, plate sources,
 * plate codes, licences, vehicles. isLoading goes true at the start and false when vehicles arrive
 * or when a failure ends the chain, and such failures are published through exception. Plate codes
 * are grouped by plate source in a map held in the companion object, so once it is filled, later
 * loads in the process skip that request.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.viewmodel

import ae.gov.telvetro.deviceinfo.DeviceInfoManager
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.AccidentReportListItem
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.DrivingLicense
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.LockAccidentLocation
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.LookupOptionV2
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentVehicle
import ae.gov.telvetro.mdubai.microapps.reportaccident.network.ReportAccidentRepository
import ae.gov.telvetro.mdubai.mpay.business.SubscriptionsLogicLayer
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler
import android.app.Application
import android.location.Geocoder
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.io.IOException
import java.util.Locale

/**
 * Holds the form's lookup data in two ways: as LiveData fields for the screen to observe, and as
 * plain fields (plateSources, locationRef, location) that the screen reads directly.
 * AndroidViewModel supplies the Application used for the device id and the Geocoder, so no
 * Activity reference is kept. The screen must assign location before calling lockAccidentLocation.
 * It should read plateSources and locationRef only after the chain has passed the steps that
 * assign them, because both are lateinit. The two validate methods work only on the list passed to
 * them and do not touch the loaded state.
 */
class ReportAccidentFormViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The service id is read once from the shared enum and turned into a String. It is then passed
     * to both the repository and the subscription layer below, so both send requests under the
     * same service id. Property initializers run in the order they are written, so this line has
     * to stay above the two lines that read it.
     */
    private val serviceId: String =
        ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT.id.toString()
    /**
     * The location lock, the plate code lookup, the licence request and the vehicle request all go
     * through this repository. onCleared asks it to cancel its requests. The plate source lookup
     * is the one request in this class that does not use it.
     */
    private var repository: ReportAccidentRepository =
        ReportAccidentRepository(serviceId)
    /**
     * Used only for the PLATE_SOURCE lookup in loadPlateSources, and built with the same service
     * id as the repository. onCleared does not cancel anything on it, because only the repository
     * receives the cancel call.
     */
    private val subscriptionLayer = SubscriptionsLogicLayer(serviceId);
    /**
     * Loader state for the screen. lockAccidentLocation sets it true once at the start. It is set
     * false by fetchVehicles when the chain ends, or by the step that fails. Each write goes
     * through setValue, and LiveData only allows setValue on the main thread, so none of these
     * writes can be moved onto the geocoding worker thread.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Carries the error model that SdgResponseModelHandler builds from a failed response's code
     * and error object. Each failure branch that ends the chain sets a new value. The success path
     * never resets it, and LiveData hands its latest value to any observer that attaches later, so
     * a screen that starts observing after a failure still receives that error.
     */
    var exception = MutableLiveData<SdgResponseModel<Boolean>>()
    /**
     * Receives the licence list from fetchLicenses. While allowLicensesFailure is true, a failed
     * request sets it to an empty list instead of leaving it without a value. Observers therefore
     * get a value in both cases, and the chain still goes on to vehicles.
     */
    var licenses = MutableLiveData<List<DrivingLicense>>()
    /**
     * Receives the vehicle list at the end of the chain. Like licenses, it becomes an empty list
     * when the request fails and allowLicensesFailure is true. In both callbacks the value is set
     * after hideLoader.
     */
    var vehicles = MutableLiveData<List<ReportAccidentVehicle>>()
    /**
     * A constant that turns licence and vehicle request failures into empty lists instead of
     * errors. While it is true, fetchLicenses goes on to fetchVehicles after a failure, and the
     * failure callback in fetchVehicles only hides the loader and empties the list. The isDebug
     * and exception branches next to it run only when this is false. Despite its name, it governs
     * the vehicle request as well as the licence request.
     */
    val allowLicensesFailure = true
    /**
     * Filled by the PLATE_SOURCE lookup in loadPlateSources, and each recognised source gets an
     * icon name. Because it is lateinit, reading it before that response arrives, or after that
     * lookup fails, throws UninitializedPropertyAccessException.
     */
    lateinit var plateSources: List<LookupOption>
    /**
     * Reference number returned by the location lock. It is assigned before loadPlateSources runs,
     * so code that reads it once the chain has passed the lock finds it set. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var locationRef: String
    /**
     * The point to lock. It is read with !! on the geocoding worker thread and again in
     * sendLockRequest, so it must stay non-null from the call to lockAccidentLocation until the
     * lock request has been built. A null value on the worker thread raises NullPointerException,
     * which the IOException catch there does not handle.
     */
    var location: Location? = null
    /**
     * Constant switch for the sample-data branches. While it is false, the failure callbacks
     * publish an error. When it is true, they use a fixed lock reference, getLicenses or
     * getVehicles instead, and the chain carries on.
     */
    val isDebug = false

    /**
     * Sets the loader flag. lockAccidentLocation calls it first, on the caller's thread, so
     * because of the setValue rule that caller has to be on the main thread.
     */
    fun showLoader() {
        isLoading.value = true
    }

    /**
     * Clears the loader flag. It is called from the failure callbacks that end the chain and from
     * the vehicle success callback, which is the last step. A single showLoader can therefore be
     * matched by more than one hideLoader. For example, the isDebug lock-failure path calls it
     * once right away, and fetchVehicles calls it again at the end.
     */
    fun hideLoader() {
        isLoading.value = false
    }

    /**
     * Runs when the owning screen's ViewModel store is cleared. A geocoding thread that is still
     * running is not stopped here, and when it finishes it will still post sendLockRequest to the
     * main thread.
     */
    override fun onCleared() {
        repository.cancelAllRequest()
        super.onCleared()
    }

    /**
     * Starts the load chain. Precondition: location is non-null. The address goes through reverse
     * geocoding on a background thread, and then the lock request is sent from the main thread.
     * The reference it returns is kept in locationRef before plate sources are loaded.
     */
    fun lockAccidentLocation() {
        // The loader goes on before any work starts, on the calling thread. It stays on through
        // the thread hop and every network step until fetchVehicles or a failure turns it off.
        showLoader()
        // The device id is read here on the calling thread, before the worker starts, and the
        // lambda below captures the resulting String for the lock request. The two boolean
        // arguments are passed to DeviceInfoManager unchanged.
        val deviceId = DeviceInfoManager().getDeviceId(
            getApplication(),
            false,
            true
        )
        // The Geocoder uses the device's default locale, so the address line it returns is in
        // whatever language that locale produces. It is created on the calling thread but queried
        // only inside the worker thread.
        val geoCoder = Geocoder(getApplication(), Locale.getDefault())
        // Handler bound to the main looper. The worker uses it to hand its result back, so that
        // sendLockRequest and the repository call it makes run on the main thread instead of on
        // the worker.
        val mainHandler = Handler(Looper.getMainLooper())
        // The geocoding runs on a plain Thread that is not tied to the ViewModel's lifecycle,
        // because getFromLocation blocks while it resolves the address. Each call to
        // lockAccidentLocation starts a new thread, and when that thread finishes it sends a new
        // lock request. Calling the method twice therefore sends two lock requests, and the later
        // response overwrites locationRef.
        Thread {
            // Both address strings start out empty. If the lookup finds nothing or throws
            // IOException, they stay empty and the lock request is still sent, with empty areaAr
            // and areaEn values.
            var addressAr = ""
            var addressEn = ""
            try {
                // maxResults is 1, so the list holds at most one address. The call runs
                // synchronously on this background thread. A null result is treated like an
                // empty list.
                val addresses = geoCoder.getFromLocation(location!!.latitude, location!!.longitude, 1)
                // When there is a result, only the first address is read, and from it only the
                // line at index 0.
                if (!addresses.isNullOrEmpty()) {
                    // This line and the next both store the same first address line, so areaAr and
                    // areaEn carry the same text in the request.
                    addressAr = addresses.first().getAddressLine(0)
                    addressEn = addresses.first().getAddressLine(0)
                }
            } catch (e: IOException) {
            }
            // This post runs after the try block whether the lookup succeeded, found nothing or
            // threw IOException. Each geocode attempt that ends normally or with IOException
            // therefore leads to exactly one lock request.
            mainHandler.post { sendLockRequest(deviceId, addressAr, addressEn) }
        }.start()
    }

    /**
     * Builds the lock request from the location and the geocoded address and sends it. On success
     * it stores the returned reference and moves on to plate sources. It is private and is reached
     * only through the post in lockAccidentLocation. By the time it runs, location has already
     * been read once on the worker thread, and it is read again here, so a change to location in
     * between changes the coordinates that are sent.
     */
    private fun sendLockRequest(deviceId: String, addressAr: String, addressEn: String) {
        // Every value in this map is a String, and the keys are handed to the repository exactly
        // as written here. Renaming a key changes the request that the repository receives.
        val input = java.util.HashMap<String, String>()
        input["areaAr"] = addressAr
        input["areaEn"] = addressEn
        // Coordinates are sent as Double.toString output. That gives plain decimals for ordinary
        // values, so 25.2 becomes 25.2. Below 0.001 in magnitude it switches to exponent form, so
        // 0.0005 becomes 5.0E-4.
        input["latitude"] = location!!.latitude.toString()
        input["longitude"] = location!!.longitude.toString()
        // The device id captured before the worker thread started goes into the request unchanged.
        input["deviceId"] = deviceId
        // The language value is read from LocalizationUtility when the request is built, not when
        // lockAccidentLocation was called. A language change during geocoding is therefore
        // reflected in the request.
        input["lang"] = LocalizationUtility.getLocale()
        // The repository reports back through this anonymous callback. On success the chain
        // continues. On failure it stops, unless isDebug is set.
        repository.lockAccidentLocation(input, object : SDGResponseCallback<LockAccidentLocation> {
            override fun onResponse(response: SDGResponse<LockAccidentLocation>) {
                // The reference is stored before loadPlateSources is called, so it is already set
                // for all code that runs during the rest of the chain.
                locationRef = response.body().referenceNo
                // In the normal path, a successful lock is the only way forward. Plate sources,
                // plate codes, licences and vehicles are all loaded from here onward.
                loadPlateSources()
            }

            override fun onFailure(error: SDGResponseError) {
                // The loader is turned off before the branch is chosen. In the isDebug path this
                // means the rest of the chain runs with the loader already hidden, and
                // fetchVehicles sets it false a second time later.
                hideLoader()
                // In the isDebug branch, locationRef is set to a fixed string and the chain
                // continues exactly as it would after a successful lock.
                if (isDebug) {
                    locationRef = "getLockAccident()"
                    loadPlateSources()
                } else {
                    // The handler turns the error code and error object into an SdgResponseModel.
                    // Posting it ends the chain here, with the loader already hidden. Nothing more
                    // is requested until lockAccidentLocation is called again.
                    exception.value =
                        SdgResponseModelHandler().handleException(error.code(), null, error)
                }
            }
        })
    }

    /**
     * Loads the user's driving licences. While allowLicensesFailure is true, it moves on to
     * vehicles whether or not the licence request succeeds. It is public, so it can also be called
     * on its own. Called that way it does not show the loader, but fetchVehicles still hides it at
     * the end.
     */
    fun fetchLicenses() {
        repository.fetchLicences(object : SDGResponseCallback<ArrayList<DrivingLicense>> {
            override fun onResponse(response: SDGResponse<ArrayList<DrivingLicense>>) {
                // Licences are published before the vehicle request starts, so the screen can show
                // them while vehicles are still loading.
                licenses.value = response.body()
                // Vehicles are requested only after the licence response has been handled, so the
                // two requests run one after the other rather than in parallel.
                fetchVehicles()
            }

            override fun onFailure(error: SDGResponseError) {
                // With allowLicensesFailure true, a failed licence request is treated as having no
                // licences. The list is published as empty and the chain continues, with the
                // loader left on until fetchVehicles turns it off.
                if (allowLicensesFailure) {
                    licenses.value = listOf()
                    fetchVehicles()
                } else {
                    // This branch runs only when allowLicensesFailure is false. It hides the
                    // loader first. It then either uses the sample licences from getLicenses and
                    // continues, when isDebug is set, or publishes the error and stops before
                    // vehicles.
                    hideLoader()
                    if (isDebug ) {
                        licenses.value = getLicenses()
                        fetchVehicles()
                    } else {
                        exception.value =
                            SdgResponseModelHandler().handleException(error.code(), null, error)
                    }
                }
            }
        })
    }


    /**
     * Requests the user's vehicles and ends the chain; both of its callbacks hide the loader. It
     * is public and has no in-flight check, so a second call while a request is pending sends a
     * second request, and whichever response arrives last sets vehicles.
     */
    fun fetchVehicles() {
        val input = java.util.HashMap<String, Any>()
        // The request carries the current language and a verified flag of false. The map is typed
        // with Any because the flag is a Boolean, unlike the all-String map in sendLockRequest.
        input["lang"] = LocalizationUtility.getLocale()
        input["verified"] = false
        repository.fetchVehicles(input, object : SDGResponseCallback<List<ReportAccidentVehicle>> {
            override fun onResponse(response: SDGResponse<List<ReportAccidentVehicle>>) {
                // The loader goes off before the list is published, so observers see isLoading
                // become false and then receive the vehicles.
                hideLoader()
                // Generic types are erased on the JVM, so the body's element type is not checked
                // here. An element that is not a ReportAccidentVehicle fails later, when an
                // observer reads it as one.
                vehicles.value = response.body()
            }

            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                // allowLicensesFailure also decides the vehicle failure path. When it is true, the
                // list becomes empty and no error is shown, so a failed vehicle request looks like
                // a user with no vehicles. When it is false, isDebug chooses between the sample
                // vehicles from getVehicles and publishing the error.
                if (allowLicensesFailure) {
                    vehicles.value = listOf()
                } else {
                    if (isDebug ) {
                        vehicles.value = getVehicles()
                    } else {
                        exception.value =
                            SdgResponseModelHandler().handleException(error.code(), null, error)
                    }
                }
            }
        })
    }

    /**
     * Fetches the PLATE_SOURCE lookup through subscriptionLayer, sets an icon name on each
     * recognised source, stores the list in plateSources, and then calls loadPlateCodes. It is
     * called only from the lock callbacks in sendLockRequest, and both of those set locationRef
     * first, so locationRef is set before plateSources in every path shown.
     */
    private fun loadPlateSources() {
        subscriptionLayer.loadLookUp(
            "PLATE_SOURCE",
            object : SDGResponseCallback<List<LookupOption>> {
                override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                    // A null body makes this non-null cast throw, so plateSources stays unset and
                    // the chain stops here with the loader still on.
                    plateSources = response.body() as List<LookupOption>
                    // Icons are set on the lookup objects themselves, so the list stored in
                    // plateSources carries them. Each of the seven ids maps to ic_plate_ followed
                    // by the id in lower case; for example, SHJ gives ic_plate_shj. Any other id
                    // matches no branch of the when and keeps whatever icon it already had.
                    plateSources.forEach {
                        when (it.id) {
                            "RAK" -> {
                                it.icon = "ic_plate_rak"
                            }
                            "SHJ" -> {
                                it.icon = "ic_plate_shj"
                            }
                            "DXB" -> {
                                it.icon = "ic_plate_dxb"
                            }
                            "AUH" -> {
                                it.icon = "ic_plate_auh"
                            }
                            "AJM" -> {
                                it.icon = "ic_plate_ajm"
                            }
                            "UMQ" -> {
                                it.icon = "ic_plate_umq"
                            }
                            "FUJ" -> {
                                it.icon = "ic_plate_fuj"
                            }
                        }
                    }

                    // Plate codes are loaded only after the sources have been stored and given
                    // icons, so code that pairs a source with its codes finds both in place.
                    loadPlateCodes()
                }

                override fun onFailure(error: SDGResponseError) {
                    // A failed source lookup hides the loader and publishes the error. There is no
                    // isDebug alternative here, so this failure stops the chain in every case.
                    hideLoader()
                    exception.value =
                        SdgResponseModelHandler().handleException(error.code(), null, error)
                }
            }
        )
    }

    /**
     * Makes sure the shared plateCodesHash is filled, then goes on to fetchLicenses. The map lives
     * in the companion object, so once one instance has filled it, later instances skip the
     * network request and go straight to licences.
     */
    private fun loadPlateCodes() {
        // The cache test only checks whether the map has any key. After a response with a non-null
        // list the map holds seven keys, even if every group is empty. An empty list from the
        // server therefore still counts as cached and is not requested again while the process
        // lives.
        if (plateCodesHash.isNotEmpty())
            fetchLicenses()
        else {
            // Reached only when the map is empty. That happens on the first load in the process,
            // or after an earlier response came back with a null body and left the map empty.
            repository.fetchCodeLookups(object : SDGResponseCallback<List<LookupOptionV2>> {
                override fun onResponse(response: SDGResponse<List<LookupOptionV2>>) {
                    // A null body skips the grouping without throwing. The element type is not
                    // checked because of erasure.
                    val list = response.body()

                    if (list != null) {
                        // Clearing before the refill removes any groups written by another load
                        // whose request finished while this one was in flight, so each key holds
                        // the groups from this response only.
                        plateCodesHash.clear()
                        // Each key gets the entries whose plateSrc equals it, in the order they
                        // came from the server. For example, a list with two RAK codes and one SHJ
                        // code gives RAK two entries, SHJ one, and the other five keys empty
                        // lists. Entries whose plateSrc is none of the seven codes are dropped.
                        // Each filter walks the whole list, so the grouping makes seven passes.
                        plateCodesHash["RAK"] = list.filter { it.plateSrc == "RAK" }
                        plateCodesHash["SHJ"] = list.filter { it.plateSrc == "SHJ" }
                        plateCodesHash["DXB"] = list.filter { it.plateSrc == "DXB" }
                        plateCodesHash["AUH"] = list.filter { it.plateSrc == "AUH" }
                        plateCodesHash["AJM"] = list.filter { it.plateSrc == "AJM" }
                        plateCodesHash["UMQ"] = list.filter { it.plateSrc == "UMQ" }
                        plateCodesHash["FUJ"] = list.filter { it.plateSrc == "FUJ" }
                    }
                    // fetchLicenses runs whether the body was null or not, so a response without a
                    // list still lets the chain continue. In that case only the cache stays empty.
                    fetchLicenses()

                }

                override fun onFailure(error: SDGResponseError) {
                    // A failed code lookup hides the loader and publishes the error, with no
                    // isDebug alternative. The map stays empty, so the next load requests the
                    // codes again.
                    hideLoader()
                    exception.value =
                        SdgResponseModelHandler().handleException(error.code(), null, error)
                }
            })
        }
    }

    /**
     * Parses a built-in JSON array of plate codes into LookupOptionV2 objects and returns them as
     * a list. Each entry has plateCode, plateCodeDescEn, plateCodeDescAr, plateSrc, plateCategory,
     * plateCategoryDescEn and plateCategoryDescAr. The plateSrc values are the same ones
     * loadPlateCodes groups by, so the result can be grouped the same way. The string is parsed
     * again on every call, and this method does not store the result.
     */
    fun getPlateCodeList(): List<LookupOptionV2> {
        // The array is one concatenated string literal. Entries are grouped by plateSrc, and
        // within each source they run in ascending plateCategory order. A category value only has
        // meaning together with its source. For example, category 7 comes with Consulate under
        // AUH, Police under SHJ and Government under FUJ. The plateCode and plateCategory values
        // are JSON strings, not numbers.
        var data =
            "[\n" +
                    "    {\n" +
                    "      \"plateCode\": \"19\",\n" +
                    "      \"plateCodeDescEn\": \"White\",\n" +
                    "      \"plateCodeDescAr\": \"دراجةنارية\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"114\",\n" +
                    "      \"plateCodeDescEn\": \"Red\",\n" +
                    "      \"plateCodeDescAr\": \"أحمر\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"679\",\n" +
                    "      \"plateCodeDescEn\": \"15\",\n" +
                    "      \"plateCodeDescAr\": \"15\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"20\",\n" +
                    "      \"plateCodeDescEn\": \"Red\",\n" +
                    "      \"plateCodeDescAr\": \"احمر\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"21\",\n" +
                    "      \"plateCodeDescEn\": \"Blue\",\n" +
                    "      \"plateCodeDescAr\": \"ازرق\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"22\",\n" +
                    "      \"plateCodeDescEn\": \"Green\",\n" +
                    "      \"plateCodeDescAr\": \"اخضر\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"23\",\n" +
                    "      \"plateCodeDescEn\": \"Gray\",\n" +
                    "      \"plateCodeDescAr\": \"رمادي\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"72\",\n" +
                    "      \"plateCodeDescEn\": \"5\",\n" +
                    "      \"plateCodeDescAr\": \"5\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"81\",\n" +
                    "      \"plateCodeDescEn\": \"6\",\n" +
                    "      \"plateCodeDescAr\": \"6\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"135\",\n" +
                    "      \"plateCodeDescEn\": \"11\",\n" +
                    "      \"plateCodeDescAr\": \"11\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"110\",\n" +
                    "      \"plateCodeDescEn\": \"10\",\n" +
                    "      \"plateCodeDescAr\": \"10\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"137\",\n" +
                    "      \"plateCodeDescEn\": \"4\",\n" +
                    "      \"plateCodeDescAr\": \"4\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"138\",\n" +
                    "      \"plateCodeDescEn\": \"7\",\n" +
                    "      \"plateCodeDescAr\": \"7\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"139\",\n" +
                    "      \"plateCodeDescEn\": \"8\",\n" +
                    "      \"plateCodeDescAr\": \"8\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"140\",\n" +
                    "      \"plateCodeDescEn\": \"9\",\n" +
                    "      \"plateCodeDescAr\": \"9\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"141\",\n" +
                    "      \"plateCodeDescEn\": \"12\",\n" +
                    "      \"plateCodeDescAr\": \"12\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"169\",\n" +
                    "      \"plateCodeDescEn\": \"13\",\n" +
                    "      \"plateCodeDescAr\": \"13\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"674\",\n" +
                    "      \"plateCodeDescEn\": \"14\",\n" +
                    "      \"plateCodeDescAr\": \"14\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"173\",\n" +
                    "      \"plateCodeDescEn\": \"16\",\n" +
                    "      \"plateCodeDescAr\": \"16\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"693\",\n" +
                    "      \"plateCodeDescEn\": \"17\",\n" +
                    "      \"plateCodeDescAr\": \"17\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"730\",\n" +
                    "      \"plateCodeDescEn\": \"18\",\n" +
                    "      \"plateCodeDescAr\": \"18\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"94\",\n" +
                    "      \"plateCodeDescEn\": \"Yellow\",\n" +
                    "      \"plateCodeDescAr\": \"اصفر\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"3\",\n" +
                    "      \"plateCategoryDescEn\": \"Taxi\",\n" +
                    "      \"plateCategoryDescAr\": \"أجرة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"25\",\n" +
                    "      \"plateCodeDescEn\": \"Green\",\n" +
                    "      \"plateCodeDescAr\": \"عمومي(نقلعام/أجرة)\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"4\",\n" +
                    "      \"plateCategoryDescEn\": \"PublicTransportation\",\n" +
                    "      \"plateCategoryDescAr\": \"عمومي(نقلعام/أجرة)\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"142\",\n" +
                    "      \"plateCodeDescEn\": \"Green1\",\n" +
                    "      \"plateCodeDescAr\": \"أخضر(1)\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"4\",\n" +
                    "      \"plateCategoryDescEn\": \"PublicTransportation\",\n" +
                    "      \"plateCategoryDescAr\": \"عمومي(نقلعام/أجرة)\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"167\",\n" +
                    "      \"plateCodeDescEn\": \"TradePlatewhite\",\n" +
                    "      \"plateCodeDescAr\": \"تجاريةابيض\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"5\",\n" +
                    "      \"plateCategoryDescEn\": \"Trade\",\n" +
                    "      \"plateCategoryDescAr\": \"تجارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"26\",\n" +
                    "      \"plateCodeDescEn\": \"TradePlate\",\n" +
                    "      \"plateCodeDescAr\": \"تجارية\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"5\",\n" +
                    "      \"plateCategoryDescEn\": \"Trade\",\n" +
                    "      \"plateCategoryDescAr\": \"تجارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"680\",\n" +
                    "      \"plateCodeDescEn\": \"1\",\n" +
                    "      \"plateCodeDescAr\": \"1\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"27\",\n" +
                    "      \"plateCodeDescEn\": \"Export\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"28\",\n" +
                    "      \"plateCodeDescEn\": \"Consulateassociation\",\n" +
                    "      \"plateCodeDescAr\": \"هيئةقنصلية\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"7\",\n" +
                    "      \"plateCategoryDescEn\": \"Consulate\",\n" +
                    "      \"plateCategoryDescAr\": \"هيئةقنصلية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"29\",\n" +
                    "      \"plateCodeDescEn\": \"Diplomaticassociation\",\n" +
                    "      \"plateCodeDescAr\": \"هيئةدبلوماسية\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"8\",\n" +
                    "      \"plateCategoryDescEn\": \"Diplomat\",\n" +
                    "      \"plateCategoryDescAr\": \"هيئةدبلوماسية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"30\",\n" +
                    "      \"plateCodeDescEn\": \"InternationalOrganization\",\n" +
                    "      \"plateCodeDescAr\": \"منظمةدولية\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"9\",\n" +
                    "      \"plateCategoryDescEn\": \"InternationalOrganization\",\n" +
                    "      \"plateCategoryDescAr\": \"منظمةدولية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"31\",\n" +
                    "      \"plateCodeDescEn\": \"Accommodation\",\n" +
                    "      \"plateCodeDescAr\": \"الضيافة\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"10\",\n" +
                    "      \"plateCategoryDescEn\": \"Hospitality\",\n" +
                    "      \"plateCategoryDescAr\": \"الضيافة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"112\",\n" +
                    "      \"plateCodeDescEn\": \"Custom\",\n" +
                    "      \"plateCodeDescAr\": \"الجمارك\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"13\",\n" +
                    "      \"plateCategoryDescEn\": \"Customs\",\n" +
                    "      \"plateCategoryDescAr\": \"الجمارك\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"113\",\n" +
                    "      \"plateCodeDescEn\": \"Probation\",\n" +
                    "      \"plateCodeDescAr\": \"تحتالتجربة\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"14\",\n" +
                    "      \"plateCategoryDescEn\": \"Probation\",\n" +
                    "      \"plateCategoryDescAr\": \"تحتالتجربة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"115\",\n" +
                    "      \"plateCodeDescEn\": \"Orange\",\n" +
                    "      \"plateCodeDescAr\": \"برتقالي\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"15\",\n" +
                    "      \"plateCategoryDescEn\": \"Learning\",\n" +
                    "      \"plateCategoryDescAr\": \"عمومي(تعليمقيادة)\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"117\",\n" +
                    "      \"plateCodeDescEn\": \"Protocol\",\n" +
                    "      \"plateCodeDescAr\": \"التشريفات\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"16\",\n" +
                    "      \"plateCategoryDescEn\": \"Protocol\",\n" +
                    "      \"plateCategoryDescAr\": \"التشريفات\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"116\",\n" +
                    "      \"plateCodeDescEn\": \"2\",\n" +
                    "      \"plateCodeDescAr\": \"اخضر(2)\",\n" +
                    "      \"plateSrc\": \"AUH\",\n" +
                    "      \"plateCategory\": \"17\",\n" +
                    "      \"plateCategoryDescEn\": \"Public2\",\n" +
                    "      \"plateCategoryDescAr\": \"عمومي2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"33\",\n" +
                    "      \"plateCodeDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCodeDescAr\": \"دراجةنارية\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"166\",\n" +
                    "      \"plateCodeDescEn\": \"Classic\",\n" +
                    "      \"plateCodeDescAr\": \"كلاسيكية\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"34\",\n" +
                    "      \"plateCodeDescEn\": \"White\",\n" +
                    "      \"plateCodeDescAr\": \"ابيض\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"40\",\n" +
                    "      \"plateCodeDescEn\": \"Orange\",\n" +
                    "      \"plateCodeDescAr\": \"برتقالي\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"35\",\n" +
                    "      \"plateCodeDescEn\": \"1\",\n" +
                    "      \"plateCodeDescAr\": \"1\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"89\",\n" +
                    "      \"plateCodeDescEn\": \"2\",\n" +
                    "      \"plateCodeDescAr\": \"2\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"692\",\n" +
                    "      \"plateCodeDescEn\": \"3\",\n" +
                    "      \"plateCodeDescAr\": \"3\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"37\",\n" +
                    "      \"plateCodeDescEn\": \"Green\",\n" +
                    "      \"plateCodeDescAr\": \"اخضر\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"4\",\n" +
                    "      \"plateCategoryDescEn\": \"PublicTransportation\",\n" +
                    "      \"plateCategoryDescAr\": \"عمومي(نقلعام/أجرة)\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"38\",\n" +
                    "      \"plateCodeDescEn\": \"TradePlate\",\n" +
                    "      \"plateCodeDescAr\": \"تجارية\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"5\",\n" +
                    "      \"plateCategoryDescEn\": \"Trade\",\n" +
                    "      \"plateCategoryDescAr\": \"تجارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"171\",\n" +
                    "      \"plateCodeDescEn\": \"Export-1\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير-1\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"175\",\n" +
                    "      \"plateCodeDescEn\": \"Export-2\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير-2\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"39\",\n" +
                    "      \"plateCodeDescEn\": \"Export\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"118\",\n" +
                    "      \"plateCodeDescEn\": \"Police\",\n" +
                    "      \"plateCodeDescAr\": \"شرطة\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"7\",\n" +
                    "      \"plateCategoryDescEn\": \"Police\",\n" +
                    "      \"plateCategoryDescAr\": \"شرطة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"119\",\n" +
                    "      \"plateCodeDescEn\": \"Classic\",\n" +
                    "      \"plateCodeDescAr\": \"كلاسيكية\",\n" +
                    "      \"plateSrc\": \"SHJ\",\n" +
                    "      \"plateCategory\": \"8\",\n" +
                    "      \"plateCategoryDescEn\": \"Classic\",\n" +
                    "      \"plateCategoryDescAr\": \"كلاسيكية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"48\",\n" +
                    "      \"plateCodeDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCodeDescAr\": \"دراجةنارية\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"50\",\n" +
                    "      \"plateCodeDescEn\": \"White\",\n" +
                    "      \"plateCodeDescAr\": \"ابيض\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"49\",\n" +
                    "      \"plateCodeDescEn\": \"A\",\n" +
                    "      \"plateCodeDescAr\": \"A\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"84\",\n" +
                    "      \"plateCodeDescEn\": \"B\",\n" +
                    "      \"plateCodeDescAr\": \"B\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"108\",\n" +
                    "      \"plateCodeDescEn\": \"G\",\n" +
                    "      \"plateCodeDescAr\": \"G\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"145\",\n" +
                    "      \"plateCodeDescEn\": \"X\",\n" +
                    "      \"plateCodeDescAr\": \"X\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"172\",\n" +
                    "      \"plateCodeDescEn\": \"I\",\n" +
                    "      \"plateCodeDescAr\": \"I\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"170\",\n" +
                    "      \"plateCodeDescEn\": \"D\",\n" +
                    "      \"plateCodeDescAr\": \"D\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"672\",\n" +
                    "      \"plateCodeDescEn\": \"H\",\n" +
                    "      \"plateCodeDescAr\": \"H\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"673\",\n" +
                    "      \"plateCodeDescEn\": \"C\",\n" +
                    "      \"plateCodeDescAr\": \"C\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"52\",\n" +
                    "      \"plateCodeDescEn\": \"Green\",\n" +
                    "      \"plateCodeDescAr\": \"اخضر\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"4\",\n" +
                    "      \"plateCategoryDescEn\": \"PublicTransportation\",\n" +
                    "      \"plateCategoryDescAr\": \"عمومي(نقلعام/أجرة)\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"53\",\n" +
                    "      \"plateCodeDescEn\": \"Probation\",\n" +
                    "      \"plateCodeDescAr\": \"تحتالتجربة\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"5\",\n" +
                    "      \"plateCategoryDescEn\": \"UnderTest\",\n" +
                    "      \"plateCategoryDescAr\": \"تحتالتجربة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"54\",\n" +
                    "      \"plateCodeDescEn\": \"Export\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"120\",\n" +
                    "      \"plateCodeDescEn\": \"GovernmentGreen\",\n" +
                    "      \"plateCodeDescAr\": \"حكومةاخضر\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"11\",\n" +
                    "      \"plateCategoryDescEn\": \"Government\",\n" +
                    "      \"plateCategoryDescAr\": \"حكومة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"75\",\n" +
                    "      \"plateCodeDescEn\": \"Government\",\n" +
                    "      \"plateCodeDescAr\": \"حكومة\",\n" +
                    "      \"plateSrc\": \"UMQ\",\n" +
                    "      \"plateCategory\": \"11\",\n" +
                    "      \"plateCategoryDescEn\": \"Government\",\n" +
                    "      \"plateCategoryDescAr\": \"حكومة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"1\",\n" +
                    "      \"plateCodeDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCodeDescAr\": \"Motorcycle\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"675\",\n" +
                    "      \"plateCodeDescEn\": \"Motorcycle2\",\n" +
                    "      \"plateCodeDescAr\": \"Motorcycle2\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"676\",\n" +
                    "      \"plateCodeDescEn\": \"Motorcycle3\",\n" +
                    "      \"plateCodeDescAr\": \"Motorcycle3\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"2\",\n" +
                    "      \"plateCodeDescEn\": \"A\",\n" +
                    "      \"plateCodeDescAr\": \"A\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"3\",\n" +
                    "      \"plateCodeDescEn\": \"B\",\n" +
                    "      \"plateCodeDescAr\": \"B\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"4\",\n" +
                    "      \"plateCodeDescEn\": \"C\",\n" +
                    "      \"plateCodeDescAr\": \"C\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"5\",\n" +
                    "      \"plateCodeDescEn\": \"D\",\n" +
                    "      \"plateCodeDescAr\": \"D\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"6\",\n" +
                    "      \"plateCodeDescEn\": \"E\",\n" +
                    "      \"plateCodeDescAr\": \"E\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"7\",\n" +
                    "      \"plateCodeDescEn\": \"F\",\n" +
                    "      \"plateCodeDescAr\": \"F\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"70\",\n" +
                    "      \"plateCodeDescEn\": \"H\",\n" +
                    "      \"plateCodeDescAr\": \"H\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"68\",\n" +
                    "      \"plateCodeDescEn\": \"G\",\n" +
                    "      \"plateCodeDescAr\": \"G\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"71\",\n" +
                    "      \"plateCodeDescEn\": \"I\",\n" +
                    "      \"plateCodeDescAr\": \"I\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"78\",\n" +
                    "      \"plateCodeDescEn\": \"J\",\n" +
                    "      \"plateCodeDescAr\": \"J\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"80\",\n" +
                    "      \"plateCodeDescEn\": \"K\",\n" +
                    "      \"plateCodeDescAr\": \"K\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"74\",\n" +
                    "      \"plateCodeDescEn\": \"L\",\n" +
                    "      \"plateCodeDescAr\": \"L\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"69\",\n" +
                    "      \"plateCodeDescEn\": \"M\",\n" +
                    "      \"plateCodeDescAr\": \"M\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"95\",\n" +
                    "      \"plateCodeDescEn\": \"N\",\n" +
                    "      \"plateCodeDescAr\": \"N\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"88\",\n" +
                    "      \"plateCodeDescEn\": \"O\",\n" +
                    "      \"plateCodeDescAr\": \"O\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"79\",\n" +
                    "      \"plateCodeDescEn\": \"R\",\n" +
                    "      \"plateCodeDescAr\": \"R\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"97\",\n" +
                    "      \"plateCodeDescEn\": \"T\",\n" +
                    "      \"plateCodeDescAr\": \"T\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"101\",\n" +
                    "      \"plateCodeDescEn\": \"Z\",\n" +
                    "      \"plateCodeDescAr\": \"Z\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"87\",\n" +
                    "      \"plateCodeDescEn\": \"S\",\n" +
                    "      \"plateCodeDescAr\": \"S\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"93\",\n" +
                    "      \"plateCodeDescEn\": \"Q\",\n" +
                    "      \"plateCodeDescAr\": \"Q\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"98\",\n" +
                    "      \"plateCodeDescEn\": \"U\",\n" +
                    "      \"plateCodeDescAr\": \"U\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"86\",\n" +
                    "      \"plateCodeDescEn\": \"V\",\n" +
                    "      \"plateCodeDescAr\": \"V\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"99\",\n" +
                    "      \"plateCodeDescEn\": \"W\",\n" +
                    "      \"plateCodeDescAr\": \"W\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"100\",\n" +
                    "      \"plateCodeDescEn\": \"X\",\n" +
                    "      \"plateCodeDescAr\": \"X\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"102\",\n" +
                    "      \"plateCodeDescEn\": \"Y\",\n" +
                    "      \"plateCodeDescAr\": \"Y\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"109\",\n" +
                    "      \"plateCodeDescEn\": \"ابيض\",\n" +
                    "      \"plateCodeDescAr\": \"ابيض\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"96\",\n" +
                    "      \"plateCodeDescEn\": \"P\",\n" +
                    "      \"plateCodeDescAr\": \"P\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"8\",\n" +
                    "      \"plateCodeDescEn\": \"Taxi\",\n" +
                    "      \"plateCodeDescAr\": \"اجرة\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"3\",\n" +
                    "      \"plateCategoryDescEn\": \"Taxi\",\n" +
                    "      \"plateCategoryDescAr\": \"اجرة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"9\",\n" +
                    "      \"plateCodeDescEn\": \"PublicTransportation\",\n" +
                    "      \"plateCodeDescAr\": \"نقلعام\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"4\",\n" +
                    "      \"plateCategoryDescEn\": \"PublicTransportation\",\n" +
                    "      \"plateCategoryDescAr\": \"نقلعام\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"691\",\n" +
                    "      \"plateCodeDescEn\": \"PublicTransportation1\",\n" +
                    "      \"plateCodeDescAr\": \"نقلعام1\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"4\",\n" +
                    "      \"plateCategoryDescEn\": \"PublicTransportation\",\n" +
                    "      \"plateCategoryDescAr\": \"نقلعام\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"10\",\n" +
                    "      \"plateCodeDescEn\": \"TradePlate\",\n" +
                    "      \"plateCodeDescAr\": \"تجارية\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"5\",\n" +
                    "      \"plateCategoryDescEn\": \"Trade\",\n" +
                    "      \"plateCategoryDescAr\": \"تجارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"11\",\n" +
                    "      \"plateCodeDescEn\": \"Export\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"683\",\n" +
                    "      \"plateCodeDescEn\": \"Export2\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير2\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"684\",\n" +
                    "      \"plateCodeDescEn\": \"Export3\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير3\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"685\",\n" +
                    "      \"plateCodeDescEn\": \"Export4\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير4\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"686\",\n" +
                    "      \"plateCodeDescEn\": \"Export5\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير5\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"687\",\n" +
                    "      \"plateCodeDescEn\": \"Export6\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير6\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"688\",\n" +
                    "      \"plateCodeDescEn\": \"Export7\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير7\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"689\",\n" +
                    "      \"plateCodeDescEn\": \"Export8\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير8\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"690\",\n" +
                    "      \"plateCodeDescEn\": \"Export9\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير9\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"12\",\n" +
                    "      \"plateCodeDescEn\": \"Consulateassociation\",\n" +
                    "      \"plateCodeDescAr\": \"هيئةقنصلية\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"7\",\n" +
                    "      \"plateCategoryDescEn\": \"Consulate\",\n" +
                    "      \"plateCategoryDescAr\": \"هيئةقنصلية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"13\",\n" +
                    "      \"plateCodeDescEn\": \"Politicalassociation\",\n" +
                    "      \"plateCodeDescAr\": \"هيئةسياسية\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"8\",\n" +
                    "      \"plateCategoryDescEn\": \"PoliticalAuthority\",\n" +
                    "      \"plateCategoryDescAr\": \"هيئةسياسية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"14\",\n" +
                    "      \"plateCodeDescEn\": \"InternationalOrganization\",\n" +
                    "      \"plateCodeDescAr\": \"منظمةدولية\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"9\",\n" +
                    "      \"plateCategoryDescEn\": \"InternationalOrganization\",\n" +
                    "      \"plateCategoryDescAr\": \"منظمةدولية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"15\",\n" +
                    "      \"plateCodeDescEn\": \"Accommodation\",\n" +
                    "      \"plateCodeDescAr\": \"الضيافة\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"10\",\n" +
                    "      \"plateCategoryDescEn\": \"Hospitality\",\n" +
                    "      \"plateCategoryDescAr\": \"الضيافة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"16\",\n" +
                    "      \"plateCodeDescEn\": \"Government\",\n" +
                    "      \"plateCodeDescAr\": \"حكومة\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"11\",\n" +
                    "      \"plateCategoryDescEn\": \"Government\",\n" +
                    "      \"plateCategoryDescAr\": \"حكومة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"17\",\n" +
                    "      \"plateCodeDescEn\": \"PrivateTransportation\",\n" +
                    "      \"plateCodeDescAr\": \"نقلخاص\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"12\",\n" +
                    "      \"plateCategoryDescEn\": \"PrivateTransportation\",\n" +
                    "      \"plateCategoryDescAr\": \"نقلخاص\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"18\",\n" +
                    "      \"plateCodeDescEn\": \"DataMigration\",\n" +
                    "      \"plateCodeDescAr\": \"نقلالبيانات\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"13\",\n" +
                    "      \"plateCategoryDescEn\": \"DataMigration\",\n" +
                    "      \"plateCategoryDescAr\": \"نقلالبيانات\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"107\",\n" +
                    "      \"plateCodeDescEn\": \"EntertainmentMotorcycle\",\n" +
                    "      \"plateCodeDescAr\": \"دراجةناريةترفيهية\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"14\",\n" +
                    "      \"plateCategoryDescEn\": \"EntertainmentMotorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةناريةترفيهية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"146\",\n" +
                    "      \"plateCodeDescEn\": \"Trailer\",\n" +
                    "      \"plateCodeDescAr\": \"مقطورة\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"15\",\n" +
                    "      \"plateCategoryDescEn\": \"Trailer\",\n" +
                    "      \"plateCategoryDescAr\": \"مقطورة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"148\",\n" +
                    "      \"plateCodeDescEn\": \"Classical\",\n" +
                    "      \"plateCodeDescAr\": \"كلاسيك\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"16\",\n" +
                    "      \"plateCategoryDescEn\": \"Classical\",\n" +
                    "      \"plateCategoryDescAr\": \"كلاسيك\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"136\",\n" +
                    "      \"plateCodeDescEn\": \"Import\",\n" +
                    "      \"plateCodeDescAr\": \"استيراد\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"17\",\n" +
                    "      \"plateCategoryDescEn\": \"Import\",\n" +
                    "      \"plateCategoryDescAr\": \"استيراد\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"147\",\n" +
                    "      \"plateCodeDescEn\": \"Learning\",\n" +
                    "      \"plateCodeDescAr\": \"تعليم\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"18\",\n" +
                    "      \"plateCategoryDescEn\": \"Learning\",\n" +
                    "      \"plateCategoryDescAr\": \"تعليم\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"150\",\n" +
                    "      \"plateCodeDescEn\": \"DubaiPolice\",\n" +
                    "      \"plateCodeDescAr\": \"شرطةدبي\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"19\",\n" +
                    "      \"plateCategoryDescEn\": \"DubaiPolice\",\n" +
                    "      \"plateCategoryDescAr\": \"شرطةدبي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"152\",\n" +
                    "      \"plateCodeDescEn\": \"DubaiFlag\",\n" +
                    "      \"plateCodeDescAr\": \"علمدبي\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"20\",\n" +
                    "      \"plateCategoryDescEn\": \"DubaiFlag\",\n" +
                    "      \"plateCategoryDescAr\": \"علمدبي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"663\",\n" +
                    "      \"plateCodeDescEn\": \"EXPO1\",\n" +
                    "      \"plateCodeDescAr\": \"EXPO1\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"21\",\n" +
                    "      \"plateCategoryDescEn\": \"EXPO1\",\n" +
                    "      \"plateCategoryDescAr\": \"EXPO1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"665\",\n" +
                    "      \"plateCodeDescEn\": \"EXPO2\",\n" +
                    "      \"plateCodeDescAr\": \"EXPO2\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"22\",\n" +
                    "      \"plateCategoryDescEn\": \"EXPO2\",\n" +
                    "      \"plateCategoryDescAr\": \"EXPO2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"667\",\n" +
                    "      \"plateCodeDescEn\": \"EXPO3\",\n" +
                    "      \"plateCodeDescAr\": \"EXPO3\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"23\",\n" +
                    "      \"plateCategoryDescEn\": \"EXPO3\",\n" +
                    "      \"plateCategoryDescAr\": \"EXPO3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"668\",\n" +
                    "      \"plateCodeDescEn\": \"EXPO4\",\n" +
                    "      \"plateCodeDescAr\": \"EXPO4\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"24\",\n" +
                    "      \"plateCategoryDescEn\": \"EXPO4\",\n" +
                    "      \"plateCategoryDescAr\": \"EXPO4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"669\",\n" +
                    "      \"plateCodeDescEn\": \"EXPO5\",\n" +
                    "      \"plateCodeDescAr\": \"EXPO5\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"25\",\n" +
                    "      \"plateCategoryDescEn\": \"EXPO5\",\n" +
                    "      \"plateCategoryDescAr\": \"EXPO5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"670\",\n" +
                    "      \"plateCodeDescEn\": \"EXPO6\",\n" +
                    "      \"plateCodeDescAr\": \"EXPO6\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"26\",\n" +
                    "      \"plateCategoryDescEn\": \"EXPO6\",\n" +
                    "      \"plateCategoryDescAr\": \"EXPO6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"671\",\n" +
                    "      \"plateCodeDescEn\": \"EXPO7\",\n" +
                    "      \"plateCodeDescAr\": \"EXPO7\",\n" +
                    "      \"plateSrc\": \"DXB\",\n" +
                    "      \"plateCategory\": \"27\",\n" +
                    "      \"plateCategoryDescEn\": \"EXPO7\",\n" +
                    "      \"plateCategoryDescAr\": \"EXPO7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"41\",\n" +
                    "      \"plateCodeDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCodeDescAr\": \"دراجةنارية\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"42\",\n" +
                    "      \"plateCodeDescEn\": \"A\",\n" +
                    "      \"plateCodeDescAr\": \"A\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"43\",\n" +
                    "      \"plateCodeDescEn\": \"B\",\n" +
                    "      \"plateCodeDescAr\": \"B\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"144\",\n" +
                    "      \"plateCodeDescEn\": \"C\",\n" +
                    "      \"plateCodeDescAr\": \"C\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"176\",\n" +
                    "      \"plateCodeDescEn\": \"D\",\n" +
                    "      \"plateCodeDescAr\": \"D\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"177\",\n" +
                    "      \"plateCodeDescEn\": \"E\",\n" +
                    "      \"plateCodeDescAr\": \"E\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"703\",\n" +
                    "      \"plateCodeDescEn\": \"H\",\n" +
                    "      \"plateCodeDescAr\": \"H\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"721\",\n" +
                    "      \"plateCodeDescEn\": \"F\",\n" +
                    "      \"plateCodeDescAr\": \"F\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"45\",\n" +
                    "      \"plateCodeDescEn\": \"Green\",\n" +
                    "      \"plateCodeDescAr\": \"اخضر\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"4\",\n" +
                    "      \"plateCategoryDescEn\": \"PublicTransportation\",\n" +
                    "      \"plateCategoryDescAr\": \"عمومي(نقلعام/أجرة)\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"46\",\n" +
                    "      \"plateCodeDescEn\": \"Probation\",\n" +
                    "      \"plateCodeDescAr\": \"تحتالتجربة\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"5\",\n" +
                    "      \"plateCategoryDescEn\": \"Probation\",\n" +
                    "      \"plateCategoryDescAr\": \"تحتالتجربة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"47\",\n" +
                    "      \"plateCodeDescEn\": \"Export\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير\",\n" +
                    "      \"plateSrc\": \"AJM\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"55\",\n" +
                    "      \"plateCodeDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCodeDescAr\": \"دراجةنارية\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"154\",\n" +
                    "      \"plateCodeDescEn\": \"F\",\n" +
                    "      \"plateCodeDescAr\": \"F\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"149\",\n" +
                    "      \"plateCodeDescEn\": \"M\",\n" +
                    "      \"plateCodeDescAr\": \"M\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"155\",\n" +
                    "      \"plateCodeDescEn\": \"P\",\n" +
                    "      \"plateCodeDescAr\": \"P\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"156\",\n" +
                    "      \"plateCodeDescEn\": \"R\",\n" +
                    "      \"plateCodeDescAr\": \"R\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"158\",\n" +
                    "      \"plateCodeDescEn\": \"S\",\n" +
                    "      \"plateCodeDescAr\": \"S\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"157\",\n" +
                    "      \"plateCodeDescEn\": \"T\",\n" +
                    "      \"plateCodeDescAr\": \"T\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"103\",\n" +
                    "      \"plateCodeDescEn\": \"White\",\n" +
                    "      \"plateCodeDescAr\": \"ابيض\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"56\",\n" +
                    "      \"plateCodeDescEn\": \"A\",\n" +
                    "      \"plateCodeDescAr\": \"A\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"73\",\n" +
                    "      \"plateCodeDescEn\": \"B\",\n" +
                    "      \"plateCodeDescAr\": \"B\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"85\",\n" +
                    "      \"plateCodeDescEn\": \"C\",\n" +
                    "      \"plateCodeDescAr\": \"C\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"92\",\n" +
                    "      \"plateCodeDescEn\": \"D\",\n" +
                    "      \"plateCodeDescAr\": \"D\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"111\",\n" +
                    "      \"plateCodeDescEn\": \"E\",\n" +
                    "      \"plateCodeDescAr\": \"E\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"163\",\n" +
                    "      \"plateCodeDescEn\": \"G\",\n" +
                    "      \"plateCodeDescAr\": \"G\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"164\",\n" +
                    "      \"plateCodeDescEn\": \"K\",\n" +
                    "      \"plateCodeDescAr\": \"K\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"58\",\n" +
                    "      \"plateCodeDescEn\": \"Green\",\n" +
                    "      \"plateCodeDescAr\": \"اخضر\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"4\",\n" +
                    "      \"plateCategoryDescEn\": \"PublicTransportation\",\n" +
                    "      \"plateCategoryDescAr\": \"عمومي(نقلعام/أجرة)\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"59\",\n" +
                    "      \"plateCodeDescEn\": \"Probation\",\n" +
                    "      \"plateCodeDescAr\": \"تحتالتجربة\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"5\",\n" +
                    "      \"plateCategoryDescEn\": \"UnderTest\",\n" +
                    "      \"plateCategoryDescAr\": \"تحتالتجربة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"60\",\n" +
                    "      \"plateCodeDescEn\": \"Export\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"128\",\n" +
                    "      \"plateCodeDescEn\": \"Government\",\n" +
                    "      \"plateCodeDescAr\": \"حكومة\",\n" +
                    "      \"plateSrc\": \"FUJ\",\n" +
                    "      \"plateCategory\": \"7\",\n" +
                    "      \"plateCategoryDescEn\": \"Government\",\n" +
                    "      \"plateCategoryDescAr\": \"حكومة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"61\",\n" +
                    "      \"plateCodeDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCodeDescAr\": \"دراجةنارية\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"1\",\n" +
                    "      \"plateCategoryDescEn\": \"Motorcycle\",\n" +
                    "      \"plateCategoryDescAr\": \"دراجةنارية\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"151\",\n" +
                    "      \"plateCodeDescEn\": \"N\",\n" +
                    "      \"plateCodeDescAr\": \"N\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"62\",\n" +
                    "      \"plateCodeDescEn\": \"White\",\n" +
                    "      \"plateCodeDescAr\": \"ابيض\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"104\",\n" +
                    "      \"plateCodeDescEn\": \"A\",\n" +
                    "      \"plateCodeDescAr\": \"A\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"82\",\n" +
                    "      \"plateCodeDescEn\": \"C\",\n" +
                    "      \"plateCodeDescAr\": \"C\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"105\",\n" +
                    "      \"plateCodeDescEn\": \"D\",\n" +
                    "      \"plateCodeDescAr\": \"D\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"91\",\n" +
                    "      \"plateCodeDescEn\": \"I\",\n" +
                    "      \"plateCodeDescAr\": \"I\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"106\",\n" +
                    "      \"plateCodeDescEn\": \"V\",\n" +
                    "      \"plateCodeDescAr\": \"V\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"90\",\n" +
                    "      \"plateCodeDescEn\": \"Y\",\n" +
                    "      \"plateCodeDescAr\": \"Y\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"126\",\n" +
                    "      \"plateCodeDescEn\": \"M\",\n" +
                    "      \"plateCodeDescAr\": \"M\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"63\",\n" +
                    "      \"plateCodeDescEn\": \"RAK-Tower\",\n" +
                    "      \"plateCodeDescAr\": \"قلعة\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"161\",\n" +
                    "      \"plateCodeDescEn\": \"K\",\n" +
                    "      \"plateCodeDescAr\": \"K\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"162\",\n" +
                    "      \"plateCodeDescEn\": \"S\",\n" +
                    "      \"plateCodeDescAr\": \"S\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"174\",\n" +
                    "      \"plateCodeDescEn\": \"B\",\n" +
                    "      \"plateCodeDescAr\": \"B\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"2\",\n" +
                    "      \"plateCategoryDescEn\": \"Private\",\n" +
                    "      \"plateCategoryDescAr\": \"خصوصي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"127\",\n" +
                    "      \"plateCodeDescEn\": \"WhiteGreen\",\n" +
                    "      \"plateCodeDescAr\": \"أجرةابيضواخضر\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"3\",\n" +
                    "      \"plateCategoryDescEn\": \"Taxi\",\n" +
                    "      \"plateCategoryDescAr\": \"اجرة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"65\",\n" +
                    "      \"plateCodeDescEn\": \"Green\",\n" +
                    "      \"plateCodeDescAr\": \"اخضر\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"4\",\n" +
                    "      \"plateCategoryDescEn\": \"PublicTransportation\",\n" +
                    "      \"plateCategoryDescAr\": \"عمومي(نقلعام/أجرة)\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"66\",\n" +
                    "      \"plateCodeDescEn\": \"Probation\",\n" +
                    "      \"plateCodeDescAr\": \"تحتالتجربة\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"5\",\n" +
                    "      \"plateCategoryDescEn\": \"UnderTest\",\n" +
                    "      \"plateCategoryDescAr\": \"تحتالتجربة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"67\",\n" +
                    "      \"plateCodeDescEn\": \"Export\",\n" +
                    "      \"plateCodeDescAr\": \"تصدير\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"6\",\n" +
                    "      \"plateCategoryDescEn\": \"Export\",\n" +
                    "      \"plateCategoryDescAr\": \"تصدير\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"76\",\n" +
                    "      \"plateCodeDescEn\": \"Government\",\n" +
                    "      \"plateCodeDescAr\": \"حكومة\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"11\",\n" +
                    "      \"plateCategoryDescEn\": \"Government\",\n" +
                    "      \"plateCategoryDescAr\": \"حكومة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"129\",\n" +
                    "      \"plateCodeDescEn\": \"GovernmentWhite\",\n" +
                    "      \"plateCodeDescAr\": \"حكومةابيض\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"11\",\n" +
                    "      \"plateCategoryDescEn\": \"Government\",\n" +
                    "      \"plateCategoryDescAr\": \"حكومة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"121\",\n" +
                    "      \"plateCodeDescEn\": \"LocalGuard\",\n" +
                    "      \"plateCodeDescAr\": \"حرسمحلي\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"12\",\n" +
                    "      \"plateCategoryDescEn\": \"LocalGuard\",\n" +
                    "      \"plateCategoryDescAr\": \"حرسمحلي\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"123\",\n" +
                    "      \"plateCodeDescEn\": \"HospitalityYallow\",\n" +
                    "      \"plateCodeDescAr\": \"ضيافةاصفر\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"13\",\n" +
                    "      \"plateCategoryDescEn\": \"Hospitality\",\n" +
                    "      \"plateCategoryDescAr\": \"ضيافة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"124\",\n" +
                    "      \"plateCodeDescEn\": \"Hospitality\",\n" +
                    "      \"plateCodeDescAr\": \"ضيافة\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"13\",\n" +
                    "      \"plateCategoryDescEn\": \"Hospitality\",\n" +
                    "      \"plateCategoryDescAr\": \"ضيافة\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateCode\": \"122\",\n" +
                    "      \"plateCodeDescEn\": \"HospitalityBlue\",\n" +
                    "      \"plateCodeDescAr\": \"ضيافةازرق\",\n" +
                    "      \"plateSrc\": \"RAK\",\n" +
                    "      \"plateCategory\": \"13\",\n" +
                    "      \"plateCategoryDescEn\": \"Hospitality\",\n" +
                    "      \"plateCategoryDescAr\": \"ضيافة\"\n" +
                    "    }\n" +
                    "  ]"

        // A new Gson instance is created on each call. By default it maps each JSON key to the
        // LookupOptionV2 field with the same name and skips keys that have no matching field.
        val gson = Gson()

        // The JSON is parsed into an array because Array<LookupOptionV2>::class.java keeps the
        // element type at runtime, which a List type would lose to erasure. The spread operator
        // then copies the array into a read-only list in the same order.
        return listOf(*gson.fromJson(data, Array<LookupOptionV2>::class.java))
    }

    // Sample licenses used when the licence request fails in debug mode
    @JvmName("getLicenses_2")
    fun getLicenses(): List<DrivingLicense> {
        // The @JvmName above is needed because the licenses property already has a JVM getter
        // named getLicenses with no parameters, and this function would clash with it. Java
        // callers see this function as getLicenses_2, while Kotlin code still calls it
        // getLicenses. The sample holds two licence entries, each with a nested driverDetail
        // object that Gson reads into whatever type DrivingLicense declares for that field.
        var data =
            "[\n" +
                    "    {\n" +
                    "      \"dobString\": \"1983-12-03T00:00:00.000Z\",\n" +
                    "      \"emirate\": \"DXB\",\n" +
                    "      \"name\": \"Driver A\",\n" +
                    "      \"trafficFileNumber\": \"12324605\",\n" +
                    "      \"licenseNumber\": \"3833159\",\n" +
                    "      \"driverDetail\": {\n" +
                    "        \"trafficFileNo\": \"12324605\",\n" +
                    "        \"licenseNo\": \"3833159\",\n" +
                    "        \"gender\": \"2\",\n" +
                    "        \"passportExpiryDate\": \"2026-04-16T00:00:00.000Z\",\n" +
                    "        \"responseCode\": \"1000\",\n" +
                    "        \"expiryDate\": \"2021-06-12T00:00:00.000Z\",\n" +
                    "        \"licenseType\": \"Permanent\",\n" +
                    "        \"licenseSource\": \"DXB\",\n" +
                    "        \"issueDate\": \"2018-06-12T00:00:00.000Z\",\n" +
                    "        \"responseLevel\": \"Info\",\n" +
                    "        \"email\": \"support@mail.example\",\n" +
                    "        \"passportNo\": \"N0000000\",\n" +
                    "        \"nameE\": \"Driver B\",\n" +
                    "        \"address\": \"Sample Address\",\n" +
                    "        \"birthDate\": \"1983-12-03T00:00:00.000Z\",\n" +
                    "        \"nameA\": \"بياناتشخصيهللاختبارفقط1104797429\",\n" +
                    "        \"responseDesc\": \"Success\",\n" +
                    "        \"phone\": \"040000000\",\n" +
                    "        \"licenseStatus\": \"WithOwner\",\n" +
                    "        \"licenseClass\": \"LightVehicleAutomatic\",\n" +
                    "        \"drivingLicenseId\": \"4238527\",\n" +
                    "        \"name\": \"Driver A\",\n" +
                    "        \"namespace\": \"\",\n" +
                    "        \"workPhone\": \"040000000\",\n" +
                    "        \"attributes\": [],\n" +
                    "        \"properties\": []\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"dobString\": \"1983-12-03T00:00:00.000Z\",\n" +
                    "      \"emirate\": \"DXB\",\n" +
                    "      \"name\": \"Driver B\",\n" +
                    "      \"trafficFileNumber\": \"12324605\",\n" +
                    "      \"licenseNumber\": \"3833159\",\n" +
                    "      \"driverDetail\": {\n" +
                    "        \"trafficFileNo\": \"12324605\",\n" +
                    "        \"licenseNo\": \"3833159\",\n" +
                    "        \"gender\": \"2\",\n" +
                    "        \"passportExpiryDate\": \"2026-04-16T00:00:00.000Z\",\n" +
                    "        \"responseCode\": \"1000\",\n" +
                    "        \"expiryDate\": \"2021-06-12T00:00:00.000Z\",\n" +
                    "        \"licenseType\": \"Permanent\",\n" +
                    "        \"licenseSource\": \"DXB\",\n" +
                    "        \"issueDate\": \"2018-06-12T00:00:00.000Z\",\n" +
                    "        \"responseLevel\": \"Info\",\n" +
                    "        \"email\": \"support@mail.example\",\n" +
                    "        \"passportNo\": \"N0000000\",\n" +
                    "        \"nameE\": \"PersonalDatafortestingpurposes1104797429\",\n" +
                    "        \"address\": \"Sample Address\",\n" +
                    "        \"birthDate\": \"1983-12-03T00:00:00.000Z\",\n" +
                    "        \"nameA\": \"بياناتشخصيهللاختبارفقط1104797429\",\n" +
                    "        \"responseDesc\": \"Success\",\n" +
                    "        \"phone\": \"040000000\",\n" +
                    "        \"licenseStatus\": \"WithOwner\",\n" +
                    "        \"licenseClass\": \"LightVehicleAutomatic\",\n" +
                    "        \"drivingLicenseId\": \"4238527\",\n" +
                    "        \"name\": \"Driver B\",\n" +
                    "        \"namespace\": \"\",\n" +
                    "        \"workPhone\": \"040000000\",\n" +
                    "        \"attributes\": [],\n" +
                    "        \"properties\": []\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]"

        // Parsed the same way as the plate codes, with a fresh Gson instance on each call.
        val gson = Gson()

        // The array class carries the element type, and the spread turns the array into a list.
        // The empty attributes and properties arrays parse to empty collections if the nested type
        // declares them, and are skipped if it does not.
        return listOf(*gson.fromJson(data, Array<DrivingLicense>::class.java))
    }

    // Sample vehicles used when the vehicle request fails in debug mode
    @JvmName("getVehicles_2")
    fun getVehicles(): List<ReportAccidentVehicle> {
        // The @JvmName is there for the same reason as on getLicenses: the getter for the vehicles
        // property would otherwise have the same JVM name, getVehicles. The second sample entry
        // leaves out userDataId, trafficFileNumber and categoryDesc, so after parsing, those
        // fields get no value from the JSON on that object.
        var data =
            "[\n" +
                    "    {\n" +
                    "      \"userDataId\": \"35846\",\n" +
                    "      \"plateNumber\": \"60555\",\n" +
                    "      \"plateCode\": \"I\",\n" +
                    "      \"emirate\": \"DXB\",\n" +
                    "      \"category\": \"Private\",\n" +
                    "      \"trafficFileNumber\": \"10126600\",\n" +
                    "      \"nickName\": \"71DXB60555\",\n" +
                    "      \"emirateDesc\": \"Dubai\",\n" +
                    "      \"categoryDesc\": \"\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"plateNumber\": \"60541\",\n" +
                    "      \"plateCode\": \"G\",\n" +
                    "      \"emirate\": \"DXB\",\n" +
                    "      \"category\": \"4\",\n" +
                    "      \"nickName\": \"60541\",\n" +
                    "      \"emirateDesc\": \"DXB\"\n" +
                    "    }\n" +
                    "  ]"

        // A separate Gson instance again, so the three sample methods share no parser state.
        val gson = Gson()

        // As in the other sample methods, the result is a new read-only list built in JSON order
        // on each call.
        return listOf(*gson.fromJson(data, Array<ReportAccidentVehicle>::class.java))

    }

    /**
     * Returns true when the same vehicle appears more than once in the form. Each vehicle becomes
     * a key made of emirate, plate number and plate code id joined by |. A repeat is found by
     * comparing the number of keys with the number of distinct keys. For example, the keys A|1|2,
     * A|1|2 and B|3|4 give 3 against 2, so the result is true. An empty form gives 0 against 0 and
     * returns false.
     */
    fun validateFormVehicle(list: ArrayList<AccidentReportListItem>): Boolean {
        // Keys from every item go into this one list, so a repeat is detected across different
        // items as well as within one item.
        val vehicleList = ArrayList<String>()
        list.forEach {
            // Collect the key of every vehicle in the form
            if (it.selectedVehicle != null && !it.isPlateManualChecked) {
                // A selected vehicle counts only while the manual plate option is unchecked. The
                // manual vehicle check below has no such condition. An item with a selected
                // vehicle, an unchecked manual box and a manual vehicle therefore adds two keys,
                // and if both describe the same plate the form is reported as having a repeat.
                var v = "${it.selectedVehicle!!.emirate}|${it.selectedVehicle!!.plateNumber}|${it.selectedVehicle!!.plateCodeId}"
                // String templates write a null part as the text null, so this test drops any key
                // with a missing emirate, plate number or plate code id. Such a vehicle is neither
                // counted nor compared.
                if (!v.contains("null")) {
                    vehicleList.add(v)
                }
            }
            // A manual vehicle is counted whenever it is present, whatever isPlateManualChecked
            // says. It uses the same key format as the selected vehicle, so a manual entry and a
            // selected entry for the same plate match each other.
            if (it.manualVehicle != null)
                {
                    // The manual vehicle is read through !! on each use, which relies on no other
                    // code clearing it between the null check above and this line.
                    var v = "${it.manualVehicle!!.emirate}|${it.manualVehicle!!.plateNumber}|${it.manualVehicle!!.plateCodeId}"
                    if (!v.contains("null")) {
                        vehicleList.add(v)
                    }
                }
        }
        //return bool for duplicate
        return vehicleList.size != vehicleList.distinct().size
    }

    /**
     * Returns true when the same licence appears more than once in the form. A licence key is the
     * licence number and plateSource joined by |, taken from both the selected and the manual
     * driver info of each item. For example, L1|X from one item and L1|X from another give two
     * keys but only one distinct key, so the result is true. The same number under a different
     * plateSource counts as a different licence.
     */
    fun validateFormLicenses(list: ArrayList<AccidentReportListItem>): Boolean {
        // As with vehicles, one list gathers the keys from all items, and the repeat check
        // compares its size with the size of its distinct copy.
        val licensesList = ArrayList<String>()
        list.forEach {
            // Collect the key of every licence in the form
            if (it.selectedDriverInfo != null) {
                // The null handling is the same as for vehicles: if licenseNumber or plateSource
                // is null, the key contains the text null and is left out.
                var v = "${it.selectedDriverInfo!!.licenseNumber}|${it.selectedDriverInfo!!.plateSource}"
                if (!v.contains("null")) {
                    licensesList.add(v)
                }
            }
            // Unlike the vehicle check, neither side here has a manual checkbox condition. An item
            // holding both selected and manual driver info with equal keys is reported as a repeat
            // on its own.
            if (it.manualDriverInfo != null)
            {
                // It uses the same key format as the selected driver info, so a manually entered
                // licence matches a selected one with the same number and plateSource.
                var v = "${it.manualDriverInfo!!.licenseNumber}|${it.manualDriverInfo!!.plateSource}"
                if (!v.contains("null")) {
                    licensesList.add(v)
                }
            }
        }
        //return bool for duplicate
        return licensesList.size != licensesList.distinct().size
    }

    /**
     * Companion members belong to the class rather than to an instance, so the map below outlives
     * any single ViewModel and is shared by every ReportAccidentFormViewModel in the process.
     */
    companion object {
        /**
         * Plate codes grouped by plate source key, used by loadPlateCodes both as its cache test
         * and as the target of its grouping. It is a plain HashMap written from request callbacks.
         * In this class it is cleared only just before a refill, so codes loaded once stay in use
         * until the process ends.
         */
        val plateCodesHash = HashMap<String, List<LookupOptionV2>>()
    }
}
