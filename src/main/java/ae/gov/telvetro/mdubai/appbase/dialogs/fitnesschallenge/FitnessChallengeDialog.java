package ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge;

import ae.gov.telvetro.mdubai.appbase.dialogs.PromoDialog;

import android.content.Context;

import com.ixdemex.mdubai.R;

/**
 * Invites the user to the Dubai Fitness Challenge; the caller sets what accepting and cancelling do.
 */
public class FitnessChallengeDialog extends PromoDialog {
    public static final String FITNESS_DIALOG_KEY = "show_fitness_challenge_dialog";

    public FitnessChallengeDialog(Context context) {
        super(context, FITNESS_DIALOG_KEY, R.string.fitness_challenge_title, R.string.fitness_challenge_message, null);
    }

    public static boolean isShownBefore(Context context) {
        return isShownBefore(context, FITNESS_DIALOG_KEY);
    }
}
