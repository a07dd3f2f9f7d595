package ae.gov.telvetro.mdubai.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar of a countdown whose bar colour can be changed while it runs (the
 * Imsakia turns it orange once the time has passed).
 */
public class TimeProgressBar extends ProgressBar {

    public TimeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * The colour of the bar's progress.
     */
    public void setNormalBarColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }
}
