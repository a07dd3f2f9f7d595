/*
 * Sets HTTP basic-auth credentials when constructed and otherwise hands success, failure and
 * progress callbacks to AbstractHttpClient, recycling the progress state after the base class has
 * handled it. The three constructors differ only in which credentials they apply.
 */
package ae.gov.telvetro.mpay.service;

import ae.gov.telvetro.handlers.DSGClientArgs;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.handlers.DSGJsonResponseHandler;
import ae.gov.telvetro.handlers.DSGJsonResponseHandler2;
import ae.gov.telvetro.json.JSONLoader;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.belvatro.libraryuaepass.network.AbstractHttpClient;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseHttpClient extends AbstractHttpClient {
    
    private static final boolean use_dummy_responses = false;
	
	public BaseHttpClient(Context context) {
		super(context);
		setBasicAuth(EnvironmentMapper.kBasicAuthUserName, EnvironmentMapper.kBasicAuthPassword);
	}

    /**
     * When live is true the production password is used; otherwise the QA password is used with
     * the same user name.
     */
    public BaseHttpClient(Context context, boolean live) {
        super(context);
        if(live) {
            setBasicAuth(EnvironmentMapper.kBasicAuthUserName, EnvironmentMapper.kBasicAuthPassword);
        } else{
            setBasicAuth(EnvironmentMapper.kBasicAuthUserName, EnvironmentMapper.QA_BASIC_AUTH_PASSWORD);
        }
    }


	/**
	 * The parameters come in the order password, username, but they are passed to setBasicAuth as
	 * username, password.
	 */
	public BaseHttpClient(Context context, String password, String username) {
		super(context);
		setBasicAuth(username, password);
	}

	/**
	 * Failures go through handleFailure, which only calls the base implementation.
	 */
	@Override
	protected void failedResponse(Context context, String url, Class<? extends DSGJsonResponse> theClass, Throwable error, DSGJsonResponseHandler handler, DSGClientArgs clientArgs){
		handleFailure(context, url, theClass, error, handler, clientArgs);
	}
	

	@Override
	protected void successResponse(Context context, byte[] responseBytes, DSGJsonResponseHandler responseHandler, DSGClientArgs args, String url, Class<? extends DSGJsonResponse> theClazz){
		super.successResponse(context, responseBytes, responseHandler, args, url, theClazz);
		}

	
	private void handleFailure (Context context, String url, Class<? extends DSGJsonResponse> theClass, Throwable error, DSGJsonResponseHandler handler, DSGClientArgs clientArgs){
		super.failedResponse(context, url, theClass, error, handler, clientArgs);
	}
	
	private String  getDummyResponse(String fileName, Context context) {
		return JSONLoader.loadJSONStringFromAssets(fileName, context);
	}
	
	/**
	 * progressState is recycled right after the base handler returns, so nothing may keep or use
	 * it afterwards.
	 */
	@Override
	public void handleProgressResponse(Context context, DSGJsonResponseHandler2.ProgressState progressState){
		super.handleProgressResponse(context, progressState);
		progressState.recycle();
	}
	
    /**
     * Serializes with the Gson instance that the base client returns from getGson.
     */
    public String toJsonString(Object object) {
        return getGson().toJson(object);
    }
}
