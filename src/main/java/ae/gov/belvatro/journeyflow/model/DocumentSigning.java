package ae.gov.belvatro.journeyflow.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A signature screen's data: the document to fetch and sign, and the signing parameters.
 */
public class DocumentSigning {
    @SerializedName("url")
    private String url;
    @SerializedName("documentName")
    private String documentName;
    @SerializedName("parameters")
    private JsonObject parameters;

    public String getUrl() {
        return url;
    }

    public String getDocumentName() {
        return documentName;
    }

    public JsonObject getParameters() {
        return parameters;
    }
}
