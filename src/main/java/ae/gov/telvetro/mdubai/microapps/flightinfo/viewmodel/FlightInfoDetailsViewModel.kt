/*
 * Lets a screen look up a flight, submit a flight-info request, and send a response id, publishing
 * results, a response code, loading state and network errors through LiveData holders. Each
 * operation posts loading as true, calls a business method with a callback, and posts false when
 * the callback returns. The backing holders start null and are created only by the public getters.
 * Until an observer has read a getter, the operations publish nothing to that holder, and
 * onCleared empties the holders again.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.viewmodel

import ae.gov.telvetro.mdubai.microapps.flightinfo.business.FlightInfoBusiness
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoRequest
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoResult
import ae.gov.telvetro.network.api.ApiResponse
import ae.gov.telvetro.network.api.NetworkError
import ae.gov.telvetro.network.api.ResponseCallback
import ae.gov.telvetro.mpay.common.PreferenceUtils
import ae.gov.telvetro.utils.DateUtil

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import java.util.Date

class FlightInfoDetailsViewModel: ViewModel() {

    private val business =  FlightInfoBusiness()
    private var flightData: MutableLiveData<FlightInfo>? = null
    private var errorData: MutableLiveData<NetworkError>? = null
    var loadingData: MutableLiveData<Boolean>? = null
        private set
    var responseCodeData: MutableLiveData<Int>? = null
        private set

    /**
     * Creates the holder on first read and returns that same instance until onCleared resets the
     * field.
     */
    val flightInfo: MutableLiveData<FlightInfo>
        get() {
            if (flightData == null) {
                flightData = MutableLiveData()
            }
            return flightData as MutableLiveData<FlightInfo>
        }

    val responseCode: MutableLiveData<Int>
        get() {
            if (responseCodeData == null) {
                responseCodeData = MutableLiveData()
            }
            return responseCodeData as MutableLiveData<Int>
        }
    val loading: MutableLiveData<Boolean>
        get() {
            if (loadingData == null) {
                loadingData = MutableLiveData()
            }
            return loadingData as MutableLiveData<Boolean>
        }
    val error: MutableLiveData<NetworkError>
        get() {
            if (errorData == null) {
                errorData = MutableLiveData()
            }
            return errorData as MutableLiveData<NetworkError>
        }

    /**
     * Keeps the first returned flight whose date formats to the same weekday, day, month and year
     * as scheduleDate. A flight at 23:00 therefore matches a request for 08:00 on that day.
     */
    fun findFlight(flightNumber: String, scheduleDate: Date) {
        loadingData?.postValue(true)
        business.fetchFlights(flightNumber, object : ResponseCallback<FlightInfoResult> () {
            override fun onSuccess(response: ApiResponse<FlightInfoResult>?) {
                loadingData?.postValue(false)
                // A null response, data or list counts as size 0, so only loading is cleared and
                // flightInfo stays unchanged.
                when (response?.data?.flightInfoList?.flights?.size ?: 0) {
                    0 -> return
                    else -> {
                        // Pick the first flight scheduled on the same day as the requested date
                        flightData?.postValue(response?.data?.flightInfoList?.flights!!.firstOrNull { flight ->
                            DateUtil.formatDate(flight.date, "EEEE d MMM yyyy").equals(DateUtil.formatDate(scheduleDate, "EEEE d MMM yyyy"))
                        } ?: return)
                    }
                }
            }

            override fun onError(error: NetworkError?) {
                loadingData?.postValue(false)
                errorData?.value = error
            }
        })
    }

    /**
     * Sends the flight number with the schedule formatted like 2024-03-05 14:30:00, then posts the
     * returned Int, which may be null, to responseCode.
     */
    fun requestFlight(flightNumber: String, scheduled: Date) {
        loadingData?.postValue(true)
        business.fetchFlightInfo(FlightInfoRequest().apply {
            this.flightNumber = flightNumber
            serviceType = "Flight Info"
            serviceName = "Flight Info"
            scheduleDate = PreferenceUtils.format(scheduled, "yyyy-MM-dd HH:mm:ss")
        }, object : ResponseCallback<Int>(){
            override fun onSuccess(response: ApiResponse<Int>?) {
                loadingData?.postValue(false)
                responseCodeData?.postValue(response?.data)
            }

            override fun onError(error: NetworkError?) {
                loadingData?.postValue(false)
                errorData?.value = error
            }
        })
    }

    /**
     * Nulls every holder so that callbacks finishing afterwards post nowhere, since each write
     * goes through a safe call.
     */
    public override fun onCleared() {
        super.onCleared()
        flightData = null
        responseCodeData = null
        loadingData = null
        errorData = null
    }

    /**
     * On success, posts null to responseCode, resetting the code set by requestFlight. An error
     * here only clears loading and is not published to error.
     */
    fun updateResponse(id: Int?) {
        loadingData?.postValue(true)
        business.submitResponse(id, object : ResponseCallback<String>() {
            override fun onSuccess(response: ApiResponse<String>) {
                responseCodeData?.postValue(null)
                loadingData?.postValue(false)
            }

            override fun onError(error: NetworkError) {
                loadingData?.postValue(false)
            }
        })
    }
}
