/*
 * Completion hook that a challenge page calls when finished; Parcelable so it fits in fragment
 * arguments.
 */
package ae.gov.telvetro.mdubai.microapps.gitexchallenge.questions;

import android.os.Parcelable;

public interface QuestionCallback extends Parcelable {

    void onCompleted();
}
