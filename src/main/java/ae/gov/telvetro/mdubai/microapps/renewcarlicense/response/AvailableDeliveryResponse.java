package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.utils.NoItemsException;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The delivery options of a renewal transaction: the courier's calendar, the RTA offices where the
 * licence is collected (each with its calendar), the mail delivery date and the customer's contact
 * details as the RTA holds them.
 */
public class AvailableDeliveryResponse implements DSGJsonResponse {
    /**
     * Dates in the replies are day, month and four-digit year, separated by hyphens.
     */
    private static final String DATE_FORMAT = "dd-MM-yyyy";

    @Expose
    @SerializedName("availableDeliveryResponse")
    private Body mBody;

    /**
     * The courier (one centre whose calendar is the courier's, with a null id filter) or the RTA
     * offices, those with the given id only when one is given.
     *
     * @throws NoItemsException when the mode offers no such centre
     */
    public RTACenterList getRTACenters(DELIVERY_MODE deliveryMode, String centerId) throws NoItemsException {
        RTACenterList centers = new RTACenterList();
        DeliverModes modes = getDeliverModes();
        if (modes != null) {
            switch (deliveryMode) {
                case COURIER:
                    if (modes.mCourier != null && modes.mCourier.mCourierCalendarList != null) {
                        CenterResponse courier = new CenterResponse();
                        courier.mCenterCalendarInformation = modes.mCourier.mCourierCalendarList;
                        centers.put(courier);
                    }
                    break;
                case COLLECTION:
                    if (modes.mCollection != null && modes.mCollection.mCentersList != null) {
                        for (CenterResponse center : modes.mCollection.mCentersList) {
                            if (centerId == null || centerId.equals(String.valueOf(center.getId()))) {
                                centers.put(center);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        if (centers.size() == 0) {
            throw new NoItemsException("No " + deliveryMode + " centres available.");
        }
        return centers;
    }

    public CustomerContactInformationResponse getCustomerContactInfo() {
        return mBody == null || mBody.mDetails == null ? null : mBody.mDetails.mCustomerContactInfo;
    }

    public Collection<String> getMailOwners() {
        DeliverModes modes = getDeliverModes();
        return modes == null || modes.mMail == null ? null : modes.mMail.mOwners;
    }

    /**
     * The day mail delivery would arrive; null when mail is not offered.
     */
    public Date getMailDeliveryDate() throws ParseException {
        DeliverModes modes = getDeliverModes();
        if (modes == null || modes.mMail == null || modes.mMail.mDeliveryDate == null) {
            return null;
        }
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(modes.mMail.mDeliveryDate);
    }

    private DeliverModes getDeliverModes() {
        return mBody == null || mBody.mDetails == null ? null : mBody.mDetails.mDeliverModes;
    }

    static class Body {
        @Expose
        @SerializedName("availableDeliveryDetails")
        Details mDetails;
    }

    static class Details {
        @Expose
        @SerializedName("deliverModes")
        DeliverModes mDeliverModes;

        @Expose
        @SerializedName("customerContactInfo")
        CustomerContactInformationResponse mCustomerContactInfo;
    }

    static class DeliverModes {
        @Expose
        @SerializedName("courier")
        Courier mCourier;

        @Expose
        @SerializedName("collection")
        Collection_ mCollection;

        @Expose
        @SerializedName("mail")
        Mail mMail;
    }

    static class Courier {
        @Expose
        @SerializedName("courierCalenderList")
        AvailableDeliveryDateResponse[] mCourierCalendarList;
    }

    static class Collection_ {
        @Expose
        @SerializedName("centersList")
        List<CenterResponse> mCentersList = new ArrayList<>();
    }

    static class Mail {
        @Expose
        @SerializedName("deliveryDate")
        String mDeliveryDate;

        @Expose
        @SerializedName("owners")
        List<String> mOwners;
    }

    /**
     * A day offered for delivery or collection, with the id of the processing centre that serves
     * it.
     */
    public static class AvailableDeliveryDateResponse {
        @Expose
        @SerializedName("id")
        private Integer mId;

        @Expose
        @SerializedName("date")
        private String mDate;

        public Integer getId() {
            return mId;
        }

        public Date getDate() throws ParseException {
            if (mDate == null) {
                throw new ParseException("No date", 0);
            }
            return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(mDate);
        }
    }

    /**
     * An RTA office (or the courier) with its calendar.
     */
    public static class CenterResponse extends RTAPlaceResponse {
        @Expose
        @SerializedName("centerId")
        private Integer mId;

        @Expose
        @SerializedName("centerCalendarInformation")
        AvailableDeliveryDateResponse[] mCenterCalendarInformation;

        @Override
        public Integer getId() {
            return mId;
        }

        @Override
        public AvailableDeliveryDateResponse[] getCenterCalendarInformation() {
            return mCenterCalendarInformation;
        }
    }

    /**
     * The customer's contact details as the RTA holds them, offered to fill the forms.
     */
    public static class CustomerContactInformationResponse {
        @Expose
        @SerializedName("name")
        private String mName;

        @Expose
        @SerializedName("email")
        private String mEmail;

        @Expose
        @SerializedName("mobile")
        private String mMobile;

        public String getName() {
            return mName;
        }

        public String getEmail() {
            return mEmail;
        }

        public String getMobile() {
            return mMobile;
        }
    }
}
