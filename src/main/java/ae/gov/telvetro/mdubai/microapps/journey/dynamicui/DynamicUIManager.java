/*
 * Builds the argument bundles and the intro sequence for the dynamic journey screen hosted by
 * DynamicUIVC. getBundleForMicroService looks up the service to decide whether an intro is shown.
 * It then calls getRequestBundle, which resolves the journey from the service id or from a journey
 * id or name. From that journey it fills in the request, the styling parameters and the endpoint
 * config, and stores them under the keys the screen reads. getIntroBundleForMicroService and
 * getIntroScreenSequence do the same for the intro screen with fixed defaults and a JSON asset
 * template. The class holds no state, so its methods can be called in any order.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAuthModeAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Sequence;
import ae.gov.belvatro.journeyflow.utils.JSONUtils;

import android.content.Context;
import android.os.Bundle;

import com.ixdemex.mdubai.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DynamicUIManager {



    /**
     * Back stack tag that DynamicUIVC.popToRootViewController looks for, so that it pops only back
     * to that marker instead of to the navigation root.
     */
    public static final String EMPTY_DYNAMIC_FRAGMENT_TAG = "empty_dynamic_fragment";


    /**
     * The service lookup runs only when an id is given, so a null id always yields
     * showIntroSequence false. The result is never null: if getRequestBundle finds no journey and
     * the caller passed no bundle, a fresh empty bundle is used.
     */
    public Bundle getBundleForMicroService(Integer journeyServiceId, JourneyRequest journeyRequest, Bundle bundle, String journeyName) {

        // -- Load Service Object
        ServicesAccessLayer servicesAccessLayer = new ServicesAccessLayer();
        Service service = null;
        if (journeyServiceId != null) {
            service = servicesAccessLayer.getServiceWithID(journeyServiceId);
        }

        boolean isShowIntroSequence = false;
        if (service != null) {
            if (service.isShowIntro()) {
                isShowIntroSequence = true;
            }
        }
        // May return the caller's own bundle unchanged, or null, when no journey matches; the null
        // case is covered just below.
        Bundle arguments = getRequestBundle(journeyServiceId, journeyRequest, bundle, journeyName, isShowIntroSequence);
        if (arguments == null) {
            arguments = new Bundle();
        }

        // Written last, so this value overrides any showIntroSequence the caller's bundle already
        // held.
        arguments.putBoolean("showIntroSequence", isShowIntroSequence);

        return arguments;
    }

    private Bundle getRequestBundle(Integer journeyServiceId, JourneyRequest journeyRequest, Bundle bundle, String journeyName, boolean isShowIntroSequence) {
        // -- Load Journey Object
        JourneysAccessLayer journeysAccessLayer = new JourneysAccessLayer();
        Journey journey;

        if (journeyServiceId != null) {
            journey = journeysAccessLayer.getJourneyByServiceId(journeyServiceId);
        } else {
            // The journey name may hold either a numeric journey id or a journey name
            try {
                // Lets one string carry either form: "42" resolves through getJourneyById(42),
                // while a non-numeric name, or null, makes parseInt throw, and the catch retries
                // the lookup by name.
                int id = Integer.parseInt(journeyName);
                journey = journeysAccessLayer.getJourneyById(id);
            } catch (Exception e) {
                journey = journeysAccessLayer.getJourneyByName(journeyName);
            }
        }
        if (journey == null) {
            // Either lookup path stops here. The caller's bundle comes back as given, possibly
            // null, with no journey keys added.
            return bundle;
        }

        if (journeyRequest == null) {
            journeyRequest = new JourneyRequest();
        }
        // Only missing fields are filled in, so values the caller already set on the request win
        // over the stored journey's name, the current locale and the journey's default sequence.
        journeyRequest.setJourney(journeyRequest.getJourney() == null ? journey.getName() : journeyRequest.getJourney());
        journeyRequest.setLang(journeyRequest.getLang() == null ? LocalizationUtility.getLocale() : journeyRequest.getLang());
        journeyRequest.setSequence(journeyRequest.getSequence() == null ? journey.getSequenceName() : journeyRequest.getSequence());
        Category category = ServicesManager.getCurrentCategory();
        // The category lookup by service id is a fallback for when no current category is set;
        // without a service id, a missing category leads to the fixed default colours.
        if(category == null && journeyServiceId != null) {
            CategoriesAccessLayer categoriesAccessLayer = new CategoriesAccessLayer();
            category = categoriesAccessLayer.getCategoryByServiceID(journeyServiceId);
        }
        // -- Load Journey Parameters Object
        JourneyParameters journeyParameters = new JourneyParameters();
        // Gradient colours come from the category when one was found; otherwise both ends use the
        // fixed hex defaults.
        journeyParameters.setJourneyColorStart(category != null ? category.getColorFrom() : "#1D63A9");
        journeyParameters.setJourneyColorEnd(category != null ? category.getColorTo() : "#28AEE5");
        journeyParameters.setJourneyId(journey.getJourneyID());

        // -- Load JourneyConfig Object
        JourneyConfig journeyConfig = new JourneyConfig();
        // Base and sub URL both come from the journey's endpoint when it has one; otherwise both
        // fall back to the app-wide journey URL and the fixed sub path.
        journeyConfig.setBaseURL(journey.getEndPoint() != null ? journey.getEndPoint().getBaseUrl() : MDubaiUrls.JOURNEY_BASE_URL);
        journeyConfig.setSubURL(journey.getEndPoint() != null ? journey.getEndPoint().getSubUrl() : "secure/sdg/paperless/5.0.0/api/journey");
        // Auth modes are set only when a service id is known, so journeys opened by id or name
        // leave them unset on the config.
        if (journeyServiceId != null) {
            ServicesAuthModeAccessLayer servicesAuthModeAccessLayer = new ServicesAuthModeAccessLayer();
            journeyConfig.setAuthModes(servicesAuthModeAccessLayer.getAuthModesForService(journeyServiceId));
        }

        // -- Load Arguments
        if (bundle == null) {
            bundle = new Bundle();
        }
        // These keys are the contract with DynamicUIVC: onCreate reads journeyParameters from
        // them, and journeyId is stored as well so the id is available without unparcelling.
        bundle.putBoolean("sendIntroHeader", journey.isSendIntroHeader());
        bundle.putParcelable("journeyRequest", journeyRequest);
        bundle.putParcelable("journeyParameters", journeyParameters);
        bundle.putParcelable("config_key", journeyConfig);
        bundle.putInt("journeyId", journey.getJourneyID());

        return bundle;
    }

    /**
     * Builds intro arguments without any journey lookup: a fixed endpoint and fixed colours,
     * showIntroSequence forced true, and serviceId only when one is given. No journeyRequest is
     * stored, unlike getRequestBundle.
     */
    public Bundle getIntroBundleForMicroService( Bundle bundle, Integer serviceId) {
        // -- Load Arguments
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("showIntroSequence",true);
        if (serviceId != null) {
            bundle.putInt("serviceId",serviceId);
        }
        // -- Load JourneyConfig Object
        JourneyConfig journeyConfig = new JourneyConfig();
        journeyConfig.setBaseURL(MDubaiUrls.JOURNEY_BASE_URL);
        journeyConfig.setSubURL("secure/sdg/paperless/5.0.0/api/journey");

        bundle.putParcelable("config_key", journeyConfig);
        JourneyParameters journeyParameters = new JourneyParameters();
        journeyParameters.setJourneyColorStart("#1D63A9");
        journeyParameters.setJourneyColorEnd("#28AEE5");
        bundle.putParcelable("journeyParameters", journeyParameters);
        return bundle;
    }

    public Sequence getIntroScreenSequence(Context context, Integer serviceId) {

        JSONUtils util = new JSONUtils();
        // Returns null when the asset cannot be loaded; otherwise the template's placeholders are
        // filled before Gson turns it into a Sequence.
        String json = util.loadJSONFromAsset(context, "/intro1");
        if (json != null) {

            if(MdubaiCache.getInstance().isGuestLogin(context)){
                // A guest session gets a login button whose value uses the same "#LOG_IN" prefix
                // that DynamicUIVC.onButtonCallback checks for on journeyAction.
                json =  json.replace("{buttonTitle}", context.getString(R.string.lbl_noraml_login));
                json =  json.replace("{buttonValue}", "#LOG_IN");
            }else {
                json = json.replace("{buttonTitle}", context.getString(R.string.lbl_start));
                // Signed-in users get a start button carrying the service id, e.g. serviceId 7
                // gives "#SERVICE:7"; a null id is concatenated as the text "null".
                json = json.replace("{buttonValue}", "#SERVICE:" + serviceId);
            }

            Gson gSON = new Gson();
            Type sequenceType = new TypeToken<Sequence>() {}.getType();
            return gSON.fromJson(json, sequenceType);
        }
        return null;
    }


}
