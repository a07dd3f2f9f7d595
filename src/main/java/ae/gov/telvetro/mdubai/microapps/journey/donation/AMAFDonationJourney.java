/*
 * A fragment that runs the AMAF donation journey on the journey framework. newInstance builds its
 * arguments: a request with the journey id and locale, colors from the current service category
 * (falling back to the category for the car-insurance service id), and a config with the base URL
 * and endpoint path. onCreate fills in those arguments if they are missing, then registers the
 * fragment on a new Otto bus. Through that bus its producers supply the activity, parameters and
 * config, and its subscribers handle pushes, triggers and button callbacks. Payment requests get a
 * timestamp appended, and a successful payment opens the transaction history.
 */
package ae.gov.telvetro.mdubai.microapps.journey.donation;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.journey.JourneyId;
import ae.gov.telvetro.mdubai.microapps.journey.MDubaiJourneyBase;
import ae.gov.telvetro.ui.ShareUtil;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.belvatro.journeyflow.business.JourneyBusiness;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Trigger;
import ae.gov.belvatro.journeyflow.model.payment.JourneyPaymentRequestParams;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdemex.mdubai.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.util.Date;

public class AMAFDonationJourney extends MDubaiJourneyBase {

    private JourneyParameters parameters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opened from ServicesManager's map, the fragment comes without the journey's arguments.
        if (getArguments() == null || !getArguments().containsKey("journeyRequest")) {
            // Default arguments come from newInstance(null), and any existing arguments are merged
            // over them with putAll, where existing keys win. This runs before super.onCreate.
            // Note that newInstance also resets JourneyBusiness.OFFLINE.
            Bundle journeyArgs = newInstance(null).getArguments();
            if (getArguments() != null) {
                journeyArgs.putAll(getArguments());
            }
            setArguments(journeyArgs);
        }
        super.onCreate(savedInstanceState);
        // Registering activates this fragment's @Subscribe and @Produce methods on a bus that is
        // private to this fragment.
        bus = new Bus();
        bus.register(this);

        Bundle args = getArguments();
        if (args != null && args.containsKey("journeyParameters")) {
            // If the key is absent, parameters stays null, and getJourneyParameters then produces
            // null.
            parameters = args.getParcelable("journeyParameters");
        }
        setTitle(getString(R.string.dashboard_amaf_donation));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendMessageToActivity(FragmentMessages.HIDE_APP_BAR_SHADOW);
    }


    @Subscribe
    @Override
    public void pushFragment(UIBaseFragment fragment) {
        super.pushFragment(fragment);
    }

    @Subscribe
    @Override
    public void triggerAction(final Trigger trigger) {
        super.triggerAction(trigger);
    }

    @Subscribe
    @Override
    public void onButtonCallback(ComponentCallback componentCallback) {
        // Only "#SHARE" is handled here; every other name goes to the base class. A null component
        // name would make this string switch throw.
        switch (componentCallback.getComponentName()) {
            case "#SHARE":
                // This shares the fragment's current root view.
                ShareUtil.shareView(getActivity(), 0, getView());
                break;
            default:
                super.onButtonCallback(componentCallback);
                break;
        }
    }

    @Produce
    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Produce
    @Override
    public JourneyParameters getJourneyParameters() {
        return parameters;
    }

    @Produce
    @Override
    public JourneyConfig getJourneyConfig() {
        return mJourneyConfig;
    }

    /**
     * Change title bar title
     *
     * @param title
     */
    @Override
    public void setTitle(String title) {
        // A null or empty title is ignored, so the previous title stays.
        if (!TextUtils.isEmpty(title)) {
            super.setTitle(title);
        }
    }

    @Override
    protected boolean isOfflineOrUaePass() {
        // This mirrors the static OFFLINE flag, which newInstance always sets to false.
        if (JourneyBusiness.OFFLINE) {
            return true;
        } else {
            return false;
        }
    }

    public static AMAFDonationJourney newInstance(String jsonContent) {
        return newInstance(jsonContent, null);
    }

    public static AMAFDonationJourney newInstance(String jsonContent, JourneyRequest journeyRequest) {
        if (journeyRequest == null) {
            journeyRequest = new JourneyRequest();
        }
        // The request uses JourneyId.AMAF_DONATION, while getJourneyId returns a value from a
        // different enum.
        journeyRequest.setJourney(JourneyId.AMAF_DONATION.getValue());
        journeyRequest.setLang(LocalizationUtility.getLocale());

        /* get category*/
        Category category = ServicesManager.getCurrentCategory();
        if (category == null) {
            // When no category is current, the category for the car-insurance service id supplies
            // the journey colors.
            category = new CategoriesAccessLayer().getCategoryByServiceID(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_CAR_INSURANCE.getValue());
        }
        JourneyParameters parameters = new JourneyParameters();
        parameters.setJourneyColorStart(category.getColorFrom());
        parameters.setJourneyColorEnd(category.getColorTo());

        Bundle args = new Bundle();
        args.putParcelable("journeyRequest", journeyRequest);
        args.putParcelable("journeyParameters", parameters);
        JourneyConfig config = new JourneyConfig();
        config.setBaseURL(MDubaiUrls.JOURNEY_BASE_URL);
        // The endpoint path is stored next to the base URL in the config, which travels in the
        // arguments under "config_key".
        config.setSubURL("secure/sdg/paperless/5.0.0/api/journey");
        args.putParcelable("config_key", config);
        // This static flag is shared, so building any instance here turns offline mode off
        // globally.
        JourneyBusiness.OFFLINE = false;

        AMAFDonationJourney fragment = new AMAFDonationJourney();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getJourneyId() {
        return ae.gov.telvetro.utils.Enum.JOURNEY_TYPE.JOURNEY_ID_AMAF_DONATIONS.getValue();
    }

    @Override
    protected JourneyPaymentRequestParams[] getUpdatedPaymentParams(JourneyPaymentRequestParams[] currentParams) {
        // The array is grown by one slot and the timestamp goes last. For example, three current
        // params give four, with the timestamp at index 3. Its value is epoch milliseconds as a
        // decimal string.
        JourneyPaymentRequestParams[] updatedParams = new JourneyPaymentRequestParams[currentParams.length + 1];
        System.arraycopy(currentParams, 0, updatedParams, 0, currentParams.length);
        JourneyPaymentRequestParams timestamp = new JourneyPaymentRequestParams();
        timestamp.setName("timestamp");
        timestamp.setValue(String.valueOf(new Date().getTime()));
        updatedParams[currentParams.length] = timestamp;
        return updatedParams;
    }

    @Override
    protected void onPaymentSuccess(TransactionResponse transactionResponse) {
        // After a successful payment, the transaction history opens under the "AMAF Donations"
        // label.
        openViewTransactionHistory("AMAF Donations");
    }

}
