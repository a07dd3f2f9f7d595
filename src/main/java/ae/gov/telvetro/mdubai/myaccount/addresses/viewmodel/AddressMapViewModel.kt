/*
 * Turns a map point into a city name with the platform Geocoder, and turns typed search text into
 * places fetched through SDGGooglePlaces, published in searchAddressList. Both the text watcher
 * and the keyboard "done" listener need more than two characters before they call fetchPlace.
 * Shorter text, unsuccessful responses and failures all set the list's value to null. Every write
 * uses ?., so nothing is published while searchAddressList is null.
 */
package ae.gov.telvetro.mdubai.myaccount.addresses.viewmodel

import ae.gov.telvetro.google.SDGGooglePlaces
import ae.gov.telvetro.google.model.Place
import ae.gov.telvetro.mdubai.appbase.BaseViewModel
import ae.gov.telvetro.mdubai.user.SessionManager
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Enum
import ae.gov.telvetro.utils.MTextWatcher
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import java.io.IOException

class AddressMapViewModel : BaseViewModel() {
    private var googlePlaces: SDGGooglePlaces =
        SDGGooglePlaces(Enum.SERVICE_TYPE.SERVICE_ID_ADDADDRESS.id)
    var searchAddressList: MutableLiveData<List<Place>>? = null
    val uaeCode = "AE"

    /**
     * Asks for up to two geocoder results but reads only the first. It returns that result's
     * locality only when its country code matches uaeCode, ignoring case. It returns "" when there
     * are no results, the country differs, the locality is null or an IOException occurs.
     */
    fun getcityFromLatlong(context: Context, strAddress: LatLng): String {
        val geocoder = Geocoder(context)
        var city = ""
        try {
            val addresses: MutableList<Address>? =
                geocoder.getFromLocation(strAddress.latitude, strAddress.longitude, 2)

            if (addresses!!.isEmpty())
                return "";
            if (addresses?.get(0)?.countryCode?.equals(
                    uaeCode,
                    ignoreCase = true
                ) == true
            ) {
                city = addresses?.get(0)?.locality
                    ?: ""
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        return city;
    }

    val textWatcher = object :MTextWatcher(){
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The threshold is more than two characters, so "Dub" starts a search while "Du"
            // clears the current results.
            if (s!!.length > 2) {
                fetchPlace(s.toString())
            }else{
                searchAddressList?.value = null
            }
        }
    }


     fun fetchPlace(searchString: String) {
            // The header is added on each call, so the JWT is read from the session at search time
            // rather than once at construction.
            googlePlaces.addHeader("Authorization", "Bearer ${SessionManager.instance.jwtToken}")
            googlePlaces?.getPlacesByQuery(
                searchString,
                object : SDGResponseCallback<List<Place>> {

                    override fun onResponse(response: SDGResponse<List<Place>>) {
                        if (response.isSuccessful) {
                            searchAddressList?.value = response.body()
                        } else {
                            // This clears only the value, not the LiveData itself.
                            // Later `?.value` writes still reach the same observers.
                            searchAddressList?.value = null
                        }
                    }

                    override fun onFailure(sdgResponseError: SDGResponseError) {
                        Log.d("Address map", "")
                        searchAddressList?.value = null
                    }
                })
    }

     val editTextActionListner: TextView.OnEditorActionListener =
         TextView.OnEditorActionListener { view, actionId, event ->
             if(actionId==EditorInfo.IME_ACTION_DONE){
                 if (view!!.text.length > 2) {
                     fetchPlace(view!!.text.toString())
                 }else{
                     searchAddressList?.value = null
                 }
             }
             // Returning false leaves the action unconsumed, so the keyboard's default "done"
             // handling still runs after the search starts.
             false
         }

}
