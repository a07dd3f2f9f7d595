package ae.gov.telvetro.mpay.common;

import ae.gov.telvetro.mpay.utils.EnvironmentMapper;

/**
 * Constants of the mPay screens.
 */
public class AppConstants {

    /** The title of the app's notifications. */
    public static final String APP_NAME = EnvironmentMapper.kApplicationName;
}
