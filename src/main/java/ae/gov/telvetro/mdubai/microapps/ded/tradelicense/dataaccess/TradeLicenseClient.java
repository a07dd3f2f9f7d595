/*
 * Fetches trade licence data over HTTP and reshapes the raw JSON replies. getTradeLicenses sends a
 * MyID username to the licence details path, and getTradeLicenseInquiry sends a licence number to
 * the inquiry path. Each passes its own reusable RequestParams field and names the response class
 * getJsonResponse should build. The overridden filterResponse tells the two replies apart by URL:
 * the details reply becomes a JSON array of TradeLicenseResponse objects or the service's error
 * object, and any other reply becomes one TradeLicenseInquiryResponse. The constructor chooses the
 * base URL and, in debug, basic-auth credentials.
 */
package ae.gov.telvetro.mdubai.microapps.ded.tradelicense.dataaccess;

import ae.gov.telvetro.handlers.DSGJsonResponseHandler;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiHttpClient;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.business.TradeLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.model.LicenseActivity;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.model.TradeLicense;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.response.TradeLicenseInquiryResponse;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.response.TradeLicenseResponse;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.ApplicationLoader;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TradeLicenseClient extends MDubaiHttpClient {

    private final static String RELATIVE_LICENSE_DETAILS_WEB_SERVICE_PATH = "ded/tradelicense/1.0.1/licensedetails";
    private final static String RELATIVE_LICENSE_INQUIRY_WEB_SERVICE_PATH = "ded/tradelicense/1.0.1/inquiry";
    private String mMyIdUsername;
    /**
     * Created once and reused by every getTradeLicenses call on this client; each call puts MYID
     * into it again.
     */
    private final RequestParams mTradeLicenseDetailsRequestParams = new RequestParams();
    /**
     * Reused by every inquiry. When the model has no licence number nothing is put, so the request
     * carries whatever an earlier inquiry on this client left there, or no parameters at all.
     */
    private final RequestParams mTradeLicenseInquiryRequestParams = new RequestParams();

    public TradeLicenseClient(Context context) {
        super(context);
        // Outside debug the base URL comes from MDubaiUrls; in debug a QA host is used along with
        // the QA basic-auth credentials.
        if (!isDebug()) {
            setBaseUrl(MDubaiUrls.BASE_URL);
        } else {
            setBaseUrl("https://api.qa.example/secure/");
            setBasicAuth(MDubaiUrls.QA_BASIC_AUTH_USER_NAME, MDubaiUrls.QA_BASIC_AUTH_PASSWORD);
        }
        setFilter(true);
        ApplicationLoader.addGeneralProgressStatusListener(this);
    }

    public void getTradeLicenses(Context pContext, TradeLicense pInputModel, String pIMyIDUsername, DSGJsonResponseHandler pResponseHandler) {
        mTradeLicenseDetailsRequestParams.put("MYID", pIMyIDUsername);
        // The details path goes through transformUrl only when USE_MOCK_SERVICES is set;
        // TradeLicenseResponse.class tells getJsonResponse what to build from the reply.
        getJsonResponse(pContext, TradeLicenseLogicLayer.USE_MOCK_SERVICES ? transformUrl(RELATIVE_LICENSE_DETAILS_WEB_SERVICE_PATH) : RELATIVE_LICENSE_DETAILS_WEB_SERVICE_PATH, pResponseHandler, mTradeLicenseDetailsRequestParams, TradeLicenseResponse.class);
    }

    public void getTradeLicenseInquiry(Context pContext, TradeLicense pInputModel, DSGJsonResponseHandler pResponseHandler) {
        // MYID here comes from the cached MyID user, not from a parameter, and is added only
        // together with the licence number.
        if (pInputModel.hasLicenseNumber()) {
            mTradeLicenseInquiryRequestParams.put("MYID", CacheManager.INSTANCE.getMyIdUser());
            mTradeLicenseInquiryRequestParams.put("licenseNumber", pInputModel.getLicenseNumber());
        }
        getJsonResponse(pContext, RELATIVE_LICENSE_INQUIRY_WEB_SERVICE_PATH, pResponseHandler, mTradeLicenseInquiryRequestParams, TradeLicenseInquiryResponse.class);
    }

    /**
     * Flattens the licence details or inquiry JSON into the shape the response classes expect.
     */
    @Override
    protected String filterResponse(String pResponseString, String pUrl) throws Exception {
        // Malformed JSON or any missing key below throws JSONException, which leaves through the
        // throws clause instead of returning a partial result.
        JSONObject object = new JSONObject(pResponseString);
        // A URL equal to the details path, as returned by transformUrl, takes the licence list
        // branch; every other URL is read as an inquiry reply.
        if (pUrl.equals(transformUrl(RELATIVE_LICENSE_DETAILS_WEB_SERVICE_PATH))) {
            // A UserLicense with an error and no Licenses is returned as its own JSON text, so the
            // caller receives the error object instead of a list. An error next to Licenses still
            // takes the list branch.
            if (object.getJSONObject("UserLicense").has("error") && !object.getJSONObject("UserLicense").has("Licenses")) {
                return new JSONObject(pResponseString).getString("UserLicense");
            } else {
                List<TradeLicenseResponse> tradelicenseArray = new ArrayList<>();
                // Licenses goes through convertJsonObjectIntoJsonArray, and the result is read as
                // an object whose License key holds the array walked below.
                String licenseJsonArray = convertJsonObjectIntoJsonArray("License", object.getJSONObject("UserLicense").getString("Licenses"));
                JSONArray license = new JSONObject(licenseJsonArray).getJSONArray("License");
                // Every entry needs tradeName and licenseType objects plus issueDate, expiryDate
                // and licenseNumber; one missing key fails the whole reply rather than skipping
                // that licence.
                for (int i = 0; i < license.length(); i++) {
                    JSONObject licenseTradeName = license.getJSONObject(i);
                    JSONObject tradeName = licenseTradeName.getJSONObject("tradeName");
                    JSONObject licenseType = licenseTradeName.getJSONObject("licenseType");
                    TradeLicenseResponse tradeLicense = new TradeLicenseResponse();
                    tradeLicense.setTypeAR(licenseType.getString("licenseTypeAr"));
                    tradeLicense.setTypeEN(licenseType.getString("licenseTypeEn"));
                    tradeLicense.setTypeCode(licenseType.getString("licenseTypeID"));
                    tradeLicense.setTradeNameSerialNumber(tradeName.getInt("tradeNameID"));
                    tradeLicense.setNameAR(tradeName.getString("tradeNameAr"));
                    tradeLicense.setNameEN(tradeName.getString("tradeNameEn"));
                    tradeLicense.setIssueDate(Utils.getGMTParsedDate(licenseTradeName.getString("issueDate")));
                    tradeLicense.setExpiryDate(Utils.getGMTParsedDate(licenseTradeName.getString("expiryDate")));
                    tradeLicense.setNumber(licenseTradeName.getInt("licenseNumber"));
                    tradelicenseArray.add(tradeLicense);
                }
                // Gson writes one object per licence, in the order received; an empty License
                // array yields "[]".
                return new Gson().toJson(tradelicenseArray);
            }
        } else {
            JSONObject tradeLicenseDetails = object.getJSONObject("LicenseDetails");
            JSONObject license = tradeLicenseDetails.getJSONObject("license");
            JSONObject tradeName = license.getJSONObject("tradeName");
            JSONObject licenseStatus = license.getJSONObject("licenseStatus");
            JSONObject licenseAddress = license.getJSONObject("licenseAddress");
            TradeLicenseInquiryResponse tradeLicenseResponse = new TradeLicenseInquiryResponse();

            tradeLicenseResponse.setAddressAR(licenseAddress.getString("addressAr"));
            tradeLicenseResponse.setAddressEN(licenseAddress.getString("addressEn"));
            tradeLicenseResponse.setTradeNameAR(tradeName.getString("tradeNameAr"));
            tradeLicenseResponse.setTradeNameEN(tradeName.getString("tradeNameEn"));
            tradeLicenseResponse.setLicenseStatusAR(licenseStatus.getString("licenseStatusAr"));
            tradeLicenseResponse.setLicenseStatusEN(licenseStatus.getString("licenseStatusEn"));
            tradeLicenseResponse.setCommunityAR(licenseAddress.getJSONObject("community").getString("communityAr"));
            tradeLicenseResponse.setCommunityEN(licenseAddress.getJSONObject("community").getString("communityEN"));
            // Coordinates are optional. A value Utils.isEmpty reports as empty, or the text "null"
            // in any case, leaves latitude unset so it stays null, while "25.2" becomes 25.2. The
            // key itself must exist, and non-numeric text throws NumberFormatException. Longitude
            // below follows the same rule.
            if (!Utils.isEmpty(licenseAddress.getString("latitude")) &&
                    !licenseAddress.getString("latitude").equalsIgnoreCase("null")) {
                tradeLicenseResponse.setLatitude(Double.parseDouble(licenseAddress.getString("latitude")));
            }
            if (!Utils.isEmpty(licenseAddress.getString("longitude")) &&
                    !licenseAddress.getString("longitude").equalsIgnoreCase("null")) {
                tradeLicenseResponse.setLongitude(Double.parseDouble(licenseAddress.getString("longitude")));
            }

            JSONObject commerceRegistry = license.getJSONObject("commerceRegistry");
            tradeLicenseResponse.setLegalTypeAR(commerceRegistry.getJSONObject("legalType").getString("legalTypeAr"));
            tradeLicenseResponse.setLegalTypeEN(commerceRegistry.getJSONObject("legalType").getString("legalTypeEn"));

            // Each contact is matched on desc ignoring case: MobileNo, Phone and Faxno fill their
            // field and any other desc is dropped. A repeated desc overwrites the earlier one, so
            // with two Phone entries the second number wins.
            JSONArray contactNumbers = license.getJSONObject("contactNumbers").getJSONArray("contactNumber");
            for (int i = 0; i < contactNumbers.length(); i++) {
                if (contactNumbers.getJSONObject(i).getString("desc").equalsIgnoreCase("MobileNo")) {
                    tradeLicenseResponse.setMobileNo(contactNumbers.getJSONObject(i).getString("number"));
                } else if (contactNumbers.getJSONObject(i).getString("desc").equalsIgnoreCase("Phone")) {
                    tradeLicenseResponse.setPhoneNo(contactNumbers.getJSONObject(i).getString("number"));
                } else if (contactNumbers.getJSONObject(i).getString("desc").equalsIgnoreCase("Faxno")) {
                    tradeLicenseResponse.setFaxNo(contactNumbers.getJSONObject(i).getString("number"));
                }
            }

            ArrayList<LicenseActivity> activitiesArray = new ArrayList<>();
            // Activities are normalised the same way as the licence list; each entry needs both
            // descriptionAr and descriptionEn.
            String activityArray = convertJsonObjectIntoJsonArray("activity", license.getJSONObject("commerceRegistry").getString("activities"));
            JSONArray activityJSON = new JSONObject(activityArray).getJSONArray("activity");
            for (int i = 0; i < activityJSON.length(); i++) {
                LicenseActivity activity = new LicenseActivity();
                activity.setDescriptionAr(activityJSON.getJSONObject(i).getString("descriptionAr"));
                activity.setDescriptionEn(activityJSON.getJSONObject(i).getString("descriptionEn"));
                activitiesArray.add(activity);
            }
            tradeLicenseResponse.setActivities(activitiesArray);
            tradeLicenseResponse.setExpiryDate(Utils.getGMTParsedDate(license.getString("expiryDate")));
            tradeLicenseResponse.setLicenseNo(license.getInt("licenseNumber"));
            // Gson writes the object under the @SerializedName keys of
            // TradeLicenseInquiryResponse, so addressAR appears as "Address_A". Fields left null,
            // such as a skipped latitude, are omitted, as Gson drops nulls by default.
            return new Gson().toJson(tradeLicenseResponse);
        }
    }

    /**
     * With USE_MOCK_SERVICES set, each "1.0.0/" in the path becomes "1.0.0.mock/"; a path without
     * that text, or any path with the flag off, comes back unchanged.
     */
    private String transformUrl(String pUrl) {
        return TradeLicenseLogicLayer.USE_MOCK_SERVICES ? pUrl.replace("1.0.0/", "1.0.0.mock/") : pUrl;
    }
}
