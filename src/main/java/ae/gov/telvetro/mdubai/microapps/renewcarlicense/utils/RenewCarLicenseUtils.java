package ae.gov.telvetro.mdubai.microapps.renewcarlicense.utils;

import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.RenewCarLicenseGetResponse;
import ae.gov.telvetro.utils.PresentableException;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.Locale;

public final class RenewCarLicenseUtils {

    private RenewCarLicenseUtils() {
    }

    /**
     * How alike two texts are, from 0 (nothing alike) to 1 (equal ignoring case and surrounding
     * blanks): one less the edit distance over the longer text's length. Null on either side gives
     * 0.
     */
    public static double similarity(String s1, String s2) {
        if (s1 == null || s2 == null) {
            return 0;
        }
        String a = s1.trim().toLowerCase(Locale.ENGLISH);
        String b = s2.trim().toLowerCase(Locale.ENGLISH);
        int longest = Math.max(a.length(), b.length());
        if (longest == 0) {
            return 1;
        }
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return (longest - previous[b.length()]) / (double) longest;
    }

    /**
     * The failure to show for a reply that the RTA refused: its violations, or the server error
     * message when it gave none.
     */
    public static PresentableException newPresentableException(Context context, RenewCarLicenseGetResponse response) {
        String message = response == null ? null : response.getViolationMessage(context);
        if (message == null) {
            message = context.getString(R.string.server_error);
        }
        return new PresentableException(message);
    }
}
