package ae.gov.telvetro.mdubai.appbase;

/**
 * Edit ("wobble") mode of the service grids, one switch shared by every grid: while it is on, the
 * cells show their delete button (all but pay-all-bills). Leaving a category turns it off.
 */
public class GridServicesAdapter {
    public static boolean mWobbleInEditMode = false;

    public static boolean isWobbleInEditMode() {
        return mWobbleInEditMode;
    }
}
