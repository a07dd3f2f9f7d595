/*
 * Converts between Date and element text for the SOAP envelope it is registered with. Reading
 * tries the patterns in turn and keeps the first one that parses, and writing uses only the first
 * pattern.
 */
package ae.gov.telvetro.mpay.service;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.ksoap2clone.serialization.Marshal;
import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Dates of the mPay SOAP services, written and read as xsd:dateTime text in UTC
 * (2024-05-01T08:30:00.000Z); a value without milliseconds or zone is read as UTC too.
 */
public class DateConverter implements Marshal {

    /**
     * Order matters: the literal-Z forms come first, and the zoneless form comes last. The offset
     * forms handle values such as 2024-05-01T12:30:00+04:00, which the fourth pattern reads as
     * 08:30 UTC.
     */
    private static final String[] FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss"};

    /**
     * A fresh formatter is built per call, since SimpleDateFormat keeps mutable parse state and
     * cannot be shared between threads.
     */
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        String text = parser.nextText().trim();
        if (text.isEmpty()) {
            // An empty element becomes a null date rather than an error.
            return null;
        }
        for (String pattern : FORMATS) {
            try {
                return format(pattern).parse(text);
            } catch (ParseException e) {
                // the next form
            }
        }
        // Text that no pattern matches fails the whole read.
        throw new XmlPullParserException("Not a date: " + text);
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        // The instance must be a Date or the cast throws, and the output always carries
        // milliseconds and a literal Z.
        writer.text(format(FORMATS[0]).format((Date) instance));
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(envelope.xsd, "dateTime", Date.class, this);
    }
}
