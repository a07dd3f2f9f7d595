/*
 * Holds the state of a multi-step move-in flow so it can pass between Android components as a
 * Parcelable. That state covers the server responses, the request being built, the chosen customer
 * type, the reference numbers, progress flags and attached images keyed by name. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, because a Parcel stores no
 * field names. getTotalSteps and isValidated derive flow state from the stored values rather than
 * from separate flags.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.movein;

import ae.gov.telvetro.mdubai.microapps.dewaservices.business.DSBusiness;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSCustomerDetailResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSLookup;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveInRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveinResponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class DSMoveInData implements Parcelable {

    private DSCustomerDetailResponse customerDetailResponse;
    private DSMoveinResponse moveinResponse;
    private DSMoveInRequest moveInRequest;
    private DSLookup.MoveinCombinationsBean.CombinationBean customerType;
    private DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean businessPartnerDetailBean;
    private String ejariNo;
    private String dewaNo;

    private boolean isEjariVerified;
    private boolean isDataReviewed;
    private boolean personalDetailsAdded;

    /**
     * Starts empty so lookups on a new instance never meet a null map. It is parceled as a
     * Serializable HashMap.
     */
    private HashMap<String, byte[]> encodedImages = new HashMap<>();

    /**
     * Built with the service id from the SERVICE_TYPE enum. When the object is rebuilt from a
     * Parcel, the constructor replaces this instance with the parceled one.
     */
    private DSBusiness dsBusiness = new DSBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA_SERVICES.getId());

    public DSMoveInData() {
    }

    public DSCustomerDetailResponse getCustomerDetailResponse() {
        return customerDetailResponse;
    }

    public void setCustomerDetailResponse(DSCustomerDetailResponse dsCustomerDetailResponse) {
        this.customerDetailResponse = dsCustomerDetailResponse;
    }

    public DSBusiness getDSBusiness() {
        return dsBusiness;
    }

    public void setMoveinResponse(DSMoveinResponse moveinResponse) {
        this.moveinResponse = moveinResponse;
    }

    public DSMoveinResponse getMoveinResponse() {
        return moveinResponse;
    }

    /**
     * Depends only on dewaNo being non-null, and its content is never checked. Calling
     * setDewaNo(null) makes this false again.
     */
    public boolean isValidated() {
        return dewaNo != null;
    }

    public boolean isDataReviewed() {
        return isDataReviewed;
    }

    public void setDataReviewed(boolean dataReviewed) {
        isDataReviewed = dataReviewed;
    }

    public String getEjariNo() {
        return ejariNo;
    }

    public void setEjariNo(String ejariNo) {
        this.ejariNo = ejariNo;
    }

    public String getDewaNo() {
        return dewaNo;
    }

    public void setDewaNo(String dewaNo) {
        this.dewaNo = dewaNo;
    }

    public DSMoveInRequest getMoveInRequest() {
        return moveInRequest;
    }

    public void setMoveInRequest(DSMoveInRequest moveInRequest) {
        this.moveInRequest = moveInRequest;
    }

    public DSLookup.MoveinCombinationsBean.CombinationBean getCustomerType() {
        return customerType;
    }

    public void setCustomerType(DSLookup.MoveinCombinationsBean.CombinationBean customerType) {
        this.customerType = customerType;
    }

    public DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean getBusinessPartnerDetailBean() {
        return businessPartnerDetailBean;
    }

    public void setBusinessPartnerDetailBean(DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean businessPartnerDetailBean) {
        this.businessPartnerDetailBean = businessPartnerDetailBean;
    }

    public boolean isPersonalDetailsAdded() {
        return personalDetailsAdded;
    }

    public void setPersonalDetailsAdded(boolean personalDetailsAdded) {
        this.personalDetailsAdded = personalDetailsAdded;
    }

    /**
     * A null customer type counts like a tenant. So null gives 3, a tenant type gives 3, and any
     * non-tenant type gives 4.
     */
    public int getTotalSteps() {
        if (getCustomerType() != null && !DSBusiness.isTenant(getCustomerType())) {
            return 4;
        } else {
            return 3;
        }
    }

    /**
     * Returns null for a key that was never set or that was removed through setEncodedImage.
     */
    public byte[] getEncodedImage(String key) {
        return encodedImages.get(key);
    }

    /**
     * A null or zero-length array deletes the key, so this method never stores an empty array. For
     * example, setEncodedImage("x", new byte[0]) removes "x".
     */
    public void setEncodedImage(String key, byte[] encodedImage) {
        if (encodedImage != null && encodedImage.length > 0) {
            encodedImages.put(key, encodedImage);
        } else {
            encodedImages.remove(key);
        }
    }

    /**
     * Returns the live map rather than a copy. Puts made through it skip the empty-array check in
     * setEncodedImage and change this object.
     */
    public HashMap<String, byte[]> getEncodedImages() {
        return encodedImages;
    }

    /**
     * True exactly when a non-null array is stored under the key. If only setEncodedImage fills
     * the map, that array is also non-empty.
     */
    public boolean hasAttachment(String key) {
        return getEncodedImage(key) != null ? true : false;
    }

    /**
     * The write order here must match the read order in DSMoveInData(Parcel). customerType and
     * encodedImages go through Java serialization, while the other objects use their own
     * Parcelable code.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customerDetailResponse, flags);
        dest.writeParcelable(this.moveinResponse, flags);
        dest.writeParcelable(this.moveInRequest, flags);
        dest.writeSerializable(this.customerType);
        dest.writeParcelable(this.businessPartnerDetailBean, flags);
        dest.writeString(this.ejariNo);
        dest.writeString(this.dewaNo);
        dest.writeByte(this.isEjariVerified ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDataReviewed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.personalDetailsAdded ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.encodedImages);
        dest.writeParcelable(dsBusiness, flags);
    }

    /**
     * Returns 0 because none of the written values carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Each readParcelable gets the class
     * loader of the expected type so the nested classes can be found.
     */
    protected DSMoveInData(Parcel in) {
        this.customerDetailResponse = in.readParcelable(DSCustomerDetailResponse.class.getClassLoader());
        this.moveinResponse = in.readParcelable(DSMoveinResponse.class.getClassLoader());
        this.moveInRequest = in.readParcelable(DSMoveInRequest.class.getClassLoader());
        this.customerType = (DSLookup.MoveinCombinationsBean.CombinationBean) in.readSerializable();
        this.businessPartnerDetailBean = in.readParcelable(DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean.class.getClassLoader());
        this.ejariNo = in.readString();
        this.dewaNo = in.readString();
        this.isEjariVerified = in.readByte() != 0;
        this.isDataReviewed = in.readByte() != 0;
        this.personalDetailsAdded = in.readByte() != 0;
        // This cast is unchecked. It relies on writeToParcel having written a HashMap of String to
        // byte[].
        this.encodedImages = (HashMap<String, byte[]>) in.readSerializable();
        this.dsBusiness = in.readParcelable(DSBusiness.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild instances and typed arrays when unparceling.
     */
    public static final Parcelable.Creator<DSMoveInData> CREATOR = new Parcelable.Creator<DSMoveInData>() {
        @Override
        public DSMoveInData createFromParcel(Parcel source) {
            return new DSMoveInData(source);
        }

        @Override
        public DSMoveInData[] newArray(int size) {
            return new DSMoveInData[size];
        }
    };
}
