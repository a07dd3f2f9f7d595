package ae.gov.telvetro.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores further clicks for a second after one, so a double tap does not
 * run the action twice.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 1000;
    private long lastClick = 0;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL_MS) {
            return;
        }
        lastClick = now;
        onSingleClick(v);
    }
}
