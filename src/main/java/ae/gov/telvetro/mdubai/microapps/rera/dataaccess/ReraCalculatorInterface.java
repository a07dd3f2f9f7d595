/*
 * Declares Retrofit POST endpoints, each path starting with "2.0.0/" and resolved against the base
 * URL of the Retrofit instance that creates the interface. Five calculation calls take typed
 * request objects, while the lookup calls for areas, types, sub-areas, rooms, mall names, mall
 * unit types and retail sub-types take a plain map as the body. Each method returns a Call that
 * sends nothing until it is executed or enqueued.
 */
package ae.gov.telvetro.mdubai.microapps.rera.dataaccess;

import ae.gov.telvetro.mdubai.microapps.rera.model.CommercialCalculationRequest;
import ae.gov.telvetro.mdubai.microapps.rera.model.CommercialCalculationResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetCommercialSubAreasResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetCommercialTypesResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetIndustrialSubAreasResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetIndustrialTypesResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetMainAreasResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetMallUnitTypesResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetResidentialRoomsResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetResidentialSubAreasResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetResidentialTypesResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetRetailSubTypeResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetShoppingMallNamesResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.GetStaffAccommodationSubAreasResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.IndustrialCalculationRequest;
import ae.gov.telvetro.mdubai.microapps.rera.model.IndustrialCalculationResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.ResidentialCalculationRequest;
import ae.gov.telvetro.mdubai.microapps.rera.model.ResidentialCalculationResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.ShoppingMallCalculationRequest;
import ae.gov.telvetro.mdubai.microapps.rera.model.ShoppingMallCalculationResponse;
import ae.gov.telvetro.mdubai.microapps.rera.model.StaffAccommodationCalculationRequest;
import ae.gov.telvetro.mdubai.microapps.rera.model.StaffAccommodationCalculationResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReraCalculatorInterface {
    /**
     * The request object becomes the JSON body through the Retrofit converter, and the reply is
     * read into the commercial response type.
     */
    @POST("2.0.0/docommercialcalculation")
    Call<CommercialCalculationResponse> calculateCommercial(@Body CommercialCalculationRequest commercialCalculationRequest);

    /**
     * Same pattern as the commercial call, using the residential request and response types.
     */
    @POST("2.0.0/doresidentialcalculation")
    Call<ResidentialCalculationResponse> calculateResidential(@Body ResidentialCalculationRequest residentialCalculationRequest);

    /**
     * Same pattern, using the industrial request and response types.
     */
    @POST("2.0.0/doindustrialcalculation")
    Call<IndustrialCalculationResponse> calculateIndustrial(@Body IndustrialCalculationRequest industrialCalculationRequest);

    /**
     * Same pattern, using the staff accommodation request and response types.
     */
    @POST("2.0.0/dostaffaccommodationcalculation")
    Call<StaffAccommodationCalculationResponse> calculateStaffAccommodation(@Body StaffAccommodationCalculationRequest staffAccommodationRequest);

    /**
     * The path carries the commercial prefix, but the call takes and returns the shopping mall
     * types.
     */
    @POST("2.0.0/docommercialshoppingmallcalculation")
    Call<ShoppingMallCalculationResponse> calculateShoppingMalls(@Body ShoppingMallCalculationRequest shoppingMallCalculationRequest);

    /**
     * The map is serialized as the body object, so its keys and values become the JSON fields; no
     * key is checked at compile time, and the caller must supply whatever fields the server
     * expects.
     */
    @POST("2.0.0/mainareas")
    Call<GetMainAreasResponse> getMainAreas(@Body HashMap<String, Object> request);

    @POST("2.0.0/residentialtypes")
    Call<GetResidentialTypesResponse> getResidentialTypes(@Body HashMap<String, Object> request);

    /**
     * Uses the same map-body pattern as the main areas call, and so do the lookup calls below.
     */
    @POST("2.0.0/residentialsubareas")
    Call<GetResidentialSubAreasResponse> getResidentialSubAreas(@Body HashMap<String, Object> request);

    @POST("2.0.0/residentialrooms")
    Call<GetResidentialRoomsResponse> getResidentialRooms(@Body HashMap<String, Object> request);

    @POST("2.0.0/commercialtypes")
    Call<GetCommercialTypesResponse> getCommercialTypes(@Body HashMap<String, Object> request);

    @POST("2.0.0/commercialsubareas")
    Call<GetCommercialSubAreasResponse> getCommercialSubAreas(@Body HashMap<String, Object> request);

    @POST("2.0.0/industrialtypes")
    Call<GetIndustrialTypesResponse> getIndustrialTypes(@Body HashMap<String, Object> request);

    @POST("2.0.0/industrialsubareas")
    Call<GetIndustrialSubAreasResponse> getIndustrialSubAreas(@Body HashMap<String, Object> request);

    @POST("2.0.0/staffaccommodationsubareas")
    Call<GetStaffAccommodationSubAreasResponse> getStaffAccommodationSubAreas(@Body HashMap<String, Object> request);

    /**
     * The method name is plural ("ShoppingMalls"), while the path is "shoppingmallnames".
     */
    @POST("2.0.0/shoppingmallnames")
    Call<GetShoppingMallNamesResponse> getShoppingMallsNames(@Body HashMap<String, Object> request);

    /**
     * Takes the same kind of map body, and the reply is read into the mall unit types response.
     */
    @POST("2.0.0/mallunittypes")
    Call<GetMallUnitTypesResponse> getShoppingMallUnitsTypes(@Body HashMap<String, Object> request);


    /**
     * The last lookup, for retail sub-types; it also takes a map body whose fields are not checked
     * at compile time.
     */
    @POST("2.0.0/retailsubtype")
    Call<GetRetailSubTypeResponse> getRetailSubTypes(@Body HashMap<String, Object> request);
}
