package ae.gov.telvetro.ui;

import ae.gov.telvetro.R;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog: an AlertDialog in the alert_view theme (its colours and button text).
 */
public class AlertView {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context, R.style.AlertViewTheme);
        }
    }
}
