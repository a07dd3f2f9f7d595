/*
 * Keeps one Room database handle for the application and hands out its data access objects.
 * Callers first get the handle from getAppDatabaseInstance and then call one of the abstract
 * getters, whose DAOs, such as ActionDao_Impl, all run on that same RoomDatabase. The static
 * handle and the context it was built with are shared state, read and changed only under the class
 * lock.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ActionDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ActionMessageDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AnnouncementDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AppConfigDBModelDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AuthModeDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.CategoryDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.CategoryServiceDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.JourneyDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.PrayerTimesDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ServiceAuthModeDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ServiceDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.StateDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ThemeModelDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.UserServiceDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.WidgetSettingsModelDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's database (schema version 14); AppDatabase_Impl implements it. There is one instance,
 * opened on first use.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * The file name Room opens the SQLite database under; changing it makes the app open a
     * different file, leaving the data in the old one unread.
     */
    public static final String DATABASE_NAME = "mdubai_db";

    /**
     * The open database and, below, the application context it was built with; both are set
     * together inside the synchronized getter, so they always describe the same instance.
     */
    private static AppDatabase instance;
    private static Context instanceContext;

    /**
     * One instance per application (a new Application, as each test starts, opens its own). The
     * app reads and writes it on the main thread as well. A schema that does not match is dropped
     * and filled again from the configuration.
     */
    public static synchronized AppDatabase getAppDatabaseInstance(Context context) {
        // Comparing application contexts rather than the caller's context lets every activity and
        // service of one application share the handle; only a different Application object causes
        // a rebuild.
        Context appContext = context.getApplicationContext();
        if (instance == null || instanceContext != appContext) {
            if (instance != null) {
                // The old handle is closed before the new one is built, so two open connections to
                // the same file never exist at once.
                instance.close();
            }
            instance = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
            instanceContext = appContext;
        }
        return instance;
    }

    public abstract CategoryDao getCategoryDAO();

    public abstract ServiceDao getServiceDao();

    public abstract JourneyDao getJourneyDao();

    public abstract CategoryServiceDao getCategoryServiceDao();

    public abstract ActionDao getActionDao();

    public abstract ActionMessageDao getActionMessageDao();

    public abstract AppConfigDBModelDao getAppConfigDBModelDao();

    public abstract UserServiceDao getUserServiceDao();

    public abstract ThemeModelDao getThemeModelDao();

    public abstract AuthModeDao getAuthModeDao();

    public abstract ServiceAuthModeDao getServiceAuthModeDao();

    public abstract AnnouncementDao getAnnouncementDao();

    public abstract WidgetSettingsModelDao getWidgetSettingsModelDao();

    public abstract PrayerTimesDao getPrayerTimesDao();

    public abstract StateDao getStateDao();
}
