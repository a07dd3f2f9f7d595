package ae.gov.telvetro.mdubai.microapps.school.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * A school's details, as the details and search services give them.
 */
public class SchoolDetails implements DSGJsonResponse {
    private static final long serialVersionUID = 6117221375320114319L;
    @SerializedName("ECID")
    private Integer ecid;

    @SerializedName("SchoolName")
    private String enName;

    @SerializedName("SchoolNameAr")
    private String arName;
}
