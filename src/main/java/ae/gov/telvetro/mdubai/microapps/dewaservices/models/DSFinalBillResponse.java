/*
 * Mirrors the JSON reply to a final-bill request as Response, then GetFinalBillDetailsResponse,
 * then FinalBill, which Gson fills from the annotated keys. Callers walk the getters down to
 * FinalBillBean and call isSuccess on its numeric code, then read Description or the notification
 * number. Unlike the customer-details reply, these classes are not Parcelable, and the response
 * code is an int.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import com.google.gson.annotations.SerializedName;

public class DSFinalBillResponse {

    @SerializedName("Response")
    private FinalBillResponseBean mResponse;

    public FinalBillResponseBean getResponse() {
        return mResponse;
    }

    public void setResponse(FinalBillResponseBean response) {
        mResponse = response;
    }

    public static class FinalBillResponseBean {

        @SerializedName("GetFinalBillDetailsResponse")
        private GetFinalBillDetailsResponseBean mGetFinalBillDetailsResponse;

        public FinalBillResponseBean.GetFinalBillDetailsResponseBean getGetFinalBillDetailsResponse() {
            return mGetFinalBillDetailsResponse;
        }

        public void setGetFinalBillDetailsResponse(FinalBillResponseBean.GetFinalBillDetailsResponseBean getFinalBillDetailsResponse) {
            mGetFinalBillDetailsResponse = getFinalBillDetailsResponse;
        }

        public static class GetFinalBillDetailsResponseBean {

            @SerializedName("FinalBill")
            private FinalBillBean mFinalBill;

            public FinalBillBean getFinalBill() {
                return mFinalBill;
            }

            public void setFinalBill(FinalBillBean finalBill) {
                mFinalBill = finalBill;
            }

            public static class FinalBillBean {

                /**
                 * Held as an int, so a missing ResponseCode key leaves it at 0, and a non-numeric
                 * value makes Gson's parse fail.
                 */
                @SerializedName("ResponseCode")
                private int mResponseCode;

                @SerializedName("Description")
                private String mDescription;

                /**
                 * The JSON key NotifNumber maps to a field with a different name; Gson matches on
                 * the annotation, so renaming the field does not affect parsing.
                 */
                @SerializedName("NotifNumber")
                private String notificationNo;

                public int getResponseCode() {
                    return mResponseCode;
                }

                public void setResponseCode(int responseCode) {
                    mResponseCode = responseCode;
                }

                public String getDescription() {
                    return mDescription;
                }

                public void setDescription(String description) {
                    mDescription = description;
                }

                public String getNotificationNo() {
                    return notificationNo;
                }

                public void setNotificationNo(String notificationNo) {
                    this.notificationNo = notificationNo;
                }

                /**
                 * Only code 0 counts as success: 0 gives true, while 1 or -1 give false. A reply
                 * without ResponseCode also gives true because the field defaults to 0.
                 */
                public boolean isSuccess() {
                    return getResponseCode() == 0;
                }
            }
        }
    }
}
