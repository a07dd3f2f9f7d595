/*
 * Holds onboarding page data for the screen. The intro and trivia page lists are fetched once from
 * ParallaxPageGenerator when the view model is built, and each getter returns the same nullable
 * LiveData object on every call. getAuthMods reads the trivia service's auth modes from the Room
 * database.
 */
package ae.gov.telvetro.mdubai.onboarding.viewmodel

import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.AppDatabase
import ae.gov.telvetro.mdubai.onboarding.model.ParallaxModel
import ae.gov.telvetro.mdubai.onboarding.repo.ParallaxPageGenerator
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_TRIVIA
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OnBoardingViewModel : ViewModel() {

    private val listIntroData: MutableLiveData<List<ParallaxModel>>? = ParallaxPageGenerator.getOnBoardIntroPages()
    private val listTriviaData: MutableLiveData<List<ParallaxModel>>? = ParallaxPageGenerator.getOnBoardTriviaPages()

    fun getListIntroData(): MutableLiveData<List<ParallaxModel>>? {
        return listIntroData
    }

    fun getListTriviaData(): MutableLiveData<List<ParallaxModel>>? {
        return listTriviaData
    }

    fun getAuthMods(): ArrayList<String> {
        // The DAO is called directly, so the query runs on the caller's thread; the result is
        // copied into a new ArrayList.
        val list = AppDatabase.getAppDatabaseInstance(MDubaiApplication.getAppContext()).serviceAuthModeDao.getAuthModesForServiceId(SERVICE_ID_TRIVIA.value)
        return ArrayList<String>().apply { addAll(list) }

    }
}
