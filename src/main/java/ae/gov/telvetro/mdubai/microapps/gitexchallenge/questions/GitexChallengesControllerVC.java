/*
 * Runs the challenge sequence. It reads the question list stored as JSON in AppPreferences, shows
 * each question as a ViewPager page, and resumes at the index saved for the current user. The
 * adapter builds a question page or a QR page by type and gives each one a callback that moves the
 * pager forward and saves progress. After the last page, the callback replaces this screen with
 * the finish screen. Back steps to the previous page and leaves the screen only from the first
 * page.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge.questions;

import ae.gov.telvetro.mdubai.appbase.BaseFragment;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.GitexChallengeFinishVC;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.model.QuestionsModel;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.utils.AppPreferences;

import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixdemex.mdubai.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GitexChallengesControllerVC extends BaseFragment {

    @BindView(R.id.categoryPager)
    ViewPager categoryPager = null;

    // Progress is stored per user
    public static String getProgressKey() {

        // The key is a fixed prefix plus the user id, so user id 42 gives
        // "GITEX_CHALLENGE_PROGRESS42" and each user resumes separately.
        return "GITEX_CHALLENGE_PROGRESS" + CacheManager.getInstance().getCurrentUser().getUserId();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.challenge_title));
        // The stored JSON must be an array of question objects; Gson maps it to the list through
        // the TypeToken.
        String jsonData = AppPreferences.getInstance(getActivity()).getString("gitex_challenge_data");
        List<QuestionsModel> questions = new Gson().fromJson(jsonData, new TypeToken<List<QuestionsModel>>() {
        }.getType());
        final QuestionPagerAdapter adapter = new QuestionPagerAdapter(questions, getChildFragmentManager());
        categoryPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // With no saved progress the default 0 opens the first page. ViewPager clamps an index
        // past the end to the last page.
        int savedIndex = AppPreferences.getInstance(getActivity()).getInt(GitexChallengesControllerVC.getProgressKey(), 0);
        categoryPager.setCurrentItem(savedIndex);

    }

    @Override
    public boolean onBackPressed() {

        // On index 2, back moves to index 1 and returns false. On index 0 the value becomes -1, so
        // handling goes to the base class.
        int currentIndex = categoryPager.getCurrentItem();
        currentIndex--;
        if (currentIndex < 0) {
            return super.onBackPressed();
        } else {
            categoryPager.setCurrentItem(currentIndex);
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_gitex_challenge_controller_vc;
    }

    /**
     * Builds one page per question and gives each page a callback tied to this controller's pager.
     */
    private class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        private List<QuestionsModel> questions;

        public QuestionPagerAdapter(List<QuestionsModel> questions, FragmentManager fm) {

            super(fm);
            this.questions = questions;
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Fragment getItem(final int position) {

            QuestionsModel question = questions.get(position);
            BaseFragment fragment = null;
            // The count uses a 1-based position and the total, so position 0 of 5 questions
            // formats with 1 and 5.
            String count = String.format(getResources().getString(R.string.challenge_count), position + 1, questions.size());
            QuestionCallback callback = new QuestionCallback() {

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void onCompleted() {
                    // Counts from the pager's visible page, not from this page's position. On the
                    // last of 5 pages (index 4) selectedIndex becomes 5, which equals the size, so
                    // this screen is popped and the finish screen pushed, and no progress is
                    // written in that branch. After index 1, the value 2 is saved instead.
                    int selectedIndex = categoryPager.getCurrentItem() + 1;
                    categoryPager.setCurrentItem(selectedIndex);
                    if (selectedIndex == questions.size()) {

                        popFragment();
                        pushFragment(GitexChallengeFinishVC.class,true);

                    } else {
                        AppPreferences.getInstance(getActivity()).putInt(getProgressKey(), categoryPager.getCurrentItem());
                    }
                }
            };
            // SCAN_QR questions get a QR page and the other three types get a question page. Any
            // other type leaves fragment null.
            switch (question.getChallengeType()) {

                case DID_YOU_KNOW:
                case QUESTION_TEXT:
                case QUESTION_OPTIONS: {

                    fragment = GitexChallengeQuestionVC.newInstance(question, count, callback);

                }
                break;
                case SCAN_QR: {
                    fragment = GitexChallengeQRCodeVC.newInstance(question, count, callback);

                }
                break;
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            super.destroyItem(container, position, object);

            // Logs the position of each page the adapter destroys.
            Log.d("DESTROY INDEX", "" + position);
        }

        // Pages are always recreated when the data set changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
