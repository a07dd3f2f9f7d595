package ae.gov.belvatro.journeyflow.business;

import ae.gov.telvetro.business.AbstractLogicLayer;
import ae.gov.telvetro.network.SDGAbstractHttpClient;
import ae.gov.telvetro.network.exception.BaseException;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileParams;
import ae.gov.belvatro.journeyflow.component.uploaddocument.DocumentInfo;
import ae.gov.belvatro.journeyflow.component.uploaddocument.StreamType;
import ae.gov.belvatro.journeyflow.component.map_dm.models.response.DMToken;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Sequence;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Calls to the journey engine: the next sequence of a journey (from the request and the values
 * posted), a screen's own data, documents, and a component's server action. Every call carries the
 * host app's extra headers and params (RequestInterceptor).
 *
 * Developer switches (set from the account screen): with OFFLINE_FORCE and a TEMP_URL_JOURNEY the
 * journey is asked of that URL instead; isJourneyMethodGET sends it as a GET with the params in
 * the query, isJourneyMethodPOST as a plain JSON POST, and isScreenNumberRequired adds the number
 * of the screen asked for (screenNumber, one up for each forward step, one down for back).
 */
public class JourneyBusiness extends AbstractLogicLayer {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The base URL of the journey on show, for components that call paths under it.
     */
    public static String BASE_URL;
    /**
     * The journey runs without a server: payments and signatures are reported as failed.
     */
    public static boolean OFFLINE = false;
    public static boolean OFFLINE_FORCE = false;
    public static String TEMP_URL_JOURNEY = "";
    public static boolean isJourneyMethodGET = false;
    public static boolean isJourneyMethodPOST = false;
    public static boolean isScreenNumberRequired = false;
    public static int screenNumber = 0;

    private final String url;
    private final RequestInterceptor requestInterceptor;
    private final HashMap<String, String> headers = new HashMap<>();
    private Context context;
    private JourneyRequestInterface requester;

    public JourneyBusiness(String url, RequestInterceptor requestInterceptor) {
        this.url = url;
        this.requestInterceptor = requestInterceptor;
    }

    /**
     * A business for calls to paths under baseUrl (url, when given, is the default path).
     */
    public JourneyBusiness(String url, String baseUrl, RequestInterceptor requestInterceptor) {
        this(TextUtils.isEmpty(url) ? baseUrl : join(baseUrl, url), requestInterceptor);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public String getServiceId() {
        return requestInterceptor != null ? requestInterceptor.getServiceId() : "";
    }

    /**
     * Asks the journey engine for the sequence that follows the request. The answer's body is the
     * sequence; its headers come with it.
     */
    public void getJourney(JourneyRequest request, boolean isBack, final SDGResponseCallback<Sequence> callback) {
        HashMap<String, Object> params = new HashMap<>();
        if (request.getParams() != null) {
            params.putAll(request.getParams());
        }
        addExtraParams(params);
        String target = url;
        if (OFFLINE_FORCE && !TextUtils.isEmpty(TEMP_URL_JOURNEY)) {
            target = TEMP_URL_JOURNEY;
            if (isScreenNumberRequired) {
                screenNumber = isBack ? Math.max(0, screenNumber - 1) : screenNumber + 1;
                params.put("screenNumber", screenNumber);
            }
        }
        SDGResponseCallback<String> stringCallback = new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                if (callback == null) {
                    return;
                }
                Sequence sequence;
                try {
                    sequence = new Gson().fromJson(response.body(), Sequence.class);
                } catch (JsonSyntaxException e) {
                    SDGResponseError error = new SDGResponseError(response.code(), e);
                    error.setErrorMessage(response.body());
                    sendFailure(error, callback);
                    return;
                }
                // Outside the try: a fault of the handler is no failure of the call.
                callback.onResponse(new SDGResponse<>(true, response.code(), sequence != null ? sequence : new Sequence(), response.getHeaders()));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        };
        if (OFFLINE_FORCE && isJourneyMethodGET) {
            enqueue(requester(target).get(target, headers(), toStrings(params)), stringCallback);
        } else {
            Map<String, Object> body = new HashMap<>();
            body.put("journey", request.getJourney());
            body.put("sequence", request.getSequence());
            body.put("processId", request.getProcessId());
            body.put("taskId", request.getTaskId());
            body.put("component", request.getComponent());
            body.put("lang", request.getLang());
            body.put("params", params);
            enqueue(requester(target).post(target, headers(), jsonBody(body)), stringCallback);
        }
    }

    /**
     * A screen's own data, posted with its parameters; the answer is any JSON.
     */
    public void getScreenUrlData(String screenUrl, HashMap<String, Object> parameters, final SDGResponseCallback<JsonElement> callback) {
        HashMap<String, Object> params = new HashMap<>(parameters);
        addExtraParams(params);
        enqueue(requester(screenUrl).post(screenUrl, headers(), jsonBody(params)), new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                JsonElement element;
                try {
                    element = JsonParser.parseString(response.body());
                } catch (RuntimeException e) {
                    sendFailure(new SDGResponseError(response.code(), e), callback);
                    return;
                }
                callback.onResponse(new SDGResponse<>(true, response.code(), element, response.getHeaders()));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * A listing's rows: with GET the query and body go in the query string, with POST the query
     * and body are posted as JSON; the answer is any JSON.
     */
    public void getListData(String listUrl, boolean isGet, Map<String, Object> query, Map<String, Object> body, final SDGResponseCallback<JsonElement> callback) {
        HashMap<String, Object> params = new HashMap<>(query);
        params.putAll(body);
        addExtraParams(params);
        SDGResponseCallback<String> stringCallback = new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                JsonElement element;
                try {
                    element = JsonParser.parseString(response.body());
                } catch (RuntimeException e) {
                    sendFailure(new SDGResponseError(response.code(), e), callback);
                    return;
                }
                callback.onResponse(new SDGResponse<>(true, response.code(), element, response.getHeaders()));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callback.onFailure(error);
            }
        };
        if (isGet) {
            enqueue(requester(listUrl).get(listUrl, headers(), toStrings(params)), stringCallback);
        } else {
            enqueue(requester(listUrl).post(listUrl, headers(), jsonBody(params)), stringCallback);
        }
    }

    /**
     * Data of the document repository, posted as a form to a path under this business's URL.
     */
    public void getGSBRepoData(String path, HashMap<String, Object> parameters, SDGResponseCallback<String> callback) {
        HashMap<String, Object> params = new HashMap<>(parameters);
        addExtraParams(params);
        String target = join(base(url), path);
        enqueue(requester(target).postForm(target, headers(), toStrings(params)), callback);
    }

    /**
     * Posts the payload as JSON to a path under this business's URL; the answer is its body.
     */
    public void callPostService(String path, HashMap<String, Object> payload, SDGResponseCallback<String> callback) {
        String target = join(url, path);
        enqueue(requester(target).post(target, headers(), jsonBody(payload)), callback);
    }

    /**
     * Downloads the document at the full address into the app's files, under the name given.
     */
    public void getDocumentFile(Context context, String documentUrl, String name, final SDGResponseCallback<File> callback) {
        final File file = new File(context.getFilesDir(), TextUtils.isEmpty(name) ? "document" : name);
        enqueue(requester(documentUrl).download(documentUrl, headers()), new SDGResponseCallback<ResponseBody>() {
            @Override
            public void onResponse(SDGResponse<ResponseBody> response) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    callback.onResponse(new SDGResponse<>(true, response.code(), file, response.getHeaders()));
                } catch (IOException e) {
                    sendFailure(new SDGResponseError(e), callback);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Uploads a picked document (its Base64 and extension, as the upload document field keeps it)
     * to this business's URL: as a multipart form (the params as fields, the file as the part
     * fileKey), as the bytes themselves (bytearray), or else as JSON of the params with the Base64
     * under fileKey. The answer is its body.
     */
    public void uploadDocumentFile(DocumentInfo documentInfo, SDGResponseCallback<String> callback) {
        String key = TextUtils.isEmpty(documentInfo.getFileKey()) ? "file" : documentInfo.getFileKey();
        String extension = documentInfo.getExtension();
        String name = (TextUtils.isEmpty(documentInfo.getFileName()) ? "document" : documentInfo.getFileName())
                + (TextUtils.isEmpty(extension) ? "" : "." + extension);
        String mimeType = TextUtils.isEmpty(extension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        MediaType type = MediaType.parse(mimeType != null ? mimeType : "application/octet-stream");
        RequestBody body;
        if (documentInfo.getStreamType() == StreamType.MULTI_PART) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (documentInfo.getParams() != null) {
                for (FileParams param : documentInfo.getParams()) {
                    form.addFormDataPart(param.getKey(), param.getValue() != null ? param.getValue() : "");
                }
            }
            form.addFormDataPart(key, name, RequestBody.create(Base64.decode(documentInfo.getDocument(), Base64.DEFAULT), type));
            body = form.build();
        } else if (documentInfo.getStreamType() == StreamType.BYTE_ARRAY) {
            body = RequestBody.create(Base64.decode(documentInfo.getDocument(), Base64.DEFAULT), type);
        } else {
            HashMap<String, Object> json = new HashMap<>();
            if (documentInfo.getParams() != null) {
                for (FileParams param : documentInfo.getParams()) {
                    json.put(param.getKey(), param.getValue());
                }
            }
            json.put(key, documentInfo.getDocument());
            body = jsonBody(json);
        }
        enqueue(requester(url).post(url, headers(), body), callback);
    }

    /**
     * A token of Dubai Municipality's map services, asked under their base URL ({"token": ..}).
     */
    public void fetchDMToken(String baseUrl, final SDGResponseCallback<DMToken> callback) {
        String target = join(baseUrl, "token");
        enqueue(requester(target).get(target, headers(), new HashMap<>()), new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                DMToken token;
                try {
                    token = new Gson().fromJson(response.body(), DMToken.class);
                } catch (RuntimeException e) {
                    sendFailure(new SDGResponseError(response.code(), e), callback);
                    return;
                }
                callback.onResponse(new SDGResponse<>(true, response.code(), token, response.getHeaders()));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * The journey's components post a failure's exception to their bus: each failure handed on
     * carries one, with what the user is told when the business has a context.
     */
    @Override
    protected void sendFailure(SDGResponseError error, SDGResponseCallback<?> callback) {
        if (error.getBaseException() == null) {
            error.setBaseException(new BaseException(error.getCause(), context != null ? error.getDisplayMessage(context) : null));
        }
        super.sendFailure(error, callback);
    }

    private JourneyRequestInterface requester(String target) {
        if (requester == null) {
            client = new SDGAbstractHttpClient(base(target), null, null,
                    requestInterceptor != null ? requestInterceptor.getSdgHttpInterceptor() : null,
                    requestInterceptor != null ? requestInterceptor.getSdgHttpDispatcher() : null) {
            };
            requester = client.createRequester(JourneyRequestInterface.class);
        }
        return requester;
    }

    private Map<String, String> headers() {
        Map<String, String> all = new HashMap<>();
        if (requestInterceptor != null && requestInterceptor.getExtraHeaders() != null) {
            for (Map.Entry<String, String> entry : requestInterceptor.getExtraHeaders().entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    all.put(entry.getKey(), entry.getValue());
                }
            }
        }
        all.putAll(headers);
        return all;
    }

    private void addExtraParams(Map<String, Object> params) {
        if (requestInterceptor != null && requestInterceptor.getExtraParams() != null) {
            params.putAll(requestInterceptor.getExtraParams());
        }
    }

    private static RequestBody jsonBody(Object body) {
        return RequestBody.create(new Gson().toJson(body), JSON);
    }

    private static Map<String, String> toStrings(Map<String, Object> params) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                strings.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return strings;
    }

    /**
     * The scheme and host of a URL, as the client's base.
     */
    private static String base(String address) {
        HttpUrl parsed = HttpUrl.parse(address);
        if (parsed == null) {
            throw new IllegalArgumentException("Not a journey URL: " + address);
        }
        return parsed.newBuilder().encodedPath("/").query(null).build().toString();
    }

    private static String join(String base, String path) {
        if (TextUtils.isEmpty(path)) {
            return base;
        }
        if (path.startsWith("http")) {
            return path;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
