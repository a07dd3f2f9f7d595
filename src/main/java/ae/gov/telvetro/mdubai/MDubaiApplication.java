package ae.gov.telvetro.mdubai;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.AppDatabase;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.utils.Common;
import ae.gov.belvatro.journeyflow.utils.StyleMapper;
import ae.lordenix.tracing.InstrumentType;
import ae.lordenix.tracing.SDLogger;
import ae.lordenix.tracing.SDLoggerContext;
import ae.lordenix.tracing.SDLoggerTrace;

import android.app.Application;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.UUID;

/**
 * The app's Application: it gives the rest of the code the app context and the one database.
 */
public class MDubaiApplication extends Application {

    private static MDubaiApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SessionManager.Companion.getInstance().setContext(this);
        // The journey screens' components read their styles from it.
        StyleMapper.getInstance();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static AppDatabase getDatabaseInstance() {
        return AppDatabase.getAppDatabaseInstance(getAppContext());
    }

    /**
     * Crash reports are collected only once the user has started the app (language chosen).
     */
    public void setUpCrashAnalytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    /**
     * Starts a tracing session for the user who is there before any login.
     */
    public void setTracingSharedContext(String loginType, String email) {
        SDLoggerContext context = new SDLoggerContext.Builder().email(email).loginType(loginType).build();
        context.setServiceCode("DN");
        context.setDeviceId(Common.getDeviceID(this));
        context.setAppContext(getApplicationContext());
        context.setSessionId(UUID.randomUUID().toString());
        SDLogger.Companion.getInstance().setSharedContext(context);

        SDLoggerTrace.Builder builder = new SDLoggerTrace.Builder("Session initialized");
        builder.setInstrumentType(InstrumentType.INFO);
        builder.writeLog(this);
        builder.post();
    }
}
