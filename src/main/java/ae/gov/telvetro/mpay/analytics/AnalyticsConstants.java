/*
 * Fixed names as plain strings, two action names and five event names, kept in one place so that
 * every caller passes the same spelling to the local analytics log calls.
 */
package ae.gov.telvetro.mpay.analytics;

public class AnalyticsConstants {
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_SUBMIT = "submit";
    public static final String EVENT_BACK = "back";
    public static final String EVENT_EDIT_PHONE = "edit_phone";
    public static final String EVENT_RESEND_CODE = "resend_code";
    public static final String EVENT_VERIFY_CODE = "verify_code";
    public static final String EVENT_EMIRATES_ID_NEXT = "emirates_id_next";
}
