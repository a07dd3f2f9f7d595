package ae.gov.telvetro.model;

import android.view.View;

/**
 * Styles a view after it is set up (a field, or a row of a field's list).
 */
public interface ViewFormatter {

    void formatView(View view);
}
