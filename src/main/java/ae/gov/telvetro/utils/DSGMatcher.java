package ae.gov.telvetro.utils;

import java.util.List;

/**
 * An account or item that matches another when they share one of these values (an account
 * number, a plate number...).
 */
public interface DSGMatcher {

    List<String> valuesMatcher();
}
