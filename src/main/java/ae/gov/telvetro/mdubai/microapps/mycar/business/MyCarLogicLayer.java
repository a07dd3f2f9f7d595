package ae.gov.telvetro.mdubai.microapps.mycar.business;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.database.models.Driver;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.mycar.client.DRLInfoResult;
import ae.gov.telvetro.mdubai.microapps.mycar.client.VehicleDetailsResult;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;

import ae.gov.telvetro.mdubai.microapps.mycar.model.CarAgency;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.ksoap2clone.SoapEnvelope;
import org.ksoap2clone.serialization.KvmSerializable;
import org.ksoap2clone.serialization.SoapObject;
import org.ksoap2clone.serialization.SoapSerializationEnvelope;
import org.ksoap2clone.transport.HttpTransportSE;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * My car: the user's vehicles, kept as user data records of type 3, and their details from the
 * traffic inquiry SOAP service at MDubaiUrls.DP_TRAFFIC_URL (by plate and traffic file); the
 * drivers whose licences the user follows (type 4) and their licences from the same service; the car
 * agencies of a brand, from the SOAP service at MDubaiUrls.CAR_AGENCIES_URL.
 */
public class MyCarLogicLayer extends MDubaiLogicLayer {

    public static final int USER_DATA_VEHICLE = 3;
    public static final int USER_DATA_DRIVER = 4;
    public static final String CAR_AGENCIES_NAMESPACE = "http://tempuri.org/";
    public static final String TRAFFIC_INQUIRY_NAMESPACE = "http://tempuri.org/";
    private static final int TIMEOUT = 60000;

    private final UserDataBusiness2 userData;
    /**
     * Runs the SOAP calls of every layer, off the main thread.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "mycar-soap");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Set by cancelAllRequests: answers that come later are dropped.
     */
    private volatile boolean cancelled;

    public MyCarLogicLayer(Context context, String serviceId) {
        this.serviceId = serviceId;
        userData = new UserDataBusiness2(serviceId);
    }

    /**
     * The service id as SERVICE_TYPE.getId() gives it, a number.
     */
    public MyCarLogicLayer(Context context, int serviceId) {
        this(context, String.valueOf(serviceId));
    }

    /**
     * True when the list holds the record, by its id or by its plate (number, code and source).
     */
    public static boolean isVehicleExist(UserData<Vehicle> userData, List<UserData<Vehicle>> userVehicles) {
        if (userData == null || userVehicles == null) {
            return false;
        }
        Vehicle vehicle = userData.getBody();
        for (UserData<Vehicle> item : userVehicles) {
            if (item == null) {
                continue;
            }
            if (item == userData || (item.getId() != null && item.getId().equals(userData.getId()))) {
                return true;
            }
            Vehicle other = item.getBody();
            if (vehicle != null && other != null && other.getPlateNumber() != null
                    && other.getPlateNumber().equalsIgnoreCase(vehicle.getPlateNumber())
                    && other.getCarPlateTitle().equalsIgnoreCase(vehicle.getCarPlateTitle())
                    && other.getEmirate() != null && other.getEmirate().equalsIgnoreCase(vehicle.getEmirate())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user's saved vehicles.
     */
    public void loadAllVehicles(final SDGResponseCallback<List<UserData<Vehicle>>> callback) {
        userData.getUserData(USER_DATA_VEHICLE, new SDGResponseCallback<List<UserData<Vehicle>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<Vehicle>>> response) {
                callback.onResponse(response);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * The drivers whose licences the user follows.
     */
    public void loadAllDrivers(SDGResponseCallback<List<UserData<Driver>>> callback) {
        userData.getUserData(USER_DATA_DRIVER, callback);
    }

    /**
     * The driver's licence by its number and traffic file. The handler gets 1 with the
     * DRLInfoResult, -1 when the traffic department does not find it, 2 with the error when it
     * could not be asked.
     */
    public void loadDriverDetails(final Driver driver, final CallbackHandler handler) {
        final SoapObject request = new SoapObject(TRAFFIC_INQUIRY_NAMESPACE, "GetDrivingLicenseDetails");
        request.addProperty("licenseNo", driver.getLicenseNumber());
        request.addProperty("trafficFileNo", driver.getTrafficFileNumber());
        inquire(request, DRLInfoResult::fromSoap, DRLInfoResult::isSuccess, info -> { }, handler);
    }

    /**
     * Saves the vehicle as a new record, or updates its record when it has an id. The callback,
     * when given, gets the record's id.
     */
    public void addUpdateVehicleToUserData(Vehicle vehicle, final SDGResponseCallback<String> callback) {
        UserData<Vehicle> record = new UserData<>(USER_DATA_VEHICLE);
        record.setId(vehicle.getId());
        record.setEnName("Vehicle");
        record.setArName("Vehicle");
        record.setBody(vehicle);
        userData.addOrUpdate(record, new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    public void deleteVehicle(UserData<Vehicle> vehicle, SDGResponseCallback<String> callback) {
        userData.delete(vehicle, callback);
    }

    /**
     * The vehicle's details by its plate and traffic file. The handler gets 1 with the details
     * (also set on the vehicle), -1 when the traffic department does not find the plate on that
     * traffic file, 2 with the error when it could not be asked. The answer's elements are the
     * details' fields.
     */
    public void loadVehicleDetails(final Vehicle vehicle, final CallbackHandler handler) {
        final SoapObject request = new SoapObject(TRAFFIC_INQUIRY_NAMESPACE, "GetVehicleDetails");
        request.addProperty("plateNo", vehicle.getPlateNumber());
        request.addProperty("plateCode", vehicle.getPlateCode());
        request.addProperty("plateSource", vehicle.getEmirate());
        request.addProperty("plateCategory", vehicle.getCategory());
        request.addProperty("trafficFileNo", vehicle.getTrafficFileNumber());
        inquire(request, VehicleDetailsResult::fromSoap, VehicleDetailsResult::isSuccess, vehicle::setVehicleDetails, handler);
    }

    /**
     * The agencies (dealers) that service cars of the brand, e.g. "HONDA CIVIC" asks for HONDA.
     */
    public void loadCarAgencies(final String vehicleBrand, final SDGResponseCallback<List<CarAgency>> callback) {
        final String method = "GetCarAgencies";
        final SoapObject request = new SoapObject(CAR_AGENCIES_NAMESPACE, method);
        request.addProperty("carBrand", vehicleBrand == null ? "" : vehicleBrand.trim().split(" ")[0]);
        executor.execute(() -> {
            try {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.implicitTypes = true;
                envelope.setOutputSoapObject(request);
                envelope.addMapping(CAR_AGENCIES_NAMESPACE, "CarAgency", CarAgency.class);
                new HttpTransportSE(MDubaiUrls.CAR_AGENCIES_URL, TIMEOUT).call(CAR_AGENCIES_NAMESPACE + "ICarAgencyLookupService/" + method, envelope);
                Object result = envelope.getResponse();
                List<CarAgency> agencies = new ArrayList<>();
                if (result instanceof KvmSerializable) {
                    KvmSerializable list = (KvmSerializable) result;
                    for (int i = 0; i < list.getPropertyCount(); i++) {
                        if (list.getProperty(i) instanceof CarAgency) {
                            agencies.add((CarAgency) list.getProperty(i));
                        }
                    }
                }
                post(() -> callback.onResponse(new SDGResponse<>(true, 200, agencies)));
            } catch (Exception e) {
                post(() -> callback.onFailure(new SDGResponseError(e)));
            }
        });
    }

    /**
     * Asks the traffic inquiry service the request's method. The handler gets 1 with the answer
     * (kept first), -1 when there is none or it is no success, 2 with the error when the service
     * could not be asked.
     */
    private <T> void inquire(SoapObject request, SoapReader<T> reader, Predicate<T> success, Consumer<T> keep,
                             CallbackHandler handler) {
        executor.execute(() -> {
            try {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.implicitTypes = true;
                envelope.setOutputSoapObject(request);
                new HttpTransportSE(MDubaiUrls.DP_TRAFFIC_URL, TIMEOUT).call(TRAFFIC_INQUIRY_NAMESPACE + "IValidatingDPTrafficInquiryService/" + request.getName(), envelope);
                Object result = envelope.getResponse();
                final T answer = result instanceof SoapObject ? reader.read((SoapObject) result) : null;
                post(() -> {
                    if (answer == null || !success.test(answer)) {
                        handler.sendMessage(handler.obtainMessage(-1, answer));
                        return;
                    }
                    keep.accept(answer);
                    handler.sendSuccessMessage(answer);
                });
            } catch (Exception e) {
                post(() -> handler.sendFailedMessage(e));
            }
        });
    }

    private interface SoapReader<T> {
        T read(SoapObject answer) throws Exception;
    }

    private void post(Runnable answer) {
        main.post(() -> {
            if (!cancelled) {
                answer.run();
            }
        });
    }

    public void cancelAllRequests() {
        cancelled = true;
        cancelAllRequest();
        userData.cancelAllRequest();
    }
}
