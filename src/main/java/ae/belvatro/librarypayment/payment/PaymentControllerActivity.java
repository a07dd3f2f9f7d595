/*
 * Hosts the payment flow as a single activity: it sets up a toolbar with a back arrow and adds a
 * navigation fragment whose first screen is ConfirmPaymentVC, built from the launching intent's
 * extras. Back presses go through that fragment stack. Child fragments drive the chrome through
 * sendMessageToActivity, using FragmentMessages codes to set the title and show or hide the back
 * button and app bar. Finishing always hides the bar and clears the shared PaymentState listener.
 */
package ae.belvatro.librarypayment.payment;

import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.belvatro.librarypayment.R;
import ae.belvatro.librarypayment.handlers.PaymentState;
import ae.belvatro.librarypayment.payment.ui.fragments.ConfirmPaymentVC;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;

public class PaymentControllerActivity extends AppCompatActivity implements FragmentCommunicator {
    /**
     * Intent extra keys and result codes shared with the payment fragments; the 3-D Secure screen
     * uses PAYMENT_FAILED and PAYMENT_RESPONSE when a payment fails.
     */
    public static final String PAYMENT_RESPONSE = "PAYMENT_RESPONSE";
    public static final String PAYMENT_RESPONSE_DATA = "PAYMENT_RESPONSE_DATA";
    public static final String TRANSACTION_STATUS_V2 = "TRANSACTION_STATUS_V2";
    public static final String PAYMENT_REQUEST = "PAYMENT_REQUEST";
    public static final String PAYMENT_STATUS_CODE = "PAYMENT_STATUS_CODE";
    public static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";
    public static final int PAYMENT_CANCELLED = 0;
    public static final int PAYMENT_SUCCESS = 200;
    public static final int PAYMENT_STATUS = 1000;
    public static final int PAYMENT_FAILED = 400;
    protected AppBarLayout appBar;
    private Toolbar mToolbar;
    private TextView titleTextView = null;
    int fromColor = 0;
    int toColor = 0;
    /**
     * Owns the stack of payment screens; it is created in onCreate and read by onBackPressed, so
     * it exists before any back press.
     */
    private NavigationBaseFragment navigationFragment = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait on every API level except 26 (Android O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_payment_controller);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        appBar = findViewById(R.id.appBar);
        titleTextView = (TextView) findViewById(R.id.txtToolbarTitle);
        // Whatever the caller put in the launching intent becomes the arguments of
        // ConfirmPaymentVC.
        navigationFragment = NavigationBaseFragment.newInstance(ConfirmPaymentVC.class, getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.mainLayout, navigationFragment);
        transaction.commit();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard if it is active for a focused view, then runs the same
                // back logic as the hardware back key.
                final InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    if (inputManager.isActive() && getCurrentFocus() != null) {
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilds the options menu on every start and resume so it is recreated each time the
        // screen returns.
        invalidateOptionsMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // The top fragment decides first: if it returns false it has consumed the press and
        // nothing else happens; true, or no fragment at all, lets the activity act.
        UIBaseFragment currentFargment = navigationFragment.getLastFragment();
        boolean isDestroyHandling = true;
        if (currentFargment != null) {
            isDestroyHandling = currentFargment.onBackPressed();
        }
        if (isDestroyHandling) {
            // With only the root screen left, the flow ends as cancelled (one fragment gives
            // RESULT_CANCELED and finish). With two or more, the top one is popped and the
            // keyboard is hidden.
            if (navigationFragment.getFragmentsSize() == 1) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            } else {
                navigationFragment.popFragment();
                UIUtils.hideKeyBoard(getWindow());
            }
        }
    }

    @Override
    public void finish() {
        // Hides the bar before closing and drops the shared PaymentState listener, so no payment
        // callbacks reach a finished flow.
        getSupportActionBar().hide();
        appBar.setVisibility(View.GONE);
        PaymentState.setOnPaymentStateListener(null);
        super.finish();
    }

    @Override
    public void sendMessageToActivity(Message message) {
        // A null message throws, and so does a what value with no FragmentMessages match. Known
        // values outside the cases below, such as HIDE_PROFILE_PIC, are silently ignored.
        if (message == null) {
            throw new RuntimeException("Message cannot be empty");
        }
        FragmentMessages actions = FragmentMessages.getMessageByValue(message.what);
        if (actions == null) {
            throw new RuntimeException("Unknown Message. Not handled. " + message.what);
        }
        switch (actions) {
            case SET_TITLE_TEXT: {
                // message.obj must hold a String; once set, the title view stays visible.
                String title = (String) message.obj;
                titleTextView.setText(title);
                titleTextView.setVisibility(View.VISIBLE);
            }
            break;
            case HIDE_BACK_BUTTON: {
                hideBackButton();
            }
            break;
            case SHOW_BACK_BUTTON: {
                showBackButton();
            }
            break;
            case HIDE_APP_BAR: {
                getSupportActionBar().hide();
                appBar.setVisibility(View.GONE);
            }
            break;
            case SHOW_APP_BAR: {
                getSupportActionBar().show();
                appBar.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns off the transition animation when the activity is paused.
        overridePendingTransition(0, 0);
    }

    public void showBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void hideBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    @Override
    public Message getDataFromActivity(Message message) {
        // Always returns null; fragments get no data back from this activity.
        return null;
    }
}
