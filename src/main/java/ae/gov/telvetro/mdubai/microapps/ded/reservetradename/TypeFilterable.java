package ae.gov.telvetro.mdubai.microapps.ded.reservetradename;

/**
 * An entry of the trade name lookups (legal types, trade name types, activity groups): the title
 * shown for it and the text that a typed filter searches.
 */
public interface TypeFilterable {

    String getTitle();

    String getDescription();
}
