/*
 * Backs adding or editing a child: saveChild builds the model, uploads a chosen picture first
 * through UserDataBusiness, and only then stores the record, while save creates or updates
 * depending on whether a child was given. The screen learns the outcome through LiveData
 * (childAdded, childUpdated, onChildDelete, onError), and loading stays true from the start of a
 * save or delete until its answer. The answer helper at the end wraps each request so loading is
 * cleared on success and on failure alike.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination2.viewmodels

import ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.models.Gender
import ae.gov.telvetro.mdubai.appbase.userdata.ImageUploadHandler
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.vaccination.business.VaccinationBusiness
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE

import android.app.Application
import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixdemex.mdubai.R

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Date

/**
 * A child added (child null) or edited, stored as user data type 2 with its name, birth date,
 * gender ("M" or "F") and the id of its picture, which is uploaded first when one is chosen. The
 * saved child gets its vaccination schedule from the birth date.
 */
class AddChildrenViewModel(application: Application, private var child: UserData<ChildModel>?) : AndroidViewModel(application) {

    private val userDataBusiness = UserDataBusiness2(SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN.id)

    private val loading = MutableLiveData<Boolean>()
    val childAdded = MutableLiveData<Boolean>()
    val childUpdated = MutableLiveData<Boolean>()
    val onChildDelete = MutableLiveData<UserData<ChildModel>?>()
    val onError = MutableLiveData<SDGResponseError>()

    fun isLoading(): LiveData<Boolean> = loading

    fun getChildUserData(): UserData<ChildModel>? = child

    /** The spinner's choices, boy then girl. */
    fun fetchGenders(): List<Gender> {
        val context = getApplication<Application>()
        return listOf(Gender("M", context.getString(R.string.lbl_boy)), Gender("F", context.getString(R.string.lbl_girl)))
    }

    fun saveChild(context: Context, name: String?, dateOfBirth: Date?, gender: Gender, bitmap: Bitmap?, isAttachmentRemoved: Boolean) {
        // The name is trimmed (null stays null) and the birth date stored as text in yyyy-MM-dd
        // HH:mm:ss.
        val model = ChildModel(name?.trim(), DateUtil.formatDate(dateOfBirth, "yyyy-MM-dd HH:mm:ss"), gender.id)
        // The old image id is kept unless the user removed the picture; a new upload replaces it
        // below.
        model.imageID = if (isAttachmentRemoved) null else child?.body?.imageID
        loading.value = true
        // Without a new bitmap the record is saved at once; with one, save waits for the upload's
        // id.
        if (bitmap == null) {
            save(context, model)
            return
        }
        val jpeg = ByteArrayOutputStream()
        // The bitmap is compressed to JPEG at quality 90 of 100 and sent as a byte stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg)
        UserDataBusiness(context).saveImage(context, ByteArrayInputStream(jpeg.toByteArray()), object : ImageUploadHandler() {
            override fun handleSuccessResponse(imageId: String) {
                model.imageID = imageId
                save(context, model)
            }

            override fun handleFailedResponse(t: Throwable?) {
                // A failed upload ends the save, so no record is written.
                loading.value = false
                onError.value = SDGResponseError(t)
            }
        })
    }

    private fun save(context: Context, model: ChildModel) {
        val existing = child
        // User data type 2 holds children; the English and Arabic names both take the single name
        // entered.
        val record = UserData<ChildModel>(2)
        // A new child has a null id here, filled in by the create answer.
        record.id = existing?.id
        record.enName = model.name
        record.arName = model.name
        record.body = model
        if (existing == null) {
            userDataBusiness.save(record, answer(loading, onError) { id ->
                record.id = id
                // A new child has no vaccines given, so its schedule comes from the birth date
                // alone.
                model.allVaccinationModelList = VaccinationBusiness.getChildVaccinationsV2(context, record, ArrayList())
                // Keeping the saved record makes a later save an update and lets deleteChild act
                // on it.
                child = record
                childAdded.value = true
            })
            return
        }
        userDataBusiness.update(record, answer(loading, onError) {
            // The list holds the child edited: it takes the new values and its schedule from
            // the new birth date, keeping the vaccines given.
            existing.enName = model.name
            existing.arName = model.name
            existing.body.name = model.name
            existing.body.dateOfBirth = model.dateOfBirth
            existing.body.gender = model.gender
            existing.body.imageID = model.imageID
            existing.body.allVaccinationModelList = VaccinationBusiness.getChildVaccinationsV2(
                context, existing, existing.body.vaccinations.map { it.body })
            childUpdated.value = true
        })
    }

    fun deleteChild() {
        val existing = child ?: return
        loading.value = true
        // onChildDelete carries the deleted child so its observer knows which one went.
        userDataBusiness.delete(existing, answer(loading, onError) { onChildDelete.value = existing })
    }

    override fun onCleared() {
        // Pending requests are cancelled when the view model is cleared.
        userDataBusiness.cancelAllRequest()
        super.onCleared()
    }
}

/** A view model's request answered: loading ends, then the answer's body goes to [done], an error to [onError]. */
internal fun <T> answer(loading: MutableLiveData<Boolean>, onError: MutableLiveData<SDGResponseError>, done: (T) -> Unit) =
    object : SDGResponseCallback<T> {
        override fun onResponse(response: SDGResponse<T>) {
            loading.value = false
            // The body goes to done unchanged; for a create it is the new id.
            done(response.body())
        }

        override fun onFailure(error: SDGResponseError) {
            loading.value = false
            onError.value = error
        }
    }
