package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.utils.EVENT_ACTION;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's driving tile, which the server's config turns on, offers the user's Salik
 * account to top up: a tap starts the payment of its top-up amount.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivingTileTopUpTest {

    @Rule
    public final DashboardTile tile = new DashboardTile(EVENT_ACTION.EVENT_TILE_DRIVING);

    @Test
    public void aWalletRowOfTheDrivingTileStartsItsTopUp() throws Exception {
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        View screen = DashboardTile.dashboard(activity);
        MainScreenService.waitFor(() -> salikRow(screen) != null, "driving tile not shown");

        DashboardTile.tap(salikRow(screen));
        MainScreenService.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, "payment not started");

        Intent payment = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PaymentControllerActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(1, payment.getIntExtra("serviceId", 0));
        assertEquals(100.0, payment.getDoubleExtra(PaymentControllerActivity.TOTAL_AMOUNT, 0), 0.001);
        EPayPaymentRequest request = payment.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST);
        assertNotNull(request);
        assertEquals("RTASALIK", request.getBills().get(0).getServiceCode());
        // The account's balance carries the amount to top it up by.
        assertEquals("100.0", request.getBills().get(0).getAccounts().get(0).getBalance());
    }

    /** The Salik row of the driving tile, or null. */
    private static View salikRow(View screen) {
        return DashboardTile.row(screen, "Driving", "Salik");
    }
}
