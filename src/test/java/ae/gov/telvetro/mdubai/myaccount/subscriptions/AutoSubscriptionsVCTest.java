/*
 * Drives the auto-subscription offer end to end under Robolectric, against the stub server that
 * MainScreenService runs. start signs in with that server and puts a verified customer with the
 * national ID into the session and CacheManager, so the main screen built in the test shows
 * AutoSubscriptionsVC. The test reads the offered rows, unchecks one and subscribes. It then
 * checks what the server holds through linked and has, and asks AutoSubscriptionsManager again to
 * show that nothing is left to offer. stop resets the shared singletons so the next test starts as
 * a guest.
 */
package ae.gov.telvetro.mdubai.myaccount.subscriptions;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.mpay.business.PaymentsLogicLayer;
import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscribeAccount;
import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscriptionsListener;
import ae.gov.telvetro.mdubai.myaccount.notifications.AutoSubscriptionsNotificationsManager;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserGuest;
import ae.gov.telvetro.mdubai.user.UserUAEPass;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The auto-subscription offer that the main screen shows a signed-in, verified customer: the
 * accounts that DEWA, du and RTA hold for the customer's Emirates ID are offered; the checked ones
 * are linked, an unchecked one is kept as declined and not offered again.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoSubscriptionsVCTest {

    /**
     * The same ID is set on the signed-in user and on the cached customer, so both sessions name
     * one person.
     */
    private static final String EMIRATES_ID = "784199012345678";

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        // MainScreenService owns the stub server and the activity that stop uses later; it has to
        // exist before mpaySignIn, which signs in against main.server.
        main = new MainScreenService();
        MainScreenService.mpaySignIn(main.server);
        SessionManager.Companion.getInstance().setUser(new UserUAEPass("test.user@example.ae", "5b0c6f3e-1a2b-4c3d-8e4f-000000000001", "SOP3", EMIRATES_ID));
        Customer customer = new Customer();
        customer.setNationalId(EMIRATES_ID);
        customer.setEmailAddress("test.user@example.ae");
        CacheManager.INSTANCE.setCustomer(customer);
        // The customer and the verified flag live in the CacheManager singleton, which outlives
        // the test; that is why stop sets them back.
        CacheManager.INSTANCE.setMyIdVerfied(true);
    }

    @After
    public void stop() {
        // Tokens, user and cache are process-wide singletons; without resetting them, the next
        // test in the same run would start signed in.
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        MpaySessionManager.Companion.getInstance().setNetworkToken("");
        SessionManager.Companion.getInstance().setUser(new UserGuest());
        CacheManager.INSTANCE.setMyIdVerfied(false);
        CacheManager.INSTANCE.setCustomer(null);
        // The notifications singleton reads its state again once the session is a guest, and this
        // happens before main.stop tears down the activity it reads from.
        AutoSubscriptionsNotificationsManager.getInstance().loadNotifications(main.activity);
        main.stop();
    }

    /** The customer's accounts of the provider, as the server lists them. */
    private List<Account> linked(String entity) throws InterruptedException {
        // The answer arrives through the callback, not as a return value. The AtomicReference
        // carries the body out and stays null until then, which is what waitFor polls for.
        // onFailure leaves it null, so a failed call ends in the "accounts not listed" message.
        AtomicReference<List<ServiceBills>> bills = new AtomicReference<>();
        new PaymentsLogicLayer("").loadAccounts(entity, new SDGResponseCallback<List<ServiceBills>>() {
            @Override
            public void onResponse(SDGResponse<List<ServiceBills>> response) {
                bills.set(response.body());
            }

            @Override
            public void onFailure(SDGResponseError error) {
            }
        });
        waitFor(() -> bills.get() != null, entity + " accounts not listed");
        List<Account> accounts = new ArrayList<>();
        // Each ServiceBills groups accounts, and they are flattened into one list; for example,
        // groups of one and two accounts give three.
        for (ServiceBills serviceBills : bills.get()) accounts.addAll(serviceBills.getAccounts());
        return accounts;
    }

    /**
     * True when any account's identifiers map holds exactly value under claim. A missing claim
     * yields null, which value.equals counts as no match, so value itself must not be null.
     */
    private static boolean has(List<Account> accounts, String claim, String value) {
        for (Account account : accounts) {
            if (value.equals(account.getIdentifiers().toHashMap().get(claim))) return true;
        }
        return false;
    }

    @Test
    public void theCheckedAccountsAreLinkedAndADeclinedOneIsNotOfferedAgain() throws Exception {
        // setup() takes the activity through create, start and resume, which starts the main
        // screen's own requests. The offer fragment appears only after their answers, hence the
        // wait.
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), AutoSubscriptionsVC.class) != null, "no offer");
        AutoSubscriptionsVC offer = (AutoSubscriptionsVC) MainScreenService.find(activity.getSupportFragmentManager(), AutoSubscriptionsVC.class);
        LinearLayout rows = offer.getView().findViewById(R.id.accountsLayout);
        // Three rows are expected, one per account the server holds for the ID; the failure
        // message lists the requests received, to show which call never came.
        waitFor(() -> rows.getChildCount() == 3, "not offered: " + main.server.received());
        List<String> shown = new ArrayList<>();
        // Each row is a CheckBox whose text reads as name, nickname and identifier in brackets, as
        // the assertions below spell out.
        for (int i = 0; i < rows.getChildCount(); i++) shown.add(((CheckBox) rows.getChildAt(i)).getText().toString());
        assertTrue(shown.toString(), shown.contains("DEWA: 2059999999 (2059999999)"));
        assertTrue(shown.toString(), shown.contains("du postpaid: 0557778889 (0557778889)"));
        assertTrue(shown.toString(), shown.contains("Dubai Police Fines: B 45678 (B 45678)"));

        // du's line is declined; the others stay checked.
        rows.getChildAt(shown.indexOf("du postpaid: 0557778889 (0557778889)")).performClick();
        // Subscribe is pressed with the two other rows still checked.
        offer.getView().findViewById(R.id.buttonSubscribe).performClick();
        // Idling runs the work the click posted on the main looper before the offer is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        // The offer fragment being gone is the sign that the subscribe press was handled.
        waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), AutoSubscriptionsVC.class) == null,
                "the offer stayed: " + main.server.received());
        // The subscriptions are sent without waiting for their answers, as the screen closes.
        waitFor(() -> main.server.received().stream().filter(r -> r.equals("POST /secure/dsg/mpaysubscription/5.0.0/subscription/subscribe")).count() == 2,
                "not two subscriptions: " + main.server.received());

        // The two checked accounts must now exist under their entity codes, and the declined one
        // must not.
        List<Account> dewa = linked("DEWA");
        assertTrue(has(dewa, "DEWAacountNumber", "2059999999"));
        // The linked account is found by its nickname and must be of type AUTO; get() throws if
        // none matches, which fails the test.
        assertEquals("AUTO", dewa.stream().filter(a -> "2059999999".equals(a.getNickname())).findFirst().get().getSubscriptionType());
        List<Account> police = linked("DP");
        // The row shown as "B 45678" is matched on the server by two separate claims, plate number
        // and plate code.
        assertTrue(has(police, "plateNumber", "45678") && has(police, "plateCode", "80"));
        assertFalse(has(linked("DU"), "UniqNumber", "0557778889"));
        // After the subscribe, the notifications manager reports the user as already subscribed.
        assertTrue(AutoSubscriptionsNotificationsManager.getInstance().isUserAlreadySubscribed(activity));

        // Looked for again: the linked ones and the declined one are not offered.
        AtomicReference<List<AutoSubscribeAccount>> again = new AtomicReference<>();
        // A fresh manager on the same activity queries again. Only the accounts callback matters
        // here, and failed must be false, so an empty list means nothing is left rather than an
        // error.
        AutoSubscriptionsManager manager = new AutoSubscriptionsManager(activity);
        manager.setOnSubscriptionsReceivedListener(new AutoSubscriptionsListener() {
            @Override
            public void onAutoSubscriptionsAccountsReceivedListener(List<AutoSubscribeAccount> accounts, boolean failed) {
                assertFalse(failed);
                // The list is copied at the moment of the callback, and the copy is what gets
                // asserted.
                again.set(new ArrayList<>(accounts));
            }

            @Override
            public void onAutoSubscriptionReceivedListener(List<AutoSubscribeAccount> accounts, boolean failed) {
            }
        });
        manager.loadAvailableSubscriptions();
        waitFor(() -> again.get() != null, "not looked for again");
        // Empty, not null: the linked accounts and the declined one are all left out of the new
        // offer.
        assertTrue(again.get().isEmpty());
    }

}
