package ae.gov.telvetro.ui.form;

import android.view.View;

/**
 * One row of a FormUI.
 */
public interface FormField {
    View getView();
}
