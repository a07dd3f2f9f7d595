package ae.gov.telvetro.network;

/**
 * Supplies the date pattern that SDGAbstractHttpClient reads and writes dates with.
 */
public interface SDGResponseDateFormatter
{
    String dateFormat();
}
