package ae.gov.telvetro.mdubai.microapps.rera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.rera.dataaccess.ReraCalculatorInterface;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetRetailSubTypeResponse.GetRetailSubTypeResponseBean.GetRetailSubTypeResultBean.CommercialSubTypeBean;
import ae.gov.telvetro.mdubai.microapps.rera.model.RentCalculationResult;
import ae.gov.telvetro.mdubai.microapps.rera.model.ResidentialCalculationRequest;
import ae.gov.telvetro.mdubai.microapps.rera.model.ShoppingMallCalculationRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import stubserver.StubServer;

/**
 * The RERA rent calculator through the app's client: the increase allowed on renewal follows how
 * far the current rent is below the rent index's average; a rent at or above it may not rise,
 * and a unit that the index lacks is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReraCalculatorInterfaceTest {

    private StubServer server;
    private ReraCalculatorInterface calculator;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        calculator = new AppHttpClient(MDubaiUrls.RERA_CALCULATOR_URL).createRequester(ReraCalculatorInterface.class);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    private RentCalculationResult residential(String rooms, double rent) throws Exception {
        return calculator.calculateResidential(new ResidentialCalculationRequest("1", "11", "1", rooms, rent)).execute().body().getResult();
    }

    @Test
    public void theIncreaseFollowsHowFarTheRentIsBelowTheAverage() throws Exception {
        // 75,000 against an average of 100,000 is 25% below: 10% more.
        RentCalculationResult result = residential("2", 75000);
        assertEquals(100000, result.getAverageRent(), 0.001);
        assertEquals(25, result.getPercentageBelowAverage(), 0.001);
        assertEquals(10, result.getAllowedIncreasePercentage(), 0.001);
        assertEquals(82500, result.getMaximumNewRent(), 0.001);

        // 41% below: the last band, 20%.
        assertEquals(20, residential("1", 41300).getAllowedIncreasePercentage(), 0.001);
        // At the average or above it: no increase. The retail sub-type picked is sent by its value.
        CommercialSubTypeBean fashion = new CommercialSubTypeBean();
        fashion.setName("Fashion and apparel");
        fashion.setValueText("Fashion");
        RentCalculationResult above = calculator.calculateShoppingMalls(new ShoppingMallCalculationRequest("Mall of the Emirates", "Retail", fashion.getId(), 420000))
                .execute().body().getResult();
        assertEquals(0, above.getAllowedIncreasePercentage(), 0.001);
        assertEquals(420000, above.getMaximumNewRent(), 0.001);
    }

    @Test
    public void aUnitMissingFromTheIndexIsRefused() throws Exception {
        Response<?> response = calculator.calculateResidential(new ResidentialCalculationRequest("1", "11", "1", "5", 90000)).execute();
        assertFalse(response.isSuccessful());
        assertEquals(404, response.code());
    }
}
