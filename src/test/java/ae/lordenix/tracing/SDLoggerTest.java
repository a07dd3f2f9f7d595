/*
 * Checks that, with no logs server URL set, traces are appended to the offline log file and carry
 * the email, session id and screen stack of the shared logger context.
 */
package ae.lordenix.tracing;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.lordenix.tracing.utils.OfflineLogsManager;

@RunWith(RobolectricTestRunner.class)
public class SDLoggerTest {

    @Test
    public void traceWithoutLogsServerIsKeptInOfflineFile() {
        Context context = RuntimeEnvironment.getApplication();
        SDLoggerContext shared = new SDLoggerContext.Builder().email("a@b.ae").loginType("GUEST").build();
        shared.setAppContext(context);
        shared.setSessionId("session-1");
        shared.pushScreen("Home");
        shared.pushScreen("Bills");
        SDLogger.getInstance().setSharedContext(shared);
        // With a null URL there is no server to send to, so both traces below are expected in the
        // offline file, in call order.
        SDLogger.getInstance().setUrl(null);

        new SDLoggerTrace.Builder("Session initialized").writeLog(context);
        new SDLoggerTrace.Builder("Pay tapped").post();

        JsonArray logs = OfflineLogsManager.INSTANCE.readFileLogs(context, OfflineLogsManager.FILE_NAME);
        assertEquals(2, logs.size());
        // The post comes after writeLog, so it is the second entry, index 1.
        JsonObject last = logs.get(1).getAsJsonObject();
        assertEquals("Pay tapped", last.get("event").getAsString());
        assertEquals("a@b.ae", last.get("email").getAsString());
        assertEquals("session-1", last.get("sessionId").getAsString());
        // Pushed screens are joined in push order with " -> ", so Home then Bills gives "Home ->
        // Bills".
        assertEquals("Home -> Bills", last.get("screenName").getAsString());
    }
}
