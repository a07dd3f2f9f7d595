/*
 * Holds the children screen's state as LiveData that the screen observes through the getters.
 * fetchChildren and deleteChild each set loading to true before sending their request. Both
 * businesses are built for the vaccination-plan service id, and onCleared cancels their requests.
 * A fetch result replaces the whole children list, and a failure goes to onError.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination2.viewmodels

import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.vaccination.business.VaccinationBusiness
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The user's children (user data type 2), each with its vaccination schedule and the vaccines
 * given (VaccinationBusiness.loadVaccinations). The store answers "not found" when the user has no
 * child yet: that is reported both as an error and as no records found.
 */
class ChildrenFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val business = VaccinationBusiness(SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN.id)
    private val userDataBusiness = UserDataBusiness2(SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN.id)

    private val loading = MutableLiveData<Boolean>()
    private val children = MutableLiveData<List<UserData<ChildModel>>>()
    private val onChildDelete = MutableLiveData<UserData<ChildModel>?>()
    private val onError = MutableLiveData<SDGResponseError>()
    /**
     * Only ever set to true in this class; nothing here resets it to false.
     */
    private val onNoRecordsFound = MutableLiveData<Boolean>()

    fun isLoading(): LiveData<Boolean> = loading

    fun getChildren(): LiveData<List<UserData<ChildModel>>> = children

    fun getOnChildDelete(): LiveData<UserData<ChildModel>?> = onChildDelete

    fun getOnError(): LiveData<SDGResponseError> = onError

    fun getOnNoRecordsFound(): LiveData<Boolean> = onNoRecordsFound

    fun fetchChildren() {
        loading.value = true
        business.loadVaccinations(getApplication(), object : SDGResponseCallback<List<UserData<ChildModel>>> {
            override fun onResponse(response: SDGResponse<List<UserData<ChildModel>>>) {
                // Assigning value (LiveData.setValue) is allowed only on the main thread, so these
                // callbacks must arrive there.
                loading.value = false
                children.value = response.body()
            }

            override fun onFailure(error: SDGResponseError) {
                loading.value = false
                onError.value = error
                // The not-found error has already been posted to onError, so observers of both
                // onError and onNoRecordsFound receive the same failure.
                if (error.isNotFound()) {
                    onNoRecordsFound.value = true
                }
            }
        })
    }

    fun deleteChild(child: UserData<ChildModel>) {
        loading.value = true
        // On success the block posts the same child object that was passed in, which tells
        // observers which list item was deleted.
        userDataBusiness.delete(child, answer(loading, onError) { onChildDelete.value = child })
    }

    /**
     * Cancels the pending requests of both businesses before the ViewModel is discarded.
     */
    override fun onCleared() {
        userDataBusiness.cancelAllRequest()
        business.cancelAllRequest()
        super.onCleared()
    }
}
