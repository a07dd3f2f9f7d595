package ae.gov.telvetro.happinessmeter.client;

import ae.gov.telvetro.happinessmeter.utils.Utils;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import java.lang.reflect.Array;

/**
 * Base of the happiness meter clients: the service's base URL for the chosen mode (the sandbox by
 * default), basic authentication with the service user, and JSON posts whose answers are parsed
 * into the given HMJsonResponse class. Callbacks run on the thread that made the request, when it
 * has a Looper.
 */
public abstract class HMBaseClient extends AsyncHttpClient {

	public enum DEVELOPMENT_MODE {
		PRODUCTION("https://api.dubai.gov.ae/secure/dsg/happinessmeter/2.0.0/"),
		SANDBOX("https://api.qa.dubai.gov.ae/secure/dsg/happinessmeter/2.0.0/");

		private final String baseUrl;

		DEVELOPMENT_MODE(String baseUrl) {
			this.baseUrl = baseUrl;
		}
	}

	protected static final String JSON_FORMAT = "application/json; charset=UTF-8";

	private DEVELOPMENT_MODE developmentMode = DEVELOPMENT_MODE.SANDBOX;

	/**
	 * Sends the user and password as preemptive basic authentication; with either empty, requests
	 * go without it.
	 */
	public HMBaseClient(String user, String password) {
		setTimeout(60 * 1000);
		if (!Utils.isEmpty(user) && !Utils.isEmpty(password)) {
			setBasicAuth(user, password, true);
		}
	}

	public void setDevelopmentMode(DEVELOPMENT_MODE developmentMode) {
		this.developmentMode = developmentMode;
	}

	/**
	 * True outside production: the requests are then logged.
	 */
	protected boolean isQA() {
		return developmentMode != DEVELOPMENT_MODE.PRODUCTION;
	}

	/**
	 * The mode's base URL (on the replacement server when EnvironmentMapper points there) followed
	 * by the relative path.
	 */
	protected String getAbsoluteUrl(String relativeUrl) {
		return EnvironmentMapper.toServer(developmentMode.baseUrl) + relativeUrl;
	}

	protected Gson getGson() {
		return new GsonBuilder().create();
	}

	/**
	 * Posts the JSON entity. A 2xx answer that is a JSON array reaches the handler as an array of
	 * clazz, any other as one clazz object; an error status, an unreadable body or a connection
	 * failure reaches handleFailedResponse.
	 */
	protected void postJsonResponse(Context context, String relativeUrl, HttpEntity entity,
			final HMJsonResponseHandler handler, final Class<? extends HMJsonResponse> clazz) {
		post(context, getAbsoluteUrl(relativeUrl), entity, JSON_FORMAT, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				String body = responseString == null ? "" : responseString.trim();
				HMJsonResponse response = null;
				HMJsonResponse[] responses = null;
				try {
					if (body.startsWith("[")) {
						HMJsonResponse[] sample = (HMJsonResponse[]) Array.newInstance(clazz, 0);
						responses = getGson().fromJson(body, sample.getClass());
					} else {
						response = getGson().fromJson(body, clazz);
					}
				} catch (RuntimeException e) {
					handleFailed(handler, e);
					return;
				}
				if (responses != null) {
					handleSuccess(handler, responses);
				} else {
					handleSuccess(handler, response);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				handleFailed(handler, throwable != null ? throwable
						: new IllegalStateException("HTTP " + statusCode + ": " + responseString));
			}
		});
	}

	protected void handleSuccess(HMJsonResponseHandler handler, HMJsonResponse response) {
		if (handler != null) {
			handler.handleSuccessResponse(response);
		}
	}

	protected void handleSuccess(HMJsonResponseHandler handler, HMJsonResponse[] responses) {
		if (handler != null) {
			handler.handleSuccessResponse(responses);
		}
	}

	protected void handleFailed(HMJsonResponseHandler handler, Throwable throwable) {
		if (handler != null) {
			handler.handleFailedResponse(throwable);
		}
	}
}
