/*
 * Shows a four-page swipeable introduction and then forwards to the login screen. Once a stored
 * flag records that it was completed or skipped, later launches go straight to login. onCreate
 * checks that flag, builds the pager from the OnBoardingPage constants through an adapter that
 * makes one OnBoardingFragment per page, ties the dot indicator to it and mirrors both for
 * right-to-left locales. A page-change listener swaps Next and Skip for Done on the last page.
 * Skip and Done both go through nextActivity, which sets the flag before opening login with the
 * incoming extras and closing this screen.
 */
package ae.gov.telvetro.mdubai.onboarding;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mpay.util.ThemeColors;
import ae.gov.telvetro.mpay.control.ActivityBase;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.RtlUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Arrays;
import java.util.List;

public class OnBoardingActivity extends ActivityBase
{

    @BindView(R.id.categoryPager)
    ViewPager categoryPager = null;

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    @BindView(R.id.buttonSkip)
    TextView buttonSkip;

    @BindView(R.id.buttonNext)
    TextView buttonNext;

    @BindView(R.id.buttonDone)
    TextView buttonDone;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The flag is checked before any layout is inflated, so a returning user never sees the
        // pager. The early return is needed because the rest of onCreate uses bound views that do
        // not exist on this path.
        if (AppPreferences.getInstance(this).getBoolean("ONBOARDING_DONE_KEY"))
        {
            nextActivity();
            return;
        }

        setContentView(R.layout.activity_on_boarding);
        ButterKnife.bind(this);

        // On Lollipop and later the window draws the system bar backgrounds itself. The stable
        // fullscreen layout flags let the pages extend under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // The page order is the enum's declaration order. The same values().length sets the
        // adapter's count, the limit in onButtonNext and the last-page test in the listener, so
        // adding a constant updates all three together.
        List<OnBoardingPage> pages = Arrays.asList(OnBoardingPage.values());
        OnBoardingPagerAdapter adapter = new OnBoardingPagerAdapter(pages, getSupportFragmentManager());

        categoryPager.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        categoryPager.setCurrentItem(0);


        // The arrow is set as a relative end drawable, so it sits after the text on the side that
        // matches the layout direction.
        buttonNext.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0);

        if (RtlUtils.isRtl())
        {

            // Rotating the pager and the indicator 180 degrees around the Y axis mirrors them, so
            // in a right-to-left locale the swipe direction and the dot order run right to left. A
            // separate arrow drawable replaces the default one for that case.
            categoryPager.setRotationY(180);
            indicator.setRotationY(180);
            buttonNext.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_ar, 0);

        }
        // The indicator is attached only after the adapter is set, so it reads the real page count
        // when it is bound.
        indicator.setViewPager(categoryPager);
        indicator.setSnap(true);
        indicator.setCurrentItem(0);
        // The listener is given to the indicator rather than to the pager because setViewPager
        // makes the indicator the pager's listener, and it passes events on. Until the first page
        // change, the button visibility is whatever the layout declares.
        indicator.setOnPageChangeListener(pageChangedListener);

        indicator.setFillColor(ThemeColors.getPrimaryColor(this));

    }

    /**
     * With the ids given here, the click wiring comes from OnBoardingActivity_ViewBinding: Skip, Next and
     * Done each call their own method.
     */
    @OnClick(R.id.buttonSkip)
    protected void onButtonSkip()
    {
        nextActivity();
    }

    @OnClick(R.id.buttonNext)
    protected void onButtonNext()
    {
        // Next moves forward by one page. For example, on index 3 of 4 the target 4 is not below
        // 4, so nothing happens; the listener has already hidden Next on that page anyway.
        int position = categoryPager.getCurrentItem() + 1;
        if (position < OnBoardingActivity.OnBoardingPage.values().length)
        {
            categoryPager.setCurrentItem(position, true);
        }
    }

    @OnClick(R.id.buttonDone)
    protected void onButtonDone()
    {
        nextActivity();
    }

    private void nextActivity()
    {
        // The flag is written on every exit path, including the already-done path in onCreate, so
        // onboarding is shown at most until the user first leaves it.
        AppPreferences.getInstance(this).putBoolean("ONBOARDING_DONE_KEY", true);
        callLoginActivity();

    }

    private void proceedToHomePage()
    {
        Intent intent = new Intent(this, MDubaiTabActivity.class);
        if (getIntent().getExtras() != null)
        {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    private void callLoginActivity()
    {
        // The launching intent's extras are copied on, so whatever started onboarding also reaches
        // login. The no-animation flag and overridePendingTransition(0, 0) suppress the transition
        // in both directions. finish() removes onboarding from the back stack.
        Intent intent = new Intent(this, NewLoginActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (getIntent().getExtras() != null)
        {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);

        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * The state adapter destroys off-screen fragments and keeps their saved state. getItem always
     * builds a new fragment from the enum constant for that position.
     */
    private class OnBoardingPagerAdapter extends FragmentStatePagerAdapter
    {

        private List<OnBoardingPage> pages;

        public OnBoardingPagerAdapter(List<OnBoardingPage> pages, FragmentManager fm)
        {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount()
        {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            Log.d("CREATE INDEX", "" + position);
            return OnBoardingFragment.newInstance(pages.get(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
            Log.d("DESTROY INDEX", "" + position);

        }

        @Override
        public int getItemPosition(Object object)
        {
            // After a item changes, we ask the view pager to remove
            // all items and create it entirely from scratch rather than
            // incrementally.
            return POSITION_NONE;
        }
    }

    ViewPager.OnPageChangeListener pageChangedListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int position)
        {
            // The last page is detected as position + 1 equal to the page count; with four pages
            // that is position 3. There Done replaces both Next and Skip, and every other page
            // shows Next and Skip instead.
            if (position + 1 == OnBoardingPage.values().length)
            {
                buttonDone.setVisibility(View.VISIBLE);
                buttonNext.setVisibility(View.GONE);

                buttonSkip.setVisibility(View.GONE);
            } else
            {
                buttonNext.setVisibility(View.VISIBLE);

                buttonDone.setVisibility(View.GONE);
                buttonSkip.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }
    };

    /**
     * Each constant bundles a background image, a text color, a title string and a description
     * string. The constructor takes its arguments in the order image, color, title, description,
     * which differs from the field order.
     */
    enum OnBoardingPage
    {
        FIRST_PAGE(R.drawable.onboarding_1, Color.WHITE, R.string.ON_BOARDING_PAGE_1_TITLE, R.string.ON_BOARDING_PAGE_1_DESCRIPTION), SECOND_PAGE(R.drawable.onboarding_2, Color.WHITE, R.string.ON_BOARDING_PAGE_2_TITLE, R
                .string
                .ON_BOARDING_PAGE_2_DESCRIPTION), THIRD_PAGE(R.drawable.onboarding_3, Color.BLACK, R.string.ON_BOARDING_PAGE_3_TITLE, R.string.ON_BOARDING_PAGE_3_DESCRIPTION), FOURTH_PAGE(R.drawable.onboarding_4, Color.BLACK,
                R.string
                        .ON_BOARDING_PAGE_4_TITLE, R.string.ON_BOARDING_PAGE_4_DESCRIPTION);

        private int bgImageResourceId;
        private int mainTextResourceId;
        private int subTextResourceId;
        /**
         * Holds an actual color value such as Color.WHITE or Color.BLACK, not a resource id.
         */
        private int textColorId;

        OnBoardingPage(int bgImageResourceId, int textColor, int mainTextResourceId, int subTextResourceId)
        {
            this.bgImageResourceId = bgImageResourceId;
            this.mainTextResourceId = mainTextResourceId;
            this.subTextResourceId = subTextResourceId;
            this.textColorId = textColor;
        }

        public int getBgImageResourceId()
        {
            return bgImageResourceId;
        }

        public int getMainTextResourceId()
        {
            return mainTextResourceId;
        }

        public int getSubTextResourceId()
        {
            return subTextResourceId;
        }

        public int getTextColorId()
        {
            return textColorId;
        }
    }
}
