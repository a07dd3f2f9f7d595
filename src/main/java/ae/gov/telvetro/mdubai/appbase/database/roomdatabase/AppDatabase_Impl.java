/*
 * Defines and maintains the SQLite schema behind AppDatabase: fifteen tables, their two foreign
 * keys and two indexes, plus the bookkeeping table that records which schema is on disk.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * database. onOpen turns on foreign-key enforcement and starts the invalidation tracker, so
 * observers of any of the fifteen tables hear about writes. clearAllTables empties every table in
 * one transaction and then compacts the file. Each DAO is built on first request and cached in a
 * volatile field, so every caller shares one instance per database object.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ActionDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ActionDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ActionMessageDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ActionMessageDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AnnouncementDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AnnouncementDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AppConfigDBModelDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AppConfigDBModelDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AuthModeDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AuthModeDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.CategoryDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.CategoryDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.CategoryServiceDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.CategoryServiceDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.JourneyDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.JourneyDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.PrayerTimesDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.PrayerTimesDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ServiceAuthModeDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ServiceAuthModeDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ServiceDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ServiceDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.StateDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.StateDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ThemeModelDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ThemeModelDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.UserServiceDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.UserServiceDao_Impl;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.WidgetSettingsModelDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.WidgetSettingsModelDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase whose schema version, table list and DAO set must stay in step with each
 * other: a table added to createAllTables also needs a drop, a validation block, an
 * invalidation-tracker entry and a delete in clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, one field per DAO and each null until its getter first runs; volatile
  // makes a fully built instance visible to other threads once assigned, which the unlocked first
  // check in each getter relies on.
  private volatile CategoryDao _categoryDao;

  private volatile ServiceDao _serviceDao;

  private volatile JourneyDao _journeyDao;

  private volatile CategoryServiceDao _categoryServiceDao;

  private volatile ActionDao _actionDao;

  private volatile ActionMessageDao _actionMessageDao;

  private volatile AppConfigDBModelDao _appConfigDBModelDao;

  private volatile UserServiceDao _userServiceDao;

  private volatile ThemeModelDao _themeModelDao;

  private volatile AuthModeDao _authModeDao;

  private volatile ServiceAuthModeDao _serviceAuthModeDao;

  private volatile AnnouncementDao _announcementDao;

  private volatile WidgetSettingsModelDao _widgetSettingsModelDao;

  private volatile PrayerTimesDao _prayerTimesDao;

  private volatile StateDao _stateDao;

  // Builds the SQLite open helper that Room drives; the delegate's callbacks run inside the
  // helper's create, upgrade and open steps, so schema work happens lazily on the first real
  // database access rather than here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 14 passed to the delegate is the schema version; raising it without a matching migration
    // forces the upgrade path, where a destructive fallback would call dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs on a brand-new file or after all tables were dropped; every statement uses IF NOT
      // EXISTS, so a partly built database is completed rather than failing on a table that
      // already exists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Categories keyed by the caller-supplied categoryID (no AUTOINCREMENT), so inserting a
        // duplicate ID depends on the DAO's conflict strategy; enable and sortOrder are INTEGER
        // NOT NULL and reject nulls.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CATEGORY` (`categoryID` INTEGER NOT NULL, `image` TEXT, `nameEN` TEXT, `nameAR` TEXT, `colorFrom` TEXT, `colorTo` TEXT, `enable` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `poweredByIcons` TEXT, `accessModes` TEXT, PRIMARY KEY(`categoryID`))");
        // Journeys keyed by journeyID; SERVICE and ANNOUNCEMENT store a journeyID too, but no
        // foreign key ties them to this table, so nothing stops a dangling reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JOURNEY` (`journeyID` INTEGER NOT NULL, `name` TEXT, `sendIntroHeader` INTEGER NOT NULL, `sequenceName` TEXT, `baseUrl` TEXT, `subUrl` TEXT, PRIMARY KEY(`journeyID`))");
        // Services keyed by serviceID with 24 columns; the many INTEGER NOT NULL flags (isAdded,
        // isQuickAccess, enable and so on) must always be written, and stateID is a plain integer
        // with no foreign key to State.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SERVICE` (`serviceID` INTEGER NOT NULL, `journeyID` INTEGER NOT NULL, `image` TEXT, `nameEN` TEXT, `nameAR` TEXT, `descAR` TEXT, `descEN` TEXT, `shortDescAR` TEXT, `shortDescEN` TEXT, `featuredService` INTEGER NOT NULL, `code` TEXT, `isAdded` INTEGER NOT NULL, `isQuickAccess` INTEGER NOT NULL, `quickAccessSort` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `configURL` TEXT, `isNew` INTEGER NOT NULL, `isJourney` INTEGER NOT NULL, `isFirstTime` INTEGER NOT NULL, `showIntro` INTEGER NOT NULL, `showServiceCard` INTEGER NOT NULL, `enableFaceIDSubscription` INTEGER NOT NULL, `accessModes` TEXT, `stateID` INTEGER NOT NULL, PRIMARY KEY(`serviceID`))");
        // Link rows between services and categories with their own AUTOINCREMENT _id, so the same
        // serviceID and categoryID pair can appear more than once; ON DELETE CASCADE removes a
        // category's link rows when that category row is deleted, but only while foreign_keys is
        // ON.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CATEGORY_SERVICE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceID` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `isAdded` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `enable` INTEGER NOT NULL, FOREIGN KEY(`categoryID`) REFERENCES `CATEGORY`(`categoryID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign-key column so lookups and cascades by categoryID avoid a full table
        // scan; its name and ascending order must match the Index entry checked in
        // onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CATEGORY_SERVICE_categoryID` ON `CATEGORY_SERVICE` (`categoryID`)");
        // Action rows keyed by actionID; messageId is a bare integer with no foreign key to
        // ACTION_MESSAGES, so consistency between them is left to the code that writes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ACTIONS` (`actionID` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `state` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, `actionName` TEXT, PRIMARY KEY(`actionID`))");
        // Message texts keyed by messageID, each with English and Arabic title and description
        // columns, all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ACTION_MESSAGES` (`messageID` INTEGER NOT NULL, `titleEN` TEXT, `titleAR` TEXT, `messageDescEN` TEXT, `messageDescAR` TEXT, PRIMARY KEY(`messageID`))");
        // Key-value configuration store with a TEXT primary key declared NOT NULL, so each
        // config_key holds at most one row and a null key is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `APP_CONFIG_GENERAL` (`config_key` TEXT NOT NULL, `config_data` TEXT, `config_timestamp` TEXT, PRIMARY KEY(`config_key`))");
        // Per-service user data keyed by serviceID, giving at most one nickname and usage count
        // per service; it has no foreign key to SERVICE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USER_SERVICE` (`serviceID` INTEGER NOT NULL, `nickname` TEXT, `frequentlyUsedCount` INTEGER NOT NULL, PRIMARY KEY(`serviceID`))");
        // Theme rows keyed by themeId; startDate and endDate are stored as TEXT, so any ordering
        // or range check on them happens in code outside this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `THEME` (`themeId` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `nameAR` TEXT, `nameEN` TEXT, `primaryColor` TEXT, `secondaryColor` TEXT, `warningColor` TEXT, `themeIconImage` TEXT, `mainBackgroundImage` TEXT, `primaryLogoImage` TEXT, `primaryBarBackgroundImage` TEXT, `secondaryBarBackgroundImage` TEXT, `glowEffectImage` TEXT, `searchItemImage` TEXT, PRIMARY KEY(`themeId`))");
        // Auth modes with an AUTOINCREMENT id, so SQLite assigns ids that never repeat even after
        // rows are deleted, and the same authMode text may be stored more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AUTH_MODE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `authMode` TEXT)");
        // Service-to-auth-mode rows whose serviceID must exist in SERVICE while foreign_keys is
        // ON; with ON DELETE NO ACTION, deleting a SERVICE row that still has rows here fails at
        // statement or commit time instead of cascading.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SERVICE_AUTH_MODE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceID` INTEGER NOT NULL, `authMode` TEXT, FOREIGN KEY(`serviceID`) REFERENCES `SERVICE`(`serviceID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on serviceID backing the foreign key above; its definition must equal the Index
        // built for SERVICE_AUTH_MODE in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SERVICE_AUTH_MODE_serviceID` ON `SERVICE_AUTH_MODE` (`serviceID`)");
        // Announcements keyed by the integer announcementID, with a separate nullable TEXT id
        // column alongside it; serviceID, journeyID and sortOrder are INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ANNOUNCEMENT` (`announcementID` INTEGER NOT NULL, `id` TEXT, `serviceID` INTEGER NOT NULL, `journeyID` INTEGER NOT NULL, `bTitleEN` TEXT, `bTitleAR` TEXT, `bSubTitleEN` TEXT, `bSubTitleAR` TEXT, `bImage` TEXT, `titleEN` TEXT, `titleAR` TEXT, `subtitleEN` TEXT, `subtitleAR` TEXT, `actionTitleEN` TEXT, `actionTitleAR` TEXT, `descriptionEN` TEXT, `descriptionAR` TEXT, `sortOrder` INTEGER NOT NULL, `accessModes` TEXT, PRIMARY KEY(`announcementID`))");
        // Unlike the other tables, the primary key id is nullable INTEGER, and every column here
        // accepts null; validation mirrors this with notNull false on id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDataDashBoardSettings` (`id` INTEGER, `arName` TEXT, `enName` TEXT, `data` TEXT, `objectTypeId` INTEGER, `modifiedDate` TEXT, `parentId` INTEGER, PRIMARY KEY(`id`))");
        // Prayer-time rows with an AUTOINCREMENT id and every other column NOT NULL, so an insert
        // that leaves any time, city or date field null fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prayer_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `asr` TEXT NOT NULL, `cityAr` TEXT NOT NULL, `cityE` TEXT NOT NULL, `cityId` INTEGER NOT NULL, `duhr` TEXT NOT NULL, `fajr` TEXT NOT NULL, `hDate` TEXT NOT NULL, `hDay` TEXT NOT NULL, `hMonth` TEXT NOT NULL, `hMonthE` TEXT NOT NULL, `hYear` TEXT NOT NULL, `isha` TEXT NOT NULL, `maghrib` TEXT NOT NULL, `shorooq` TEXT NOT NULL, `date` TEXT NOT NULL, `currentDate` INTEGER NOT NULL)");
        // State rows keyed by id with an integer type and messageId, both NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `State` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table; it is created here but not dropped in dropAllTables, so it
        // survives destructive migrations and is rewritten by the next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity under the fixed row id 42; INSERT OR REPLACE overwrites any
        // earlier value, and the stored string must equal the first hash passed to RoomOpenHelper
        // below or opening fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e11c76c2f68a722dc52371b8e72de4ef')");
      }

      // Drops each of the fifteen tables, used when the schema is rebuilt from scratch; IF EXISTS
      // lets it run on a database that lacks some of them, and all stored data in these tables is
      // lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CATEGORY`");
        _db.execSQL("DROP TABLE IF EXISTS `JOURNEY`");
        _db.execSQL("DROP TABLE IF EXISTS `SERVICE`");
        _db.execSQL("DROP TABLE IF EXISTS `CATEGORY_SERVICE`");
        _db.execSQL("DROP TABLE IF EXISTS `ACTIONS`");
        _db.execSQL("DROP TABLE IF EXISTS `ACTION_MESSAGES`");
        _db.execSQL("DROP TABLE IF EXISTS `APP_CONFIG_GENERAL`");
        _db.execSQL("DROP TABLE IF EXISTS `USER_SERVICE`");
        _db.execSQL("DROP TABLE IF EXISTS `THEME`");
        _db.execSQL("DROP TABLE IF EXISTS `AUTH_MODE`");
        _db.execSQL("DROP TABLE IF EXISTS `SERVICE_AUTH_MODE`");
        _db.execSQL("DROP TABLE IF EXISTS `ANNOUNCEMENT`");
        _db.execSQL("DROP TABLE IF EXISTS `UserDataDashBoardSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `prayer_time`");
        _db.execSQL("DROP TABLE IF EXISTS `State`");
        // After the drops, every registered callback is told about the destructive migration;
        // mCallbacks may be null when none were registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once after the tables were first created, and only forwards the event to registered
      // callbacks so they can seed data against the new schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration, and the order inside matters: the
      // database reference is stored first, then foreign keys are enabled, then tracking starts,
      // and only then do callbacks see the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database on the RoomDatabase base so its transaction helpers and DAOs use
        // this connection.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off for each new connection, so without this the
        // CASCADE on CATEGORY_SERVICE and the reference check on SERVICE_AUTH_MODE would silently
        // do nothing.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change-tracking state for the tables listed in createInvalidationTracker on
        // this connection, so later writes notify observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run last so that any query they issue already has foreign keys enforced and
        // change tracking active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and removes full-text-search sync triggers so that altering tables
      // during migration does not trip them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the schema actually on disk against the one this code expects, table by table in
      // creation order, and returns a failed result at the first table that differs; success is
      // returned only after all fifteen match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Expected CATEGORY columns; the map is sized to the column count, 10 here, and keyed by
        // column name, so column order does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsCATEGORY = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are name, type, notNull, primary-key position and default value; for
        // example categoryID is INTEGER, NOT NULL, first primary-key column (1) and has no
        // default, while a 0 marks a column outside the key.
        _columnsCATEGORY.put("categoryID", new TableInfo.Column("categoryID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY.put("nameEN", new TableInfo.Column("nameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY.put("nameAR", new TableInfo.Column("nameAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY.put("colorFrom", new TableInfo.Column("colorFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY.put("colorTo", new TableInfo.Column("colorTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY.put("poweredByIcons", new TableInfo.Column("poweredByIcons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY.put("accessModes", new TableInfo.Column("accessModes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // CATEGORY declares neither foreign keys nor indexes, so both expected sets are empty and
        // an extra index added to the real table would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCATEGORY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCATEGORY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCATEGORY = new TableInfo("CATEGORY", _columnsCATEGORY, _foreignKeysCATEGORY, _indicesCATEGORY);
        // Reads the live table's columns, foreign keys and indexes from the database so they can
        // be compared field by field against the expected description.
        final TableInfo _existingCATEGORY = TableInfo.read(_db, "CATEGORY");
        // TableInfo.equals compares name, columns, foreign keys and indexes; for example, if
        // categoryID were nullable on disk, the notNull values differ, this branch returns false,
        // and the message shows the expected and found descriptions.
        if (! _infoCATEGORY.equals(_existingCATEGORY)) {
          return new RoomOpenHelper.ValidationResult(false, "CATEGORY(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category).\n"
                  + " Expected:\n" + _infoCATEGORY + "\n"
                  + " Found:\n" + _existingCATEGORY);
        }
        // JOURNEY expects six columns with only journeyID and sendIntroHeader NOT NULL, matching
        // its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsJOURNEY = new HashMap<String, TableInfo.Column>(6);
        _columnsJOURNEY.put("journeyID", new TableInfo.Column("journeyID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJOURNEY.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJOURNEY.put("sendIntroHeader", new TableInfo.Column("sendIntroHeader", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJOURNEY.put("sequenceName", new TableInfo.Column("sequenceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJOURNEY.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJOURNEY.put("subUrl", new TableInfo.Column("subUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJOURNEY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJOURNEY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJOURNEY = new TableInfo("JOURNEY", _columnsJOURNEY, _foreignKeysJOURNEY, _indicesJOURNEY);
        final TableInfo _existingJOURNEY = TableInfo.read(_db, "JOURNEY");
        if (! _infoJOURNEY.equals(_existingJOURNEY)) {
          return new RoomOpenHelper.ValidationResult(false, "JOURNEY(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey).\n"
                  + " Expected:\n" + _infoJOURNEY + "\n"
                  + " Found:\n" + _existingJOURNEY);
        }
        // SERVICE expects all 24 columns from its CREATE statement; a column added to one side but
        // not the other makes this table fail validation.
        final HashMap<String, TableInfo.Column> _columnsSERVICE = new HashMap<String, TableInfo.Column>(24);
        _columnsSERVICE.put("serviceID", new TableInfo.Column("serviceID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("journeyID", new TableInfo.Column("journeyID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("nameEN", new TableInfo.Column("nameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("nameAR", new TableInfo.Column("nameAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("descAR", new TableInfo.Column("descAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("descEN", new TableInfo.Column("descEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("shortDescAR", new TableInfo.Column("shortDescAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("shortDescEN", new TableInfo.Column("shortDescEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("featuredService", new TableInfo.Column("featuredService", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("isQuickAccess", new TableInfo.Column("isQuickAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("quickAccessSort", new TableInfo.Column("quickAccessSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("configURL", new TableInfo.Column("configURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("isJourney", new TableInfo.Column("isJourney", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("isFirstTime", new TableInfo.Column("isFirstTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("showIntro", new TableInfo.Column("showIntro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("showServiceCard", new TableInfo.Column("showServiceCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("enableFaceIDSubscription", new TableInfo.Column("enableFaceIDSubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("accessModes", new TableInfo.Column("accessModes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE.put("stateID", new TableInfo.Column("stateID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSERVICE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSERVICE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSERVICE = new TableInfo("SERVICE", _columnsSERVICE, _foreignKeysSERVICE, _indicesSERVICE);
        final TableInfo _existingSERVICE = TableInfo.read(_db, "SERVICE");
        if (! _infoSERVICE.equals(_existingSERVICE)) {
          return new RoomOpenHelper.ValidationResult(false, "SERVICE(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service).\n"
                  + " Expected:\n" + _infoSERVICE + "\n"
                  + " Found:\n" + _existingSERVICE);
        }
        // CATEGORY_SERVICE expects _id as primary-key position 1 and five NOT NULL integer
        // columns.
        final HashMap<String, TableInfo.Column> _columnsCATEGORY_SERVICE = new HashMap<String, TableInfo.Column>(6);
        _columnsCATEGORY_SERVICE.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY_SERVICE.put("serviceID", new TableInfo.Column("serviceID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY_SERVICE.put("categoryID", new TableInfo.Column("categoryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY_SERVICE.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY_SERVICE.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCATEGORY_SERVICE.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCATEGORY_SERVICE = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns, so CASCADE here is the delete rule and NO ACTION the
        // update rule, matching the DDL.
        _foreignKeysCATEGORY_SERVICE.add(new TableInfo.ForeignKey("CATEGORY", "CASCADE", "NO ACTION", Arrays.asList("categoryID"), Arrays.asList("categoryID")));
        final HashSet<TableInfo.Index> _indicesCATEGORY_SERVICE = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders; false means the index is
        // not unique, matching the plain CREATE INDEX.
        _indicesCATEGORY_SERVICE.add(new TableInfo.Index("index_CATEGORY_SERVICE_categoryID", false, Arrays.asList("categoryID"), Arrays.asList("ASC")));
        final TableInfo _infoCATEGORY_SERVICE = new TableInfo("CATEGORY_SERVICE", _columnsCATEGORY_SERVICE, _foreignKeysCATEGORY_SERVICE, _indicesCATEGORY_SERVICE);
        final TableInfo _existingCATEGORY_SERVICE = TableInfo.read(_db, "CATEGORY_SERVICE");
        if (! _infoCATEGORY_SERVICE.equals(_existingCATEGORY_SERVICE)) {
          return new RoomOpenHelper.ValidationResult(false, "CATEGORY_SERVICE(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.CategoryService).\n"
                  + " Expected:\n" + _infoCATEGORY_SERVICE + "\n"
                  + " Found:\n" + _existingCATEGORY_SERVICE);
        }
        // ACTIONS expects actionID as the key and actionName as its only nullable column.
        final HashMap<String, TableInfo.Column> _columnsACTIONS = new HashMap<String, TableInfo.Column>(5);
        _columnsACTIONS.put("actionID", new TableInfo.Column("actionID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIONS.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIONS.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIONS.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIONS.put("actionName", new TableInfo.Column("actionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysACTIONS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesACTIONS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoACTIONS = new TableInfo("ACTIONS", _columnsACTIONS, _foreignKeysACTIONS, _indicesACTIONS);
        final TableInfo _existingACTIONS = TableInfo.read(_db, "ACTIONS");
        if (! _infoACTIONS.equals(_existingACTIONS)) {
          return new RoomOpenHelper.ValidationResult(false, "ACTIONS(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Action).\n"
                  + " Expected:\n" + _infoACTIONS + "\n"
                  + " Found:\n" + _existingACTIONS);
        }
        // ACTION_MESSAGES expects messageID as the key and four nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsACTION_MESSAGES = new HashMap<String, TableInfo.Column>(5);
        _columnsACTION_MESSAGES.put("messageID", new TableInfo.Column("messageID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTION_MESSAGES.put("titleEN", new TableInfo.Column("titleEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTION_MESSAGES.put("titleAR", new TableInfo.Column("titleAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTION_MESSAGES.put("messageDescEN", new TableInfo.Column("messageDescEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTION_MESSAGES.put("messageDescAR", new TableInfo.Column("messageDescAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysACTION_MESSAGES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesACTION_MESSAGES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoACTION_MESSAGES = new TableInfo("ACTION_MESSAGES", _columnsACTION_MESSAGES, _foreignKeysACTION_MESSAGES, _indicesACTION_MESSAGES);
        final TableInfo _existingACTION_MESSAGES = TableInfo.read(_db, "ACTION_MESSAGES");
        if (! _infoACTION_MESSAGES.equals(_existingACTION_MESSAGES)) {
          return new RoomOpenHelper.ValidationResult(false, "ACTION_MESSAGES(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ActionMessage).\n"
                  + " Expected:\n" + _infoACTION_MESSAGES + "\n"
                  + " Found:\n" + _existingACTION_MESSAGES);
        }
        // APP_CONFIG_GENERAL expects a TEXT primary key that is NOT NULL, the only text key among
        // these tables.
        final HashMap<String, TableInfo.Column> _columnsAPP_CONFIG_GENERAL = new HashMap<String, TableInfo.Column>(3);
        _columnsAPP_CONFIG_GENERAL.put("config_key", new TableInfo.Column("config_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPP_CONFIG_GENERAL.put("config_data", new TableInfo.Column("config_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPP_CONFIG_GENERAL.put("config_timestamp", new TableInfo.Column("config_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAPP_CONFIG_GENERAL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAPP_CONFIG_GENERAL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAPP_CONFIG_GENERAL = new TableInfo("APP_CONFIG_GENERAL", _columnsAPP_CONFIG_GENERAL, _foreignKeysAPP_CONFIG_GENERAL, _indicesAPP_CONFIG_GENERAL);
        final TableInfo _existingAPP_CONFIG_GENERAL = TableInfo.read(_db, "APP_CONFIG_GENERAL");
        if (! _infoAPP_CONFIG_GENERAL.equals(_existingAPP_CONFIG_GENERAL)) {
          return new RoomOpenHelper.ValidationResult(false, "APP_CONFIG_GENERAL(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.AppConfigDBModel).\n"
                  + " Expected:\n" + _infoAPP_CONFIG_GENERAL + "\n"
                  + " Found:\n" + _existingAPP_CONFIG_GENERAL);
        }
        // USER_SERVICE expects serviceID as its key, a nullable nickname and a NOT NULL
        // frequentlyUsedCount.
        final HashMap<String, TableInfo.Column> _columnsUSER_SERVICE = new HashMap<String, TableInfo.Column>(3);
        _columnsUSER_SERVICE.put("serviceID", new TableInfo.Column("serviceID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSER_SERVICE.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSER_SERVICE.put("frequentlyUsedCount", new TableInfo.Column("frequentlyUsedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSER_SERVICE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSER_SERVICE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUSER_SERVICE = new TableInfo("USER_SERVICE", _columnsUSER_SERVICE, _foreignKeysUSER_SERVICE, _indicesUSER_SERVICE);
        final TableInfo _existingUSER_SERVICE = TableInfo.read(_db, "USER_SERVICE");
        if (! _infoUSER_SERVICE.equals(_existingUSER_SERVICE)) {
          return new RoomOpenHelper.ValidationResult(false, "USER_SERVICE(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.UserService).\n"
                  + " Expected:\n" + _infoUSER_SERVICE + "\n"
                  + " Found:\n" + _existingUSER_SERVICE);
        }
        // THEME expects 16 columns, where only themeId and enabled are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTHEME = new HashMap<String, TableInfo.Column>(16);
        _columnsTHEME.put("themeId", new TableInfo.Column("themeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("nameAR", new TableInfo.Column("nameAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("nameEN", new TableInfo.Column("nameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("primaryColor", new TableInfo.Column("primaryColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("secondaryColor", new TableInfo.Column("secondaryColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("warningColor", new TableInfo.Column("warningColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("themeIconImage", new TableInfo.Column("themeIconImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("mainBackgroundImage", new TableInfo.Column("mainBackgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("primaryLogoImage", new TableInfo.Column("primaryLogoImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("primaryBarBackgroundImage", new TableInfo.Column("primaryBarBackgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("secondaryBarBackgroundImage", new TableInfo.Column("secondaryBarBackgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("glowEffectImage", new TableInfo.Column("glowEffectImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHEME.put("searchItemImage", new TableInfo.Column("searchItemImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTHEME = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTHEME = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTHEME = new TableInfo("THEME", _columnsTHEME, _foreignKeysTHEME, _indicesTHEME);
        final TableInfo _existingTHEME = TableInfo.read(_db, "THEME");
        if (! _infoTHEME.equals(_existingTHEME)) {
          return new RoomOpenHelper.ValidationResult(false, "THEME(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ThemeModel).\n"
                  + " Expected:\n" + _infoTHEME + "\n"
                  + " Found:\n" + _existingTHEME);
        }
        // AUTH_MODE expects id as the key; AUTOINCREMENT itself is not among the properties
        // compared by TableInfo.
        final HashMap<String, TableInfo.Column> _columnsAUTH_MODE = new HashMap<String, TableInfo.Column>(2);
        _columnsAUTH_MODE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAUTH_MODE.put("authMode", new TableInfo.Column("authMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAUTH_MODE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAUTH_MODE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAUTH_MODE = new TableInfo("AUTH_MODE", _columnsAUTH_MODE, _foreignKeysAUTH_MODE, _indicesAUTH_MODE);
        final TableInfo _existingAUTH_MODE = TableInfo.read(_db, "AUTH_MODE");
        if (! _infoAUTH_MODE.equals(_existingAUTH_MODE)) {
          return new RoomOpenHelper.ValidationResult(false, "AUTH_MODE(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.AuthMode).\n"
                  + " Expected:\n" + _infoAUTH_MODE + "\n"
                  + " Found:\n" + _existingAUTH_MODE);
        }
        // SERVICE_AUTH_MODE expects three columns plus one foreign key and one index, each of
        // which must match.
        final HashMap<String, TableInfo.Column> _columnsSERVICE_AUTH_MODE = new HashMap<String, TableInfo.Column>(3);
        _columnsSERVICE_AUTH_MODE.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE_AUTH_MODE.put("serviceID", new TableInfo.Column("serviceID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICE_AUTH_MODE.put("authMode", new TableInfo.Column("authMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSERVICE_AUTH_MODE = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are NO ACTION, mirroring the DDL, so deleting or re-keying a referenced
        // SERVICE row is blocked while links remain.
        _foreignKeysSERVICE_AUTH_MODE.add(new TableInfo.ForeignKey("SERVICE", "NO ACTION", "NO ACTION", Arrays.asList("serviceID"), Arrays.asList("serviceID")));
        final HashSet<TableInfo.Index> _indicesSERVICE_AUTH_MODE = new HashSet<TableInfo.Index>(1);
        _indicesSERVICE_AUTH_MODE.add(new TableInfo.Index("index_SERVICE_AUTH_MODE_serviceID", false, Arrays.asList("serviceID"), Arrays.asList("ASC")));
        final TableInfo _infoSERVICE_AUTH_MODE = new TableInfo("SERVICE_AUTH_MODE", _columnsSERVICE_AUTH_MODE, _foreignKeysSERVICE_AUTH_MODE, _indicesSERVICE_AUTH_MODE);
        final TableInfo _existingSERVICE_AUTH_MODE = TableInfo.read(_db, "SERVICE_AUTH_MODE");
        if (! _infoSERVICE_AUTH_MODE.equals(_existingSERVICE_AUTH_MODE)) {
          return new RoomOpenHelper.ValidationResult(false, "SERVICE_AUTH_MODE(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceAuthMode).\n"
                  + " Expected:\n" + _infoSERVICE_AUTH_MODE + "\n"
                  + " Found:\n" + _existingSERVICE_AUTH_MODE);
        }
        // ANNOUNCEMENT expects 19 columns, including the separate TEXT id that is not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsANNOUNCEMENT = new HashMap<String, TableInfo.Column>(19);
        _columnsANNOUNCEMENT.put("announcementID", new TableInfo.Column("announcementID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("serviceID", new TableInfo.Column("serviceID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("journeyID", new TableInfo.Column("journeyID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("bTitleEN", new TableInfo.Column("bTitleEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("bTitleAR", new TableInfo.Column("bTitleAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("bSubTitleEN", new TableInfo.Column("bSubTitleEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("bSubTitleAR", new TableInfo.Column("bSubTitleAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("bImage", new TableInfo.Column("bImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("titleEN", new TableInfo.Column("titleEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("titleAR", new TableInfo.Column("titleAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("subtitleEN", new TableInfo.Column("subtitleEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("subtitleAR", new TableInfo.Column("subtitleAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("actionTitleEN", new TableInfo.Column("actionTitleEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("actionTitleAR", new TableInfo.Column("actionTitleAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("descriptionEN", new TableInfo.Column("descriptionEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("descriptionAR", new TableInfo.Column("descriptionAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANNOUNCEMENT.put("accessModes", new TableInfo.Column("accessModes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysANNOUNCEMENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesANNOUNCEMENT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoANNOUNCEMENT = new TableInfo("ANNOUNCEMENT", _columnsANNOUNCEMENT, _foreignKeysANNOUNCEMENT, _indicesANNOUNCEMENT);
        final TableInfo _existingANNOUNCEMENT = TableInfo.read(_db, "ANNOUNCEMENT");
        if (! _infoANNOUNCEMENT.equals(_existingANNOUNCEMENT)) {
          return new RoomOpenHelper.ValidationResult(false, "ANNOUNCEMENT(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Announcement).\n"
                  + " Expected:\n" + _infoANNOUNCEMENT + "\n"
                  + " Found:\n" + _existingANNOUNCEMENT);
        }
        // UserDataDashBoardSettings expects seven columns, all of them nullable.
        final HashMap<String, TableInfo.Column> _columnsUserDataDashBoardSettings = new HashMap<String, TableInfo.Column>(7);
        // The only primary-key column here with notNull false, matching the nullable id INTEGER in
        // the CREATE statement; marking it true would fail against existing files.
        _columnsUserDataDashBoardSettings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDataDashBoardSettings.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDataDashBoardSettings.put("enName", new TableInfo.Column("enName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDataDashBoardSettings.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDataDashBoardSettings.put("objectTypeId", new TableInfo.Column("objectTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDataDashBoardSettings.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDataDashBoardSettings.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDataDashBoardSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDataDashBoardSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDataDashBoardSettings = new TableInfo("UserDataDashBoardSettings", _columnsUserDataDashBoardSettings, _foreignKeysUserDataDashBoardSettings, _indicesUserDataDashBoardSettings);
        final TableInfo _existingUserDataDashBoardSettings = TableInfo.read(_db, "UserDataDashBoardSettings");
        if (! _infoUserDataDashBoardSettings.equals(_existingUserDataDashBoardSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDataDashBoardSettings(ae.gov.telvetro.mdubai.appbase.userdata.model.UserDataDashboardSettings).\n"
                  + " Expected:\n" + _infoUserDataDashBoardSettings + "\n"
                  + " Found:\n" + _existingUserDataDashBoardSettings);
        }
        // prayer_time expects 17 columns, all NOT NULL, matching the DDL where every field was
        // declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPrayerTime = new HashMap<String, TableInfo.Column>(17);
        _columnsPrayerTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("asr", new TableInfo.Column("asr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("cityAr", new TableInfo.Column("cityAr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("cityE", new TableInfo.Column("cityE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("duhr", new TableInfo.Column("duhr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("fajr", new TableInfo.Column("fajr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("hDate", new TableInfo.Column("hDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("hDay", new TableInfo.Column("hDay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("hMonth", new TableInfo.Column("hMonth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("hMonthE", new TableInfo.Column("hMonthE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("hYear", new TableInfo.Column("hYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("isha", new TableInfo.Column("isha", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("maghrib", new TableInfo.Column("maghrib", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("shorooq", new TableInfo.Column("shorooq", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTime.put("currentDate", new TableInfo.Column("currentDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrayerTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrayerTime = new HashSet<TableInfo.Index>(0);
        // The expected and read table name is the lowercase prayer_time, the same spelling used in
        // the CREATE, DROP and DELETE statements.
        final TableInfo _infoPrayerTime = new TableInfo("prayer_time", _columnsPrayerTime, _foreignKeysPrayerTime, _indicesPrayerTime);
        final TableInfo _existingPrayerTime = TableInfo.read(_db, "prayer_time");
        if (! _infoPrayerTime.equals(_existingPrayerTime)) {
          return new RoomOpenHelper.ValidationResult(false, "prayer_time(ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerTimes).\n"
                  + " Expected:\n" + _infoPrayerTime + "\n"
                  + " Found:\n" + _existingPrayerTime);
        }
        // State expects three NOT NULL integer columns with id as the key.
        final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(3);
        _columnsState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoState = new TableInfo("State", _columnsState, _foreignKeysState, _indicesState);
        final TableInfo _existingState = TableInfo.read(_db, "State");
        if (! _infoState.equals(_existingState)) {
          return new RoomOpenHelper.ValidationResult(false, "State(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceState).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        // Reached only when every table matched; a null message is fine because no error needs
        // reporting.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to do after migrations, since no FTS triggers need restoring for these tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "e11c76c2f68a722dc52371b8e72de4ef", "a7ea58f3c8898269e3feb2e34250d6bf");
    // The helper gets the context and database name from Room's configuration, with the
    // RoomOpenHelper above as its callback, so schema work runs through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration builds the helper; the database file is not opened
    // here but on first use.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Sets up change tracking for all fifteen tables; no full-text-search shadow tables or views
  // exist, so both maps stay empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table must be listed here, or queries observing it would never be notified of changes;
    // the list matches the fifteen tables in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CATEGORY","JOURNEY","SERVICE","CATEGORY_SERVICE","ACTIONS","ACTION_MESSAGES","APP_CONFIG_GENERAL","USER_SERVICE","THEME","AUTH_MODE","SERVICE_AUTH_MODE","ANNOUNCEMENT","UserDataDashBoardSettings","prayer_time","State");
  }

  // Deletes every row from all fifteen tables in one transaction, keeping the tables themselves,
  // then reclaims file space.
  @Override
  public void clearAllTables() {
    // Room throws if this runs on the main thread, since the deletes and VACUUM can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the fifteen deletes all-or-nothing: if any fails, endTransaction in
      // the finally block rolls them all back.
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the fixed delete order does not fail midway;
      // for example, SERVICE is emptied before SERVICE_AUTH_MODE, which would otherwise break the
      // NO ACTION reference, but by commit both are empty and the check passes.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `CATEGORY`");
      _db.execSQL("DELETE FROM `JOURNEY`");
      _db.execSQL("DELETE FROM `SERVICE`");
      _db.execSQL("DELETE FROM `CATEGORY_SERVICE`");
      _db.execSQL("DELETE FROM `ACTIONS`");
      _db.execSQL("DELETE FROM `ACTION_MESSAGES`");
      _db.execSQL("DELETE FROM `APP_CONFIG_GENERAL`");
      _db.execSQL("DELETE FROM `USER_SERVICE`");
      _db.execSQL("DELETE FROM `THEME`");
      _db.execSQL("DELETE FROM `AUTH_MODE`");
      _db.execSQL("DELETE FROM `SERVICE_AUTH_MODE`");
      _db.execSQL("DELETE FROM `ANNOUNCEMENT`");
      _db.execSQL("DELETE FROM `UserDataDashBoardSettings`");
      _db.execSQL("DELETE FROM `prayer_time`");
      _db.execSQL("DELETE FROM `State`");
      // Marking success before endTransaction is what makes the deletes commit; if an exception
      // skips this line, they are rolled back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete threw, so the transaction is always closed and an uncommitted
      // one is rolled back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no enclosing transaction
      // is still open on this connection; otherwise the space is left unreclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converters each DAO needs, keyed by DAO interface, so missing converters
  // are reported; the fifteen entries match the fifteen DAO getters.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceDao.class, ServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JourneyDao.class, JourneyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryServiceDao.class, CategoryServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActionDao.class, ActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActionMessageDao.class, ActionMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppConfigDBModelDao.class, AppConfigDBModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserServiceDao.class, UserServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeModelDao.class, ThemeModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthModeDao.class, AuthModeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceAuthModeDao.class, ServiceAuthModeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnnouncementDao.class, AnnouncementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetSettingsModelDao.class, WidgetSettingsModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrayerTimesDao.class, PrayerTimesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StateDao.class, StateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so moving between schema versions relies on migrations supplied
  // elsewhere or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Lazily creates the category DAO with double-checked locking: the unlocked check makes later
  // calls lock-free, and the second check under the lock stops two threads from building separate
  // instances.
  @Override
  public CategoryDao getCategoryDAO() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Same lazy pattern for the service DAO; once set, the field is never reset, so every caller
  // gets the same instance for the life of this database object.
  @Override
  public ServiceDao getServiceDao() {
    if (_serviceDao != null) {
      return _serviceDao;
    } else {
      synchronized(this) {
        if(_serviceDao == null) {
          _serviceDao = new ServiceDao_Impl(this);
        }
        return _serviceDao;
      }
    }
  }

  // Returns the shared journey DAO, building it under the database lock on first call only.
  @Override
  public JourneyDao getJourneyDao() {
    if (_journeyDao != null) {
      return _journeyDao;
    } else {
      synchronized(this) {
        if(_journeyDao == null) {
          _journeyDao = new JourneyDao_Impl(this);
        }
        return _journeyDao;
      }
    }
  }

  // Returns the shared category-service DAO; reading the volatile field twice lets a racing thread
  // see another thread's finished instance.
  @Override
  public CategoryServiceDao getCategoryServiceDao() {
    if (_categoryServiceDao != null) {
      return _categoryServiceDao;
    } else {
      synchronized(this) {
        if(_categoryServiceDao == null) {
          _categoryServiceDao = new CategoryServiceDao_Impl(this);
        }
        return _categoryServiceDao;
      }
    }
  }

  // Returns the shared action DAO, created on first request and bound to this database object.
  @Override
  public ActionDao getActionDao() {
    if (_actionDao != null) {
      return _actionDao;
    } else {
      synchronized(this) {
        if(_actionDao == null) {
          _actionDao = new ActionDao_Impl(this);
        }
        return _actionDao;
      }
    }
  }

  // Returns the shared action-message DAO; locking on this database object means all DAO getters
  // share one lock but only during first creation.
  @Override
  public ActionMessageDao getActionMessageDao() {
    if (_actionMessageDao != null) {
      return _actionMessageDao;
    } else {
      synchronized(this) {
        if(_actionMessageDao == null) {
          _actionMessageDao = new ActionMessageDao_Impl(this);
        }
        return _actionMessageDao;
      }
    }
  }

  // Returns the shared app-config DAO, constructing it once and caching it in its volatile field.
  @Override
  public AppConfigDBModelDao getAppConfigDBModelDao() {
    if (_appConfigDBModelDao != null) {
      return _appConfigDBModelDao;
    } else {
      synchronized(this) {
        if(_appConfigDBModelDao == null) {
          _appConfigDBModelDao = new AppConfigDBModelDao_Impl(this);
        }
        return _appConfigDBModelDao;
      }
    }
  }

  // Returns the shared user-service DAO using the same check-lock-check sequence as the other
  // getters.
  @Override
  public UserServiceDao getUserServiceDao() {
    if (_userServiceDao != null) {
      return _userServiceDao;
    } else {
      synchronized(this) {
        if(_userServiceDao == null) {
          _userServiceDao = new UserServiceDao_Impl(this);
        }
        return _userServiceDao;
      }
    }
  }

  // Returns the shared theme DAO; the inner null check matters because another thread may have
  // assigned it while this one waited on the lock.
  @Override
  public ThemeModelDao getThemeModelDao() {
    if (_themeModelDao != null) {
      return _themeModelDao;
    } else {
      synchronized(this) {
        if(_themeModelDao == null) {
          _themeModelDao = new ThemeModelDao_Impl(this);
        }
        return _themeModelDao;
      }
    }
  }

  // Returns the shared auth-mode DAO, built lazily and never replaced afterwards.
  @Override
  public AuthModeDao getAuthModeDao() {
    if (_authModeDao != null) {
      return _authModeDao;
    } else {
      synchronized(this) {
        if(_authModeDao == null) {
          _authModeDao = new AuthModeDao_Impl(this);
        }
        return _authModeDao;
      }
    }
  }

  // Returns the shared service-auth-mode DAO, created on first call under the database lock.
  @Override
  public ServiceAuthModeDao getServiceAuthModeDao() {
    if (_serviceAuthModeDao != null) {
      return _serviceAuthModeDao;
    } else {
      synchronized(this) {
        if(_serviceAuthModeDao == null) {
          _serviceAuthModeDao = new ServiceAuthModeDao_Impl(this);
        }
        return _serviceAuthModeDao;
      }
    }
  }

  // Returns the shared announcement DAO, cached after the first call.
  @Override
  public AnnouncementDao getAnnouncementDao() {
    if (_announcementDao != null) {
      return _announcementDao;
    } else {
      synchronized(this) {
        if(_announcementDao == null) {
          _announcementDao = new AnnouncementDao_Impl(this);
        }
        return _announcementDao;
      }
    }
  }

  // Returns the shared widget-settings DAO, created lazily like the others and registered for
  // converters under WidgetSettingsModelDao.
  @Override
  public WidgetSettingsModelDao getWidgetSettingsModelDao() {
    if (_widgetSettingsModelDao != null) {
      return _widgetSettingsModelDao;
    } else {
      synchronized(this) {
        if(_widgetSettingsModelDao == null) {
          _widgetSettingsModelDao = new WidgetSettingsModelDao_Impl(this);
        }
        return _widgetSettingsModelDao;
      }
    }
  }

  // Returns the shared prayer-times DAO; constructing it does not touch the database, so this
  // getter stays cheap even before the file is opened.
  @Override
  public PrayerTimesDao getPrayerTimesDao() {
    if (_prayerTimesDao != null) {
      return _prayerTimesDao;
    } else {
      synchronized(this) {
        if(_prayerTimesDao == null) {
          _prayerTimesDao = new PrayerTimesDao_Impl(this);
        }
        return _prayerTimesDao;
      }
    }
  }

  // Returns the shared state DAO, the last of the fifteen lazily cached DAOs, using the same
  // double-checked locking.
  @Override
  public StateDao getStateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }
}
