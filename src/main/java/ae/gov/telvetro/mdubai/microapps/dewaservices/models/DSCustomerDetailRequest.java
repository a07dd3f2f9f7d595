/*
 * Builds the customer details request as nested beans, Request, then GetCustomerDetails, then the
 * user name, user type, session id and language. Unlike the clearance certificate request, neither
 * level is created in advance. The caller must build a GetCustomerDetailsBean, wrap it in a
 * CustomerRequestBean and pass that to setRequest, or the request is sent without it.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import com.google.gson.annotations.SerializedName;

/**
 * DEWA's customer details request: the MyID user of the session, in the user's language.
 */
public class DSCustomerDetailRequest {

    /**
     * Null until setRequest is called; with Gson's default settings a null field is left out of
     * the JSON.
     */
    @SerializedName("Request")
    private CustomerRequestBean mRequest;

    public CustomerRequestBean getRequest() {
        return mRequest;
    }

    public void setRequest(CustomerRequestBean request) {
        mRequest = request;
    }

    public static class CustomerRequestBean {

        @SerializedName("GetCustomerDetails")
        private GetCustomerDetailsBean mGetCustomerDetails;

        public GetCustomerDetailsBean getGetCustomerDetails() {
            return mGetCustomerDetails;
        }

        public void setGetCustomerDetails(GetCustomerDetailsBean getCustomerDetails) {
            mGetCustomerDetails = getCustomerDetails;
        }

        /**
         * Write-only: the four values are set here and reach the service only through Gson
         * serialisation.
         */
        public static class GetCustomerDetailsBean {
            @SerializedName("username")
            private String mUsername;
            @SerializedName("usertype")
            private String mUsertype;
            @SerializedName("sessionid")
            private String mSessionid;
            @SerializedName("lang")
            private String mLang;

            public void setUsername(String username) {
                mUsername = username;
            }

            public void setUsertype(String usertype) {
                mUsertype = usertype;
            }

            public void setSessionid(String sessionid) {
                mSessionid = sessionid;
            }

            public void setLang(String lang) {
                mLang = lang;
            }
        }
    }
}
