/*
 * Serializes a QuestionsRequest with the base client's Gson and posts it as UTF-8 JSON to the
 * questions path through postJsonResponse, naming QuestionResponse as the model the answer is
 * parsed into. The body is logged under the JSON tag first when isQA() holds, and the handler gets
 * the parsed result or the failure.
 */
package ae.gov.telvetro.happinessmeter.client.questions;

import ae.gov.telvetro.happinessmeter.client.HMBaseClient;
import ae.gov.telvetro.happinessmeter.client.HMJsonResponseHandler;
import ae.gov.telvetro.happinessmeter.client.questions.request.QuestionsRequest;
import ae.gov.telvetro.happinessmeter.client.questions.response.QuestionResponse;

import android.content.Context;
import android.util.Log;

import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * Client for the "questions" endpoint: the survey questions shown under the happiness meter.
 */
public class QuestionsClient extends HMBaseClient {

	private static final String QUESTIONS = "questions";

	public QuestionsClient(String user, String password) {
		super(user, password);
	}

	/**
	 * The questions arrive as a QuestionResponse array in handleSuccessResponse(HMJsonResponse[]).
	 */
	public void getAllQuestions(Context context, QuestionsRequest request, HMJsonResponseHandler handler) {
		if (request == null) {
			// A null request is refused at once, before any JSON is built or anything is sent.
			throw new IllegalArgumentException("QuestionsRequest request object Can not be null");
		}
		String jsonString = getGson().toJson(request);
		if (isQA()) {
			Log.i("JSON", jsonString);
		}
		postJsonResponse(context, QUESTIONS, new StringEntity(jsonString, "UTF-8"), handler, QuestionResponse.class);
	}
}
