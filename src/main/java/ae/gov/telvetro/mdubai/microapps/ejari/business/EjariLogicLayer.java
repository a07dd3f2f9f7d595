/*
 * Fetches Ejari tenancy contracts and their reference lookups over an HTTP client, and merges
 * contracts found by the user's Emirates ID with contracts the user saved in user data.
 * loadAllEjariContracts runs a strict chain: five lookup requests run one after another and fill
 * the static maps, then the Emirates ID enquiry runs, then saved user data is read. The two
 * contract lists are merged by contract number before a single success or failure reaches the
 * caller. The static lookup maps are shared by all instances and are read through the static
 * getters until clearLookups empties them. Contract details can also be fetched for a list of
 * saved contracts, or by contract number, UDB number or license, and saved entries can be deleted
 * from user data. Response bodies from the client pass through filter(), which unwraps each
 * endpoint's envelope before the body is parsed.
 */
package ae.gov.telvetro.mdubai.microapps.ejari.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.ejari.dataaccess.EjariInterface;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariArea;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariCountry;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariProperty;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariPropertySubType;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariPropertyUsage;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariUserDataModel;
import ae.gov.telvetro.mdubai.microapps.ejari.response.AssociatedPropertyDetails;
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariAreasResponse;
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariContractDetailResponse;
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariCountryResponse;
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariPropertyResponse;
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariPropertySubTypeResponse;
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariPropertyUsageResponse;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.network.SDGHttpResponseFilter;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the logic layer that issues Ejari requests and as the response filter installed on
 * its own client, so one instance sends requests and also rewrites their response bodies.
 */
public class EjariLogicLayer extends MDubaiLogicLayer implements SDGHttpResponseFilter {

    /**
     * Static lookup caches keyed by each item's numeric id. They outlive any instance, a later
     * load overwrites an entry with the same id, and in this class only clearLookups removes
     * entries.
     */
    private static Map<Integer, EjariCountry> EJARI_COUNTRY_LOOKUPS = new HashMap<>();
    private static Map<Integer, EjariArea> EJARI_AREAS_LOOKUPS = new HashMap<>();
    private static Map<Integer, EjariProperty> EJARI_PROPERTY_TYPE_LOOKUPS = new HashMap<>();
    private static Map<Integer, EjariPropertySubType> EJARI_PROPERTY_SUB_TYPE_LOOKUPS = new HashMap<>();
    private static Map<Integer, EjariPropertyUsage> EJARI_PROPERTY_USAGE_LOOKUPS = new HashMap<>();

    /**
     * Created in the constructor and replaced by a fresh instance for the same service id on each
     * saved-contract read; deleteContract uses whichever instance is current.
     */
    private UserDataBusiness2 userDataBusiness;
    /**
     * Created from the client after its headers and base URL are set, so requests built from it go
     * through that configured client.
     */
    private EjariInterface ejariInterface;

    /**
     * Converts a numeric service id to text so that both constructors share the same setup.
     */
    public EjariLogicLayer(int serviceId) {
        this(String.valueOf(serviceId));
    }

    public EjariLogicLayer(String serviceId) {
        // The Content-Type header is removed and the requester is created on this same client, and
        // installing this object as the HTTP filter routes the client's response bodies through
        // filter().
        client = new AppHttpClient(MDubaiUrls.EJARI_URL);
        client.removeHeader("Content-Type");
        ejariInterface = client.createRequester(EjariInterface.class);
        client.setHttpFilter(this);
        // serviceId is an inherited field: getServiceId returns it, and
        // checkCurrentEjariOnUserData reuses it when it rebuilds the user-data helper.
        this.serviceId = serviceId;
        userDataBusiness = new UserDataBusiness2(serviceId);
    }

    /**
     * Public entry point. It does not fetch contracts directly but starts the lookup chain, whose
     * last step fetches and merges them, so the callback fires only after all five lookup requests
     * have finished, whether they succeeded or failed.
     */
    public void loadAllEjariContracts(SDGResponseCallback<List<EjariUserDataModel>> responseCallback) {
        loadAllEjariLookups(responseCallback);
    }

    /**
     * Reads the contracts saved in user data and merges them with the given Emirates ID contracts.
     * A null list means the Emirates ID enquiry produced no usable result.
     */
    private void checkCurrentEjariOnUserData(final List<EjariUserDataModel> mIDModels, final SDGResponseCallback<List<EjariUserDataModel>> responseCallback) {
        userDataBusiness = new UserDataBusiness2(serviceId);

        // The 18 passed here is the same type key that deleteContract puts into the UserData it
        // deletes, so reads and deletes address the same set of records.
        userDataBusiness.getUserData(18, new SDGResponseCallback<List<UserData<EjariUserDataModel>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<EjariUserDataModel>>> response) {
                // On this success path a null Emirates ID list is treated as empty, so the result
                // is just the saved contracts.
                List<EjariUserDataModel> newEjariContracts = mIDModels != null ? mIDModels : new ArrayList<EjariUserDataModel>();
                List<EjariUserDataModel> savedContracts = new ArrayList<>();
                List<UserData<EjariUserDataModel>> ejariUserDataModels = response.body();
                if (ejariUserDataModels != null) {
                    for (UserData<EjariUserDataModel> userDataModel : ejariUserDataModels) {
                        EjariUserDataModel model = userDataModel.getBody();
                        if (model != null) {
                            // The record id is copied into the model because deleteContract later
                            // sends it back to identify the record to remove. Records with a null
                            // body are skipped.
                            model.setId(userDataModel.getId());
                            savedContracts.add(model);
                        }
                    }
                }
                // Example: Emirates ID contracts A and B, with saved contracts B and C, give A, C
                // and the Emirates ID copy of B. The merge returns a map's values view, so it is
                // copied into a new list.
                Collection<EjariUserDataModel> finalEjariUserData = checkForDuplicateEjariContracts(newEjariContracts, savedContracts);
                List<EjariUserDataModel> finalContracts = new ArrayList<>(finalEjariUserData);
                sendSuccess(finalContracts, responseCallback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // When Emirates ID contracts are present, a failed user-data read still succeeds
                // with those contracts alone. When they are absent, the error is passed on in both
                // inner branches.
                if (mIDModels != null || error.getCause().getMessage().equals("Not Found")) {
                    if (mIDModels != null) {
                        sendSuccess(mIDModels, responseCallback);
                    } else {
                        sendFailure(error, responseCallback);
                    }
                } else {
                    sendFailure(error, responseCallback);
                }
            }
        });
    }

    /**
     * Reads the signed-in user's Emirates ID and fetches its contracts. All three paths (no ID, a
     * failed enquiry, or a success) end in checkCurrentEjariOnUserData, and the caller is answered
     * from there.
     */
    private void checkCurrentEjariWithMyId(final SDGResponseCallback<List<EjariUserDataModel>> responseCallback) {
        String emiratesId = SessionManager.Companion.getInstance().getUser().getEmiratesId();
        if (emiratesId != null) {
            // The premise number is sent empty, so the enquiry goes by Emirates ID alone.
            getContractsByEmiratesId(emiratesId, "", new SDGResponseCallback<ArrayList<EjariContractDetailResponse>>() {
                @Override
                public void onResponse(SDGResponse<ArrayList<EjariContractDetailResponse>> response) {
                    ArrayList<EjariContractDetailResponse> myIdEjariResponse = response.body();

                    // A null body gives a null list here, which checkCurrentEjariOnUserData treats
                    // as no Emirates ID contracts.
                    List<EjariUserDataModel> myIdEjariUserData = populateMyIdContracts(myIdEjariResponse);

                    checkCurrentEjariOnUserData(myIdEjariUserData, responseCallback);
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    // A failed enquiry is not reported to the caller; the saved contracts are
                    // still loaded on their own.
                    checkCurrentEjariOnUserData(null, responseCallback);
                }
            });
        } else {
            checkCurrentEjariOnUserData(null, responseCallback);
        }
    }


    /**
     * Builds models from the enquiry result. Entries with no associated property details are
     * dropped, because getUserDataModel reads the DEWA number from them. Null input returns null
     * rather than an empty list, and checkCurrentEjariOnUserData treats the two differently when
     * the user-data read fails.
     */
    private List<EjariUserDataModel> populateMyIdContracts(ArrayList<EjariContractDetailResponse> contractDetailResponses) {
        if (contractDetailResponses == null) {
            return null;
        }
        List<EjariUserDataModel> userDataModels = new ArrayList<>();
        for (EjariContractDetailResponse contractDetailResponse : contractDetailResponses) {
            if(contractDetailResponse.getAssociatedPropertyDetails()!=null) {
                userDataModels.add(getUserDataModel(contractDetailResponse));
            }
        }
        return userDataModels;
    }

    /**
     * Array form of the same conversion, but without the property-details check, so every element
     * reaches getUserDataModel.
     */
    private List<EjariUserDataModel> populateMyIdContracts(EjariContractDetailResponse[] contractDetailResponses) {
        if (contractDetailResponses == null) {
            return null;
        }
        List<EjariUserDataModel> userDataModels = new ArrayList<>();
        for (EjariContractDetailResponse contractDetailResponse : contractDetailResponses) {
            userDataModels.add(getUserDataModel(contractDetailResponse));
        }
        return userDataModels;
    }

    /**
     * Turns one contract detail into a model marked as coming from the Emirates ID enquiry. The
     * nickname is the tenant's English name, else the owner's, else empty.
     */
    private EjariUserDataModel getUserDataModel(EjariContractDetailResponse contractDetailResponse) {
        AssociatedPropertyDetails associatedPropertyDetails = contractDetailResponse.getAssociatedPropertyDetails();
        String nickName = "";

        if (contractDetailResponse.getAssociatedTenantPerson() != null && contractDetailResponse.getAssociatedTenantPerson().getNameEn() != null) {
            nickName = contractDetailResponse.getAssociatedTenantPerson().getNameEn();
        } else if (contractDetailResponse.getAssociatedOwnerPerson() != null && contractDetailResponse.getAssociatedOwnerPerson().getNameEn() != null) {
            nickName = contractDetailResponse.getAssociatedOwnerPerson().getNameEn();
        }

        // The address text comes from the response class's static helper, not from fields read
        // here.
        String address = EjariContractDetailResponse.getAddress(contractDetailResponse);
        // Concatenating with "" turns the DEWA value into a String for the premise field. The
        // chain requires the properties list and its list item to be present.
        EjariUserDataModel userDataModel = new EjariUserDataModel(nickName, contractDetailResponse.getContractNumber(), "" + associatedPropertyDetails.getPropertiesList().getPropertyListItem().getDEWA(), address);
        // This flag separates enquiry results from contracts read back from user data, which are
        // not given it in this class.
        userDataModel.setIsMyId(true);

        return userDataModel;
    }

    /**
     * Merges two lists into one entry per contract number. The first list goes in first, and an
     * entry from the second list is added only when its number is not already present, so Emirates
     * ID versions win over saved ones. Within the first list, a later duplicate replaces an
     * earlier one. HashMap values come back in no particular order.
     */
    private Collection<EjariUserDataModel> checkForDuplicateEjariContracts(List<EjariUserDataModel> myIDAccounts, List<EjariUserDataModel> userDataAccounts) {
        Map<String, EjariUserDataModel> hashMap = new HashMap<>();

        for (EjariUserDataModel myIdAcc : myIDAccounts) {
            hashMap.put(myIdAcc.getContractNumber(), myIdAcc);
        }

        for (EjariUserDataModel myAcc : userDataAccounts) {
            EjariUserDataModel existingContract = hashMap.get(myAcc.getContractNumber());
            if (existingContract != null) {
                continue;
            }
            hashMap.put(myAcc.getContractNumber(), myAcc);
        }

        return hashMap.values();
    }

    /**
     * Requests full details for each saved contract without waiting between requests, and answers
     * once, after every request has returned a response or a failure. An empty input answers at
     * once with an empty list.
     */
    public void loadAllContractDetails(Context context, final List<EjariUserDataModel> contractNumbers, final SDGResponseCallback<List<EjariContractDetailResponse>> responseCallback) {
        final int finalCount = contractNumbers.size();
        // Results are appended as responses arrive, so their order follows arrival rather than the
        // input list. Contracts that fail or have no matching number are left out instead of
        // failing the whole call.
        final List<EjariContractDetailResponse> contractDetailResponses = new ArrayList<>(contractNumbers.size());
        if (finalCount == 0) {
            sendSuccess(contractDetailResponses, responseCallback);
            return;
        }
        // A one-element array, so that the anonymous callbacks can increment a shared count. When
        // the count reaches the list size, the single success is sent.
        final int[] counter = {0};
        for (final EjariUserDataModel userDataModel : contractNumbers) {
            // Each request sends the contract number together with that entry's DEWA premise
            // number.
            getContractsByContractNumber(userDataModel.getContractNumber(), userDataModel.getDewaPremiseNumber(), new SDGResponseCallback<ArrayList<EjariContractDetailResponse>>() {
                @Override
                public void onResponse(SDGResponse<ArrayList<EjariContractDetailResponse>> response) {
                    ArrayList<EjariContractDetailResponse> responseArrayList = response.body();
                    EjariContractDetailResponse matchingContract = null;

                    if (responseArrayList != null) {
                        for (EjariContractDetailResponse contract : responseArrayList) {
                            // The service may return several contracts, so only the one whose
                            // number matches, ignoring case, is kept.
                            if (contract.getContractNumber().equalsIgnoreCase(userDataModel.getContractNumber())) {
                                matchingContract = contract;
                                break;
                            }
                        }
                    }

                    if (matchingContract != null) {
                        // The user's saved nickname is copied onto the detail so that the result
                        // carries it.
                        matchingContract.setNickName(userDataModel.getNickName());
                        contractDetailResponses.add(matchingContract);
                    }
                    // The count is incremented on both the success and failure paths, so a failed
                    // request cannot keep the caller from getting the final success.
                    incrementCounter();
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    incrementCounter();
                }

                private void incrementCounter() {
                    counter[0]++;
                    if (counter[0] == finalCount) {
                        sendSuccess(contractDetailResponses, responseCallback);
                    }
                }
            });
        }
    }

    /**
     * Issues one delete per model, so the callback is invoked once for each model rather than once
     * for the whole batch.
     */
    private void deleteContract(List<EjariUserDataModel> userDataModels, final SDGResponseCallback<String> callback) {
        for (EjariUserDataModel model : userDataModels) {
            deleteContract(model, callback);
        }
    }

    /**
     * Wraps the model in a UserData with the same 18 type key used when reading. The id copied in
     * checkCurrentEjariOnUserData identifies the record to delete.
     */
    private void deleteContract(EjariUserDataModel userDataModel, final SDGResponseCallback<String> callback) {

        UserData<EjariUserDataModel> userData = new UserData<>(18);
        userData.setBody(userDataModel);
        userData.setEnName("Ejari En");
        userData.setEnName("Ejari Ar");
        // The id must be the one copied from the user-data record. Models built by
        // getUserDataModel have no id set in this class.
        userData.setId(userDataModel.getId());

        userDataBusiness.delete(userData, new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                sendSuccess(response.body(), callback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, callback);
            }
        });
    }

    /**
     * Public wrapper for deleting one saved contract; on success the callback receives the delete
     * response body.
     */
    public void deleteContractFromUserData(EjariUserDataModel userDataModel, final SDGResponseCallback<String> callback) {
        deleteContract(userDataModel, callback);
    }

    /**
     * Unlike the other enquiry methods, this one passes the whole SDGResponse to sendSuccess
     * instead of its body.
     */
    public void getContractsByEmiratesId(String emiratesIdNo, String premiseNo, final SDGResponseCallback<ArrayList<EjariContractDetailResponse>> responseCallback) {
        enqueue(ejariInterface.getContractDetailsByEmiratesId(emiratesIdNo, premiseNo), new SDGResponseCallback<ArrayList<EjariContractDetailResponse>>() {
            @Override
            public void onResponse(SDGResponse<ArrayList<EjariContractDetailResponse>> response) {
                sendSuccess(response, responseCallback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, responseCallback);
            }
        });
    }

    /**
     * Fetches by contract number; filter() has already removed the by-number envelope before the
     * body is parsed.
     */
    public void getContractsByContractNumber(String contractNumber, String premiseNo, SDGResponseCallback<ArrayList<EjariContractDetailResponse>> responseCallback) {
        enqueue(ejariInterface.getContractDetailsByContractNumber(contractNumber, premiseNo), new SDGResponseCallback<ArrayList<EjariContractDetailResponse>>() {
            @Override
            public void onResponse(SDGResponse<ArrayList<EjariContractDetailResponse>> response) {
                sendSuccess(response.body(), responseCallback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, responseCallback);
            }
        });
    }

    /**
     * Fetches by UDB number; filter() may narrow the body down to its CertificatePrintOut element.
     */
    public void getContractsByUDBNumber(String udbCode, String premiseNo, SDGResponseCallback<ArrayList<EjariContractDetailResponse>> responseCallback) {
        enqueue(ejariInterface.getContractDetailsByUDBNumber(udbCode, premiseNo), new SDGResponseCallback<ArrayList<EjariContractDetailResponse>>() {
            @Override
            public void onResponse(SDGResponse<ArrayList<EjariContractDetailResponse>> response) {
                sendSuccess(response.body(), responseCallback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, responseCallback);
            }
        });
    }

    /**
     * The license search sends two fixed values along with the license number and premise number,
     * as separate arguments to the interface method.
     */
    public void getContractsByLicenseNumber(String licenseNumber, String premiseNo, SDGResponseCallback<ArrayList<EjariContractDetailResponse>> responseCallback) {
        enqueue(ejariInterface.getContractDetailsByLicenseNumber(licenseNumber, "License", "DED", premiseNo), new SDGResponseCallback<ArrayList<EjariContractDetailResponse>>() {
            @Override
            public void onResponse(SDGResponse<ArrayList<EjariContractDetailResponse>> response) {
                sendSuccess(response.body(), responseCallback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, responseCallback);
            }
        });
    }

    /**
     * Runs the five lookup requests strictly one after another through nested callbacks: areas,
     * countries, property types, sub-types and usages. A failed or empty step is skipped and the
     * next one still starts, so the contract load at the end runs even if every lookup fails.
     */
    private void loadAllEjariLookups(final SDGResponseCallback<List<EjariUserDataModel>> responseCallback) {
        enqueue(ejariInterface.getAreas(), new SDGResponseCallback<EjariAreasResponse>() {
            @Override
            public void onResponse(SDGResponse<EjariAreasResponse> response) {
                EjariAreasResponse areasResponse = response.body();
                if (areasResponse != null && areasResponse.getAreas() != null) {
                    for (EjariArea area : areasResponse.getAreas()) {
                        EJARI_AREAS_LOOKUPS.put(area.getIdentity(), area);
                    }
                }
                loadCountries();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                loadCountries();
            }

            // Declared inside the callback so that onResponse and onFailure both start the same
            // next step; the nested steps below follow the same pattern.
            private void loadCountries() {
                enqueue(ejariInterface.getCountries(), new SDGResponseCallback<EjariCountryResponse>() {
                    @Override
                    public void onResponse(SDGResponse<EjariCountryResponse> response) {
                        EjariCountryResponse responseCountries = response.body();
                        if (responseCountries != null && responseCountries.getCountries() != null) {
                            for (EjariCountry country : responseCountries.getCountries()) {
                                EJARI_COUNTRY_LOOKUPS.put(country.getIdentity(), country);
                            }
                        }
                        loadProperty();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        loadProperty();
                    }

                    private void loadProperty() {
                        enqueue(ejariInterface.getPropertyTypes(), new SDGResponseCallback<EjariPropertyResponse>() {
                            @Override
                            public void onResponse(SDGResponse<EjariPropertyResponse> response) {
                                EjariPropertyResponse propertyResponse = response.body();
                                if (propertyResponse != null && propertyResponse.getProperties() != null) {
                                    for (EjariProperty property : propertyResponse.getProperties()) {
                                        // Property types, sub-types and usages are keyed by their
                                        // own type ids, while areas and countries use getIdentity.
                                        EJARI_PROPERTY_TYPE_LOOKUPS.put(property.getPropertyTypeID(), property);
                                    }
                                }
                                loadPropertySubTypes();
                            }

                            @Override
                            public void onFailure(SDGResponseError error) {
                                loadPropertySubTypes();
                            }

                            private void loadPropertySubTypes() {
                                enqueue(ejariInterface.getPropertySubTypes(), new SDGResponseCallback<EjariPropertySubTypeResponse>() {
                                    @Override
                                    public void onResponse(SDGResponse<EjariPropertySubTypeResponse> response) {
                                        EjariPropertySubTypeResponse propertySubTypeResponse = response.body();
                                        if (propertySubTypeResponse != null && propertySubTypeResponse.getPropertySubTypes() != null) {
                                            for (EjariPropertySubType propertySubType : propertySubTypeResponse.getPropertySubTypes()) {
                                                EJARI_PROPERTY_SUB_TYPE_LOOKUPS.put(propertySubType.getPropertySubTypeID(), propertySubType);
                                            }
                                        }
                                        loadLandUsage();
                                    }

                                    @Override
                                    public void onFailure(SDGResponseError error) {
                                        loadLandUsage();
                                    }

                                    private void loadLandUsage() {
                                        enqueue(ejariInterface.getPropertyUsage(), new SDGResponseCallback<EjariPropertyUsageResponse>() {
                                            @Override
                                            public void onResponse(SDGResponse<EjariPropertyUsageResponse> response) {
                                                EjariPropertyUsageResponse propertyUsageResponse = response.body();
                                                if (propertyUsageResponse != null && propertyUsageResponse.getPropertyUsages() != null) {
                                                    for (EjariPropertyUsage propertyUsage : propertyUsageResponse.getPropertyUsages()) {
                                                        EJARI_PROPERTY_USAGE_LOOKUPS.put(propertyUsage.getPropertyUsageID(), propertyUsage);
                                                    }
                                                }
                                                // The last lookup step hands over to the contract
                                                // load; the caller's callback is answered from
                                                // there, not by any lookup step.
                                                checkCurrentEjariWithMyId(responseCallback);
                                            }

                                            @Override
                                            public void onFailure(SDGResponseError error) {
                                                checkCurrentEjariWithMyId(responseCallback);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Each getter returns null when the id is absent, or when the lookups have not been loaded yet
     * or were cleared.
     */
    public static EjariCountry getEjariCountryLookupsForId(int countryId) {
        return EJARI_COUNTRY_LOOKUPS.get(countryId);
    }

    public static EjariArea getEjariAreaLookupsForId(int areaId) {
        return EJARI_AREAS_LOOKUPS.get(areaId);
    }

    public static EjariProperty getEjariPropertyLookupsForId(int propertyId) {
        return EJARI_PROPERTY_TYPE_LOOKUPS.get(propertyId);
    }

    public static EjariPropertySubType getEjariPropertySubTypeLookupsForId(int propertySubTypeId) {
        return EJARI_PROPERTY_SUB_TYPE_LOOKUPS.get(propertySubTypeId);
    }

    public static EjariPropertyUsage getEjariPropertyUsageLookupsForId(int propertyUsageId) {
        return EJARI_PROPERTY_USAGE_LOOKUPS.get(propertyUsageId);
    }

    /**
     * Empties all five shared caches; the next loadAllEjariContracts call refills them.
     */
    public static void clearLookups() {
        EJARI_COUNTRY_LOOKUPS.clear();
        EJARI_AREAS_LOOKUPS.clear();
        EJARI_PROPERTY_TYPE_LOOKUPS.clear();
        EJARI_PROPERTY_SUB_TYPE_LOOKUPS.clear();
        EJARI_PROPERTY_USAGE_LOOKUPS.clear();
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    // Unwraps the service's "...Response"/"...Result" envelopes so only the inner result is parsed
    @Override
    public String filter(URI uri, String body) {
        // Bodies rejected by Utils.isEmpty are returned unchanged. Otherwise the body is parsed
        // once, and each branch below re-serializes the element it keeps.
        if (!Utils.isEmpty(body)) {
            JsonParser parser = new JsonParser();
            JsonElement rootObj = parser.parse(body);

            // Each lookup branch works the same way: if the root is a valid element holding the
            // named response key, the root is replaced by the inner result; otherwise the root is
            // returned re-serialized. Example: {"GetAllAreasResponse":{"GetAllAreasResult":[...]}}
            // becomes [...].
            if (uri.toString().contains("SDG-DLD-EjariLookups/1.0.0/area")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetAllAreasResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetAllAreasResponse").getAsJsonObject()
                                .get("GetAllAreasResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            if (uri.toString().contains("SDG-DLD-EjariLookups/1.0.0/contractstatuses")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetAllContractStatusesResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetAllContractStatusesResponse").getAsJsonObject()
                                .get("GetAllContractStatusesResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            if (uri.toString().contains("SDG-DLD-EjariLookups/1.0.0/contracttypes")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetAllContractTypesResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetAllContractTypesResponse").getAsJsonObject()
                                .get("GetAllContractTypesResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            if (uri.toString().contains("SDG-DLD-EjariLookups/1.0.0/countries")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetAllCountriesResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetAllCountriesResponse").getAsJsonObject()
                                .get("GetAllCountriesResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            // The two license lookups sit under a different path prefix from the other lookups, so
            // their match strings differ.
            if (uri.toString().contains("ejaristaticlookup/1.0.0/licenseissuertype")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetAllLicenseIssuerTypeResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetAllLicenseIssuerTypeResponse").getAsJsonObject()
                                .get("GetAllLicenseIssuerTypeResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            if (uri.toString().contains("ejaristaticlookup/1.0.0/licensestatetype")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetAllLicenseStateTypeResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetAllLicenseStateTypeResponse").getAsJsonObject()
                                .get("GetAllLicenseStateTypeResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            if (uri.toString().contains("SDG-DLD-EjariLookups/1.0.0/propertytypes")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetAllPropertyTypesResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetAllPropertyTypesResponse").getAsJsonObject()
                                .get("GetAllPropertyTypesResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            if (uri.toString().contains("SDG-DLD-EjariLookups/1.0.0/propertysubtypes")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetAllPropertySubTypesResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetAllPropertySubTypesResponse").getAsJsonObject()
                                .get("GetAllPropertySubTypesResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            if (uri.toString().contains("SDG-DLD-EjariLookups/1.0.0/propertyusages")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetAllPropertyUsagesResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetAllPropertyUsagesResponse").getAsJsonObject()
                                .get("GetAllPropertyUsagesResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            if (uri.toString().contains("SDG-DLD-EjariLookups/1.0.0/zones")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetAllZonesResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetAllZonesResponse").getAsJsonObject()
                                .get("GetAllZonesResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            // For the Emirates ID enquiry, the original body is the fallback. When the envelope is
            // present its result is used instead, and it is narrowed further to
            // CertificatePrintOut when that key exists.
            if (uri.toString().contains("SDG-DLD-EjariEnquiry/1.0.0/contractdetailsbyeid")) {
                String response = body;
                if (rootObj.getAsJsonObject().has("GetContractDetailsByEmiratesIdResponse")) {
                    JsonElement jsonElement = rootObj.getAsJsonObject().get("GetContractDetailsByEmiratesIdResponse")
                            .getAsJsonObject().get("GetContractDetailsByEmiratesIdResult");
                    response = jsonElement.toString();
                    // isValidElement skips an empty-string result, which has no object whose keys
                    // could be checked.
                    if (isValidElement(response)) {
                        if (jsonElement.getAsJsonObject().has("CertificatePrintOut")) {
                            response = jsonElement.getAsJsonObject().get("CertificatePrintOut").toString();
                        }
                    }
                }
                return response;
            }
            // The by-number enquiry unwraps only one level and has no CertificatePrintOut step.
            if (uri.toString().contains("SDG-DLD-EjariEnquiry/1.0.0/contractdetailsbycontractnumber")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetContractDetailsByNumberResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetContractDetailsByNumberResponse").getAsJsonObject()
                                .get("GetContractDetailsByNumberResult");
                        rootObj = jsonElement;
                    }
                }
                return rootObj.toString();
            }

            // Same shape as the Emirates ID branch, except the envelope check runs only when the
            // root is a valid element; the unbraced if governs the whole block below it.
            if (uri.toString().contains("SDG-DLD-EjariEnquiry/1.0.0/contractdetailsbylicense")) {
                String response = body;
                if (isValidElement(rootObj.toString()))
                    if (rootObj.getAsJsonObject().has("GetContractDetailsByLicenseNumberResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetContractDetailsByLicenseNumberResponse").getAsJsonObject()
                                .get("GetContractDetailsByLicenseNumberResult");
                        response = jsonElement.toString();
                        if (isValidElement(response)) {
                            if (jsonElement.getAsJsonObject().has("CertificatePrintOut")) {
                                response = jsonElement.getAsJsonObject().get("CertificatePrintOut").toString();
                            }
                        }
                    }

                return response;
            }

            // Returns from inside when the envelope exists; otherwise it falls through and returns
            // the re-serialized root.
            if (uri.toString().contains("SDG-DLD-EjariEnquiry/1.0.0/contractdetailsbyudb")) {
                if (isValidElement(rootObj.toString())) {
                    if (rootObj.getAsJsonObject().has("GetContractDetailsByUDBNumberResponse")) {
                        JsonElement jsonElement = rootObj.getAsJsonObject().get("GetContractDetailsByUDBNumberResponse").getAsJsonObject()
                                .get("GetContractDetailsByUDBNumberResult");
                        String response = jsonElement.toString();
                        if (isValidElement(response)) {
                            if (jsonElement.getAsJsonObject().has("CertificatePrintOut")) {
                                response = jsonElement.getAsJsonObject().get("CertificatePrintOut").toString();
                            }
                        }
                        return response;
                    }
                }
                return rootObj.toString();
            }
        }
        // A URI that matches no branch gets the original body back untouched, not a re-serialized
        // copy.
        return body;
    }

    /**
     * Rejects null or empty text, as well as the two-character serialized JSON empty string.
     */
    private boolean isValidElement(String jsonElement) {
        return !TextUtils.isEmpty(jsonElement) && !jsonElement.equalsIgnoreCase("\"\"");
    }
}
