/*
 * Reads today's step, distance and calorie totals from the Google Fit history API. connect builds
 * and connects a GoogleApiClient, whose callbacks keep the isConnected flag current and notify the
 * caller's handler; the first connection failure instead opens FitnessActivity so the user can
 * resolve it. Each getter wraps one blocking daily-total read in an Operation and runs it on the
 * AsyncTask thread pool with the given handler. The client is null until connect runs, so the
 * getters must be called only after it has succeeded.
 */
package ae.gov.telvetro.mdubai.fitness;

import ae.gov.telvetro.mdubai.appbase.dataaccess.AsyncOperationPost;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.Operation;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.util.concurrent.TimeUnit;

public class FitnessHistoryManager {

	private static final String TAG = FitnessHistoryManager.class.getName();

	private GoogleApiClient mClient = null;
	/**
	 * Once set it is not cleared in this class, so only the first failure per instance launches
	 * the resolution screen; later failures go straight to the handler.
	 */
	private boolean authInProgress = false;
	private Context mContext;
	/**
	 * Written from the connection callbacks and read through isConnected().
	 */
	private boolean isConnected = false;

	public FitnessHistoryManager(Context context) {
		this.mContext = context;

	}

	private void buildFitnessClient(final CallbackHandler handler) {
		// Create the Google API Client
		mClient = new GoogleApiClient.Builder(mContext)
				.addApi(Fitness.HISTORY_API).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

					@Override
					public void onConnected(Bundle bundle) {
						Log.i(TAG, "Connected!!!");
						isConnected = true;
						if (handler != null)
							handler.sendSuccessMessage(null);
					}

					@Override
					public void onConnectionSuspended(int i) {
						isConnected = false;
						// Log the reason the connection was suspended.
						if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
							Log.i(TAG, "Connection lost.  Cause: Connectivity Lost.");
						} else if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
							Log.i(TAG, "Connection lost.  Reason: Service Disconnected");
						}
						if (handler != null)
							handler.sendFailedMessage(null);
					}
				}).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {

					@Override
					public void onConnectionFailed(ConnectionResult result) {
						isConnected = false;
						Log.i(TAG, "Connection Failed.  Reason: Service Disconnected");
						if (!authInProgress) {
							authInProgress = true;
							// The failed ConnectionResult is handed over so FitnessActivity can
							// start its resolution.
							FitnessActivity.startFitnessActivity( mContext, result);
						} else {
							Log.e("GoogleFit", "authInProgress");
							if (handler != null)
								handler.sendFailedMessage(null);

						}

					}
				}).build();

		// Connecting is asynchronous; the outcome arrives through the callbacks above.
		mClient.connect();

	}

	public void getStepsCount(final CallbackHandler callbackHandler) {
		Operation step;
		step = new Operation() {

			@Override
			public Object execute() throws Exception {
				// Blocks for at most one minute, which is why the read runs off the main thread.
				DailyTotalResult result = Fitness.HistoryApi.readDailyTotal(mClient, DataType.TYPE_STEP_COUNT_DELTA)
						.await(1, TimeUnit.MINUTES);

				// The day's aggregated total is the value this operation produces.
				return result.getTotal();

			}

		};
		AsyncOperationPost ap= new AsyncOperationPost();
		ap.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, callbackHandler, step);

	}

	public void getDistance(final CallbackHandler callbackHandler) {
		Operation distance;
		distance = new Operation() {

			@Override
			public Object execute() throws Exception {
				DailyTotalResult result = Fitness.HistoryApi.readDailyTotal(mClient, DataType.TYPE_DISTANCE_DELTA)
						.await(1, TimeUnit.MINUTES);

				return result.getTotal();

			}

		};
		AsyncOperationPost ap= new AsyncOperationPost();
		ap.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, callbackHandler, distance);

	}

	/**
	 * Same pattern as getStepsCount, reading calories expended instead.
	 */
	public void getCalories(final CallbackHandler callbackHandler) {
		Operation calories;
		calories = new Operation() {

			@Override
			public Object execute() throws Exception {
				DailyTotalResult result = Fitness.HistoryApi.readDailyTotal(mClient, DataType.TYPE_CALORIES_EXPENDED)
						.await(1, TimeUnit.MINUTES);

				return result.getTotal();

			}

		};
		AsyncOperationPost ap= new AsyncOperationPost();

		ap.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, callbackHandler, calories);

	}

	public boolean isConnected() {
		return isConnected;
	}

	/**
	 * Each call builds a fresh client, replacing any earlier one.
	 */
	public void connect(CallbackHandler handler) {
		buildFitnessClient(handler);
	}
}
