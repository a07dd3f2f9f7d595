/*
 * Lists the organisations and the reasons for complaints or suggestions from SOAP services, and
 * sends a feedback, whose answer is its token. Each public method builds a SoapObject request and
 * queues the work on one background thread. There, envelopeFor sends the request and the answer is
 * read; for lists, call keeps the items of the mapped class. Results and errors are posted back to
 * the main thread as SDGResponse or SDGResponseError. The FEEDBACK_TYPE passed in decides the
 * service address, the SOAPAction and the classes that list items are read into.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.business;

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.mfeedback.model.FeedbackDetails;
import ae.gov.telvetro.mdubai.microapps.mfeedback.model.ecomplain.ComplainDetails;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Handler;
import android.os.Looper;

import org.ksoap2clone.SoapEnvelope;
import org.ksoap2clone.serialization.KvmSerializable;
import org.ksoap2clone.serialization.SoapObject;
import org.ksoap2clone.serialization.SoapPrimitive;
import org.ksoap2clone.serialization.SoapSerializationEnvelope;
import org.ksoap2clone.transport.HttpTransportSE;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SOAP services of complaints (MDubaiUrls.ECOMPLAIN_MOB_URL, ecomplain models) and suggestions
 * (MDubaiUrls.ESUGGESTION_MOB_URL, esuggestion models): the organisations that take them, the
 * reasons of each kind, and sending one, whose answer is its token number. Calls run off the main
 * thread; their callbacks run on it.
 */
public class MFeedbackLogicLayer {

    public static final String NAMESPACE = "http://tempuri.org/";
    /**
     * The transport's timeout, passed to HttpTransportSE for every request of both kinds.
     */
    private static final int TIMEOUT = 60000;

    /**
     * name is built into the method names and the SOAPAction (see getReasons and envelopeFor);
     * organization and reason are the classes that list items of the kind are mapped to.
     */
    public enum FEEDBACK_TYPE {
        COMPLAINT("Complain", ae.gov.telvetro.mdubai.microapps.mfeedback.model.ecomplain.Organization.class,
                ae.gov.telvetro.mdubai.microapps.mfeedback.model.ecomplain.Reason.class),
        SUGGESTION("Suggestion", ae.gov.telvetro.mdubai.microapps.mfeedback.model.esuggestion.Organization.class,
                ae.gov.telvetro.mdubai.microapps.mfeedback.model.esuggestion.Reason.class);

        final String name;
        final Class<?> organization;
        final Class<?> reason;

        FEEDBACK_TYPE(String name, Class<?> organization, Class<?> reason) {
            this.name = name;
            this.organization = organization;
            this.reason = reason;
        }

        String url() {
            // COMPLAINT goes to the complaint address; SUGGESTION goes to the suggestion one.
            return this == COMPLAINT ? MDubaiUrls.ECOMPLAIN_MOB_URL : MDubaiUrls.ESUGGESTION_MOB_URL;
        }
    }

    /**
     * A single thread, so requests run one at a time in the order they were made.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Every callback is posted through this handler, so it runs on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The organisations (ecomplain or esuggestion Organization) that take this kind. */
    public void getOrganizations(FEEDBACK_TYPE type, SDGResponseCallback<List<SoapObject>> callback) {
        call(type, "GetOrganizations", new SoapObject(NAMESPACE, "GetOrganizations"), "Organization", type.organization, callback);
    }

    /** The reasons (ecomplain or esuggestion Reason) of this kind. */
    public void getReasons(FEEDBACK_TYPE type, SDGResponseCallback<List<SoapObject>> callback) {
        // For example, COMPLAINT gives GetComplainReasons and SUGGESTION gives
        // GetSuggestionReasons.
        String method = "Get" + type.name + "Reasons";
        call(type, method, new SoapObject(NAMESPACE, method), "Reason", type.reason, callback);
    }

    /** Sends a ComplainDetails or SuggestionDetails; the callback gets its token number. */
    public void send(final FeedbackDetails details, final SDGResponseCallback<String> callback) {
        // Any details that are not a ComplainDetails are sent as a suggestion, as AddSuggestion.
        final FEEDBACK_TYPE type = details instanceof ComplainDetails ? FEEDBACK_TYPE.COMPLAINT : FEEDBACK_TYPE.SUGGESTION;
        final String method = "Add" + type.name;
        SoapObject request = new SoapObject(NAMESPACE, method);
        request.addProperty("details", details);
        executor.execute(() -> {
            try {
                // No mapping is added (null class), since the answer is read as a single value.
                Object answer = envelopeFor(type, method, request, null, null).getResponse();
                // A primitive answer gives its text; any other answer gives String.valueOf, so a
                // null answer gives the text "null".
                String token = answer instanceof SoapPrimitive ? answer.toString() : String.valueOf(answer);
                main.post(() -> callback.onResponse(new SDGResponse<>(true, 200, token)));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(new SDGResponseError(e)));
            }
        });
    }

    public void cancelAllRequests() {
        // shutdownNow interrupts the running request and drops queued ones; the executor then
        // refuses new tasks, so this instance serves no further calls.
        executor.shutdownNow();
    }

    private void call(final FEEDBACK_TYPE type, final String method, final SoapObject request, final String itemName,
            final Class<?> itemClass, final SDGResponseCallback<List<SoapObject>> callback) {
        executor.execute(() -> {
            try {
                Object result = envelopeFor(type, method, request, itemName, itemClass).getResponse();
                List<SoapObject> items = new ArrayList<>();
                // An answer that is not a list, such as a primitive or null, leaves items empty,
                // and it is still reported as a success.
                if (result instanceof KvmSerializable) {
                    KvmSerializable list = (KvmSerializable) result;
                    for (int i = 0; i < list.getPropertyCount(); i++) {
                        // Only properties that were read into itemClass are kept, so other
                        // elements are skipped; each kept one is cast to SoapObject, and a failed
                        // cast reaches onFailure.
                        if (itemClass.isInstance(list.getProperty(i))) {
                            items.add((SoapObject) list.getProperty(i));
                        }
                    }
                }
                main.post(() -> callback.onResponse(new SDGResponse<>(true, 200, items)));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(new SDGResponseError(e)));
            }
        });
    }

    private SoapSerializationEnvelope envelopeFor(FEEDBACK_TYPE type, String method, SoapObject request, String itemName,
            Class<?> itemClass) throws Exception {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        if (itemClass != null) {
            // Elements named itemName in the answer are read into itemClass, which is what call
            // filters on.
            envelope.addMapping(NAMESPACE, itemName, itemClass);
        }
        // The SOAPAction is the namespace, then "I", the kind's name, "Service/" and the method,
        // e.g. NAMESPACE + "IComplainService/AddComplain" for sending a complaint. This blocks the
        // worker thread until the answer comes or the call fails.
        new HttpTransportSE(type.url(), TIMEOUT).call(NAMESPACE + "I" + type.name + "Service/" + method, envelope);
        return envelope;
    }
}
