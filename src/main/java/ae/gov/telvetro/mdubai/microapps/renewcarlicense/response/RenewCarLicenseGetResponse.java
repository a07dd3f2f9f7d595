package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What the RTA's renewal calls have in common: the violations that stop a step. A reply without
 * violations is successful.
 */
public abstract class RenewCarLicenseGetResponse implements DSGJsonResponse {
    @Expose
    @SerializedName("violations")
    private Violations mViolations;

    public boolean isSuccessful() {
        return mViolations == null || mViolations.mViolation == null || mViolations.mViolation.isEmpty();
    }

    /**
     * The violations' descriptions, one a line, in the app's language; null when there is none.
     */
    public String getViolationMessage(Context context) {
        if (isSuccessful()) {
            return null;
        }
        StringBuilder message = new StringBuilder();
        for (Violation violation : mViolations.mViolation) {
            if (message.length() > 0) {
                message.append('\n');
            }
            String description = LocalizationUtility.isArabic() && violation.mDescriptionAr != null
                ? violation.mDescriptionAr : violation.mDescriptionEn;
            message.append(description != null ? description : violation.mCode);
        }
        return message.toString();
    }

    static class Violations {
        @Expose
        @SerializedName("violation")
        List<Violation> mViolation;
    }

    static class Violation {
        @Expose
        @SerializedName("code")
        String mCode;
        @Expose
        @SerializedName("descriptionEn")
        String mDescriptionEn;
        @Expose
        @SerializedName("descriptionAr")
        String mDescriptionAr;
    }
}
