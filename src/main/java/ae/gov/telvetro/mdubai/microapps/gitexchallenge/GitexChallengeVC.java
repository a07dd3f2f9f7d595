/*
 * Runs the intro pager for a challenge flow and sends the user on to the right screen. On view
 * creation, a signed-in user with a stored completion value is sent to the finish screen, and one
 * with saved progress is sent to the question controller. Otherwise the pager is filled with page
 * models: two guest pages or three member pages. The skip button moves one page forward. On the
 * last page it starts login for guests or opens the question controller for members, and the page
 * listener keeps the button label in step with the current position.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge;

import ae.gov.telvetro.mdubai.appbase.BaseFragment;
import ae.gov.telvetro.mdubai.microapps.gitexchallenge.questions.GitexChallengesControllerVC;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.LoginHelper;
import ae.gov.telvetro.utils.RtlUtils;
import ae.gov.telvetro.utils.SessionManager;
import ae.gov.telvetro.utils.StringUtils;
import ae.gov.telvetro.mpay.common.ThemeColors;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GitexChallengeVC extends BaseFragment
{


    /**
     * Filled by the generated binding class, which also sends this button's clicks to onClickSkip.
     */
    @BindView(R.id.buttonSkip)
    Button buttonSkip;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    /**
     * Set by the binding before onViewCreated runs, so the null initializer is replaced whenever
     * the view is bound.
     */
    @BindView(R.id.categoryPager)
    ViewPager categoryPager = null;
    /**
     * Stays null until onViewCreated picks the guest or member list; both the page listener and
     * onClickSkip read its size.
     */
    private List<ChallengeModel> challengeModels = null;
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int position)
        {
            // A page is last when its index plus one equals the list size. For example, with three
            // member pages, position 2 gives 3 == 3, so the label becomes login or start instead
            // of next.
            if ((position + 1) == challengeModels.size())
            {
                //last one or only one
                if (SessionManager.getInstance().isGuest(getActivity()))
                {
                    // Guests on the last page see a login prompt, because onClickSkip starts login
                    // for them rather than opening the questions.
                    buttonSkip.setText(getString(R.string.challenge_login));
                }
                else
                {
                    buttonSkip.setText(R.string.challenge_start);
                }
            }
            else
            {
                buttonSkip.setText(R.string.challenge_next);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);



        setScreenTitle(getString(R.string.challenge_title));
        // Only signed-in users can have stored results, so guests skip this check and always see
        // the intro.
        if (!SessionManager.getInstance().isGuest(getActivity()))
        {
            //Logged-in user: check for a finished or running game
            String challengeCompleted = AppPreferences.getInstance(getActivity()).getString(GitexChallengeFinishVC.buildCompletionKey());
            // A stored progress of -1, the default when the key is absent, means no game has been
            // started.
            int progress = AppPreferences.getInstance(getActivity()).getInt(GitexChallengesControllerVC.getProgressKey(), -1);
            // A non-empty completion value wins over saved progress, so a finished user goes to
            // the finish screen even if progress is also stored.
            if (!StringUtils.isNullOrEmpty(challengeCompleted))
            {
                finishScreen();
                openScreen(GitexChallengeFinishVC.class, true);
                return;
            }
            else if (progress != -1) //means has history
            {
                finishScreen();
                openScreen(GitexChallengesControllerVC.class, true);
            }
        }

        if (SessionManager.getInstance().isGuest(getActivity()))
        {
            // The guest list has two pages and the member list has three. The list chosen here
            // also decides where the last page sits for the button logic.
            challengeModels = GuestChallengePage.getChallengeModels();

        }
        else
        {
            challengeModels = ChallengePage.getChallengeModels();
        }
        ChallengePagerAdapter categoryPagerAdapter = new ChallengePagerAdapter(challengeModels, getChildFragmentManager());
        categoryPager.setAdapter(categoryPagerAdapter);
        // Because the adapter returns POSITION_NONE, this call makes the pager rebuild every page
        // fragment from the list just set.
        categoryPagerAdapter.notifyDataSetChanged();

        categoryPager.setCurrentItem(0);

        // Turning the pager and indicator 180 degrees about the Y axis mirrors them horizontally,
        // so in right-to-left locales swiping and the dots run the other way.
        if (RtlUtils.isRtl())
        {
            categoryPager.setRotationY(180);
            indicator.setRotationY(180);
        }
        indicator.setViewPager(categoryPager);
        indicator.setSnap(true);
        indicator.setCurrentItem(0);
        // The listener is given to the indicator rather than the pager, because setViewPager makes
        // the indicator the pager's own listener and it passes page events on from there.
        indicator.setOnPageChangeListener(pageChangeListener);
        indicator.setFillColor(ThemeColors.getPrimaryColor(getActivity()));

    }

    /**
     * With no id given, this annotation depends on the binding class, which wires it to the skip
     * button.
     */
    @OnClick
    public void onClickSkip()
    {
        // Uses the same last-page test as onPageSelected, so the action here matches the label
        // shown.
        if (categoryPager.getCurrentItem() + 1 == challengeModels.size())
        {
            if (SessionManager.getInstance().isGuest(getActivity()))
            {
                // Guests are sent to login and this screen stays open; members instead have this
                // screen closed and replaced by the question controller.
                LoginHelper.startLogin(getActivity(), null);
            }
            else
            {
                finishScreen();
                openScreen(GitexChallengesControllerVC.class, true);
            }
        }
        else
        {
            // Before the last page, the button only moves one page forward, and the listener then
            // updates the label.
            categoryPager.setCurrentItem(categoryPager.getCurrentItem() + 1);
        }

    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.ma_gitex_challenge_vc;
    }

    /**
     * Builds one page fragment per model, taking the models from the list passed in. The list is
     * kept by reference, not copied.
     */
    private class ChallengePagerAdapter extends FragmentStatePagerAdapter
    {


        private List<ChallengeModel> challenges = null;


        public ChallengePagerAdapter(List<ChallengeModel> challenges, FragmentManager fm)
        {
            super(fm);
            this.challenges = challenges;
        }

        @Override
        public int getCount()
        {
            return challenges.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            Log.d("CREATE INDEX", position + "");
            // Each call makes a new fragment from the model at this index; the state adapter
            // creates and destroys pages as the user moves away from them.
            return ChallengePageFragment.newInstance(challenges.get(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
            Log.d("DESTROY INDEX", position + "");
        }

        // Forces pages to be recreated on notifyDataSetChanged
        @Override
        public int getItemPosition(Object object)
        {
            return POSITION_NONE;
        }


    }

    /**
     * Holds the values needed to draw one intro page: whether to show a header, a background
     * drawable id and a text string id. Both page enums are turned into this shared type so the
     * adapter can work with either.
     */
    static class ChallengeModel
    {
        private final boolean showHeader;
        private final int bgImageResourceId;
        private final int mainTextResourceId;

        ChallengeModel(boolean showHeader, int bgImageResourceId, int mainTextResourceId)
        {
            this.showHeader = showHeader;
            this.bgImageResourceId = bgImageResourceId;
            this.mainTextResourceId = mainTextResourceId;
        }

        public boolean isShowHeader2()
        {
            return showHeader;
        }

        public int getBgImageResourceId2()
        {
            return bgImageResourceId;
        }

        public int getMainTextResourceId2()
        {
            return mainTextResourceId;
        }
    }

    enum ChallengePage
    {
        /**
         * Each constant gives a drawable, a string and a header flag. Only the first page shows
         * the header, and declaration order sets page order.
         */
        FIRST_PAGE(R.drawable.challenge_page1_image, R.string.challenge_page1_text, true),
        SECOND_PAGE(R.drawable.challenge_page2_image, R.string.challenge_page2_text, false),
        THIRD_PAGE(R.drawable.challenge_page3_image, R.string.challenge_page3_text, false);

        private final int bgImageResourceId;
        private final int mainTextResourceId;
        private final boolean showHeader;

        ChallengePage(int bgImageResourceId, int mainTextResourceId, boolean showHeader)
        {
            this.bgImageResourceId = bgImageResourceId;
            this.mainTextResourceId = mainTextResourceId;
            this.showHeader = showHeader;
        }

        public int getBgImageResourceId()
        {
            return bgImageResourceId;
        }

        public int getMainTextResourceId()
        {
            return mainTextResourceId;
        }

        public boolean isShowHeader()
        {
            return showHeader;
        }

        public static List<ChallengeModel> getChallengeModels()
        {
            // Walks values() in declaration order, so the first constant becomes page 0. The
            // constructor argument order differs from the enum's own: the header flag comes first.
            List<ChallengeModel> challengeModels = new ArrayList<>(ChallengePage.values().length);
            for (ChallengePage page : ChallengePage.values())
            {
                ChallengeModel model = new ChallengeModel(page.isShowHeader(), page.getBgImageResourceId(), page.getMainTextResourceId());
                challengeModels.add(model);
            }
            return challengeModels;
        }
    }

    enum GuestChallengePage
    {
        /**
         * The guest pages reuse the member background images but have their own text strings, and
         * there are only two of them.
         */
        FIRST_PAGE(R.drawable.challenge_page1_image, R.string.challenge_guest_page1_text, true),
        SECOND_PAGE(R.drawable.challenge_page2_image, R.string.challenge_guest_page2_text, false);

        private final int bgImageResourceId;
        private final int mainTextResourceId;
        private final boolean showHeader;

        GuestChallengePage(int bgImageResourceId, int mainTextResourceId, boolean showHeader)
        {
            this.bgImageResourceId = bgImageResourceId;
            this.mainTextResourceId = mainTextResourceId;
            this.showHeader = showHeader;
        }

        public int getBgImageResourceId()
        {
            return bgImageResourceId;
        }

        public int getMainTextResourceId()
        {
            return mainTextResourceId;
        }

        public boolean isShowHeader()
        {
            return showHeader;
        }

        public static List<ChallengeModel> getChallengeModels()
        {
            // Builds the guest list the same way as the member version, so the adapter and button
            // logic work the same on both lists.
            List<ChallengeModel> challengeModels = new ArrayList<>(GuestChallengePage.values().length);
            for (GuestChallengePage page : GuestChallengePage.values())
            {
                ChallengeModel model = new ChallengeModel(page.isShowHeader(), page.getBgImageResourceId(), page.getMainTextResourceId());
                challengeModels.add(model);
            }
            return challengeModels;
        }
    }

}
