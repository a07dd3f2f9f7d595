package ae.gov.telvetro.utils;

/**
 * Features that the app's configuration switches on or off.
 */
public enum FeatureFlag {
    EVENT_SERVICES_SEARCH
}
