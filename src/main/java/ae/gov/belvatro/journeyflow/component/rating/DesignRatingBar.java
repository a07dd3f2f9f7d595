package ae.gov.belvatro.journeyflow.component.rating;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The stars of a journey's star rating (rating_component): a rating bar of whole stars.
 */
public class DesignRatingBar extends AppCompatRatingBar {

    public DesignRatingBar(Context context) {
        this(context, null);
    }

    public DesignRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStepSize(1f);
    }
}
