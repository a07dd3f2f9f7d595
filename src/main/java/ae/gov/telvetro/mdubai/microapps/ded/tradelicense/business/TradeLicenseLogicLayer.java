/*
 * Fetches DED trade licences through TradeLicenseClient and turns the client's handler callbacks
 * into SDGResponseCallback answers. The list request adds the cached MyID user; the inquiry
 * request takes a licence number inside its TradeLicense input. Successes are handed on through
 * sendSuccessMessage, and failures are wrapped in SDGResponseError after the base handler has seen
 * them.
 */
package ae.gov.telvetro.mdubai.microapps.ded.tradelicense.business;

import ae.gov.telvetro.handlers.DSGClientArgs;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.dataaccess.BaseLogicLayer;
import ae.gov.telvetro.mdubai.appbase.handlers.DSGResponseHandler;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.dataaccess.TradeLicenseClient;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.model.TradeLicense;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.response.TradeLicenseInquiryResponse;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.response.TradeLicenseResponse;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * DED's trade licences of the MyID user: their list, and one licence's details by its number.
 * Answers come to the newer callbacks; a refusal of the service becomes a failure with its text.
 */
public class TradeLicenseLogicLayer extends BaseLogicLayer {

    /** The client reads the mock services' paths instead when this is set. */
    public static final boolean USE_MOCK_SERVICES = false;

    /**
     * Kept typed so the DED-specific requests can be called; the same object is also stored in the
     * inherited client field.
     */
    private final TradeLicenseClient tradeLicenseClient;
    private final String serviceId;

    public TradeLicenseLogicLayer(String serviceId) {
        super(MDubaiApplication.getAppContext());
        this.serviceId = serviceId;
        tradeLicenseClient = new TradeLicenseClient(mContext);
        // The inherited client field is set so the base class refers to this same client instance.
        client = tradeLicenseClient;
    }

    /**
     * The service id as SERVICE_TYPE.getId() gives it, a number.
     */
    public TradeLicenseLogicLayer(int serviceId) {
        this(String.valueOf(serviceId));
    }

    public void getTradeLicensesResponse(TradeLicense input, final SDGResponseCallback<List<TradeLicenseResponse>> callback) {
        tradeLicenseClient.getTradeLicenses(mContext, input, CacheManager.INSTANCE.getMyIdUser(), new DSGResponseHandler() {
            @Override
            public void handleSuccessResponse(DSGJsonResponse[] response, DSGClientArgs args) {
                List<TradeLicenseResponse> licenses = new ArrayList<>();
                // Each array entry is cast to TradeLicenseResponse, keeping the array's order,
                // which the screen's rows follow.
                for (DSGJsonResponse license : response) {
                    licenses.add((TradeLicenseResponse) license);
                }
                sendSuccessMessage(licenses, callback);
            }

            @Override
            public void handleSuccessResponse(DSGJsonResponse response, DSGClientArgs args) {
                // A single entry is the service's refusal of the list.
                String error = response == null ? null : ((TradeLicenseResponse) response).getError();
                // A null response gives a Throwable without a message, which TradeLicenseVC shows
                // as its no-licences text.
                callback.onFailure(new SDGResponseError(new Throwable(error)));
            }

            @Override
            public void handleFailedResponse(Context context, DSGClientArgs args, Throwable throwable) {
                // The base handling runs before the caller's onFailure, so it happens whatever the
                // caller then does with the failure.
                super.handleFailedResponse(context, args, throwable);
                callback.onFailure(new SDGResponseError(throwable));
            }
        });
    }

    public void getTradeLicenseInquiryResponse(TradeLicense input, final SDGResponseCallback<TradeLicenseInquiryResponse> callback) {
        tradeLicenseClient.getTradeLicenseInquiry(mContext, input, new DSGResponseHandler() {
            @Override
            public void handleSuccessResponse(DSGJsonResponse response, DSGClientArgs args) {
                sendSuccessMessage((TradeLicenseInquiryResponse) response, callback);
            }

            @Override
            public void handleFailedResponse(Context context, DSGClientArgs args, Throwable throwable) {
                super.handleFailedResponse(context, args, throwable);
                callback.onFailure(new SDGResponseError(throwable));
            }
        });
    }

    /**
     * Returns the text form given to either constructor: for example, 12 passed as an int is held
     * as "12".
     */
    public String getServiceId() {
        return serviceId;
    }
}
