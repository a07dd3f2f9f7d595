/*
 * Holds the server's reply to a clearance certificate submission, which Gson reads from
 * {"Response":{"SetClearanceCertificateResponse":{"ClearanceCertificateGen":{...}}}}. Callers walk
 * the three wrapper getters down to ClearanceCertificateGenBean and call isSuccess() to test the
 * response code. They then read the transaction number, amount and description from that same
 * object. If a wrapper key is missing, that level stays null, so each getter in the chain can
 * return null.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import com.google.gson.annotations.SerializedName;

public class DSSetClearanceCertificateResponse {

    /**
     * Gson fills this from the "Response" key. If the reply lacks that key, getResponse() returns
     * null.
     */
    @SerializedName("Response")
    private ResponseBean mResponse;

    public ResponseBean getResponse() {
        return mResponse;
    }

    public void setResponse(ResponseBean response) {
        mResponse = response;
    }

    public static class ResponseBean {

        @SerializedName("SetClearanceCertificateResponse")
        private SetClearanceCertificateResponseBean mSetClearanceCertificateResponse;

        public SetClearanceCertificateResponseBean getSetClearanceCertificateResponse() {
            return mSetClearanceCertificateResponse;
        }

        public void setSetClearanceCertificateResponse(SetClearanceCertificateResponseBean setClearanceCertificateResponse) {
            mSetClearanceCertificateResponse = setClearanceCertificateResponse;
        }

        public static class SetClearanceCertificateResponseBean {

            /**
             * The innermost object holding the result fields sits under the
             * "ClearanceCertificateGen" key.
             */
            @SerializedName("ClearanceCertificateGen")
            private ClearanceCertificateGenBean mClearanceCertificateGen;

            public ClearanceCertificateGenBean getClearanceCertificateGen() {
                return mClearanceCertificateGen;
            }

            public void setClearanceCertificateGen(ClearanceCertificateGenBean clearanceCertificateGen) {
                mClearanceCertificateGen = clearanceCertificateGen;
            }

            public static class ClearanceCertificateGenBean {

                @SerializedName("ResponseCode")
                private String mResponseCode;
                @SerializedName("Description")
                private String mDescription;
                @SerializedName("TxnNo")
                private String mTxnNo;
                /**
                 * Amount and PostingContractAccount are parsed as int. A missing key leaves 0, and
                 * Gson rejects a value that is not a whole number within int range.
                 */
                @SerializedName("Amount")
                private int mAmount;
                @SerializedName("PostingContractAccount")
                private int mPostingContractAccount;

                public String getResponseCode() {
                    return mResponseCode;
                }

                public void setResponseCode(String responseCode) {
                    mResponseCode = responseCode;
                }

                public String getDescription() {
                    return mDescription;
                }

                public void setDescription(String description) {
                    mDescription = description;
                }

                public String getTxnNo() {
                    return mTxnNo;
                }

                public void setTxnNo(String txnNo) {
                    mTxnNo = txnNo;
                }

                public int getAmount() {
                    return mAmount;
                }

                public void setAmount(int amount) {
                    mAmount = amount;
                }

                public int getPostingContractAccount() {
                    return mPostingContractAccount;
                }

                public void setPostingContractAccount(int postingContractAccount) {
                    mPostingContractAccount = postingContractAccount;
                }


                /**
                 * Returns true only when ResponseCode equals "000", ignoring case, and false for
                 * any other code such as "001". The comparison is called on the response code
                 * itself, so that code must be present before this method is used.
                 */
                public boolean isSuccess() {
                    if (this.getResponseCode().equalsIgnoreCase("000")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }
}
