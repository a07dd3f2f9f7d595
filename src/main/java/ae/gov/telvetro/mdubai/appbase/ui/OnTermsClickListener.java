package ae.gov.telvetro.mdubai.appbase.ui;

import android.os.Parcelable;

/**
 * Told whether the user agreed on a TermAndConditionsVC. Parcelable, as it travels in the
 * screen's arguments.
 */
public interface OnTermsClickListener extends Parcelable {
    void onAgree(boolean isChecked);
}
