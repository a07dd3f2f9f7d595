/*
 * Sends beat requests, signed with the service provider secret, to the "beat" endpoint and keeps a
 * file-backed queue of beats that could not be sent. submitBeat stamps the request header,
 * serializes the body, adds Timestamp, Random, Nonce and Signature headers and posts through the
 * base client. A failed post outside a replay appends the beat to the file. A single-response
 * success whose confirmation status code is "0" makes the inner manager load the file and resend
 * the stored beats one at a time through submitBeat. The static isPostingOffline flag stops
 * replayed beats from being re-appended or from starting a nested replay, and beats that fail
 * during the replay are written back once the queue is empty.
 */
package ae.gov.telvetro.happinessmeter.client.beat;

import ae.gov.telvetro.happinessmeter.client.HMBaseClient;
import ae.gov.telvetro.happinessmeter.client.HMJsonResponse;
import ae.gov.telvetro.happinessmeter.client.HMJsonResponseHandler;
import ae.gov.telvetro.happinessmeter.client.beat.request.BeatRequest;
import ae.gov.telvetro.happinessmeter.client.beat.response.BeatResponse;
import ae.gov.telvetro.happinessmeter.utils.OfflineManager;
import ae.gov.telvetro.happinessmeter.utils.Utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeatAPIClient extends HMBaseClient {

	/**
	 * Relative path handed to postJsonResponse for every beat post.
	 */
	private static final String BEAT = "beat";

	// Set while stored offline beats are being re-submitted
	private static boolean isPostingOffline;

	private Context mContext;
	/**
	 * Built in the constructor and used only from the response callbacks in submitBeat.
	 */
	private BeatAPIManager apiManager = null;
	private String serviceProvider;
	private String serviceProviderSecret;

	public BeatAPIClient(Context mContext, String serviceProvider, String serviceProviderSecret, String user,
			String password) {
		// Java requires the super call first, so the base client receives user and password before
		// verifyCredentials can reject them.
		super(user, password);

		verifyCredentials(serviceProvider, serviceProviderSecret, user, password);

		this.serviceProvider = serviceProvider;
		this.serviceProviderSecret = serviceProviderSecret;
		this.mContext = mContext;
		this.apiManager = new BeatAPIManager();
	}

	/**
	 * Checks the four values in order and throws IllegalArgumentException for the first one that
	 * Utils.isEmpty reports as empty.
	 */
	private void verifyCredentials(String serviceProvider, String serviceProviderSecret, String user, String password) {
		if (Utils.isEmpty(serviceProvider)) {
			throw new IllegalArgumentException("Service Provider field Can not be null or empty");
		}
		if (Utils.isEmpty(serviceProviderSecret)) {
			throw new IllegalArgumentException("Secret Key field Can not be null or empty");
		}
		if (Utils.isEmpty(user)) {
			throw new IllegalArgumentException("User name field Can not be null or empty");
		}
		if (Utils.isEmpty(password)) {
			throw new IllegalArgumentException("Password field Can not be null or empty");
		}
	}

	/**
	 * Non-static inner class, so it can read mContext and call the outer instance's submitBeat.
	 */
	private class BeatAPIManager {
		private static final String FILE_NAME = "dsg_offlineBeats.txt";
		/**
		 * Replay queue: index 0 is the beat in flight and is removed only when its callback fires.
		 */
		private List<BeatRequest> offlineBeats;
		/**
		 * Beats that fail during the current replay, to be saved back to the file at the end.
		 */
		private List<BeatRequest> failedOfflineBeats;

		private void postOfflineData() {
			if (!OfflineManager.canOpenJson(mContext, FILE_NAME)) {
				return;
			}
			JsonElement offlineData = OfflineManager.openJson(mContext, FILE_NAME);

			// Any content that is not a JSON array makes saveBeats(null) rewrite the file instead
			// of replaying it.
			if (offlineData instanceof JsonArray) {
				BeatRequest[] beats = new GsonBuilder().create().fromJson(offlineData.getAsJsonArray(),
						BeatRequest[].class);
				this.offlineBeats = new ArrayList<BeatRequest>(Arrays.asList(beats));
				this.failedOfflineBeats = new ArrayList<BeatRequest>();

				// The flag is set before the first send so the callbacks of replayed beats neither
				// append them again nor trigger another postOfflineData.
				BeatAPIClient.isPostingOffline = true;

				submitOfflineBeats();
			} else {
				saveBeats(null);
			}
		}

		/**
		 * Recurses through the callbacks: each round sends the head after a 100 ms delay, and the
		 * callback removes it and starts the next round. With 3 queued beats where the second
		 * fails, the fourth call finds the queue empty, clears the flag and saves a one-element
		 * list.
		 */
		private void submitOfflineBeats() {

			if (offlineBeats.size() == 0) {
				isPostingOffline = false;
				saveBeats(failedOfflineBeats);
				return;
			}

			// new Handler() binds to the calling thread's Looper, so this needs to run on a thread
			// that has one.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					BeatAPIClient.this.submitBeat(offlineBeats.get(0), new HMJsonResponseHandler() {

						@Override
						public void handleSuccessResponse(HMJsonResponse response) {
							offlineBeats.remove(0);
							submitOfflineBeats();
						}

						@Override
						public void handleSuccessResponse(HMJsonResponse[] responses) {
							offlineBeats.remove(0);
							submitOfflineBeats();
						}

						@Override
						public void handleFailedResponse(Throwable exception) {
							// The head moves to the failed list, so the queue still shrinks and
							// the replay ends.
							failedOfflineBeats.add(offlineBeats.remove(0));
							submitOfflineBeats();
						}
					});
				}
			}, 100);
		}

		/**
		 * Adds a single beat to the file rather than overwriting it.
		 */
		private void saveBeatOffline(BeatRequest beat) {
			String request = beat.toJson();
			OfflineManager.appendJson(mContext, FILE_NAME, request);
		}

		/**
		 * Overwrites the whole file with the given list serialized as a JSON array.
		 */
		private void saveBeats(List<BeatRequest> offlineBeats) {
			String offlineBeatsJson = new GsonBuilder().create().toJson(offlineBeats);
			// An empty list becomes an empty string, which leaves no beats queued in the file.
			if (offlineBeatsJson != null && offlineBeatsJson.equalsIgnoreCase("[]")) {
				offlineBeatsJson = "";
			}
			OfflineManager.saveJson(mContext, FILE_NAME, offlineBeatsJson);
		}
	}

	public void submitBeat(final BeatRequest beat, final HMJsonResponseHandler handler) {

		if (beat == null) {
			throw new IllegalArgumentException("BeatRequest request object Can not be null");
		}
		// A new header with the current UTC time is set on every call, so a replayed beat is sent
		// with a fresh header, not the one it was stored with.
		beat.setHeader(serviceProvider);
		String jsonString = beat.toJson();
		if (isQA()) {
			Log.i("JSON", jsonString);
		}
		String timeStamp = Utils.getUTCDate();
		StringEntity stringEntity = null;
		try {
			stringEntity = new StringEntity(jsonString, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The signature covers the exact body string, so the body must not change between here and
		// the post.
		String signatureText = jsonString + "|" + serviceProviderSecret;

		String randomNumber = Utils.generate16DigitRandom();
		// The nonce joins random number, timestamp and secret with "|"; the raw random number and
		// timestamp also go out as headers.
		String nonceText = randomNumber + "|" + timeStamp + "|" + serviceProviderSecret;

		// These headers are set on the shared client before each post, so every call sends its own
		// values.
		addHeader("Timestamp", timeStamp);
		addHeader("Random", randomNumber);
		addHeader("Nonce", Utils.generateHash(nonceText));
		addHeader("Signature", Utils.generateHash(signatureText));

		postJsonResponse(mContext, BEAT, stringEntity, new HMJsonResponseHandler() {

			@Override
			public void handleSuccessResponse(HMJsonResponse response) {
				// The caller's handler is notified before any replay starts.
				handleSuccess(handler, response);
				// The cast holds because BeatResponse.class is passed as the response type below.
				BeatResponse beatResponse = (BeatResponse) response;
				if (beatResponse != null && beatResponse.getConfirmation().getStatusCode().equalsIgnoreCase("0")
						&& !isPostingOffline) {
					apiManager.postOfflineData();
				}
			}

			@Override
			public void handleSuccessResponse(HMJsonResponse[] responses) {
				handleSuccess(handler, responses);
			}

			@Override
			public void handleFailedResponse(Throwable exception) {
				// Failures during a replay are not appended here; the replay collects them in
				// failedOfflineBeats instead.
				if (!isPostingOffline) {
					apiManager.saveBeatOffline(beat);
				}
				handleFailed(handler, exception);
			}
		}, BeatResponse.class);

	}
}
