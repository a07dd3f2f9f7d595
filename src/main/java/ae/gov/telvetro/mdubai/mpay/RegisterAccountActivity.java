/*
 * Runs a multi-step account sign-up as a series of fragment pages, shown one at a time in a
 * container with a back stack. A page that is done calls sendMessageToActivity with its own tag,
 * and the activity finds the next tag in CreateAccountPages order and pushes that page. All pages
 * share one ConsumerData instance, handed out by getDataFromActivity, and finish clears it however
 * the flow ends. Back is ignored on the success page and steps back inside the password page when
 * it is on its retype step. Otherwise back pops pages until leaving the first one closes the
 * activity.
 */
package ae.gov.telvetro.mdubai.mpay;

import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.login.SplashScreenActivity;
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountEmailFragment;
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountEmiratesIDFragment;
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountNameFragment;
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment;
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountPasswordFragment;
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountSuccessFragment;
import ae.gov.telvetro.mdubai.login.model.ConsumerData;
import ae.gov.telvetro.mpay.model.registration.OTPProcessType;
import ae.gov.telvetro.mpay.model.registration.OTPType;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.Arrays;
import java.util.List;

public class RegisterAccountActivity extends AppCompatActivity implements FragmentCommunicator {

    public static final String EXTRA_REMEMBER_USER = "rememberUser";

    /**
     * Page order is the enum declaration order, and getNextFragmentTag walks it in that order.
     */
    private List<CreateAccountPages> pagesList =
            Arrays.asList(CreateAccountPages.values());

    /**
     * One shared instance, so data entered on one page stays visible to later pages; for the same
     * reason finish has to clear it.
     */
    private ConsumerData consumerData = ConsumerData.INSTANCE;

    /**
     * Tag of the page most recently pushed by a page message; it is null before the first message,
     * and onBackPressed sets it to "".
     */
    private String nextFragTag;

    private boolean showSplashOnBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_container);

        TextView title = (TextView) findViewById(R.id.txtToolbarTitle);
        title.setText(R.string.create_account);

        getWindow().setStatusBarColor(getResources().getColor(R.color.mdubai_bg_primary));
        ApplicationLogs.logEvent("launch_create_account");

        checkForDeeplinking();


        Bundle bundle = new Bundle();
        bundle.putString("action", "initiate");
        AppEvent.Companion.logEvent(this, "registration", bundle);
        AppEvent.Companion.logEventFirebase(getApplicationContext(), "registration_started", null);
        consumerData.setRememberUser(getIntent().
                getBooleanExtra(EXTRA_REMEMBER_USER, false));

        // Only on a fresh start: after recreation the fragment manager restores the pages itself,
        // and adding here would stack a second first page.
        if (savedInstanceState == null) {
            addFragment(CreateAccountPages.FIRST_PAGE.getTag());
        }

        //actionbar configuration
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_blue));

        InstrumentationCallbacks.setOnClickListenerCalled(findViewById(R.id.txtToolbarCancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password is cleared first, then finish clears the rest of the shared data.
                consumerData.clearPassword();
                finish();
            }
        });
        // With night mode forced off, the status bar uses dark icons on the light background; in
        // any other mode the bar gets the background colour instead.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.mdubai_bg_primary));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Creates a new fragment for each page tag; an unknown tag, including "" from
     * getNextFragmentTag, yields the name page.
     */
    private Fragment getFragmentByTag(String tag) {
        switch (tag) {
            case "CreateAccountNameFragment":
                return CreateAccountNameFragment.Companion.newInstance();
            case "CreateAccountEmailFragment":
                return CreateAccountEmailFragment.Companion.newInstance();
            case "CreateAccountEmiratesIDFragment":
                return CreateAccountEmiratesIDFragment.Companion.newInstance();
            case "CreateAccountPasswordFragment":
                return CreateAccountPasswordFragment.Companion.newInstance(null);
            case "CreateAccountOtpFragment":
                return CreateAccountOtpFragment.newInstance(getOtpArguments());
            case "CreateAccountSuccessFragment":
                return CreateAccountSuccessFragment.Companion.newInstance();
            default:
                return CreateAccountNameFragment.Companion.newInstance();
        }


    }

    /**
     * The OTP page verifies the code that the password page had sent to the new mobile number.
     */
    private Bundle getOtpArguments() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("otpType", OTPType.PHONE);
        bundle.putSerializable("otpProcessType", OTPProcessType.CUSTOMER_NEW_REGISTRATION);
        bundle.putString("mobileNumber", "+" + consumerData.getFullMobileNumber());
        bundle.putDouble("otpTimerMins", consumerData.getOtpResendMinutes());
        bundle.putBoolean("isBackButtonEnabled", true);
        return bundle;
    }

    /**
     * replace swaps in the new page and addToBackStack records the step, so each back press pops
     * one page. The first page is recorded too, so a back stack of 1 means only the first page is
     * showing.
     */
    private void addFragment(String fragTag) {
        FragmentTransaction ft =
                getSupportFragmentManager()
                        .beginTransaction();
        ft.replace(ae.gov.telvetro.R.id.container, getFragmentByTag(fragTag), fragTag);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Returns the tag after fragTag in pagesList, or "" when fragTag is the last page or is not
     * found. For example "CreateAccountPasswordFragment" at index 3 gives
     * "CreateAccountOtpFragment", and "CreateAccountSuccessFragment" at index 5 gives "".
     */
    private String getNextFragmentTag(String fragTag) {
        for (int i = 0; i < pagesList.size(); i++) {
            if (pagesList.get(i).getTag().equals(fragTag)
                    && i < pagesList.size() - 1) {
                return pagesList.get(i + 1).getTag();
            }
        }
        return "";
    }

    /**
     * The splash screen is shown on exit only when the deeplinking extra is present and true.
     */
    private void checkForDeeplinking() {
        if (getIntent() != null
                && getIntent().hasExtra("deeplinking")
                && getIntent().getBooleanExtra("deeplinking", false)) {
            showSplashOnBackPressed = true;
        }
    }

    private void hideActionBar(boolean hide) {
        if (hide) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    @Override
    public void onBackPressed() {
        // Once the success page has been pushed, back does nothing.
        if ("CreateAccountSuccessFragment".equals(nextFragTag)) {
            return;
        }
        if ("CreateAccountPasswordFragment".equals(nextFragTag)) {
            CreateAccountPasswordFragment createAccountPasswordFragment = (CreateAccountPasswordFragment) getSupportFragmentManager().findFragmentByTag(nextFragTag);
            // On the password page's retype step, back returns to the first entry inside that page
            // instead of popping it.
            if (createAccountPasswordFragment != null && createAccountPasswordFragment.isReTypeScreen()) {
                createAccountPasswordFragment.navigateToViewGroup(false);
                return;
            }
        }
        // With the tag cleared, the two checks above no longer match on later back presses until a
        // page message sets it again.
        nextFragTag = "";
        // When only the first page is left, finish runs before the super call, so the activity
        // closes instead of showing an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Runs on every exit, including cancel and back from the first page. It empties the shared
     * data, and for a deep-linked launch it starts the splash screen in a new task that replaces
     * this one.
     */
    @Override
    public void finish() {
        consumerData.clear();
        if (showSplashOnBackPressed) {
            Intent target = new Intent(this, SplashScreenActivity.class);
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(target);
        }
        hideActionBar(false);
        super.finish();
    }

    @Override
    public void sendMessageToActivity(Message message) {

        if (message == null) {
            throw new RuntimeException("Message cannot be empty");
        }

        FragmentMessages messageType = FragmentMessages.getMessageByValue
                (message.what);

        // The sending page's tag arrives in obj; a message without one is ignored before its type
        // is checked. Pushing the success page also hides the action bar, so that page has no up
        // button.
        if (message.obj != null) {
            nextFragTag = getNextFragmentTag(message.obj.toString());
            if (nextFragTag.equals("CreateAccountSuccessFragment")) {
                hideActionBar(true);
            }
        } else return;

        // Unknown message codes throw; among known ones only PUSH_FRAGMENT acts here.
        if (messageType == null)
            throw new RuntimeException("Unknown Message. Not handled. " + message.what);

        switch (messageType) {
            case PUSH_FRAGMENT:
                addFragment(nextFragTag);
                break;
        }

    }

    @Override
    public Message getDataFromActivity(Message message) {
        Message msg = new Message();
        msg.obj = consumerData;
        return msg;
    }

    /**
     * Enum to store pages for user Registration
     */

    enum CreateAccountPages {
        /**
         * These tags must match the strings in getFragmentByTag and onBackPressed; a tag that does
         * not match builds the name page.
         */
        FIRST_PAGE("CreateAccountNameFragment"),
        SECOND_PAGE("CreateAccountEmailFragment"),
        THIRD_PAGE("CreateAccountEmiratesIDFragment"),
        FOURTH_PAGE("CreateAccountPasswordFragment"),
        FIFTH_PAGE("CreateAccountOtpFragment"),
        SEVENTH_PAGE("CreateAccountSuccessFragment");

        private String tag;

        CreateAccountPages(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }
}
