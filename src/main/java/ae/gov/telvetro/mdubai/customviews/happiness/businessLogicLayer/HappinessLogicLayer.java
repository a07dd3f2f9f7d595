/*
 * Talks to the happiness meter service: it submits a user's rating as a beat request and fetches
 * the survey questions to show. Both methods build a client with the shared service credentials
 * and point it at the production or sandbox environment according to the app's environment. The
 * rating request carries the application name, the rating value, question answers, remarks in both
 * languages, a mobile number and, unless the session is a guest login, the signed-in user's
 * identity. Questions come back through the inherited sendSuccess or sendFailure to the caller's
 * callback.
 */
package ae.gov.telvetro.mdubai.customviews.happiness.businessLogicLayer;

import ae.gov.telvetro.happinessmeter.client.HMBaseClient;
import ae.gov.telvetro.happinessmeter.client.HMJsonResponse;
import ae.gov.telvetro.happinessmeter.client.HMJsonResponseHandler;
import ae.gov.telvetro.happinessmeter.client.beat.BeatAPIClient;
import ae.gov.telvetro.happinessmeter.client.beat.model.Application;
import ae.gov.telvetro.happinessmeter.client.beat.model.User;
import ae.gov.telvetro.happinessmeter.client.beat.request.BeatRequest;
import ae.gov.telvetro.happinessmeter.client.questions.QuestionsClient;
import ae.gov.telvetro.happinessmeter.client.questions.request.QuestionsRequest;
import ae.gov.telvetro.happinessmeter.client.questions.response.QuestionResponse;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.customviews.happiness.model.HappinessBO;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.UserCredentials;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.MdubaiCache;

import android.content.Context;

public class HappinessLogicLayer extends MDubaiLogicLayer {
    /**
     * Sent as the meter version field in every beat request.
     */
    private static final String HAPPINESS_METER_VERSION = "2";
    private static final String HAPPINESS_SP_ID = MDubaiUrls.HAPPINESS_SP_ID;


    public void rateHappiness(Context context, HappinessBO happinessBO) {

        // The service name, when present, is appended after a colon, so an application name of App
        // and a service name of Parking give App:Parking.
        String name = EnvironmentMapper.kApplicationName;
        if (!Utils.isEmpty(happinessBO.getServiceName())) {
            name += ":" + happinessBO.getServiceName();
        }
        Application app = new Application(name, "https://play.google.com/store/apps/details?id=com.ixdemex.mdubai", happinessBO.getRating().getValue());
        app.setVersion("12.4");
        BeatRequest request = new BeatRequest();
        request.setQuestionAnswers(happinessBO.getQuestionAnswers());
        request.setRemarksEn(happinessBO.getRemarksEN());
        request.setRemarksAr(happinessBO.getRemarksAR());
        request.setMobileNo(happinessBO.getMobileNo());
        request.setVersion(HAPPINESS_METER_VERSION);
        // The cached customer may be null; only the mobile number and national id depend on it, so
        // those are set only when it exists.
        Customer customer = CacheManager.INSTANCE.getCustomer();
        User user = new User();
        // A guest login sends a User with no fields set.
        if (!MdubaiCache.getInstance().isGuestLogin(context)) {
            // Signed in through MyID, the user name comes from the MyID user, while the e-mail
            // still comes from the stored credentials.
            if (CacheManager.INSTANCE.isMyID()) {
                user.setSource("MYID");
                UserCredentials userCredentials = CacheManager.INSTANCE.getUserCredentials();
                user.setUserName(CacheManager.INSTANCE.getMyIdUser());
                user.setEmail(userCredentials.getEmail());
                if (customer != null) {
                    user.setMobile(customer.getMobileNumber());
                    user.setEmiratesID(customer.getNationalId());
                }
            } else {
                UserCredentials userCredentials = CacheManager.INSTANCE.getUserCredentials();
                // A local account uses its e-mail as both user name and e-mail.
                user.setSource("LOCAL");
                user.setUserName(userCredentials.getEmail());
                user.setEmail(userCredentials.getEmail());
                if (customer != null)
                    user.setMobile(customer.getMobileNumber());
            }
        }
        request.setUser(user);

        request.setApplication(app);
        BeatAPIClient client = new BeatAPIClient(context, HAPPINESS_SP_ID, MDubaiUrls.HAPPINESS_SECRET, MDubaiUrls.HAPPINESS_USERNAME, MDubaiUrls.HAPPINESS_PASSWORD);
        // Both methods choose the environment the same way, so ratings and questions go to
        // matching servers.
        if (EnvironmentMapper.isProduction()) {
            client.setDevelopmentMode(HMBaseClient.DEVELOPMENT_MODE.PRODUCTION);
        } else {
            client.setDevelopmentMode(HMBaseClient.DEVELOPMENT_MODE.SANDBOX);
        }

        // All three handlers are empty, so neither success nor failure is reported back to the
        // caller.
        client.submitBeat(request, new HMJsonResponseHandler() {
            @Override
            public void handleSuccessResponse(HMJsonResponse response) {

            }

            @Override
            public void handleSuccessResponse(HMJsonResponse[] response) {

            }

            @Override
            public void handleFailedResponse(Throwable throwable) {

            }
        });
    }

    public void loadQuestions(Context context, final SDGResponseCallback<QuestionResponse[]> callback) {
        QuestionsClient client = new QuestionsClient(MDubaiUrls.HAPPINESS_USERNAME, MDubaiUrls.HAPPINESS_PASSWORD);
        if (EnvironmentMapper.isProduction()) {
            client.setDevelopmentMode(HMBaseClient.DEVELOPMENT_MODE.PRODUCTION);
        } else {
            client.setDevelopmentMode(HMBaseClient.DEVELOPMENT_MODE.SANDBOX);
        }
        QuestionsRequest request = new QuestionsRequest();
        request.setServiceProviderCode(HAPPINESS_SP_ID);
        request.setApplicationName(EnvironmentMapper.kApplicationName);
        request.setServiceChannel("SMARTAPP_APPLICATION");
        client.getAllQuestions(context, request, new HMJsonResponseHandler() {
            @Override
            public void handleSuccessResponse(HMJsonResponse response) {
                // A single response is wrapped in a one-element array so the callback always
                // receives an array.
                QuestionResponse[] questionsResponse = new QuestionResponse[]{(QuestionResponse) response};
                sendSuccess(questionsResponse, callback);
            }

            @Override
            public void handleSuccessResponse(HMJsonResponse[] response) {
                QuestionResponse[] questionsResponse = (QuestionResponse[]) response;
                sendSuccess(questionsResponse, callback);
            }

            @Override
            public void handleFailedResponse(Throwable throwable) {
                // The callback receives the failure wrapped as an SDGResponseError.
                SDGResponseError sdgResponseError = new SDGResponseError(throwable);
                sendFailure(sdgResponseError, callback);
            }
        });
    }


}
