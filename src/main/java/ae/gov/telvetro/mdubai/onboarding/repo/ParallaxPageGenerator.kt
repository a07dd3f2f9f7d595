/*
 * Builds the onboarding pager's page lists from fixed resources. Each getter returns a new
 * MutableLiveData that holds a read-only list: four intro pages or three trivia pages. Every page
 * has an id, a drawable and title and body strings. The third argument is always null, and only
 * the second trivia page fills the last two text slots.
 */
package ae.gov.telvetro.mdubai.onboarding.repo

import ae.gov.telvetro.mdubai.onboarding.model.ParallaxModel
import androidx.lifecycle.MutableLiveData
import com.ixdemex.mdubai.R

/**
 * The pages of the onboarding pager, built from the app's resources: the intro tour (page 0 is
 * the landing page with the tour button) and the trivia pages.
 */
object ParallaxPageGenerator {

    fun getOnBoardIntroPages(): MutableLiveData<List<ParallaxModel>>? {
        // A new LiveData is created on each call, so callers never share one instance. The result
        // is never null, even though the return type allows it.
        return MutableLiveData(listOf(
            ParallaxModel("intro_1", R.drawable.onboarding_1, null, R.string.ON_BOARDING_PAGE_1_TITLE, R.string.ON_BOARDING_PAGE_1_DESCRIPTION, null, null),
            ParallaxModel("intro_2", R.drawable.onboarding_2, null, R.string.ON_BOARDING_PAGE_2_TITLE, R.string.ON_BOARDING_PAGE_2_DESCRIPTION, null, null),
            ParallaxModel("intro_3", R.drawable.onboarding_3, null, R.string.ON_BOARDING_PAGE_3_TITLE, R.string.ON_BOARDING_PAGE_3_DESCRIPTION, null, null),
            ParallaxModel("intro_4", R.drawable.onboarding_4, null, R.string.ON_BOARDING_PAGE_4_TITLE, R.string.ON_BOARDING_PAGE_4_DESCRIPTION, null, null)
        ))
    }

    fun getOnBoardTriviaPages(): MutableLiveData<List<ParallaxModel>>? {
        // The trivia pages reuse the intro drawables onboarding_1 to onboarding_3. trivia_2 is the
        // only page that passes the two extra texts.
        return MutableLiveData(listOf(
            ParallaxModel("trivia_1", R.drawable.onboarding_1, null, R.string.ON_TRIVIA_PAGE_1_TITLE, R.string.ON_TRIVIA_PAGE_1_BODY, null, null),
            ParallaxModel("trivia_2", R.drawable.onboarding_2, null, R.string.ON_TRIVIA_PAGE_2_TITLE, R.string.ON_TRIVIA_PAGE_2_BODY, R.string.ON_TRIVIA_PAGE_2_TEXT_1, R.string.ON_TRIVIA_PAGE_2_TEXT_2),
            ParallaxModel("trivia_3", R.drawable.onboarding_3, null, R.string.ON_TRIVIA_PAGE_3_TITLE, R.string.ON_TRIVIA_PAGE_3_BODY, null, null)
        ))
    }
}
