/*
 * Decides at start-up whether to skip onboarding or to show a ViewPager2 of pages whose lists come
 * from OnBoardingViewModel LiveData. The intro mode and the trivia mode share one adapter. Its
 * callback sends the user either to a trivia eligibility check or to nextActivity, which saves the
 * done flag before leaving. A page transformer runs on every scroll frame. Besides the parallax
 * offsets, it switches the indicator, swiping and the skip button, and it wires the tour and skip
 * buttons. Trivia mode can end by returning a result to the caller; otherwise the activity opens
 * NewLoginActivity or ServiceLoginActivity and finishes.
 */
package ae.gov.telvetro.mdubai.onboarding.view

import ae.gov.telvetro.mdubai.appbase.serviceaccess.ServiceLoginActivity
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.appbase.trivia.viewmodel.TriviaViewModel
import ae.gov.telvetro.mdubai.login.NewLoginActivity
import ae.gov.telvetro.mdubai.onboarding.view.adapter.ParallaxViewPagerAdapter
import ae.gov.telvetro.mdubai.onboarding.viewmodel.OnBoardingViewModel
import ae.gov.telvetro.mdubai.user.SessionManager
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.MdubaiCache

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ActivityOnBoardingBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Shows the parallax onboarding pages (or the trivia pages) and then continues
 * to the login screen or the service login.
 */
class OnBoardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnBoardingBinding
    /**
     * Read from the launching intent in onCreate, this flag selects the adapter mode, the page
     * transformer, the list source and which screen nextActivity opens.
     */
    var onBoardTrivia = false
    private val viewModel: OnBoardingViewModel by lazy {
        ViewModelProvider(this)[OnBoardingViewModel::class.java]
    }
    private lateinit var parallaxPagerAdapter: ParallaxViewPagerAdapter
    lateinit var triviaViewModel: TriviaViewModel
    /**
     * Created once, the first time the intro pager reaches item 1 or later, so the TabLayout is
     * attached only once for the intro pages.
     */
    private var introMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra defaults to false, which means the normal intro.
        onBoardTrivia = intent.getBooleanExtra("OnBoardTrivia", false)
        // The saved flag skips only the normal intro; trivia mode shows its pages even after
        // onboarding has been completed.
        if (AppPreferences.getInstance(this)
                .getBoolean("ONBOARDING_DONE_KEY") && !onBoardTrivia
        ) {
            // Onboarding earlier done show login screen.
            nextActivity()
        } else {
            val firstOpenEvent = "first_open"
            AppEvent.setUserId(this@OnBoardingActivity, "guest")
            val bundle = Bundle()
            bundle.putString("name", "first_open")
            // The event is logged with no parameters, after the analytics user id has been set to
            // guest.
            AppEvent.logEvent(this@OnBoardingActivity, firstOpenEvent, null)
            // The adapter gets 1 in trivia mode and 0 in intro mode. The trivia check runs only
            // when the adapter passes true, trivia mode is on and the session is not a guest;
            // every other case goes to nextActivity.
            parallaxPagerAdapter = ParallaxViewPagerAdapter(if (onBoardTrivia) 1 else 0) {
                if (it && onBoardTrivia && !SessionManager.getInstance().isGuest) {
                    checkTrivia()
                } else {
                    nextActivity()
                }
            }
            // This call must come after the adapter is created, because it assigns the lateinit
            // adapter to the pager.
            setParallaxPageEvent()
            if (onBoardTrivia) {
                // A null trivia list is ignored. Each non-null emission replaces the models and
                // attaches a TabLayoutMediator that leaves tabs unconfigured.
                viewModel.getListTriviaData()?.observe(this) { listPager ->
                    if (listPager != null) {
                        parallaxPagerAdapter.parallaxModels = listPager
                        // Link the ViewPager2 and the TabLayout.
                        TabLayoutMediator(
                            binding.indicator,
                            binding.parallaxViewPager
                        ) { _, _ -> }.attach()
                    }
                }
            } else {
                // The intro list is assigned without a null check; the intro indicator is attached
                // later, from the page transformer.
                viewModel.getListIntroData()?.observe(this) { listPager ->
                    parallaxPagerAdapter.parallaxModels = listPager
                }
            }

        }
    }

    private fun setParallaxPageEvent() {
        // Attach the adapter and update the indicator, paging and skip button while pages move
        binding.parallaxViewPager.apply {
            adapter = parallaxPagerAdapter
            // ViewPager2 calls this for every visible page on each scroll offset change, so the
            // visibility changes and listener assignments below repeat many times and must give
            // the same result each time.
            setPageTransformer { page: View, position: Float ->
                if (onBoardTrivia) {
                    setParallaxTransformationTrivia(page, position)
                    binding.indicator.visibility = View.VISIBLE
                    binding.buttonSkip.visibility = View.GONE
                } else {
                    setParallaxTransformation(page, position)

                    // Item 0 is treated as a landing page: while it is current, swiping is off and
                    // the indicator is hidden. Leaving it takes the tour button or skip. For
                    // example, currentItem 0 gives false and currentItem 2 gives true.
                    val isUserInputEnabled = binding.parallaxViewPager.currentItem >= 1
                    // Skip is hidden on the last intro page; with 4 pages, currentItem 3 hides it.
                    // The check depends on the intro LiveData already holding a value, because the
                    // double-bang throws if it is null.
                    val shouldHideSkip = binding.parallaxViewPager.currentItem == viewModel.getListIntroData()?.value?.size!! - 1

                    binding.indicator.visibility =
                        if (isUserInputEnabled) View.VISIBLE else View.GONE
                    binding.parallaxViewPager.isUserInputEnabled = isUserInputEnabled
                    binding.buttonSkip.visibility =
                        if (shouldHideSkip) View.INVISIBLE else View.VISIBLE
                    if (isUserInputEnabled) {
                        // Setup TabLayout
                        if (introMediator == null) introMediator = TabLayoutMediator(binding.indicator, binding.parallaxViewPager) { tab, position ->
                            if (position == 0 && !onBoardTrivia) {
                                // Exclude page 0 from the indicator
                                tab.view.visibility = View.GONE
                            } else {
                                tab.view.visibility = View.VISIBLE
                            }
                        }.apply { attach() }

                    } else {
                        // The listener goes on the tour button of the page being transformed;
                        // moving to item 1 turns on swiping and the indicator at the next
                        // transform.
                        page.findViewById<Button>(R.id.buttonTour).setOnClickListener {
                            binding.parallaxViewPager.currentItem = 1 // Move to the first tour page
                        }
                    }
                }
                // In both modes, skip always leads to nextActivity.
                binding.buttonSkip.setOnClickListener {
                    nextActivity()
                }
            }

        }
    }

    /**
     * Title, detail and image move by position times half the page width, which makes them drift
     * against the page scroll. The sign is flipped for Arabic. For example, with width 1080 and
     * position 0.5, the views move 270 px in English and -270 px in Arabic. Pages more than one
     * page away only get alpha 1, and safe calls skip any views a page lacks.
     */
    private fun setParallaxTransformation(page: View, position: Float) {
        val titleTextView = page.findViewById<TextView>(R.id.titleTextView)
        val detailTextView = page.findViewById<TextView>(R.id.detailTextView)
        val foregroundImageView = page.findViewById<AppCompatImageView>(R.id.foregroundImageView)
        if (position < -1) {
            page.alpha = 1f
        } else if (position <= 1) {
            if (LocalizationUtility.isArabic()) {
                titleTextView?.translationX = -position * (page.width / 2)
                detailTextView?.translationX = -position * (page.width / 2)
                foregroundImageView?.translationX = -position * (page.width / 2)
            } else {
                titleTextView?.translationX = position * (page.width / 2)
                detailTextView?.translationX = position * (page.width / 2)
                foregroundImageView?.translationX = position * (page.width / 2)
            }
        } else {
            page.alpha = 1f
        }
    }

    /**
     * This applies the same half-width offset scheme as the intro transform to the five trivia
     * views, with the sign flipped for Arabic.
     */
    private fun setParallaxTransformationTrivia(page: View, position: Float) {
        val titleTriviaTextView = page.findViewById<TextView>(R.id.titleTriviaTextView)
        val bodyTriviaTextView = page.findViewById<TextView>(R.id.bodyTriviaTextView)
        val detailTriviaTextView1 = page.findViewById<TextView>(R.id.detailTriviaTextView1)
        val detailTriviaTextView2 = page.findViewById<TextView>(R.id.detailTriviaTextView2)
        val foregroundTriviaImageView = page.findViewById<AppCompatImageView>(R.id.foregroundTriviaImageView)
        if (position < -1) {
            page.alpha = 1f
        } else if (position <= 1) {
            if (LocalizationUtility.isArabic()) {
                titleTriviaTextView?.translationX = -position * (page.width / 2)
                bodyTriviaTextView?.translationX = -position * (page.width / 2)
                foregroundTriviaImageView?.translationX = -position * (page.width / 2)
                detailTriviaTextView1?.translationX = -position * (page.width / 2)
                detailTriviaTextView2?.translationX = -position * (page.width / 2)
            } else {
                titleTriviaTextView?.translationX = position * (page.width / 2)
                bodyTriviaTextView?.translationX = position * (page.width / 2)
                foregroundTriviaImageView?.translationX = position * (page.width / 2)
                detailTriviaTextView1?.translationX = position * (page.width / 2)
                detailTriviaTextView2?.translationX = position * (page.width / 2)
            }
        } else {
            page.alpha = 1f
        }
    }

    private fun nextActivity() {
        // The flag is saved before navigating, so the next launch without the trivia extra goes
        // straight to login.
        AppPreferences.getInstance(this)
            .saveBoolean("ONBOARDING_DONE_KEY", true)
        if (onBoardTrivia) {
            callLoginService()
        } else {
            callLoginActivity()
        }
    }

    private fun callLoginActivity() {
        val intent = Intent(this, NewLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // All extras of the launching intent are forwarded to the login screen.
        if (getIntent().extras != null) {
            intent.putExtras(getIntent().extras!!)
        }
        startActivity(intent)
        // Zero transitions together with FLAG_ACTIVITY_NO_ANIMATION make the switch instant, and
        // finish removes onboarding from the back stack.
        overridePendingTransition(0, 0) //0 for no animation
        finish()
    }

    private fun callLoginService() {
        val intent = Intent(this, ServiceLoginActivity::class.java)
        val loggedInUserType = MdubaiCache.getInstance().getLoggedInUserType(this)
        // The allowed auth modes come from the view model, and the user type comes from the cache.
        intent.putStringArrayListExtra("allowed_auth_modes", viewModel.getAuthMods())
        intent.putExtra("logged_in_user_type", loggedInUserType)

        startActivity(intent)
        finish()
    }

    private fun checkTrivia() {
        // The observer is registered before checkTrivia is called, so the response is received. A
        // null userAllowed throws because of the double-bang.
        triviaViewModel = ViewModelProvider(this)[TriviaViewModel::class.java]
        triviaViewModel.triviaApiResponse.observe(this) {
            val userAllowed = it.userAllowed!!
            if(userAllowed) {
                // The launching intent itself is returned as the result data.
                setResult(RESULT_OK, intent)
                finish()
            } else {
                if(LocalizationUtility.isArabic()) {
                    // When the user is not allowed, a localized title and message are added to
                    // that same intent, which then goes back with RESULT_CANCELED.
                    intent.putExtra("ResultTitle", it.titleAr)
                    intent.putExtra("ResultMessage", it.errorAr)
                } else {
                    intent.putExtra("ResultTitle", it.titleEn)
                    intent.putExtra("ResultMessage", it.errorEn)
                }
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        }
        triviaViewModel.checkTrivia()
    }
}
