package ae.gov.telvetro.mdubai.myaccount.model;

import ae.gov.telvetro.mdubai.microapps.mycar.model.RTACarRetrievalResponse.GeneralInquiryInfoReturn.GeneralInquiryInfoReturnData.VehiclesInfo.VehicleType;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;

import java.util.Map;

/**
 * A car registered to the customer at RTA, offered for Dubai Police's fines service under its
 * plate: the plate number and the plate code's lookup id (plateCodes: description to id).
 */
public class RTACarAutoSubscribeAccount extends AutoSubscribeAccount {

    public void transformAccount(VehicleType car, ActiveEntityService service, Map<String, String> plateCodes) {
        setService(service);
        String plateCode = car.getVehicleInfo().getPlateInfo().getPlateCode();
        String plateNumber = String.valueOf(car.getVehicleInfo().getPlateInfo().getPlateNumber());
        setAccountNumber(plateCode + " " + plateNumber);
        setNickName(plateCode + " " + plateNumber);
        addClaim("plateNumber", plateNumber);
        addClaim("plateCode", plateCodes == null ? null : plateCodes.get(plateCode));
    }
}
