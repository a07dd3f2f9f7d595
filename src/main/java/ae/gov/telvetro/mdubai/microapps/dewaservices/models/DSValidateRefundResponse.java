/*
 * Gson mapping for the reply of a refund validation call. The outer object holds "Response", which
 * holds "GetValidateRefundResponse", whose "return" object carries a result code, a description,
 * two request numbers, clearance amounts and an "ibanvalidlist" object of amounts and Y/N flags.
 * Callers walk this chain with the get methods, and each object-typed getter returns null when its
 * key was absent from the JSON. isSuccess, isOkCash, isOkIBAN and isOkCheque are the only members
 * that interpret values. Everything else is plain storage that Gson fills by reflection through
 * the SerializedName keys.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import com.google.gson.annotations.SerializedName;

/**
 * Top of the parsed reply. Gson leaves mResponse null when the JSON has no "Response" key, so
 * callers need a null check at each level before reading deeper.
 */
public class DSValidateRefundResponse {

    @SerializedName("Response")
    private ValidateResponseBean mResponse;

    public ValidateResponseBean getResponse() {
        return mResponse;
    }

    public void setResponse(ValidateResponseBean response) {
        this.mResponse = response;
    }

    /**
     * Wrapper with a single child that mirrors the JSON nesting. Gson ignores unknown keys, so a
     * mistyped SerializedName key here does not throw; it leaves the field null.
     */
    public static class ValidateResponseBean {

        @SerializedName("GetValidateRefundResponse")
        private GetValidateRefundResponseBean mGetValidateRefundResponse;

        public GetValidateRefundResponseBean getGetValidateRefundResponse() {
            return mGetValidateRefundResponse;
        }

        public void setGetValidateRefundResponse(GetValidateRefundResponseBean getValidateRefundResponse) {
            this.mGetValidateRefundResponse = getValidateRefundResponse;
        }

        /**
         * Second wrapper level, whose only content is the "return" object.
         */
        public static class GetValidateRefundResponseBean {

            /**
             * The JSON key "return" is a Java keyword, so the field takes another name and the
             * annotation supplies the key. The accessors keep the X suffix of the field name.
             */
            @SerializedName("return")
            private ValidateReturnBean mReturnX;

            public ValidateReturnBean getReturnX() {
                return mReturnX;
            }

            public void setReturnX(ValidateReturnBean returnX) {
                this.mReturnX = returnX;
            }

            /**
             * Result record of the validation. The server's verdict is in responseCode and
             * description; the remaining fields hold the numbers and amounts that come with it.
             */
            public static class ValidateReturnBean {
                /**
                 * Kept as text and compared as a string by isSuccess, so its exact characters
                 * matter.
                 */
                @SerializedName("responseCode")
                private String mResponseCode;

                @SerializedName("description")
                private String mDescription;

                /**
                 * Request numbers are stored as the server sends them; nothing in this class reads
                 * or checks them.
                 */
                @SerializedName("clearancerequestnumber")
                private String mClearancerequestnumber;

                @SerializedName("moveoutrequestnumber")
                private String mMoveoutrequestnumber;

                @SerializedName("ibanvalidlist")
                private IbanvalidlistBean mIbanvalidlist;

                /**
                 * The amounts are primitive doubles. A missing key or a JSON null leaves 0.0, so a
                 * zero cannot be told apart from an absent value.
                 */
                @SerializedName("clearanceCharge")
                private double clearanceCharge;

                @SerializedName("clearanceTax")
                private double clearanceTax;

                /**
                 * Stored as sent. Nothing here checks it against the other amounts: a charge of
                 * 100.0, a tax of 5.0 and a total of 104.0 are all kept unchanged.
                 */
                @SerializedName("clearanceTotalAmount")
                private double clearanceTotalAmount;

                /**
                 * Unlike the amounts above, this is a String, so the rate stays in the server's
                 * text form and is never parsed here.
                 */
                @SerializedName("taxRate")
                private String taxRate;

                /**
                 * The null test runs first, so a missing code yields false instead of a
                 * NullPointerException. Matching is exact: "000" gives true, while "0", "001" and
                 * "000 " give false.
                 */
                public boolean isSuccess() {
                    return this.getResponseCode() != null && this.getResponseCode().equals("000");
                }

                public String getClearancerequestnumber() {
                    return mClearancerequestnumber;
                }

                public void setClearancerequestnumber(String clearancerequestnumber) {
                    this.mClearancerequestnumber = clearancerequestnumber;
                }

                public String getDescription() {
                    return mDescription;
                }

                public void setDescription(String description) {
                    this.mDescription = description;
                }

                public IbanvalidlistBean getIbanvalidlist() {
                    return mIbanvalidlist;
                }

                public void setIbanvalidlist(IbanvalidlistBean ibanvalidlist) {
                    this.mIbanvalidlist = ibanvalidlist;
                }

                public String getMoveoutrequestnumber() {
                    return mMoveoutrequestnumber;
                }

                public void setMoveoutrequestnumber(String moveoutrequestnumber) {
                    this.mMoveoutrequestnumber = moveoutrequestnumber;
                }

                public String getResponseCode() {
                    return mResponseCode;
                }

                public void setResponseCode(String responseCode) {
                    this.mResponseCode = responseCode;
                }

                public double getClearanceCharge() {
                    return clearanceCharge;
                }

                public void setClearanceCharge(double clearanceCharge) {
                    this.clearanceCharge = clearanceCharge;
                }

                public double getClearanceTax() {
                    return clearanceTax;
                }

                public void setClearanceTax(double clearanceTax) {
                    this.clearanceTax = clearanceTax;
                }

                public double getClearanceTotalAmount() {
                    return clearanceTotalAmount;
                }

                public void setClearanceTotalAmount(double clearanceTotalAmount) {
                    this.clearanceTotalAmount = clearanceTotalAmount;
                }

                public String getTaxRate() {
                    return taxRate;
                }

                public void setTaxRate(String taxRate) {
                    this.taxRate = taxRate;
                }

                /**
                 * Mapped as a single JSON object. If the server sends an array under
                 * "ibanvalidlist", Gson throws JsonSyntaxException instead of filling this bean.
                 */
                public static class IbanvalidlistBean {

                    @SerializedName("businesspartner")
                    private String mBusinesspartner;

                    /**
                     * Parsed as an int. An absent key gives 0, and a fractional or non-numeric
                     * value makes Gson throw during parsing.
                     */
                    @SerializedName("businesspartnertype")
                    private int mBusinesspartnertype;

                    @SerializedName("contractaccount")
                    private String mContractaccount;

                    @SerializedName("exception")
                    private String mException;

                    /**
                     * The limited amounts come in cash, cheque and iban triples, in the same
                     * grouping as the okcash, okcheque and okiban flags below. An absent key
                     * leaves 0.0.
                     */
                    @SerializedName("limitednetamountcash")
                    private double mLimitednetamountcash;

                    @SerializedName("limitednetamountcheque")
                    private double mLimitednetamountcheque;

                    @SerializedName("limitednetamountiban")
                    private double mLimitednetamountiban;

                    @SerializedName("limitednonsecuredepositamountcash")
                    private double mLimitednonsecuredepositamountcash;

                    @SerializedName("limitednonsecuredepositamountcheque")
                    private double mLimitednonsecuredepositamountcheque;

                    @SerializedName("limitednonsecuredepositamountiban")
                    private double mLimitednonsecuredepositamountiban;

                    @SerializedName("limitedsecuredepositamountcash")
                    private double mLimitedsecuredepositamountcash;

                    @SerializedName("limitedsecuredepositamountcheque")
                    private double mLimitedsecuredepositamountcheque;

                    @SerializedName("limitedsecuredepositamountiban")
                    private double mLimitedsecuredepositamountiban;

                    /**
                     * Net, deposit and outstanding amounts are stored as the server sends them. No
                     * field in this bean is derived from another.
                     */
                    @SerializedName("netamount")
                    private double mNetamount;

                    @SerializedName("netamountincludingdownpayment")
                    private double mNetamountincludingdownpayment;

                    @SerializedName("nonsecuredepositamount")
                    private double mNonsecuredepositamount;

                    /**
                     * These flags are kept as raw text. The isOk methods at the end of the class
                     * turn them into booleans.
                     */
                    @SerializedName("okcash")
                    private String mOkcash;

                    @SerializedName("okcheque")
                    private String mOkcheque;

                    @SerializedName("okiban")
                    private String mOkiban;

                    /**
                     * The key must stay spelled exactly as here for Gson to match it. The field
                     * and accessors reuse the same spelling.
                     */
                    @SerializedName("outstandingamountocollect")
                    private double mOutstandingamountocollect;

                    @SerializedName("premisenumber")
                    private String mPremisenumber;

                    @SerializedName("premisetype")
                    private String mPremisetype;

                    @SerializedName("securedepositamount")
                    private double mSecuredepositamount;

                    @SerializedName("workflowinprocess")
                    private String mWorkflowinprocess;

                    /**
                     * Unlike the other keys, this one is mixed case. Gson matches keys
                     * case-sensitively, so the capitals must stay as they are.
                     */
                    @SerializedName("okPaymenttoCollect")
                    private String mOkPaymenttoCollect;

                    public String getBusinesspartner() {
                        return mBusinesspartner;
                    }

                    public void setBusinesspartner(String businesspartner) {
                        this.mBusinesspartner = businesspartner;
                    }

                    public int getBusinesspartnertype() {
                        return mBusinesspartnertype;
                    }

                    public void setBusinesspartnertype(int businesspartnertype) {
                        this.mBusinesspartnertype = businesspartnertype;
                    }

                    public String getContractaccount() {
                        return mContractaccount;
                    }

                    public void setContractaccount(String contractaccount) {
                        this.mContractaccount = contractaccount;
                    }

                    /**
                     * Holds the server's text under "exception". It is a plain String, and nothing
                     * in this class throws or inspects it.
                     */
                    public String getException() {
                        return mException;
                    }

                    public void setException(String exception) {
                        this.mException = exception;
                    }

                    public double getLimitednetamountcash() {
                        return mLimitednetamountcash;
                    }

                    public void setLimitednetamountcash(double limitednetamountcash) {
                        this.mLimitednetamountcash = limitednetamountcash;
                    }

                    public double getLimitednetamountcheque() {
                        return mLimitednetamountcheque;
                    }

                    public void setLimitednetamountcheque(double limitednetamountcheque) {
                        this.mLimitednetamountcheque = limitednetamountcheque;
                    }

                    public double getLimitednetamountiban() {
                        return mLimitednetamountiban;
                    }

                    public void setLimitednetamountiban(double limitednetamountiban) {
                        this.mLimitednetamountiban = limitednetamountiban;
                    }

                    public double getLimitednonsecuredepositamountcash() {
                        return mLimitednonsecuredepositamountcash;
                    }

                    public void setLimitednonsecuredepositamountcash(double limitednonsecuredepositamountcash) {
                        this.mLimitednonsecuredepositamountcash = limitednonsecuredepositamountcash;
                    }

                    public double getLimitednonsecuredepositamountcheque() {
                        return mLimitednonsecuredepositamountcheque;
                    }

                    public void setLimitednonsecuredepositamountcheque(double limitednonsecuredepositamountcheque) {
                        this.mLimitednonsecuredepositamountcheque = limitednonsecuredepositamountcheque;
                    }

                    public double getLimitednonsecuredepositamountiban() {
                        return mLimitednonsecuredepositamountiban;
                    }

                    public void setLimitednonsecuredepositamountiban(double limitednonsecuredepositamountiban) {
                        this.mLimitednonsecuredepositamountiban = limitednonsecuredepositamountiban;
                    }

                    public double getLimitedsecuredepositamountcash() {
                        return mLimitedsecuredepositamountcash;
                    }

                    public void setLimitedsecuredepositamountcash(double limitedsecuredepositamountcash) {
                        this.mLimitedsecuredepositamountcash = limitedsecuredepositamountcash;
                    }

                    public double getLimitedsecuredepositamountcheque() {
                        return mLimitedsecuredepositamountcheque;
                    }

                    public void setLimitedsecuredepositamountcheque(double limitedsecuredepositamountcheque) {
                        this.mLimitedsecuredepositamountcheque = limitedsecuredepositamountcheque;
                    }

                    public double getLimitedsecuredepositamountiban() {
                        return mLimitedsecuredepositamountiban;
                    }

                    public void setLimitedsecuredepositamountiban(double limitedsecuredepositamountiban) {
                        this.mLimitedsecuredepositamountiban = limitedsecuredepositamountiban;
                    }

                    public double getNetamount() {
                        return mNetamount;
                    }

                    public void setNetamount(double netamount) {
                        this.mNetamount = netamount;
                    }

                    public double getNetamountincludingdownpayment() {
                        return mNetamountincludingdownpayment;
                    }

                    public void setNetamountincludingdownpayment(double netamountincludingdownpayment) {
                        this.mNetamountincludingdownpayment = netamountincludingdownpayment;
                    }

                    public double getNonsecuredepositamount() {
                        return mNonsecuredepositamount;
                    }

                    public void setNonsecuredepositamount(double nonsecuredepositamount) {
                        this.mNonsecuredepositamount = nonsecuredepositamount;
                    }

                    public String getOkcash() {
                        return mOkcash;
                    }

                    public void setOkcash(String okcash) {
                        this.mOkcash = okcash;
                    }

                    public String getOkcheque() {
                        return mOkcheque;
                    }

                    public void setOkcheque(String okcheque) {
                        this.mOkcheque = okcheque;
                    }

                    public String getOkiban() {
                        return mOkiban;
                    }

                    public void setOkiban(String okiban) {
                        this.mOkiban = okiban;
                    }

                    public double getOutstandingamountocollect() {
                        return mOutstandingamountocollect;
                    }

                    public void setOutstandingamountocollect(double outstandingamountocollect) {
                        this.mOutstandingamountocollect = outstandingamountocollect;
                    }

                    public String getPremisenumber() {
                        return mPremisenumber;
                    }

                    public void setPremisenumber(String premisenumber) {
                        this.mPremisenumber = premisenumber;
                    }

                    public String getPremisetype() {
                        return mPremisetype;
                    }

                    public void setPremisetype(String premisetype) {
                        this.mPremisetype = premisetype;
                    }

                    public double getSecuredepositamount() {
                        return mSecuredepositamount;
                    }

                    public void setSecuredepositamount(double securedepositamount) {
                        this.mSecuredepositamount = securedepositamount;
                    }

                    public String getWorkflowinprocess() {
                        return mWorkflowinprocess;
                    }

                    public void setWorkflowinprocess(String workflowinprocess) {
                        this.mWorkflowinprocess = workflowinprocess;
                    }

                    public String getOkPaymenttoCollect() {
                        return mOkPaymenttoCollect;
                    }

                    public void setOkPaymenttoCollect(String okPaymenttoCollect) {
                        this.mOkPaymenttoCollect = okPaymenttoCollect;
                    }

                    /**
                     * Calls equalsIgnoreCase on the stored text, so "Y" and "y" give true, while
                     * "N", "" or any other text give false. okcash must be set before the call: a
                     * missing key leaves it null, and the call then throws NullPointerException.
                     */
                    public boolean isOkCash() {
                        return this.getOkcash().equalsIgnoreCase("Y");
                    }

                    /**
                     * Same rule as isOkCash, applied to okiban. It also needs a non-null value.
                     */
                    public boolean isOkIBAN() {
                        return this.getOkiban().equalsIgnoreCase("Y");
                    }

                    /**
                     * Same rule as isOkCash, applied to okcheque. It also needs a non-null value.
                     */
                    public boolean isOkCheque() {
                        return this.getOkcheque().equalsIgnoreCase("Y");
                    }
                }
            }
        }
    }
}
