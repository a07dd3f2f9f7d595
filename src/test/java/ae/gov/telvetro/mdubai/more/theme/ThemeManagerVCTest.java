/*
 * Checks the app's bundled default theme. After the initial config data is loaded, ThemeManager
 * returns theme 1 with its colours, the logo image exists in the resources folder, and
 * ThemeAccessLayer reads the same row from the database. The second test deletes one stored image
 * to show that loadDefaultTheme then serves no theme, and that copying again brings it back.
 * ThemeManager is a singleton, so start clears it before each test to keep a theme cached by an
 * earlier test from being served.
 */
package ae.gov.telvetro.mdubai.more.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dataaccess.themeLogicLayer.ThemeAccessLayer;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.models.ThemeModel;

import android.app.Application;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

/**
 * The app's default theme: the first start puts the bundled theme in the database and its images
 * in the resources folder, and ThemeManager serves it as the current theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeManagerVCTest {

    private StubServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        app = RuntimeEnvironment.getApplication();
        ThemeManager.getInstance().clear();
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    @Test
    public void firstStartServesTheBundledDefaultTheme() {
        Config.getInstance().loadInitialData(app, null);

        ThemeModel theme = ThemeManager.getInstance().getCurrentTheme(app);
        assertNotNull(theme);
        assertEquals(1, theme.getThemeId());
        assertEquals("Default", theme.getNameEN());
        assertEquals(Color.parseColor("#1D63A9"), theme.getPrimaryColor());
        assertEquals(Color.parseColor("#28AEE5"), theme.getSecondaryColor());
        assertEquals(Color.parseColor("#D32F2F"), theme.getWarningColor());
        // File.length() is 0 for a missing file, so this checks that the logo was written and is
        // not empty.
        assertTrue(new File(app.getFilesDir(), "resources/" + theme.getPrimaryLogoImage()).length() > 0);
        assertEquals("#1D63A9", new ThemeAccessLayer().getThemeForId(1).getPrimaryColor());
    }

    @Test
    public void storedThemeMissingAnImageIsNotServedUntilCopiedAgain() {
        ThemeManagerVC.copyDefaultThemeToDatabase(app);
        // Clearing drops the cached theme, so the next lookup has to go through loadDefaultTheme.
        ThemeManager.getInstance().clear();
        String background = new ThemeAccessLayer().getThemeForId(1).getMainBackgroundImage();
        // delete returns true only if the file existed, which confirms the copy wrote it.
        assertTrue(new File(app.getFilesDir(), "resources/" + background).delete());

        ThemeManagerVC.loadDefaultTheme(app);
        // With one image gone, the stored theme is refused and the current theme stays null.
        assertNull(ThemeManager.getInstance().getCurrentTheme(app));

        // The copy key is set, so only the missing image is written again.
        ThemeManagerVC.copyDefaultThemeToDatabase(app);
        ThemeManagerVC.loadDefaultTheme(app);
        assertEquals(Color.parseColor("#1D63A9"), ThemeManager.getInstance().getCurrentTheme(app).getPrimaryColor());
    }
}
