package ae.gov.telvetro.mdubai.appbase;

import static org.junit.Assert.assertEquals;

import ae.gov.telvetro.mdubai.microapps.weather.WeatherVC;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A service known only by its name (weather), opened from the main screen through
 * ServicesManager, shows the bundled service record it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceInfoVCTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
    }

    @After
    public void stop() {
        main.stop();
    }

    @Test
    public void weatherShowsItsServiceRecord() throws Exception {
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_WEATHER, WeatherVC.class).getView();
        assertEquals("Weather", ((TextView) screen.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("City & Information", ((TextView) screen.findViewById(R.id.textViewDesc)).getText().toString());
    }
}
