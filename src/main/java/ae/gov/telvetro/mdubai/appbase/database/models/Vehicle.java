package ae.gov.telvetro.mdubai.appbase.database.models;

import ae.gov.telvetro.mdubai.microapps.mycar.business.MyCarLogicLayer;
import ae.gov.telvetro.mdubai.microapps.mycar.client.VehicleDetailsResult;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.Common;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * A vehicle of the user, kept as a user data record (type 3): its plate (number, code, source
 * emirate and category), the traffic file it is registered on, the fines due on it and, once
 * verified against the traffic file, its registration details.
 */
public class Vehicle implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    /**
     * A licence can be renewed from this many days before the registration expires.
     */
    public static final int RENEWAL_DAYS_BEFORE_EXPIRY = 30;

    private Integer id;
    private String balance = "0.0";
    private String category;
    private String emirate;
    private String nickName;
    /** The nickname the vehicle was saved under, while an edit renames it. */
    private String oldNickname;
    private String plateCode;
    private String plateCodeId;
    private String plateNumber;
    private String trafficFileNumber;
    private VehicleDetailsResult vehicleDetails;

    public Vehicle() {
    }

    /**
     * Asks the traffic department for this vehicle's details by its plate and traffic file. The
     * handler gets 1 with the details (also set on the vehicle), -1 when the traffic file does not
     * hold the plate, or 2 with the error when the service could not be reached.
     */
    public void loadDetails(Context context, String serviceId, CallbackHandler handler) {
        new MyCarLogicLayer(context, serviceId).loadVehicleDetails(this, handler);
    }

    public void loadDetails(Context context, int serviceId, CallbackHandler handler) {
        loadDetails(context, String.valueOf(serviceId), handler);
    }

    /**
     * Takes the plate, traffic file, balance and details of a saved vehicle.
     */
    public void copy(Vehicle other) {
        id = other.id;
        balance = other.balance;
        category = other.category;
        emirate = other.emirate;
        plateCode = other.plateCode;
        plateCodeId = other.plateCodeId;
        plateNumber = other.plateNumber;
        trafficFileNumber = other.trafficFileNumber;
        vehicleDetails = other.vehicleDetails;
    }

    public String getCarPlateNumber() {
        return plateNumber;
    }

    /**
     * The plate code as written on the plate, "" when it has none.
     */
    public String getCarPlateTitle() {
        return plateCode == null ? "" : plateCode;
    }

    /**
     * The drawable of the plate's code, e.g. plate_code_dxb_a.
     */
    public String getPlateCodeImage(Context context) {
        return ("plate_code_" + emirate + "_" + getCarPlateTitle()).toLowerCase(Locale.ENGLISH);
    }

    public boolean isPlateCodeHasImage(Context context) {
        return Common.getImageId(context, getPlateCodeImage(context)) != -1;
    }

    /**
     * The plate's background of its source emirate, e.g. plate_dxb.
     */
    public String getPlateImage() {
        return ("plate_" + emirate).toLowerCase(Locale.ENGLISH);
    }

    /**
     * The car's picture by its brand's first word, e.g. car_honda; a plain car when there is none.
     */
    public String getCarImage(Context context) {
        if (vehicleDetails != null && vehicleDetails.getVehicleBrandEn() != null) {
            String brand = "car_" + vehicleDetails.getVehicleBrandEn().trim().split(" ")[0].toLowerCase(Locale.ENGLISH);
            if (Common.getImageId(context, brand) != -1) {
                return brand;
            }
        }
        return "car_default";
    }

    /**
     * The registration's expiry date as dd/MM/yyyy.
     */
    public String getExpiryDateString() {
        return vehicleDetails == null ? null : Utils.getGMTParsedDate(vehicleDetails.getRegExpiryDate());
    }

    /**
     * True when the registration has expired or expires within RENEWAL_DAYS_BEFORE_EXPIRY days.
     */
    public boolean canRenew() {
        Date expiry = vehicleDetails == null ? null : parseDate(vehicleDetails.getRegExpiryDate());
        if (expiry == null) {
            return false;
        }
        return expiry.getTime() - System.currentTimeMillis() <= TimeUnit.DAYS.toMillis(RENEWAL_DAYS_BEFORE_EXPIRY);
    }

    private static Date parseDate(String text) {
        if (text == null || text.length() < 19) {
            return null;
        }
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        parser.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return parser.parse(text.substring(0, 19));
        } catch (ParseException e) {
            return null;
        }
    }

    public String getChassisNumber() {
        return vehicleDetails == null ? null : vehicleDetails.getChassisNo();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getEmirate() {
        return emirate;
    }

    public void setEmirate(String emirate) {
        this.emirate = emirate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public String getPlateCodeId() {
        return plateCodeId;
    }

    public void setPlateCodeId(String plateCodeId) {
        this.plateCodeId = plateCodeId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getTrafficFileNumber() {
        return trafficFileNumber;
    }

    public void setTrafficFileNumber(String trafficFileNumber) {
        this.trafficFileNumber = trafficFileNumber;
    }

    public VehicleDetailsResult getVehicleDetails() {
        return vehicleDetails;
    }

    public void setVehicleDetails(VehicleDetailsResult vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return (Vehicle) in.readSerializable();
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };

    public String getOldNickname() {
        return oldNickname;
    }

    public void setOldNickname(String oldNickname) {
        this.oldNickname = oldNickname;
    }
}
