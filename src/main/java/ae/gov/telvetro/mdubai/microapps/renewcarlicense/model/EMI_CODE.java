package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

import android.content.Context;
import android.content.res.Configuration;

import com.ixdemex.mdubai.R;

import java.util.Locale;

/**
 * The emirates, in the order of R.array.mycar_renew_emirates. The id is that position, which is
 * also the key of the cached areas; the code is what the RTA services send and take.
 */
public enum EMI_CODE {
    ABU_DHABI("AUH"),
    DUBAI("DXB"),
    SHARJAH("SHJ"),
    AJMAN("AJM"),
    UM_AL_QUEWAIN("UAQ"),
    RAS_AL_KHAYMAH("RAK"),
    FUJAIRAH("FUJ");

    private final String mCode;

    EMI_CODE(String code) {
        mCode = code;
    }

    public int getId() {
        return ordinal();
    }

    public String getCodeAsString() {
        return mCode;
    }

    /**
     * The text form is the code, so a code stored through String.valueOf reads back with from().
     */
    @Override
    public String toString() {
        return mCode;
    }

    /**
     * The emirate of a code (or of a constant's name); null for a blank or unknown one.
     */
    public static EMI_CODE from(String code) {
        if (code == null) {
            return null;
        }
        for (EMI_CODE emiCode : values()) {
            if (emiCode.mCode.equalsIgnoreCase(code.trim()) || emiCode.name().equals(code)) {
                return emiCode;
            }
        }
        return null;
    }

    public static EMI_CODE getAtIndex(int index) {
        return values()[index];
    }

    public String getDisplayText(Context context) {
        return context.getResources().getStringArray(R.array.mycar_renew_emirates)[ordinal()];
    }

    public String getDisplayText(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getResources()
            .getStringArray(R.array.mycar_renew_emirates)[ordinal()];
    }
}
