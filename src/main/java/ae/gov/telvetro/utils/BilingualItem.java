package ae.gov.telvetro.utils;

/**
 * An item named in English and Arabic; its description is the name in the app's language.
 */
public interface BilingualItem {

    String getDescription();
}
