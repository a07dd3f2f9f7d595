package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVCTest.settle;
import static ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVCTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The journey component types of text, forms, choices and cards, drawn from the liability
 * certificate journey (the replacement server's journeys/liability_certificate.json), opened from
 * the main screen through ServicesManager.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyComponentsTest {

    private static final String JOURNEY = "POST /secure/sdg/paperless/5.0.0/api/journey";

    private StubServer server;
    private MDubaiTabActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        waitFor(() -> new JourneysAccessLayer().getJourneyByServiceId(SERVICE_TYPE.SERVICE_ID_LIABILITY_CERTIFICATE.getValue()) != null,
                "journey not configured: " + server.received());
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_LIABILITY_CERTIFICATE, activity, "test");
        waitFor(() -> find("Liability certificate") != null, "first screen not shown: " + server.received());
    }

    @After
    public void stop() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void theTextAndCardTypesDrawTheirValuesAndTheCardsActionMovesOn() throws Exception {
        assertNotNull(find("Before you apply"));
        assertNotNull(find("Your housing loan instalments must be paid up to date."));
        assertNotNull(find("Your housing loan"));
        assertNotNull(find("Loan HL-2041"));
        assertNotNull(find("Remaining balance"));
        assertNotNull(find("AED 0.00"));
        assertNotNull(find("Last payment"));
        assertNotNull(find("1 December 2026"));
        assertNotNull(find("Fee"));
        assertNotNull(find("AED 100"));
        assertNotNull(find("The certificate is issued within one working day."));
        assertNotNull(find("Note: the certificate is sent to your email."));

        click("Apply");
        waitFor(() -> find("Application received") != null, "next screen not shown: " + server.received());
        assertEquals(2, journeyRequests());
    }

    private long journeyRequests() {
        return server.received().stream().filter(JOURNEY::equals).count();
    }

    private void click(String text) {
        View button = find(text);
        assertNotNull(text, button);
        button.performClick();
        settle();
    }

    private View find(String text) {
        return DynamicUIVCTest.find(activity.getWindow().getDecorView(), text);
    }
}
