/*
 * Loads the app's service configuration into the local database and answers checks on whether an
 * action is enabled from in-memory caches. At startup, loadInitialData may wipe tables and makes
 * sure the default theme is stored. It reimports the bundled asset JSON when the app version
 * changed or a preference asks for it, then always requests the remote APP_CONFIG lookup. Both
 * sources go through parseData, which writes categories, services, links, actions, messages,
 * announcements and states, and records any update prompt in preferences. After a successful
 * remote parse, loadActions copies actions and messages from the database into two static maps.
 * getActionForID, isActionEnabled and checkActionForView read those maps, filling them on first
 * use if they are still empty.
 */
package ae.gov.telvetro.mdubai.appbase.config;

import ae.gov.telvetro.json.JSONLoader;
import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.dataaccess.StateRepository;
import ae.gov.telvetro.mdubai.appbase.dataaccess.actionsLogicLayer.ActionsAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.announcementsLogicLayer.AnnouncementsAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.authModesLogicLayer.AuthModesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesServicesAccessLayers;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAuthModeAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.themeLogicLayer.ThemeAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Action;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ActionMessage;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Announcement;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.AuthMode;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.CategoryService;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceAuthMode;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceState;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.mrhe.TranslationsLookupClient;
import ae.gov.telvetro.mdubai.more.theme.ThemeManagerVC;
//PENDING import ae.gov.telvetro.mpay.control.yearofgiving.YearOfGivingDialog;
import ae.gov.telvetro.network.exception.custom_exceptions.JsonException;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.ui.AlertView;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.UIUtils;
import ae.gov.telvetro.utils.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.ixdemex.mdubai.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Config {

    private static final String TAG = Config.class.getName ();
    /**
     * Preference key that reads as true when it was never stored, so a fresh install clears the
     * tables and reimports the bundled file once.
     */
    private static final String FORCE_UPDATE = "FORCE_UPDATE_2";
    /**
     * Eagerly built instance handed out by getInstance; the maps below are static and shared by
     * every caller.
     */
    private static Config mConfig = new Config ();
    /**
     * Maps action ID to Action and is filled by loadActions. Entries are added or overwritten but
     * never removed, so an action dropped from the database stays cached for the life of the
     * process.
     */
    private static Map<Integer, Action> actionMap = new HashMap<> ();
    /**
     * Maps message ID to ActionMessage; it is filled alongside actionMap and read by getMessage
     * and getMessageForId.
     */
    private static Map<Integer, ActionMessage> actionMessagesMap = new HashMap<> ();

    /**
     * Stores the timestamp returned with the last remote config that parsed without an exception.
     */
    private static final String CONFIG_KEY = "config_timestamp";

    /**
     * Holds the app version whose bundled config was last imported; a mismatch with the running
     * version triggers a reimport.
     */
    private static final String CURRENT_CONFIG_VERSION = "current_config_version";
    private static final String GAMIFICATION_CONFIG_KEY = "gamification_config_key";

    public static Config getInstance () {
        return mConfig;
    }

    /**
     * Runs the startup steps in a fixed order: optional wipe, theme, bundled import, then remote
     * download. The remote step is asynchronous, so this method returns before the remote config
     * is applied.
     */
    public void loadInitialData (final Context context, final Handler.Callback handler) {

        // Defaults to true, so the first run imports the bundled file even when the version check
        // alone would not.
        boolean loadFromFile = AppPreferences.getInstance (context).getBoolean ("load_config_from_file_247", true);

        // The wipe runs before any import, so the import starts from emptied tables. Saving false
        // stops the wipe from repeating, and forcing loadFromFile refills the emptied tables on
        // this same start.
        if (AppPreferences.getInstance (context).getBoolean (FORCE_UPDATE, true)) {
            clearDatabase ();
            AppPreferences.getInstance (context).saveBoolean (FORCE_UPDATE, false);
            AppPreferences.getInstance (context).saveBoolean ("copy_theme_key_5", false);
            loadFromFile = true;
        }

        loadTheme (context);


        String appVersion = null;
        if ( context != null) {
            appVersion = Common.getAppVersion (context);
        }

        // A null context or the "Not Available" marker falls back to a fixed version string, so
        // the comparison below never sees null.
        if ( appVersion == null || appVersion.equalsIgnoreCase ("Not Available")) {
            appVersion = "12.4";
        }

        boolean configVersionChange = false;

        // For example, a stored "12.3" and a current "12.4" differ, so the file is reimported;
        // equal versions reimport only when loadFromFile is true.
        if ( !appVersion.equals (AppPreferences.getInstance (context).getString (CURRENT_CONFIG_VERSION, "")) ||
                loadFromFile) {
            configVersionChange = true;
        }


        if ( configVersionChange) {
            // The version is saved and the file flag cleared whether or not the import succeeds,
            // because loadDataFromFile only logs errors. A failed import is therefore not retried
            // on the next start of the same version.
            AppPreferences.getInstance (context).saveString (CURRENT_CONFIG_VERSION, appVersion);

            loadDataFromFile (context);
            AppPreferences.getInstance (context).saveBoolean ("load_config_from_file_247", false);
        }

        // Runs on every start, whichever branch ran above; its parsed data is written through the
        // same access layers after the file's data.
        downloadConfig (context);
    }

    /**
     * Empties the service-auth-mode, service, category, category-service, action, auth-mode and
     * journey tables; announcements, action messages and states are not touched here.
     */
    private void clearDatabase () {
        ServicesAuthModeAccessLayer accessLayer = new ServicesAuthModeAccessLayer ();
        accessLayer.deleteAllServiceAuthModes ();

        new ServicesAccessLayer ().deleteAllServices ();
        new CategoriesAccessLayer ().deleteAllCategorie ();
        new CategoriesServicesAccessLayers ().deleteAllCategoryService ();
        new ActionsAccessLayer ().deleteAllActions ();
        new AuthModesAccessLayer ().deleteAllAuthModes ();
        new JourneysAccessLayer ().deleteAllJourneys ();
    }

    /**
     * Copies the default theme into the database when no row exists for its ID, then loads it, so
     * the load always runs after that row has been created.
     */
    private void loadTheme (final Context context) {
        ThemeAccessLayer themeAccessLayer = new ThemeAccessLayer ();
        if (themeAccessLayer.getThemeForId (ThemeManager.getInstance ().getDefaultThemeId ()) == null) {
            ThemeManagerVC.copyDefaultThemeToDatabase (context);
        }
        ThemeManagerVC.loadDefaultTheme (context);
    }

    /**
     * Requests the APP_CONFIG lookup named after the app version. On success it parses the data
     * string as JSON, stores the timestamp and refreshes the action caches; any exception skips
     * the remaining steps and goes to the JsonException handler. A failed request changes nothing.
     */
    private void downloadConfig (final Context context) {
        TranslationsLookupClient client = new TranslationsLookupClient ("");

        String lookupName = "BRINORIO_ANDROID_" + Common.getAppVersion (context).toUpperCase ();

        // For example, version "12.4-qa" gives "BRINORIO_ANDROID_12.4-QA", which is cut at the
        // first dash to "BRINORIO_ANDROID_12.4". The prefix contains no dash, so the cut always
        // lands on the suffix.
        if ( lookupName.contains ("-QA") || lookupName.contains ("-DEV")) {
            lookupName = lookupName.substring (0, lookupName.indexOf ("-"));
        }

        client.getLookupByLookupNameAndLookupType (lookupName, "APP_CONFIG", "",
                new SDGResponseCallback<ConfigModel> () {
                    @Override
                    public void onResponse (SDGResponse<ConfigModel> response) {
                        try {
                            ConfigModel configModel = response.body ();
                            // The payload is a JSON string inside the model, so it is parsed again
                            // here. A null body or malformed text throws and lands in the catch
                            // below.
                            JSONObject object = new JSONObject (configModel.getData ());
                            parseData (context, object);
                            // Saved only after parseData returns, so a parse that throws part-way
                            // never records the timestamp.
                            AppPreferences.getInstance (context).saveString (CONFIG_KEY,
                                    configModel.getTimeStamp ());
                            // Reloads the static maps from the rows just written.
                            loadActions ();
                        } catch (Exception e) {
                            new JsonException (e).getHandler ().handleException (null);
                        }
                    }

                    @Override
                    public void onFailure (SDGResponseError error) {

                    }
                });
    }

    /**
     * Fetches the user's per-service switches and reports through handler: Message.what is 1 on
     * success and 0 on failure. handleMessage is called directly on whichever thread delivers the
     * response.
     */
    public void downloadUserConfig (String userID, final Handler.Callback handler) {

        UserConfigBusiness business = new UserConfigBusiness ();

        business.getUserConfig (userID, new SDGResponseCallback<UserConfigModel> () {
            @Override
            public void onResponse (SDGResponse<UserConfigModel> response) {
                UserConfigModel configModel = response.body ();
                // Runs before the callback, so the handler is notified only after the services are
                // saved.
                parseUserConfig (configModel);
                sendCallback (1);
            }

            @Override
            public void onFailure (SDGResponseError error) {
                Log.d (TAG, "error" + error.getErrorMessage ());
                sendCallback (0);
            }

            private void sendCallback (int param) {
                Message message = new Message ();
                message.what = param;
                handler.handleMessage (message);
            }
        });
    }

    /**
     * Applies each enabled flag only to services already in the database; unknown IDs are skipped
     * and only matched services are saved. Config data that Utils.isEmpty judges empty does
     * nothing.
     */
    private void parseUserConfig (UserConfigModel configModel) {
        if ( !Utils.isEmpty (configModel.getConfigData ())) {
            List<Service> updatedServices;
            ServicesAccessLayer layer = new ServicesAccessLayer ();
            updatedServices = new ArrayList<> ();
            for (UserConfigModel.ConfigDataBean bean : configModel.getConfigData ()) {
                Service service = layer.getServiceWithID (bean.getServiceId ());
                if ( service != null) {
                    service.setEnable (bean.isEnabled ());
                    updatedServices.add (service);
                }
            }
            layer.saveServices (updatedServices);
        }
    }

    /**
     * Parses the bundled asset file. Any exception is only logged, so sections written before the
     * failure stay in the database.
     */
    private void loadDataFromFile (Context context) {

        JSONObject object = JSONLoader.loadJSONObjectFromAssets ("new_service_categories.json", context);
        try {
            parseData (context, object);
        } catch (Exception e) {
            Log.d (TAG, e.toString ());
        }
    }

    /**
     * Writes the sections in turn, so an exception part-way leaves earlier sections saved and
     * later ones untouched; getJSONArray, for example, throws when a key is absent. The
     * categories, services, categoryService, actions, messages, journeyServiceId, announcements
     * and states arrays are required, while journeys, authModes and update are read only when
     * present.
     */
    private void parseData (final Context context, JSONObject object) throws Exception {

        List<Category> categories = new ArrayList<> ();
        JSONArray jsonArray = object.getJSONArray ("categories");
        for (int i = 0; i < jsonArray.length (); i++) {
            JSONObject innerObject = jsonArray.getJSONObject (i);
            Category category = new Gson ().fromJson (innerObject.toString (), Category.class);
            categories.add (category);
        }

        CategoriesAccessLayer categoriesAccessLayer = new CategoriesAccessLayer ();
        categoriesAccessLayer.saveCategories (categories);


        if ( object.has ("journeys")) {
            List<Journey> journeys = new ArrayList<> ();
            JSONArray journeyJsonArray = object.getJSONArray ("journeys");
            Type listType = new TypeToken<List<Journey>> () {
            }.getType ();
            journeys.addAll (new Gson ().fromJson (journeyJsonArray.toString (), listType));
            new JourneysAccessLayer ().saveJourneys (journeys);
        }

        if ( object.has ("authModes")) {
            List<AuthMode> authModes = new ArrayList<> ();
            JSONArray array = object.getJSONArray ("authModes");
            Type listType = new TypeToken<List<AuthMode>> () {
            }.getType ();
            authModes.addAll (new Gson ().fromJson (array.toString (), listType));
            new AuthModesAccessLayer ().saveAuthModes (authModes);
        }


        List<ServiceAuthMode> serviceAuthModes = new ArrayList<> ();
        List<Service> services = new ArrayList<> ();
        JSONArray array = object.getJSONArray ("services");
        for (int i = 0; i < array.length (); i++) {
            JSONObject service = array.getJSONObject (i);
            Service serviceNew = new Gson ().fromJson (service.toString (), Service.class);
            // Quick-access order defaults to the service ID, so service 42 sorts at position 42.
            serviceNew.setQuickAccessSort (serviceNew.getServiceID ());

            services.add (serviceNew);

            // Each auth-mode string becomes one service-to-mode row, and a service with none adds
            // nothing. The rows are saved further down, after the old ones are deleted.
            if ( serviceNew.getAuthModes () != null && serviceNew.getAuthModes ().size () > 0) {
                for (String authMode : serviceNew.getAuthModes ()) {
                    serviceAuthModes.add (new ServiceAuthMode (serviceNew.getServiceID (), authMode));
                }
            }
        }

        // Services are saved here, before the journeyServiceId pass below reads them back by ID.
        ServicesAccessLayer servicesAccessLayer = new ServicesAccessLayer ();
        servicesAccessLayer.saveServices (services);

        List<CategoryService> categoriesServicesList = new ArrayList<> ();
        array = object.getJSONArray ("categoryService");
        for (int i = 0; i < array.length (); i++) {
            JSONObject catService = array.getJSONObject (i);
            CategoryService categoryService =
                    new Gson ().fromJson (catService.toString (), CategoryService.class);

            // A link with no stored row is shown by default and keeps whatever sort order the JSON
            // gave.
            categoryService.setAdded (true);

            // Keep the user's previous choice and ordering for an existing entry
            CategoryService prevCat = MDubaiApplication.getDatabaseInstance ()
                    .getCategoryServiceDao ()
                    .getCategoryService (categoryService.getCategoryID (),
                            categoryService.getServiceID ());

            if ( prevCat != null) {
                categoryService.setAdded (prevCat.isAdded ());
                categoryService.setSortOrder (prevCat.getSortOrder ());
            }

            categoriesServicesList.add (categoryService);
        }

        CategoriesServicesAccessLayers categoryServiceAccessLayer = new CategoriesServicesAccessLayers ();
        categoryServiceAccessLayer.saveCategoriesServices (categoriesServicesList);

        List<Action> actions = new ArrayList<> ();
        JSONArray actionsArray = object.getJSONArray ("actions");
        for (int i = 0; i < actionsArray.length (); i++) {
            JSONObject innerObject = actionsArray.getJSONObject (i);
            Action action = new Gson ().fromJson (innerObject.toString (), Action.class);
            actions.add (action);
        }
        // Actions are saved now, but the static maps stay unchanged until loadActions runs.
        ActionsAccessLayer actionsAccessLayer = new ActionsAccessLayer ();
        actionsAccessLayer.saveActionsList (actions);


        // Messages are collected here but saved only after the journey flags below.
        List<ActionMessage> messagesList = new ArrayList<> ();
        actionsArray = object.getJSONArray ("messages");
        for (int i = 0; i < actionsArray.length (); i++) {
            JSONObject innerObject = actionsArray.getJSONObject (i);
            ActionMessage action = new Gson ().fromJson (innerObject.toString (), ActionMessage.class);
            messagesList.add (action);
        }

        // Journey IDs arrive as strings and go through Integer.parseInt, and IDs with no saved
        // service are skipped. A non-numeric entry such as "x" in ["7","x"] throws before
        // saveServices, so none of this section's flags are saved.
        array = object.getJSONArray ("journeyServiceId");
        List<Service> previousServices = new ArrayList<> (array.length ());

        for (int i = 0; i < array.length (); i++) {
            Service service = servicesAccessLayer.getServiceWithID (Integer.parseInt (array.getString (i)));
            if ( service != null) {
                service.setJourney (true);
                previousServices.add (service);
            }
        }
        servicesAccessLayer.saveServices (previousServices);


        actionsAccessLayer.saveActionsMessagesList (messagesList);


        array = object.getJSONArray ("announcements");
        List<Announcement> announcements = new ArrayList<> (array.length ());

        for (int i = 0; i < array.length (); i++) {
            JSONObject jsonObject = array.getJSONObject (i);
            announcements.add (new Gson ().fromJson (jsonObject.toString (), Announcement.class));
        }

        final AnnouncementsAccessLayer announcementsAccessLayer = new AnnouncementsAccessLayer ();
        // Announcements are replaced rather than merged: the table is emptied first, so an empty
        // array clears them all.
        announcementsAccessLayer.deleteAllAnnouncements ();
        if ( announcements.size () > 0) {
            announcementsAccessLayer.saveAnnouncements (announcements);
        }


        ServicesAuthModeAccessLayer accessLayer = new ServicesAuthModeAccessLayer ();
        // Service auth modes are replaced the same way, rebuilt from the services parsed above.
        accessLayer.deleteAllServiceAuthModes ();
        accessLayer.saveServiceAuthModes (serviceAuthModes);

        array = object.getJSONArray ("states");
        List<ServiceState> serviceStates = new ArrayList<> ();
        for (int i = 0; i < array.length (); i++) {
            JSONObject jsonObject = array.getJSONObject (i);
            // Each state needs integer id, type and mId keys; a missing or non-integer value
            // throws JSONException.
            serviceStates.add (new ServiceState (jsonObject.getInt ("id"),
                    jsonObject.getInt ("type"),
                    jsonObject.getInt ("mId")));
        }
        StateRepository stateRepository = new StateRepository ();
        stateRepository.save (serviceStates);

        // Stores an update prompt only when the latest version is newer and the update is forced.
        // In every other case the three update keys are removed, so a stale prompt disappears once
        // the config stops asking for it.
        if ( object.has ("update")) {
            JSONObject updateAppObject = object.getJSONObject ("update");
            String updatedVersion = updateAppObject.getString ("latestVersion");
            boolean isForceUpdate = updateAppObject.getBoolean ("isForceUpdate");


            String currentAppVersion = Common.getAppVersion (context);
            boolean isUpdateNeeded = false;

            // Identical strings skip the comparison and leave isUpdateNeeded false.
            if ( !currentAppVersion.equals (updatedVersion)) {


                // Example: a current "12.4-qa" against a latest "12.5" becomes "12.4" against
                // "12.5"; the parts compare 12 = 12, then 5 > 4, so an update is needed. Against
                // "12.4.1", the third part compares 0 with 1, which also needs an update.
                currentAppVersion = removeQaOrDevFromVersion (currentAppVersion);
                updatedVersion = removeQaOrDevFromVersion (updatedVersion);


                String[] currentAppVersionSplit = currentAppVersion.split ("\\.");
                String[] availableAppVersionSplit = updatedVersion.split ("\\.");


                // Compare part by part; missing or non-numeric parts count as 0
                for (int i = 0, length = Math.max (currentAppVersionSplit.length, availableAppVersionSplit.length); i < length; i++) {

                    int currentDigit;
                    int availableDigit;

                    try {
                        availableDigit = (i < availableAppVersionSplit.length) ?
                                Integer.parseInt (availableAppVersionSplit[i]) : 0;
                    } catch (NumberFormatException ignore) {
                        availableDigit = 0;
                    }

                    try {
                        currentDigit = (i < currentAppVersionSplit.length) ?
                                Integer.parseInt (currentAppVersionSplit[i]) : 0;
                    } catch (NumberFormatException ignore) {
                        currentDigit = 0;
                    }

                    // The first differing part decides; when every part is equal, as with "12.4"
                    // and "12.4.0", no update is needed.
                    if ( availableDigit > currentDigit ) {
                        isUpdateNeeded = true;
                        break;
                    } else if ( currentDigit > availableDigit ) {
                        isUpdateNeeded = false;
                        break;
                    }
                }
            }


            if ( !isUpdateNeeded || !isForceUpdate) {
                AppPreferences.getInstance (context).removeKey ("UPDATE_APP");
                AppPreferences.getInstance (context).removeKey ("UPDATE_APP_VERSION");
                AppPreferences.getInstance (context).removeKey ("UPDATE_APP_FORCE");
            } else {
                AppPreferences.getInstance (context).saveBoolean ("UPDATE_APP", true);
                AppPreferences.getInstance (context).saveString ("UPDATE_APP_VERSION", updatedVersion);
                // Always true when reached, since this branch requires isForceUpdate.
                AppPreferences.getInstance (context).saveBoolean ("UPDATE_APP_FORCE", isForceUpdate);
            }
        }


    }

    /**
     * Cuts at the first dash only when the text ends in lowercase "-qa" or "-dev", so "12.4-dev"
     * gives "12.4", while "12.4-QA" and any other suffix come back unchanged.
     */
    private String removeQaOrDevFromVersion (String versionText) {
        if ( versionText.endsWith ("-qa") || versionText.endsWith ("-dev")) {
            versionText = versionText.substring (0, versionText.indexOf ("-"));
        }
        return versionText;
    }


    /**
     * Reads the flag that parseData stores only for a forced update to a newer version.
     */
    public static boolean isUpdateNeeded (Context context) {
        return AppPreferences.getInstance (context).getBoolean ("UPDATE_APP");
    }

    /**
     * Declining calls finishAffinity on this activity and then ends the process with System.exit.
     * Accepting opens the store page only when the stored force flag is true.
     */
    public static void showUpdatePrompt (final Activity activity) {
        final boolean isForceUpdate = AppPreferences.getInstance (activity).getBoolean ("UPDATE_APP_FORCE");
        new AlertView.Builder (activity)
                .setTitle (activity.getString (R.string.update_alert))
                .setMessage (activity.getString (R.string.update_alert_message))
                .setNegativeButton (activity.getString (R.string.no_thanks), new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick (DialogInterface dialog, int which) {
                        activity.finishAffinity ();
                        System.exit (0);
                    }
                }).setPositiveButton (activity.getString (R.string.update_now), new DialogInterface.OnClickListener () {
            @Override
            public void onClick (DialogInterface dialog, int which) {
                if ( isForceUpdate ) {
                    UIUtils.showAppStore (activity);
                }
            }
        }).show ();
    }


    /**
     * Fills the caches on first use while actionMap is empty, then looks the event up by its
     * numeric value. Returns null for a null event or for an ID with no configured action.
     */
    public static Action getActionForID (EVENT_ACTION action) {

        if ( actionMap == null || actionMap.size () <= 0 ) {
            loadActions ();
        }

        if( action == null) return null ;
        return actionMap.get (action.getValue ());
    }

    /**
     * An action absent from the config counts as disabled.
     */
    public static boolean isActionEnabled (EVENT_ACTION action) {
        Action configAction = getActionForID (action);

        if ( configAction != null) {
            return configAction.isEnable ();
        }

        return false;
    }


    /**
     * For a disabled action, applies its configured state to view, then returns the same result as
     * isActionEnabled. Enabled or unknown actions leave the view alone.
     */
    public static boolean checkActionForView (final Context context, EVENT_ACTION action, View view) {
        Action configAction = getActionForID (action);

        if ( configAction != null) {
            if ( !configAction.isEnable ()) {
                checkState (context, view, configAction);
            }

        }
        return isActionEnabled (action);
    }


    /**
     * Numeric states that checkState compares with Action.getState; any other state value makes
     * checkState do nothing.
     */
    private enum ACTION_STATE {
        HIDE(0), SHOW_MESSAGE(1);

        private int val;

        ACTION_STATE (int i) {
            val = i;
        }

        public int getValue () {
            return val;
        }
    }

    /**
     * HIDE acts only when a view is given, and SHOW_MESSAGE only when view is null; the other
     * combinations do nothing.
     */
    private static void checkState (final Context context, final View view, final Action action) {

        if ( action.getState () == ACTION_STATE.HIDE.getValue () && view != null) {
            view.setVisibility (View.GONE);
        } else if ( action.getState () == ACTION_STATE.SHOW_MESSAGE.getValue () && view == null) {
            MDubaiAlertView.showAlertWithMessage (context, getMessageForId (action.getMessageId ()));
        }
    }

    /**
     * Copies every action and message from the database into the static maps, keyed by action ID
     * and message ID; when an ID repeats, the last row read wins.
     */
    public static void loadActions () {

        ActionsAccessLayer actionsAccessLayer = new ActionsAccessLayer ();
        List<Action> actions = actionsAccessLayer.getAllActions ();

        for (Action action : actions) {
            actionMap.put (action.getActionID (), action);
        }


        List<ActionMessage> messages = actionsAccessLayer.getAllActionMessages ();
        for (ActionMessage actionMessage : messages) {
            actionMessagesMap.put (actionMessage.getId (), actionMessage);
        }

        // Runs after the maps are filled, because isActionEnabled reads actionMap.
//PENDING         YearOfGivingDialog.setEnabled (isActionEnabled (EVENT_ACTION.EVENT_YEAR_OF_GIVING));
    }

    /**
     * Looks up the cached message and returns its localized "desc" field through
     * LocalizationUtility.
     */
    private static String getMessageForId (int messageId) {
        return LocalizationUtility.getLocalizableObject (actionMessagesMap.get (messageId), "desc");
    }

    /**
     * Returns null for an ID that has not been loaded into the cache.
     */
    public static ActionMessage getMessage (int messageId) {
        return actionMessagesMap.get (messageId);
    }
}
