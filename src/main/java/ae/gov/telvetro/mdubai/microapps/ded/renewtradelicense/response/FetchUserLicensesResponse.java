/*
 * Holds the Gson-bound reply of a trade-license lookup: a request id, a summary count, an error
 * block and the list of licenses. Each license nests its authority, legal type, license type and
 * trade name as small objects holding an id plus Arabic and English text. Gson fills the private
 * fields by reflection from the JSON keys given in @SerializedName, and callers only read them
 * back through getters, so there are no setters and no call order to respect. Keys absent from the
 * reply leave object fields null and numeric fields 0.
 */
package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response;

import ae.gov.telvetro.annotation.LocalizeField;
import ae.gov.telvetro.handlers.DSGJsonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchUserLicensesResponse implements DSGJsonResponse {

    @SerializedName("myid")
    private String myid;
    @SerializedName("summary")
    private Summary summary;
    @SerializedName("error")
    private Error error;
    /**
     * The JSON key is "Licenses" with a capital L, and Gson matches keys case-sensitively, so a
     * reply using "licenses" would leave this list null.
     */
    @SerializedName("Licenses")
    private List<Licenses> licenses;

    public String getMyId() {
        return myid;
    }

    public Summary getSummary() {
        return summary;
    }

    public Error getError() {
        return error;
    }

    /**
     * Returns the list Gson built rather than a copy, so edits by one caller are seen by later
     * callers; it is null when the key is absent.
     */
    public List<Licenses> getLicenses() {
        return licenses;
    }

    /**
     * The count is read as sent and is independent of the list; getLicenses().size() gives the
     * number of entries actually parsed.
     */
    public static class Summary {
        @SerializedName("totalNumberOfLicenses")
        private int totalNumberOfLicenses;

        public int getTotalNumberOfLicenses() {
            return totalNumberOfLicenses;
        }
    }

    public static class Error {
        private String errorCode;
        private String errorMessage;

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class Licenses {
        @SerializedName("issueAuthority")
        private IssueAuthority issueAuthority;
        @SerializedName("legalType")
        private LegalType legalType;
        @SerializedName("licenseType")
        private LicenseType licenseType;
        /**
         * Parsed as an int, so parsing fails for a license number above 2147483647 or one with a
         * fraction.
         */
        @SerializedName("licenseNumber")
        private int licenseNumber;
        @SerializedName("tradeName")
        private TradeName tradeName;
        /**
         * Dates stay as the raw strings from the reply, and no format is parsed or checked here.
         */
        @SerializedName("expiryDate")
        private String expiryDate;
        /**
         * A double, so a fine such as 250.5 keeps its fraction; it is 0.0 when the key is missing.
         */
        @SerializedName("totalAmountOfFine")
        private double totalAmountOfFine;
        @SerializedName("issueDate")
        private String issueDate;



        public int getLicenseNumber(){
            return licenseNumber;
        }

        public LegalType getLegalType(){
            return legalType; }
        public TradeName getTradeName(){
            return tradeName;
        }

        public LicenseType getLicenseType() {
            return licenseType;
        }

        public  IssueAuthority getIssueAuthority(){
            return issueAuthority;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public double getTotalAmountOfFine() {
            return totalAmountOfFine;
        }


        public static class LegalType {
            @SerializedName("legalTypeID")
            private int legalTypeID;
            @LocalizeField(value = "legalTypeAR")
            @SerializedName("legalTypeAr")
            private String legalTypeAR;
            @LocalizeField(value = "legalTypeEN")
            @SerializedName("legalTypeEn")
            private String legalTypeEN;

            public int getLegalTypeID() {
                return legalTypeID;
            }

            public String getLegalTypeAr(){return legalTypeAR;}
            public String getLegalTypeEn(){return  legalTypeEN;}
        }

        public static class TradeName {
            @SerializedName("tradeNameID")
            private int tradeNameID;
            @LocalizeField(value = "tradeNameAR")
            @SerializedName("tradeNameAr")
            private String tradeNameAR;
            @LocalizeField(value = "tradeNameEN")
            @SerializedName("tradeNameEn")
            private String tradeNameEN;

            public int getTradeNameID() {
                return tradeNameID;
            }


            public String getTradeNameAr(){return tradeNameAR;}

            public String getTradeNameEn(){return tradeNameEN;}

        }

        public static class LicenseType {
            @SerializedName("licenseTypeID")
            private int licenseTypeID;
            @LocalizeField(value = "licenseTypeAR")
            @SerializedName("licenseTypeAr")
            private String licenseTypeAR;
            @LocalizeField(value = "licenseTypeEN")
            @SerializedName("licenseTypeEn")
            private String licenseTypeEN;

            public int getLicenseTypeID() {
                return licenseTypeID;
            }


            public String getLicenseTypeAr(){return licenseTypeAR;}

            public String getLicenseTypeEn(){return licenseTypeEN;}
        }

        public static class IssueAuthority {
            @SerializedName("issueAuthorityID")
            private int issueAuthorityID;
            @LocalizeField(value = "issueAuthorityAR")
            @SerializedName("issueAuthorityAr")
            private String issueAuthorityAR;
            @LocalizeField(value = "issueAuthorityEN")
            @SerializedName("issueAuthorityEn")
            private String issueAuthorityEN;

            public int getIssueAuthorityID() {
                return issueAuthorityID;
            }
            public String getIssueAuthorityAr(){return issueAuthorityAR;}

            public String getIssueAuthorityEn(){return issueAuthorityEN;}

        }

    }
}
