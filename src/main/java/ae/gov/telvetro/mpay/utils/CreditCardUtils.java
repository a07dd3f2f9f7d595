package ae.gov.telvetro.mpay.utils;

import java.util.Locale;

import com.duleaf.mpay.R;

/**
 * The pictures of saved payment methods.
 */
public class CreditCardUtils {

    /**
     * The logo drawable of the card type as the payment service names it ("VISA", "MASTERCARD",
     * "AMEX", or "NOQODI" for a Noqodi wallet); any other type gets the plain card picture.
     */
    public static int getCreditCardImage(String cardType) {
        String type = cardType == null ? "" : cardType.toUpperCase(Locale.ENGLISH);
        if (type.contains("VISA")) {
            return R.drawable.ic_card_visa;
        } else if (type.contains("MASTER")) {
            return R.drawable.ic_card_mastercard;
        } else if (type.contains("AMEX") || type.contains("AMERICAN")) {
            return R.drawable.ic_card_amex;
        } else if (type.contains("NOQODI")) {
            return R.drawable.ic_card_noqodi;
        }
        return R.drawable.ic_card_generic;
    }
}
