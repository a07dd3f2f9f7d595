/*
 * Runs the licence renewal's logic layer against the server to show how each step answers. Every
 * call is made through a CallbackResponse, and answer waits for either the reply or the failure. A
 * refused step comes back as a reply whose isSuccessful is false and which carries a violation
 * message, not as a failure. The layer is a singleton obtained with getInstance, and its cache is
 * cleared after each test so held answers do not carry over.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.database.models.JourneyPlace;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.microapps.mycar.client.VehicleDetailsResult;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.CreateTransactionInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.EMI_CODE;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.EmirateAreasInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.GetDeliveryDetailsInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RecertifyTransactionInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.CreateTransactionResponseLicense;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.RecertifyTransactionResponseLicense;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The renewal's steps as the RTA's services take them, through the logic layer and its client
 * against the replacement server: a vehicle whose test is not passed is refused its transaction,
 * and a transaction whose delivery is not chosen is refused its payment voucher; the delivery
 * options of an unknown transaction are answered as a failure. Journey places become contact
 * addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewCarLicenseLogicLayerTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        // Signs in on this test's server, which stop shuts down again.
        main = new MainScreenService();
        JsonObject tokens = main.server.passwordSignIn("test.user@example.ae", "Passw0rd!");
        // The id token is kept as the JWT and the access token as the network token; the two hold
        // different tokens.
        MpaySessionManager.Companion.getInstance().setJwtToken(tokens.get("id_token").getAsString());
        MpaySessionManager.Companion.getInstance().setNetworkToken(tokens.get("access_token").getAsString());
    }

    @After
    public void stop() {
        // Clears the layer's cache, such as emirate areas it already holds, so later tests fetch
        // fresh answers.
        RenewCarLicenseLogicLayer.clearCache();
        main.stop();
    }

    /**
     * A vehicle is described only by its traffic file and chassis numbers, which the transaction
     * request is built from.
     */
    private static Vehicle vehicle(String trafficFile, String chassis) {
        Vehicle vehicle = new Vehicle();
        VehicleDetailsResult details = new VehicleDetailsResult();
        details.setTrafficFileNo(trafficFile);
        details.setChassisNo(chassis);
        vehicle.setVehicleDetails(details);
        return vehicle;
    }

    /** Runs a call of the layer and waits for its answer: the reply, or the failure. */
    private Object answer(java.util.function.Consumer<CallbackResponse> call) throws InterruptedException {
        // Whichever callback runs stores its argument here, and a non-null value ends the wait.
        // The caller casts the result to the reply type or to Throwable.
        AtomicReference<Object> answer = new AtomicReference<>();
        call.accept(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object response) {
                answer.set(response);
            }

            @Override
            public void handleFailedMessage(Throwable t) {
                answer.set(t);
            }
        });
        MainScreenService.waitFor(() -> answer.get() != null, "no answer: " + main.server.received());
        return answer.get();
    }

    @Test
    public void aStepLeftIncompleteIsRefused() throws Exception {
        RenewCarLicenseLogicLayer layer = RenewCarLicenseLogicLayer.getInstance(main.activity);

        // This vehicle's test is not passed, so the server refuses to open a transaction for it.
        Object blocked = answer(h -> layer.getCreateTransactionIdResponse(main.activity,
                new CreateTransactionInputModel(vehicle("50123456", "4T2K35QF4AM884863")), new CallbackHandler(h)));
        assertFalse(((CreateTransactionResponseLicense) blocked).isSuccessful());
        assertEquals("The vehicle has not passed its technical test.",
                ((CreateTransactionResponseLicense) blocked).getViolationMessage(main.activity));

        // This vehicle is accepted and a transaction id is returned, which the next step uses.
        Object opened = answer(h -> layer.getCreateTransactionIdResponse(main.activity,
                new CreateTransactionInputModel(vehicle("10091991", "1HMFJ8K24TL115748")), new CallbackHandler(h)));
        CreateTransactionResponseLicense transaction = (CreateTransactionResponseLicense) opened;
        assertTrue(transaction.isSuccessful());

        // Asks for the payment voucher of the new transaction before any delivery has been chosen.
        Object refused = answer(h -> layer.getRecertifyTransactionResponse(main.activity,
                new RecertifyTransactionInputModel("10091991", transaction.getTransactionId()), new CallbackHandler(h)));
        assertFalse(((RecertifyTransactionResponseLicense) refused).isSuccessful());
        assertEquals("Choose how to receive the licence before paying.",
                ((RecertifyTransactionResponseLicense) refused).getViolationMessage(main.activity));
        // The refusal comes from a recertify request that actually reached the server.
        assertTrue(main.server.received().stream().anyMatch(r -> r.startsWith("GET /secure/rta/etraffictransaction/1.0.0/recertify?")));
    }

    @Test
    public void theDeliveryOptionsOfAnUnknownTransactionAreAFailure() throws Exception {
        // No such transaction is known to the server.
        GetDeliveryDetailsInputModel unknown = new GetDeliveryDetailsInputModel();
        unknown.setTransactionId("RT999999");
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Only the failure callback is overridden, because the failure is the only expected
        // answer.
        RenewCarLicenseLogicLayer.getInstance(main.activity).isDeliveryOptionAvailable(main.activity, unknown, new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleFailedMessage(Throwable t) {
                failure.set(t);
            }
        }));
        MainScreenService.waitFor(() -> failure.get() != null, "no failure: " + main.server.received());
        assertTrue(main.server.received().stream().anyMatch(r -> r.startsWith("GET /secure/rta/etraffictransaction/1.0.0/availabledelivery?")));
    }

    /** The contact addresses of those journey places, or the failure, once answered. */
    private Object located(JourneyPlace... places) throws InterruptedException {
        // Passes the places as a list, with any null entries kept in it, so the layer's handling
        // of them is what gets tested.
        return answer(r -> RenewCarLicenseLogicLayer.getInstance(main.activity).initContactAddressLocationsAsync(main.activity, Arrays.asList(places), r));
    }

    /**
     * Only the end name and the destination coordinates are set, which is all that is used to find
     * an address.
     */
    private static JourneyPlace place(String name, double latitude, double longitude) {
        JourneyPlace place = new JourneyPlace();
        place.setEndName(name);
        place.setDestLatitude(latitude);
        place.setDestLongitude(longitude);
        return place;
    }

    @Test
    public void journeyPlacesAreTurnedIntoContactAddressesAndAnEmptyPlaceIsSkipped() throws Exception {
        // The null place is skipped and one address is made from the real place, so the list has
        // one entry.
        Object located = located(place("Mall of the Emirates", 25.1181, 55.2006), null);
        assertEquals(1, ((List<?>) located).size());
        // A list that holds only a null place fails with this message instead of giving an empty
        // list.
        assertEquals("No items passed to reverse geocode", ((Throwable) located((JourneyPlace) null)).getMessage());
        // A place where no address is found is answered too.
        assertEquals("No items passed to reverse geocode", ((Throwable) located(place("At sea", 26.0, 54.0))).getMessage());
    }

    @Test
    public void anEmiratesAreasFetchedAgainReplaceThoseHeld() throws Exception {
        RenewCarLicenseLogicLayer layer = RenewCarLicenseLogicLayer.getInstance(main.activity);
        EmirateAreasInputModel dubai = new EmirateAreasInputModel(EMI_CODE.DUBAI);
        // The first call fetches the Dubai areas, and the layer holds them.
        answer(h -> layer.getAreaNamesForEmirateAsync(dubai, new CallbackHandler(h)));
        Object again = answer(h -> layer.getAreaNamesForEmirateAsync(dubai, new CallbackHandler(h)));
        // The second fetch gives the same three names and not six, so the new answer replaces the
        // one held instead of being added to it.
        assertArrayEquals(new String[] {"Al Barsha", "Deira", "Jumeirah"}, (String[]) again);
    }
}
