package ae.gov.telvetro.mdubai.microapps.accidentnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.accidentnotification.model.AccidentNotificationResponseModel.AccidentModel;
import ae.gov.telvetro.mdubai.microapps.accidentnotification.viewmodel.AccidentNotificationViewModel;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The accident map opened as the app opens a service screen (pushed in a NavigationBaseFragment).
 * The Maps SDK draws nothing under Robolectric, so the test hands the screen a GoogleMap over a
 * recording delegate once its view is up, as the MapView would: the screen asks the police feed of
 * the stub server for the accidents and puts one marker per accident, coloured by severity.
 */
@RunWith(RobolectricTestRunner.class)
public class AccidentNotificationVCTest {

    private StubServer server;
    private final RecordingMap map = new RecordingMap();

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
        ServiceClientFactory.clear();
        // The factories' delegates, which the Maps SDK would fetch from Play services.
        BitmapDescriptorFactory.zza((zze) proxy(zze.class, (p, m, a) -> ObjectWrapper.wrap(a[0])));
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) proxy(ICameraUpdateFactoryDelegate.class,
                (p, m, a) -> ObjectWrapper.wrap(m.getName() + " " + a[0] + (a.length > 1 ? " " + a[1] : ""))));
    }

    @After
    public void stop() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop();
    }

    private AccidentNotificationVC open() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        NavigationBaseFragment navigation = NavigationBaseFragment.newInstance(AccidentNotificationVC.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, navigation).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigation.getLastFragment() instanceof AccidentNotificationVC);
        AccidentNotificationVC screen = (AccidentNotificationVC) navigation.getLastFragment();
        screen.onMapReady(new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, map)));
        return screen;
    }

    @Test
    public void showsTheReportedAccidentsColouredBySeverityAndFiltersTheRecentOnes() throws Exception {
        AccidentNotificationVC screen = open();
        await(() -> map.markers.size() == 3);

        assertTrue(server.received().toString(), server.received().contains("GET /secure/dubaipolice/accident/5.0.0/accidents?lang=en"));
        // The camera starts on the centre of Dubai at the screen's zoom.
        assertTrue(map.camera.toString(), map.camera.get(0).equals("newLatLngZoom " + new LatLng(25.2048, 55.2708) + " 10.0"));
        assertEquals(new LatLng(25.1972, 55.2744), map.markers.get(0).position);
        assertEquals(R.drawable.icon_accident_red, map.markers.get(0).icon);
        assertEquals(R.drawable.icon_accident_orange, map.markers.get(1).icon);
        assertEquals(R.drawable.icon_accident_yellow, map.markers.get(2).icon);
        assertEquals(new LatLng(25.0657, 55.3817), map.markers.get(2).position);

        // Recent only: the accident reported 150 minutes ago goes, the other two are drawn again.
        ((CompoundButton) screen.getView().findViewById(R.id.switch_show_recent_accident)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, map.markers.size());
        assertEquals(R.drawable.icon_accident_red, map.markers.get(0).icon);
        assertEquals(R.drawable.icon_accident_orange, map.markers.get(1).icon);
    }

    @Test
    public void anUnreachableFeedIsReportedAndLeavesTheMapEmpty() throws Exception {
        server.stop();
        open();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertEquals(screenText(R.string.err_no_internet_connection), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertTrue(map.markers.isEmpty());
    }

    @Test
    public void recentMeansReportedWithinTheLastHour() {
        long now = System.currentTimeMillis();
        assertTrue(AccidentNotificationViewModel.Companion.isRecent(accident(now - 59 * 60_000L), now));
        assertFalse(AccidentNotificationViewModel.Companion.isRecent(accident(now - 62 * 60_000L), now));
        assertFalse(AccidentNotificationViewModel.Companion.isRecent(new AccidentModel("1", "Major", "yesterday", 25.0, 55.0), now));
        assertFalse(AccidentNotificationViewModel.Companion.isRecent(new AccidentModel("1", "Major", null, 25.0, 55.0), now));
    }

    private static AccidentModel accident(long time) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
        return new AccidentModel("1", "Medium accident", format.format(new Date(time)), 25.0, 55.0);
    }

    private static String screenText(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    interface Call {
        Object answer(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable;
    }

    private static Object proxy(Class<?> type, Call call) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getName().equals("asBinder")) return null;
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getName();
            }
            return call.answer(p, m, a == null ? new Object[0] : a);
        });
    }

    /** The map delegate: keeps the markers on the map (with their icons) and the camera moves. */
    static final class RecordingMap implements Call {
        static final class Drawn {
            final LatLng position;
            Object icon;

            Drawn(LatLng position) {
                this.position = position;
            }
        }

        final List<Drawn> markers = new ArrayList<>();
        final List<Object> camera = new ArrayList<>();

        @Override
        public Object answer(Object proxy, java.lang.reflect.Method method, Object[] args) {
            switch (method.getName()) {
                case "clear":
                    markers.clear();
                    return null;
                case "moveCamera":
                case "animateCamera":
                    camera.add(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    return null;
                case "addMarker":
                    Drawn drawn = new Drawn(((MarkerOptions) args[0]).getPosition());
                    markers.add(drawn);
                    return proxy(zzt.class, (p, m, a) -> {
                        if (m.getName().equals("getPosition")) return drawn.position;
                        // zzg is Marker.setIcon.
                        if (m.getName().equals("zzg")) drawn.icon = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                        return defaultValue(m.getReturnType());
                    });
                default:
                    return defaultValue(method.getReturnType());
            }
        }

        private static Object defaultValue(Class<?> type) {
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            if (type == float.class) return 0f;
            if (type == double.class) return 0d;
            return null;
        }
    }
}
