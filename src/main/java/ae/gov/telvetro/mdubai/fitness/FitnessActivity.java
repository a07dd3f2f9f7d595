package ae.gov.telvetro.mdubai.fitness;

import ae.gov.telvetro.mdubai.appwidgets.WidgetProvider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Class for managing the Google Fit Authorization, triggered over GoogleApiClient
 */
public class FitnessActivity extends AppCompatActivity {
	/** Key for storing the Intent extra for the ConnectionResult */
	private static final String INTENT_EXTRA_CONNECTION_RESULT = "INTENT_EXTRA_CONNECTION_RESULT";

	/** TAG for logging */
	private static final String LOG_TAG = FitnessActivity.class.getName();

	/**
	 * Request code for startResolutionForResult. onActivityResult does not check it and finishes
	 * on any result.
	 */
	private static final int GoogleAPIConnected = 100;

	/**
	 * Starts the activity.
	 * Use to show the Google Fit resolution Intent.
	 * @param context Context to trigger activity from.
	 * @param connectionResult Result of the failed connection.
	 */
	public static void startFitnessActivity(final Context context, final ConnectionResult connectionResult) {
		Intent intent = new Intent(context, FitnessActivity.class);
		// Required because callers may pass a non-Activity context, such as the one held by
		// FitnessHistoryManager.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(INTENT_EXTRA_CONNECTION_RESULT, connectionResult);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Read the ConnectionResult handed over by startFitnessActivity.
		Intent intent = getIntent();
		Parcelable connectionResultParcelable
				= intent.getParcelableExtra(INTENT_EXTRA_CONNECTION_RESULT);
		// Unless we are handed a ConnectionResult, everything that
		// follows will fail.
		if (connectionResultParcelable != null) {

			// Unpack the ConnectionResult
			ConnectionResult connectionResult
					= (ConnectionResult) connectionResultParcelable;
			// See if there is a possible fix -- if not, don't even try
			if (connectionResult.hasResolution()) {


				try {
					// The outcome of the resolution arrives in onActivityResult.
					connectionResult.startResolutionForResult(this, GoogleAPIConnected);
				} catch (IntentSender.SendIntentException e) {
					// Last chance, just log something.
						Log.e(LOG_TAG, "Unable to resolve ConnectionResult", e);

				}
			} else {
				// With no resolution available, this falls back to checking Play Services itself.
				// A dialog is shown only when that check reports an error code.
				GoogleApiAvailability g = GoogleApiAvailability.getInstance();
				int code = g.isGooglePlayServicesAvailable(this);
				if (code != ConnectionResult.SUCCESS) {
					g.getErrorDialog(
							this,
							code,
							123
					).show();
				} else {
					finish();
				}
			}
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful resolution refreshes the widgets. The activity finishes either way.
		if(resultCode == Activity.RESULT_OK) {

			WidgetProvider.updateAllWidgets(this);

		}
		finish();

	}
}
