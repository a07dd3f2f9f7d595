package ae.gov.telvetro.mdubai.myaccount.dashboard;

import android.view.View;

/**
 * Geometry of the dashboard's widgets.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Whether the point, in the coordinates of the view's parent, falls inside the view where it
     * is now drawn (its position with its translation).
     */
    public static boolean containsPoint(float x, float y, View view) {
        return x >= view.getX() && x < view.getX() + view.getWidth()
                && y >= view.getY() && y < view.getY() + view.getHeight();
    }
}
