/*
 * Builds the clearance certificate details request as nested beans, Request, then
 * GetClearanceCertificateDetails, then the user name and session id. Both levels are created with
 * the object, so a caller can fill the fields through
 * getRequest().getGetClearanceCertificateDetails() without null checks.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import com.google.gson.annotations.SerializedName;

/**
 * DEWA's clearance certificate details request, for the MyID user of the session.
 */
public class DSClearanceCertificateRequest {

    /**
     * Created eagerly and never replaced, since no setter exists, so getRequest never returns
     * null.
     */
    @SerializedName("Request")
    private ClearanceCertificateRequestBean mRequest = new ClearanceCertificateRequestBean();

    public ClearanceCertificateRequestBean getRequest() {
        return mRequest;
    }

    public static class ClearanceCertificateRequestBean {

        @SerializedName("GetClearanceCertificateDetails")
        private GetClearanceCertificateDetailsBean mGetClearanceCertificateDetails = new GetClearanceCertificateDetailsBean();

        public GetClearanceCertificateDetailsBean getGetClearanceCertificateDetails() {
            return mGetClearanceCertificateDetails;
        }

        /**
         * Write-only: the user name and session id are set here and reach the service only through
         * Gson serialisation.
         */
        public static class GetClearanceCertificateDetailsBean {
            @SerializedName("username")
            private String mUsername;
            @SerializedName("sessionid")
            private String mSessionid;

            public void setUsername(String username) {
                mUsername = username;
            }

            public void setSessionid(String sessionid) {
                mSessionid = sessionid;
            }
        }
    }
}
