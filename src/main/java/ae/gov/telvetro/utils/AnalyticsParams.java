package ae.gov.telvetro.utils;

import java.util.LinkedHashMap;

/**
 * The named values of one analytics event, in the order they were put.
 */
public class AnalyticsParams extends LinkedHashMap<String, Object> {
}
