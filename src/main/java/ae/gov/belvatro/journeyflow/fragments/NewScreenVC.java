/*
 * Base fragment for one screen of a server-driven journey. It reads the request, sequence,
 * parameters, config and route spec from its arguments, gets a Sequence of Screens from the
 * journey service or from a bundled route spec, and turns each Screen's Components into a FormUI
 * tree through ComponentsFactory. Components talk back over an Otto bus: button callbacks are
 * validated, their visible form values are merged into the shared JourneyRequest, and then either
 * the next local screen is pushed or a new server request is sent. Server results go through
 * processSequence, which sends signature, payment, overlay and document screens to their own
 * handlers and hands the rest to refreshScreen, which reloads an existing fragment or pushes a new
 * instance. Subclasses must create the bus before onViewCreated and supply the payment, signing,
 * face-verification and transaction-history hooks, while isServiceInProgress blocks a second
 * sendRequest until the first one finishes.
 */
package ae.gov.belvatro.journeyflow.fragments;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params;
import ae.gov.telvetro.network.exception.BaseException;
import ae.gov.telvetro.network.exception.custom_exceptions.JsonException;
import ae.gov.telvetro.network.exception.custom_exceptions.MActivityNotFoundException;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.ShareUtil;
import ae.gov.telvetro.ui.form.FormField;
import ae.gov.telvetro.ui.form.FormUI;
import ae.gov.telvetro.ui.form.ScrollableField;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.ShareUtils;
import ae.gov.telvetro.utils.Utils;
import ae.gov.telvetro.utils.location.SDGFusedLocationCallback;
import ae.gov.telvetro.utils.location.SDGFusedLocationManager;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.business.JourneyBusiness;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.business.RequestInterceptor;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentReceiver;
import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.component.QRDataReceiver;
import ae.gov.belvatro.journeyflow.component.bottomsheet.StickyBottomSheet;
import ae.gov.belvatro.journeyflow.component.button.ButtonComponent;
import ae.gov.belvatro.journeyflow.component.checkbox.CheckboxComponent;
import ae.gov.belvatro.journeyflow.component.editablelabel.CheckBoxEditableLabelComponent;
import ae.gov.belvatro.journeyflow.component.filepicker.FileHandler;
import ae.gov.belvatro.journeyflow.component.filepicker.FilePickerVC;
import ae.gov.belvatro.journeyflow.component.filepicker.file_manager.FileUploadManager;
import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.FilesUploadCallback;
import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.IFileUploadInfo;
import ae.gov.belvatro.journeyflow.component.filepicker.models.FilePickerModel;
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileSource;
import ae.gov.belvatro.journeyflow.component.fileupload.IFileUpload;
import ae.gov.belvatro.journeyflow.component.fileuploadV2.UploadFileRequest;
import ae.gov.belvatro.journeyflow.component.filter.FormSpinnerComponentV2;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.component.stackcomponent.StackComponent;
import ae.gov.belvatro.journeyflow.component.tabs.TabComponent;
import ae.gov.belvatro.journeyflow.component.uploaddocument.DocumentInfo;
import ae.gov.belvatro.journeyflow.component.uploaddocument.StreamType;
import ae.gov.belvatro.journeyflow.component.uploaddocument.UploadDocumentRequest;
import ae.gov.belvatro.journeyflow.component.uploadimage.UploadImageComponent;
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType;
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI;
import ae.gov.belvatro.journeyflow.model.BackState;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.ComponentDocObj;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.Direction;
import ae.gov.belvatro.journeyflow.model.DocumentSigning;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.Sequence;
import ae.gov.belvatro.journeyflow.model.SequenceType;
import ae.gov.belvatro.journeyflow.model.Trigger;
import ae.gov.belvatro.journeyflow.model.UrlOb;
import ae.gov.belvatro.journeyflow.model.payment.JourneyPaymentRequestParams;
import ae.gov.belvatro.journeyflow.model.payment.PaymentCompletedCallback;
import ae.gov.belvatro.journeyflow.model.payment.PaymentResponse;
import ae.gov.belvatro.journeyflow.model.uaepass.DocumentSigningCallback;
import ae.gov.belvatro.journeyflow.utils.ColorUtils;
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory;
import ae.gov.belvatro.journeyflow.utils.Constants;
import ae.gov.belvatro.journeyflow.utils.CustomComponentFactory;
import ae.gov.belvatro.journeyflow.utils.FileUtils;
import ae.gov.belvatro.journeyflow.utils.IQRScanner;
import ae.gov.belvatro.journeyflow.utils.IntentUtils;
import ae.gov.belvatro.journeyflow.utils.JSONUtils;
import ae.gov.belvatro.journeyflow.utils.PopupManager;
import ae.gov.belvatro.journeyflow.utils.QRManager;
import ae.gov.belvatro.journeyflow.utils.RouteSpecManager;
import ae.gov.belvatro.journeyflow.utils.UIUtils;
import ae.lordenix.tracing.SDLogger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every pushed or overlaid screen is built by newInstance from getClass(), so a journey keeps the
 * same concrete subclass throughout and that subclass needs a public no-argument constructor for
 * reflective creation.
 */
public abstract class NewScreenVC extends JourneyBaseFragment {
    private static final String TAG = NewScreenVC.class.getName();
    /**
     * Static, so all instances share it. readParameters sets it from the custom_url argument and
     * newInstance copies it back into each new screen's arguments, so a custom endpoint given to
     * the first screen follows the journey; sendRequest only uses it under the package check noted
     * there.
     */
    private static String CUSTOM_URL;
    /**
     * Otto bus that a subclass must assign before onViewCreated, which throws otherwise.
     * Components built here post their callbacks and triggers to it, createUI unregisters the old
     * components from it, and onDestroy unregisters this fragment.
     */
    protected Bus bus;
    protected JourneyParameters journeyParameters;
    protected JourneyConfig mJourneyConfig;
    /**
     * Set while a document is being downloaded and signed, so a repeated SIGNATURE sequence is
     * ignored instead of starting a second signing; cleared when the download fails and when
     * signing reports back.
     */
    protected boolean isDocSignInProgress;

    /**
     * When false, onBackPressed returns without doing anything. processSequence clears it for
     * signature and payment screens and sets it for overlay and document screens and for an
     * unusable response.
     */
    protected boolean canGoBack = true;
    private ViewGroup mainLayout;
    private LinearLayout containerLayout;
    private JourneyBusiness business;
    /**
     * Bottom element is the sequence this fragment was created for; overlay sequences are pushed
     * above it and popped on dismissal. getLastSequenceModel reads the top, and any non-overlay
     * add replaces the whole stack.
     */
    private Stack<Sequence> sequenceList;
    /**
     * Guard checked and set by sendRequest; while it is true further sendRequest calls return at
     * once and are dropped, not queued.
     */
    private boolean isServiceInProgress = false;
    /**
     * Top-level components of the current screen in creation order. createUI clears it and
     * createSequenceUI refills it; lifecycle forwarding, value collection, file results and
     * activity results all walk it.
     */
    private final List<FormField> formFields = new ArrayList<>();
    private FormUI mFormUI;
    /**
     * Container pinned to the top of the screen for components whose behaviour is FLOATING; the
     * content container is laid out below it.
     */
    private FormUI floatingContainer;
    /**
     * Container pinned to the bottom for components whose behaviour is FLOATING_BOTTOM.
     */
    private FormUI floatingBottomContainer;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RequestInterceptor requestInterceptor;
    private JourneyRequest currentRequest;
    /**
     * Remembered with currentRequest by sendRequest so retryProcess can resend exactly the last
     * call with the same back flag.
     */
    private boolean isCalledFromBack;
    /**
     * Request object reused for calls from this screen: callers write process id, sequence,
     * component and params into it before sending, and a successful response clears its params.
     */
    private JourneyRequest journeyRequest;
    private SDGFusedLocationManager locationManager;
    protected Location currentLocation = null;
    /**
     * Fragment tag under which an overlay screen is added to a child fragment manager;
     * dismissScreen, onBackPressed and refreshScreen look it up by this tag.
     */
    private String overlayFragmentTag = "overlay";
    private RouteSpecManager routeSpecManager;
    private FormUI bottomSheetContainer;
    private ArrayList<Component> menuComponent;
    /**
     * Snapshot of the params sent with the last request, taken when the screen before the response
     * had a multi-screen, non-pager sequence; copyPreviousSequenceParams merges it into later
     * button callbacks for keys they do not set.
     */
    private HashMap<String, Object> mSequenceParams;
    /**
     * Set when the synthetic service-card menu button is tapped; sendRequest then asks for the
     * service card on the first load, and it is reset after each successful response and at the
     * start of each button callback.
     */
    public Boolean showServiceCard = false;
    private QRManager qrManager;
    /**
     * Last popup built by generateFVCode when no access code comes back.
     */
    PopupUI builder = null;

    /**
     * this function is launch Journey flow
     */
    protected static NewScreenVC newInstance(Class<? extends NewScreenVC> vc, JourneyRequest journeyRequest,
                                             Sequence sequenceModel, JourneyParameters journeyParameters,
                                             JourneyConfig journeyConfig, Bundle bundle, RouteSpecManager routeSpecManager) {

        // Puts every value a new screen needs into its arguments; readParameters reads them back
        // under the same keys, so the two must change together.
        Bundle arguments = new Bundle();
        // journeyRequest.copy() is stored, not the caller's object itself.
        arguments.putParcelable("journeyRequest", journeyRequest.copy());
        arguments.putParcelable("journeySequence", sequenceModel);
        arguments.putParcelable("journeyParameters", journeyParameters);
        arguments.putParcelable("route_spec", routeSpecManager);
        // The config is validated here before it is stored and again when the new screen reads it
        // in readParameters.
        journeyConfig.validateConfig();
        arguments.putParcelable("config_key", journeyConfig);

        // Extra arguments are merged after the fixed keys, so a bundle key such as journeyRequest
        // or config_key would replace the value put above.
        if (bundle != null) {
            arguments.putAll(bundle);
        }
        if (CUSTOM_URL != null) {
            arguments.putString("custom_url", CUSTOM_URL);
        }
        try {
            // Class.newInstance needs an accessible no-argument constructor; its checked
            // exceptions are wrapped in RuntimeException so callers handle nothing.
            NewScreenVC screenVC = vc.newInstance();
            screenVC.setArguments(arguments);
            return screenVC;
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location manager is only created while attached to an activity; onDestroyView
        // unregisters its request and initLocation starts it.
        if (getActivity() != null) {
            locationManager = new SDGFusedLocationManager(getActivity(), getLocationCallback());
        }
    }

    @Override
    public int getLayoutId() {
        // Layout must provide mainView, llContainer and swipeRefreshLayout, which initUI looks up
        // by id.
        return R.layout.new_screen_vc;
    }

    /**
     * this function is check for offline journey
     */
    private boolean isOfflineJourney() {
        // Returns true when the screen is being served from a bundled route spec, in which case
        // the caller must not contact the journey service. Case one: no screen loaded yet and the
        // journey's asset exists, so the asset is read and its current sequence used. Case two:
        // the spec already runs and has a next sequence. In both, data comes from the screen's
        // urlOb if it has a URL, else from its plain URL, else the screen is shown as is.
        boolean center = true;
        Sequence sequence;

        // Created lazily from the journey id when no spec came in the arguments, so an online
        // journey also gets a manager that can check for a bundled asset.
        if (routeSpecManager == null && journeyParameters != null) {
            routeSpecManager = new RouteSpecManager(journeyParameters.getJourneyId());
        }
        if (routeSpecManager != null && !routeSpecManager.isScreenExists() && journeyParameters != null) {
            // If no asset exists for the journey the method falls through and returns false, and
            // the caller goes online.
            if (getActivity() != null && routeSpecManager.isJourneyExists(getActivity())) {
                routeSpecManager.readAssetFile(getActivity());

                sequence = routeSpecManager.getCurrentSequence();
                // Replaces the sequence stack before loading, because the fetch helpers and
                // loadScreen read the sequence through getLastSequenceModel.
                addSequenceToList(sequence, false);
                // urlOb takes precedence over the screen's plain URL when both are set.
                if (sequence != null && sequence.getCurrentScreen() != null
                        && sequence.getCurrentScreen().getUrlOb() != null
                        && !TextUtils.isEmpty(sequence.getCurrentScreen().getUrlOb().getUrl())) {
                    fetchJourneyDataFromUrlOb(sequence.getCurrentScreen().getUrlOb());
                } else if (sequence != null && sequence.getCurrentScreen() != null
                        && !TextUtils.isEmpty(sequence.getCurrentScreen().getUrl())) {
                    fetchJourneyDataFromGSB(sequence.getCurrentScreen().getUrl());
                } else {
                    loadScreen();
                }
                return center;
            }
        } else if (routeSpecManager != null && routeSpecManager.hasNextSequence() && journeyParameters != null) {
            // The spec moves on to its next sequence; the result is loaded the same way as the
            // first sequence above.
            sequence = routeSpecManager.getNextScreenSequence();
            addSequenceToList(sequence, false);
            if (sequence != null && sequence.getCurrentScreen() != null
                    && sequence.getCurrentScreen().getUrlOb() != null
                    && !TextUtils.isEmpty(sequence.getCurrentScreen().getUrlOb().getUrl())) {
                fetchJourneyDataFromUrlOb(sequence.getCurrentScreen().getUrlOb());
            } else if (sequence != null && sequence.getCurrentScreen() != null
                    && !TextUtils.isEmpty(sequence.getCurrentScreen().getUrl())) {
                fetchJourneyDataFromGSB(sequence.getCurrentScreen().getUrl());
            } else {
                loadScreen();
            }
            return center;
        }
        return false;
    }

    /**
     * this function traverse screen from GS repository
     */
    private void traverseGSBRepoForScreen(String response, Screen screen) {
        // Runs in an AsyncTask off the main thread: the response is parsed into a map, the
        // screen's components are serialized to a JSON array, JSONUtils.traverseScreen fills each
        // component object from the map, and the array is parsed back into Components that are
        // swapped into the same Screen object.
        Pair<String, Screen> serviceObj = new Pair<>(response, screen);
        AsyncTask<Pair<String, Screen>, Void, Object> traverseScreen = new AsyncTask<Pair<String, Screen>, Void, Object>() {

            @Override
            protected Object doInBackground(Pair<String, Screen>... pairs) {

                try {
                    Screen appConfig = pairs[0].second;
                    // The response body must be a JSON object; a JSON array or invalid text makes
                    // JSONObject throw, which is caught below.
                    HashMap<String, Object> screenData = (HashMap<String, Object>) JSONUtils.jsonToMap(new JSONObject(pairs[0].first));
                    Gson gson = new Gson();
                    String json = gson.toJson(appConfig.getComponents());
                    JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONUtils.traverseScreen(screenData, jsonArray.getJSONObject(i));
                    }
                    Gson objgson = new Gson();
                    ArrayList<Component> screenComponent = objgson.fromJson(jsonArray.toString(), new TypeToken<List<Component>>() {
                    }.getType());

                    // The list is cleared and refilled in place rather than replaced, so every
                    // holder of this Screen sees the filled components.
                    appConfig.getComponents().clear();
                    appConfig.getComponents().addAll(screenComponent);

                    return appConfig;
                } catch (JSONException e) {
                    // Parse failures are returned as a value instead of thrown, so onPostExecute
                    // can tell them apart from a Screen by type.
                    return new JsonException(e, getContext().getString(R.string.exception_json));
                }
            }

            @Override
            protected void onPostExecute(Object processed) {
                super.onPostExecute(processed);
                // The loader is hidden in every case, but the screen is only updated while the
                // fragment is still visible and attached.
                hideLoader();
                if (isVisible() && !isDetached()) {
                    if (processed != null && processed instanceof Screen) {
                        showScreen((Screen) processed);
                    } else {
                        // Any result that is not a Screen is the JsonException from
                        // doInBackground; its dialog flag is turned off before it goes to
                        // handleTraceException.
                        BaseException exception = (BaseException) processed;
                        exception.setShowErrorDialog(false);
                        handleTraceException(exception);
                    }

                }
            }
        };

        traverseScreen.execute(serviceObj);
    }

    /**
     * this function fetches data from UrlObj
     */
    private void fetchJourneyDataFromUrlOb(UrlOb urlOb) {
        // Shows the current screen at once behind a loader, then requests its data from the base
        // URL plus the urlOb path. The urlOb parameters are merged with the sequence's key-value
        // params and placeholders are replaced. The default callback only reports failures; a
        // subclass overrides getScreenUrlRequestCallBack to use the data.
        HashMap<String, Object> parameter;
        Sequence sequence = getLastSequenceModel();
        if (sequence != null) {
            showLoader();
            showScreen(sequence.getCurrentScreen());
            showLoader();
            parameter = urlOb.getParameters();
            // putAll runs after the urlOb parameters are taken, so on a key clash the sequence's
            // value wins.
            parameter.putAll(sequence.getKeyValueParams().toMap());
            if (sequence.getCurrentScreen() != null && sequence.getCurrentScreen().getUrlOb() != null) {
                JourneyBusiness business = new JourneyBusiness(mJourneyConfig.getBaseURL() +
                        sequence.getCurrentScreen().getUrlOb().getUrl(), requestInterceptor);

                showLoader();
                Set<String> keySet = parameter.keySet();
                for (String key : keySet) {
                    // A value whose text is %lang% becomes the current locale, e.g. {language:
                    // %lang%} is sent with the locale instead. Replacing the value of an existing
                    // key is not a structural change, so it is allowed while iterating the key
                    // set.
                    if (parameter.get(key).toString().equals("%lang%")) {
                        parameter.put(key, LocalizationUtility.getLocale());
                    }
                }
                business.getScreenUrlData(mJourneyConfig.getBaseURL() +
                        sequence.getCurrentScreen().getUrlOb().getUrl(), parameter, getScreenUrlRequestCallBack());
            }
        }

    }

    /**
     * this function fetches data from GS repository
     */
    private void fetchJourneyDataFromGSB(String url) {
        // Shows the current screen behind a loader, then posts to the path of url with its query
        // parameters plus locale (ar when Arabic, else en) and the sequence's submit_data. The raw
        // response text is merged into the screen's components by traverseGSBRepoForScreen.
        HashMap<String, Object> parameter;
        Sequence sequence = getLastSequenceModel();
        if (sequence != null) {
            showLoader();
            showScreen(sequence.getCurrentScreen());
            showLoader();
            JourneyBusiness business = new JourneyBusiness(mJourneyConfig.getBaseURL(), requestInterceptor);

            parameter = JSONUtils.getQueryParamsForPost(url);
            parameter.put("locale", LocalizationUtility.isArabic() ? "ar" : "en");
            // The sequence's submit_data param is sent in its toString form.
            parameter.put("submit_data", sequence.getKeyValueParams().getParam("submit_data").toString());

            // Only the path part of url is passed, together with a business built on the
            // configured base URL; the host and query of url itself are not used here.
            business.getGSBRepoData(URI.create(url).getPath(), parameter, new SDGResponseCallback<String>() {
                @Override
                public void onResponse(SDGResponse<String> response) {
                    traverseGSBRepoForScreen(response.body(), sequence.getCurrentScreen());
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    hideLoader();
                    handleTraceException(error.getBaseException());
                }
            });

        }

    }

    /**
     * Also a bus subscriber, so any BaseException posted on the bus arrives here. The exception's
     * handler runs first; the alert dialog is shown only while an activity is attached.
     */
    @Subscribe
    public void handleTraceException(BaseException exception) {
        exception.getHandler().handleException(null);
        if (getActivity() != null) {
            exception.getHandler().showAlertDialog(getActivity());
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (bus == null) {
            // Fails fast because createUI, the components and the producers below all depend on
            // the bus being present.
            throw new RuntimeException("Initialize bus in onCreate method first. Also overrider all @Subscribe methods in your class and calls super in them.");
        }
        // Order matters: arguments are read first so initUI and loading have the config, request
        // and sequence; requestAppPermissions then starts loading through loadData by default.
        readParameters();
        initUI(view);
        requestAppPermissions();
        // SwipeRefreshLayout keeps one listener, so this one, set after initUI, is the one that
        // stays registered.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; the loader shown by sendRequest indicates
                // progress instead.
                mSwipeRefreshLayout.setRefreshing(false);
                KeyValueParams params = new KeyValueParams();
                Sequence sequence = getLastSequenceModel();
                params.addParam("refresh", true);
                if (sequence != null) {
                    journeyRequest.setProcessId(sequence.getProcessId());
                    journeyRequest.setTaskId(sequence.getTaskId());
                    journeyRequest.setSequence(sequence.getName());
                    params.addParam("currentScreen", sequence.getName());
                    if (sequence.getCurrentScreen() != null && sequence.getCurrentScreen().getScreenValue() != null) {
                        params.addParam("screenValue", sequence.getCurrentScreen().getScreenValue());
                    }

                }
                // Refresh flags are added to the shared request, and the answer goes through
                // refreshScreen with canGoBack true, which can pop back to this screen's fragment.
                journeyRequest.addParams(params.toMap());
                sendRequestToServer(journeyRequest, false);


            }
        });

    }

    protected void showPendingMessages(Sequence currentSequence) {
        // Pending popup messages of the current screen are shown 500 ms later, giving the screen's
        // views time to be laid out; nothing is shown if the fragment has lost its activity by
        // then.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (currentSequence != null && getActivity() != null)
                PopupManager.showPendingMessages(getActivity(), getView(), bus, currentSequence.getCurrentScreen().getPopupMessages());
        }, 500);
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        viewStateChange(VISIBILITY_TYPE.APPEAR);
        boolean showBack = true;
        Sequence sequence = getLastSequenceModel();
        if (sequence != null) {
            setTitleForScreen(sequence.getCurrentScreen());
            if (!sequence.getCurrentScreen().isShowBackButton())
                showBack = false;
        }
        if (journeyParameters != null)
            updateAppBarColor(journeyParameters.getJourneyColorStart(), journeyParameters.getJourneyColorEnd());
        boolean finalShowBack = showBack;
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posted 50 ms later, so this message follows the one sent by setTitleForScreen just
        // above.
        handler.postDelayed(() -> sendMessageToActivity(finalShowBack ? FragmentMessages.SHOW_BACK_BUTTON : FragmentMessages.HIDE_BACK_BUTTON), 50);
    }

    @Override
    public void onViewWillDisappear() {
        super.onViewWillDisappear();
        viewStateChange(VISIBILITY_TYPE.DISAPPEAR);

    }

    @Override
    public void onDestroy() {
        // Components are told first, while their views still exist, then shared share state is
        // cleared and the fragment leaves the bus before the superclass tears down.
        viewStateChange(VISIBILITY_TYPE.DESTROY);
        ShareUtil.INSTANCE.onCleared();
        if (bus != null)
            bus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops location updates with the view, since locationChanged would otherwise call
        // loadData on a fragment with no layout.
        viewStateChange(VISIBILITY_TYPE.DESTROY_VIEW);
        if (locationManager != null) {
            locationManager.unregisterLocationRequest();
        }
        super.onDestroyView();
    }

    /**
     * this function is use for handling auxiliary container
     */
    private void handleAuxiliaryContainer(boolean show) {
        // Swaps the normal layout for the auxiliary container that holds the QR scanner view;
        // hiding the container also removes its views, so a new scan starts empty.
        this.mainLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        this.containerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show)
            this.containerLayout.removeAllViews();
    }

    /**
     * lifecycle ==========================================================================================================
     */
    @Override
    public void onPause() {
        // Forwards pause, resume and stop to the QR manager from the last scan, so the camera
        // follows the fragment lifecycle.
        if (qrManager != null)
            qrManager.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (qrManager != null)
            qrManager.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        if (qrManager != null)
            qrManager.onStop();
        super.onStop();
    }

    @Override
    public boolean onBackPressed() {
        if (qrManager != null && qrManager.isScanning()) {
            qrManager.onStop();
            return false;
        }
        Sequence sequence = getLastSequenceModel();
        if (sequence == null || !canGoBack) return false;
        Sequence nextSequence;
        // Previous screen of the same sequence: pop back to that screen's fragment if it is still
        // on the back stack; otherwise nothing happens.
        if (sequence.hasPreviousScreen()) {
            Screen screen = sequence.getPreviousScreen();
            if (getNavigationFragment().hasFragmentWithTagInBackStack(screen.getName())) {
                getNavigationFragment().popFragmentsTillFragmentTag(screen.getName());
            }
        } else if (sequence.isBackToExit()) {
            popToRootViewController();
        } else if (sequence.getBackState() == BackState.LOCAL) {
            if (this.routeSpecManager != null && this.routeSpecManager.getScreenExists()) {
                this.routeSpecManager.findNextScreen(getActivity(), "", false);
            }
            getNavigationFragment().popFragment();
        } else if (routeSpecManager != null && routeSpecManager.getScreenExists()
                && (nextSequence = routeSpecManager.findNextScreen(getActivity(), "", false)) != null) {
            processSequence(nextSequence);
        } else if ((sequence.getCurrentScreen() == null || sequence.getCurrentScreen().getPreviousScreen() == null)
                || !getNavigationFragment().hasFragmentWithTagInBackStack(sequence.getCurrentScreen().getPreviousScreen())) {
            JourneyRequest request = journeyRequest.copy();
            KeyValueParams params = new KeyValueParams();
            params.addParam("back", true);
            params.addParam("currentScreen", sequence.getName());
            if (sequence.getCurrentScreen().getScreenValue() != null) {
                params.addParam("screenValue", sequence.getCurrentScreen().getScreenValue());
            }

            request.setComponent(null);
            request.setSequence(sequence.getName());
            request.setProcessId(sequence.getProcessId());
            // getTaskId returns null unless a subclass overrides it.
            request.setTaskId(getTaskId());
            // Only the first screen's back params are added, whichever screen is current.
            if (sequence.getScreens() != null && !sequence.getScreens().isEmpty() &&
                    sequence.getScreens().get(0).getBackParams() != null) {
                Screen screen = sequence.getScreens().get(0);
                for (Params obj : screen.getBackParams()) {
                    params.addParam(obj.getKey(), obj.getValue());
                }
            }
            request.setParams(params.toMap());
            sendRequestToServer(request, true);

        } else {
            // Previous screen is on the back stack: when the top fragment hosts an overlay child,
            // only the overlay is dismissed; otherwise the stack is popped to the previous
            // screen's fragment.
            Screen screenForBack = sequence.getCurrentScreen();
            if (getNavigationFragment().hasFragmentWithTagInBackStack(screenForBack.getPreviousScreen())) {
                NewScreenVC currentVc = (NewScreenVC) getNavigationFragment().getLastFragment();
                Fragment fragment = currentVc != null ? currentVc.getChildFragmentManager().findFragmentByTag(overlayFragmentTag) : null;
                if (fragment != null) {
                    dismissScreen();
                } else {
                    getNavigationFragment().popFragmentsTillFragmentTag(screenForBack.getPreviousScreen());
                }
            }
        }
        return false;
    }

    protected void popToRootViewController() {
        // Delegates to the navigation fragment; also used for exits, failed location and
        // EXIT_JOURNEY triggers.
        getNavigationFragment().popToRootViewController();
    }

    /**
     * this function is use for reading parameters
     */
    protected void readParameters() {
        // Reads the values newInstance stored. With no arguments nothing is read and the fields
        // stay as they are; with arguments but no config it throws, since every request needs the
        // base URL.
        Bundle bundle = getArguments();
        if (bundle != null) {
            journeyRequest = bundle.getParcelable("journeyRequest");
            journeyParameters = bundle.getParcelable("journeyParameters");
            Sequence sequence = bundle.getParcelable("journeySequence");
            if (sequence != null) {
                // Replaces any existing sequence stack with the sequence this screen was created
                // for.
                addSequenceToList(sequence, false);
            }
            mJourneyConfig = bundle.getParcelable("config_key");
            if (bundle.containsKey("route_spec")) {
                routeSpecManager = bundle.getParcelable("route_spec");
            }
            if (mJourneyConfig == null) {
                throw new RuntimeException("Config cannot be null");
            } else {
                mJourneyConfig.validateConfig();
            }
            // CUSTOM_URL is only overwritten when the argument is present; otherwise an earlier
            // value stays in the static field.
            if (bundle.containsKey("custom_url")) {
                CUSTOM_URL = bundle.getString("custom_url");
            }
            // Static base URL shared by all JourneyBusiness users; each screen that reads its
            // arguments sets it again, so the last one read wins.
            JourneyBusiness.BASE_URL = mJourneyConfig.getBaseURL();
        }
    }

    /**
     * this function is init UI
     */
    protected void initUI(View view) {
        // Caches the containers the rest of the class builds into; mFormUI wraps the main view and
        // becomes the root of every screen's FormUI tree.
        mainLayout = view.findViewById(R.id.mainView);
        containerLayout = view.findViewById(R.id.llContainer);
        mFormUI = new FormUI(mainLayout);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.design_default_color_primary));
        // The custom factory is installed here and again in createUI, so a subclass's
        // getCustomComponentFactory is in place before any component is created.
        ComponentsFactory.setComponentFactory(getCustomComponentFactory());
        // This refresh listener is replaced by the one set in onViewCreated right after initUI
        // returns.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            Sequence sequence = getLastSequenceModel();
            if (sequence != null) {
                journeyRequest.setProcessId(sequence.getProcessId());
                journeyRequest.setTaskId(sequence.getTaskId());
                journeyRequest.setSequence(sequence.getName());
            }
            KeyValueParams params = new KeyValueParams();
            params.addParam("refresh", true);
            params.addParam("currentScreen", sequence.getName());
            if (sequence.getCurrentScreen() != null && sequence.getCurrentScreen().getScreenValue() != null) {
                params.addParam("screenValue", sequence.getCurrentScreen().getScreenValue());
            }

            journeyRequest.addParams(params.toMap());
            sendRequestToServer(journeyRequest, false);
        });
    }

    /**
     * this function is change view state
     */
    private void viewStateChange(VISIBILITY_TYPE type) {
        // Forwards a lifecycle step to every top-level FormComponent; nested components only hear
        // about it if their parent passes it on.
        for (FormField field : formFields) {
            if (field instanceof FormComponent) {
                switch (type) {
                    case APPEAR:
                        ((FormComponent) field).onViewWillAppear();
                        break;
                    case DISAPPEAR:
                        ((FormComponent) field).onViewWillDisappear();
                        break;
                    case DESTROY:
                        ((FormComponent) field).onDestroy();
                        break;
                    case DESTROY_VIEW:
                        ((FormComponent) field).onDestroyView();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    protected void loadSequence() {
        // Sends the shared request; the answer goes through SequenceResponse into processSequence.
        sendRequest(journeyRequest, new SequenceResponse(), false);
    }

    protected FormUI getFormUI() {
        return mFormUI;
    }

    protected void showData(Screen screen) {
        // Builds the screen's UI and updates title and menu. Swipe refresh is disabled unless the
        // sequence is of type SEQUENCE and the screen enables it, and menuComponent is only
        // updated for that type too.
        if (getActivity() == null) {
            return;
        }
        boolean showSwipeRefresh = false;
        // Records the screen name with the tracing logger's shared context.
        SDLogger.Companion.getInstance().sharedContext.pushScreen(screen.getName());
        setTitleForScreen(screen);
        createUI(screen.getScreenType(), screen.getComponents());
        // Requests a menu rebuild; onCreateOptionsMenu then builds items from menuComponent.
        getActivity().invalidateOptionsMenu();
        mSwipeRefreshLayout.setEnabled(showSwipeRefresh);
        Sequence sequence = getLastSequenceModel();
        if (sequence != null && sequence.getType() == SequenceType.SEQUENCE) {
            if (sequence.getCurrentScreen().getShowServiceCardMenu() != null && sequence.getCurrentScreen().getShowServiceCardMenu()) {
                // Synthetic info button added to the screen's menu. Its callback name
                // showServiceCard is caught by onButtonCallback, which reloads the sequence with
                // the service-card flag; it skips validation so it works on incomplete forms.
                Component component = new Component();
                component.setName("showServiceCard");
                component.setType("button");
                component.setIcon("ic_info");
                component.setValue("true");
                component.setAction(true);
                component.setSkipValidation(true);
                if (screen.getMenu() != null) {
                    screen.getMenu().add(component);
                } else {
                    screen.setMenu(new ArrayList<>());
                    screen.getMenu().add(component);
                }
            }
            menuComponent = screen.getMenu();
            setHasOptionsMenu(true);
            showSwipeRefresh = screen.isSwipeRefresh();
            mSwipeRefreshLayout.setEnabled(showSwipeRefresh);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() == null || !isVisible()) {
            return;
        }
        menu.clear();
        if (menuComponent != null) {
            // The count is taken from the whole list before any icon loading, so with one or two
            // items every item asks for action placement.
            int compsize = menuComponent.size();
            // A reversed copy is iterated so the field keeps its original order for the next
            // rebuild.
            ArrayList<Component> menuComponent = new ArrayList<>(this.menuComponent);
            Collections.reverse(menuComponent);
            for (Component component : menuComponent) {
                MenuItem item = menu.add(component.getTitle());
                boolean setImage = !TextUtils.isEmpty(component.getIcon());
                if (setImage) {
                    try {
                        // Icons are looked up by name; any failure, such as an unknown name, is
                        // caught and the item simply has no icon.
                        Drawable drawable = ContextCompat.getDrawable(getActivity(), Common.getImageId(getActivity(), component.getIcon()));
                        DrawableCompat.setTint(
                                drawable.mutate(),
                                ColorUtils.getColorAttribute(getContext(), R.attr.colorPrimary)
                        );
                        item.setIcon(drawable
                        );
                    } catch (Exception e) {
                        setImage = false;
                    }

                }
                if (compsize <= 2 || setImage) {
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
                }
                // Every menu component must be created by the factory as a ButtonComponent, since
                // the result is cast without a check.
                ButtonComponent buttonComponent = (ButtonComponent) ComponentsFactory.createComponent(getContext(), (ViewGroup) mFormUI.getView(), component, bus);
                buttonComponent.setMenuItem(item);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    protected void setTitleForScreen(Screen screen) {
        // The back-button message is posted 50 ms later; the title comes from a string resource
        // named by the screen title, and screens whose name contains intro-screen get an empty
        // title.
        boolean showBack = screen.isShowBackButton();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> sendMessageToActivity(showBack ? FragmentMessages.SHOW_BACK_BUTTON : FragmentMessages.HIDE_BACK_BUTTON), 50);
        if (!screen.getName().contains("intro-screen")) {
            setTitle(UIUtils.getResourceString(getContext(), screen.getTitle()));
        } else {
            setTitle("");
        }
    }

    /**
     * this function is creating UI on the bases of sequence type
     */
    protected void createUI(Screen.ScreenType screenType, List<Component> components) {
        Context context;
        ComponentsFactory.setComponentFactory(getCustomComponentFactory());
        context = new ContextThemeWrapper(getActivity(), R.style.Journey);
        // Done before clear, because afterwards the old fields are no longer reachable and would
        // stay registered on the bus.
        removeEventBus(mFormUI.getFields());
        mFormUI.clear();
        formFields.clear();
        Sequence sequence = getLastSequenceModel();
        if (sequence != null && sequence.getType() == SequenceType.PAGER) {
            createPagerUI(context);
        } else if (sequence != null && sequence.getType() == SequenceType.SEGMENT) {
            createTabLayoutUI(context);
        } else {
            createSequenceUI(context, screenType, components);
        }
    }

    /**
     * this function is unregister event bus
     */
    private void removeEventBus(List<FormField> fields) {
        // Recurses into nested FormUI containers before unregistering the container itself, so
        // every level of the tree leaves the bus.
        if (!Utils.isEmpty(fields)) {
            for (FormField field : fields) {
                if (field instanceof FormUI) {
                    removeEventBus(((FormUI) field).getFields());
                }
                bus.unregister(field);
            }
        }
    }

    /**
     * this function create pager UI
     */
    private void createPagerUI(Context context) {
        // A pager of child screens built by ScreensAdapter with a tab strip pinned bottom-centre
        // over it; the tab layout is added straight to the main view, outside the FormUI tree.
        FormUI pagerFormUI = FormUI.create(context, FormUI.ViewType.VIEW_PAGER);
        pagerFormUI.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.journey_dark_gray));

        ScreensAdapter adapter = new ScreensAdapter(this, journeyRequest, getLastSequenceModel(), journeyParameters, mJourneyConfig, false, routeSpecManager);
        ((ViewPager) pagerFormUI.getView()).setAdapter(adapter);

        mFormUI.addField(pagerFormUI);

        TabLayout tabLayout = (TabLayout) LayoutInflater.from(context).inflate(R.layout.sequence_tab_component, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tabLayout.setLayoutParams(params);
        tabLayout.setupWithViewPager(((ViewPager) pagerFormUI.getView()));

        ((ViewGroup) mFormUI.getView()).addView(tabLayout);
    }

    /**
     * this function create tab layout ui
     */
    private void createTabLayoutUI(Context context) {
        // Builds one button per screen title, wraps them in a tab component, and links it to a
        // ViewPager of the sequence's screens. Selecting a page sets the title to the sequence
        // title, or the tab's title when the sequence has none, and rebuilds the menu.
        FormUI tabFormUI = FormUI.create(context, FormUI.ViewType.LINEAR_LAYOUT);

        List<Component> components = new ArrayList<>();
        Sequence sequenceModel = getLastSequenceModel();
        for (Screen screen : sequenceModel.getScreens()) {
            Component component = new Component();
            component.setType("button");
            component.setTitle(screen.getTitle());
            components.add(component);
        }
        Component tabComp = new Component();
        tabComp.setType("tab");
        tabComp.setActions(components);

        FormComponent tabLayoutComponent = ComponentsFactory.createComponent(context, (ViewGroup) mFormUI.getView(), tabComp, bus);
        TabLayout tabLayout = (TabLayout) tabLayoutComponent.getView();
        tabFormUI.addField(tabLayoutComponent);

        ScreensAdapter adapter = new ScreensAdapter(this, journeyRequest, sequenceModel, journeyParameters, mJourneyConfig, true, routeSpecManager);

        FormUI pagerFormUI = FormUI.create(context, FormUI.ViewType.VIEW_PAGER);

        ViewPager viewPager = (ViewPager) pagerFormUI.getView();
        viewPager.setBackgroundColor(ContextCompat.getColor(getAppActivity(), R.color.journey_dark_gray));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: a sequence without a title shows the selected tab's title, so moving to
                // page 2 shows the third tab's title.
                setTitle(!TextUtils.isEmpty(sequenceModel.getTitle()) ? sequenceModel.getTitle() : ((TabComponent) tabLayoutComponent).getTitle(position));
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabFormUI.addField(pagerFormUI);

        mFormUI.addField(tabFormUI);

        final Handler handler = new Handler(Looper.getMainLooper());
        // Posted after 10 ms so the initial title for page 0 is set after the current title
        // handling.
        handler.postDelayed(() -> setTitle(!TextUtils.isEmpty(sequenceModel.getTitle()) ? sequenceModel.getTitle() : ((TabComponent) tabLayoutComponent).getTitle(0)), 10);
    }

    /**
     * this function create sequence UI
     */

    private void createSequenceUI(Context context, Screen.ScreenType screenType, List<Component> components) {
        // Creates every component, picks a content container, then sorts each component into one
        // of five containers: StickyBottomSheet to the bottom sheet, FLOATING to the top floating
        // strip, FLOATING_BOTTOM to the bottom floating strip, sticky components to the sticky
        // footer, all others to the content container.
        FormUI contentContainer;
        boolean scrollable = false;
        for (Component component : components) {
            FormComponent formComponent = ComponentsFactory.createComponent(context
                    , (ViewGroup) mFormUI.getView(), component, bus);
            formFields.add(formComponent);
            // The flag ends up with the value of the last ScrollableField in the list; e.g. true
            // for the first and false for a later one leaves it false.
            if (formComponent instanceof ScrollableField) {
                scrollable = ((ScrollableField) formComponent).isScrollable();
            }
        }
        floatingContainer = FormUI.create(context, FormUI.ViewType.LINEAR_LAYOUT);
        floatingBottomContainer = FormUI.create(context, FormUI.ViewType.LINEAR_LAYOUT);

        FormUI stickyContainer = FormUI.create(context, FormUI.ViewType.LINEAR_LAYOUT);
        bottomSheetContainer = FormUI.create(context, FormUI.ViewType.LINEAR_LAYOUT);
        // CENTER screens get a white relative layout above the sticky footer with the content
        // centred in it; a scrollable component gets a plain linear container so it scrolls by
        // itself; otherwise content goes into a nested scroll view.
        if (screenType == Screen.ScreenType.CENTER) {
            FormUI formUI = FormUI.create(context, FormUI.ViewType.RELATIVE_LAYOUT);
            formUI.getView().setBackgroundColor(Color.WHITE);
            mFormUI.addField(formUI);

            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) formUI.getView().getLayoutParams();
            relativeLayoutParams.addRule(RelativeLayout.ABOVE, stickyContainer.getView().getId());

            contentContainer = FormUI.create(context, FormUI.ViewType.LINEAR_LAYOUT);
            RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, the value addRule uses for rules that take no anchor.
            frameParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            contentContainer.getView().setLayoutParams(frameParams);
            formUI.addField(contentContainer);
        } else if (scrollable) {
            contentContainer = FormUI.create(context, FormUI.ViewType.LINEAR_LAYOUT);
            mFormUI.addField(contentContainer);
        } else {
            contentContainer = FormUI.create(context, FormUI.ViewType.NESTED_SCROLL_VIEW);
            mFormUI.addField(contentContainer);
        }

        // Later children draw above earlier ones, so the floating strips sit over the bottom
        // sheet, which sits over the sticky footer and content.
        mFormUI.addField(stickyContainer);
        mFormUI.addField(bottomSheetContainer);
        mFormUI.addField(floatingContainer);
        mFormUI.addField(floatingBottomContainer);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        stickyContainer.getView().setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        floatingContainer.getView().setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        floatingBottomContainer.getView().setLayoutParams(params);

        bottomSheetContainer.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.journey_transparent));
        // Non-centre content is laid out between the top floating strip and the sticky footer.
        if (screenType != Screen.ScreenType.CENTER) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) contentContainer.getView().getLayoutParams();
            relativeLayoutParams.addRule(RelativeLayout.ABOVE, stickyContainer.getView().getId());
            relativeLayoutParams.addRule(RelativeLayout.BELOW, floatingContainer.getView().getId());
        }
        // The bottom sheet container fills from below the top floating strip down to the bottom
        // edge.
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.BELOW, floatingContainer.getView().getId());
        bottomSheetContainer.getView().setLayoutParams(params);

        boolean sticked = false;
        // The cast applies before the multiply: a shadow_height of 6.5 px becomes 6, then 24.
        int height = (int) getActivity().getResources().getDimension(R.dimen.shadow_height) * 4;
        RelativeLayout.LayoutParams relativeLayoutParams;

        for (FormField field : formFields) {
            if (field instanceof StickyBottomSheet) {
                bottomSheetContainer.addField(field);
                if (((StickyBottomSheet) field).getDirection() == Direction.BOTTOM) {
                    relativeLayoutParams = (RelativeLayout.LayoutParams) contentContainer.getView().getLayoutParams();
                    // Bottom margin is the sheet's peek height converted by Utils.dpToPx minus the
                    // shadow allowance; e.g. if the conversion gives 160 and height is 24, the
                    // margin is 136.
                    relativeLayoutParams.bottomMargin = Utils.dpToPx(((StickyBottomSheet) field).getPeekHeight(), getActivity().getResources()) - height;
                }
            } else if (field instanceof FormComponent && ((FormComponent) field).getComponentBehavior() != null && ((FormComponent) field).getComponentBehavior().equals("FLOATING")) {
                relativeLayoutParams = (RelativeLayout.LayoutParams) contentContainer.getView().getLayoutParams();
                // Pulls content up under the floating strip by twice the shadow height.
                relativeLayoutParams.topMargin = -((int) getActivity().getResources().getDimension(R.dimen.shadow_height) * 2);
                floatingContainer.addField(field);
            } else if (field instanceof FormComponent && ((FormComponent) field).getComponentBehavior() != null && ((FormComponent) field).getComponentBehavior().equals("FLOATING_BOTTOM")) {
                floatingBottomContainer.addField(field);
            } else if (field instanceof FormComponent
                    && ((FormComponent) field).isSticky()) {
                stickyContainer.addField(field);
                // Only the first sticky BaseComponent decides the shadow; with a shadow the
                // content gets a negative bottom margin so it runs under the footer's shadow.
                if (field instanceof BaseComponent && !sticked) {
                    if (((BaseComponent) field).showShadow()) {
                        stickyContainer.getView().setBackgroundResource(R.drawable.shadow_top);
                        relativeLayoutParams = (RelativeLayout.LayoutParams) contentContainer.getView().getLayoutParams();
                        relativeLayoutParams.setMargins(0, 0, 0, -height);
                    }
                    sticked = true;
                }
            } else {
                contentContainer.addField(field);
                // In a scrollable layout the last component is stretched to fill the remaining
                // height; indexOf finds the first occurrence of the field.
                if (scrollable && formFields.size() - 1 == formFields.indexOf(field)) {
                    field.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    field.getView().requestLayout();
                }
            }
            // Overlay screens wrap their content and turn both the main view and the fragment root
            // transparent; this runs once per component, so an overlay with no components keeps
            // the normal layout.
            if (screenType == Screen.ScreenType.OVERLAY) {
                contentContainer.getView().getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                bottomSheetContainer.getView().getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                ViewGroup layout = getView().findViewById(R.id.mainView);
                layout.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.journey_transparent));
                getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.journey_transparent));
                ((RelativeLayout.LayoutParams) contentContainer.getView().getLayoutParams()).removeRule(RelativeLayout.BELOW);
            }
        }
    }

    @Subscribe
    public void pushFragment(UIBaseFragment fragment) {
        if (fragment != null) {
            getNavigationFragment().pushFragment(fragment, true);
        }
    }

    @Subscribe
    public void triggerAction(Trigger trigger) {
        if (trigger == Trigger.SHOW_LOADER) {
            showLoader();
        } else if (trigger == Trigger.RESET_CHECKBOX) {
            resetCheckBox(trigger.getObject());
        } else if (trigger == Trigger.HIDE_LOADER) {
            hideLoader();
        } else if (trigger == Trigger.HIDE_KEYBOARD) {
            getNavigationFragment().hideKeyBoard();
        } else if (trigger == Trigger.SHOW_KEYBOARD) {
            getNavigationFragment().showKeyBoard();
        } else if (trigger == Trigger.PREVIEW_FILE) {
            previewFile(trigger.getObject());
        } else if (trigger == Trigger.SHARE) {
            shareDocument(trigger.getObject());
        } else if (trigger == Trigger.SHARE_APPLINKS) {
            shareAppLinks(trigger.getObject());
        } else if (trigger == Trigger.DISMISS) {
            dismissScreen();
        } else if (trigger == Trigger.PUSH_FRAGMENT) {
            Bundle bundle = new Bundle();
            bundle.putString("fragmentTag", "AddressMapView");
            // The AddressMapView tag is put under both key spellings before the activity is asked
            // to push it.
            bundle.putString("fragment_tag", "AddressMapView");
            if (bundle.containsKey("fragmentTag"))
                sendMessageToActivity(FragmentMessages.PUSH_FRAGMENT, bundle);
        } else if (trigger == Trigger.PERFORM_ACTION) {
            if (trigger.getObject() == null) {
                return;
            }
            Object object = trigger.getObject();
            // PERFORM_ACTION: a String is treated as a call or email target, a LocationModel opens
            // navigation, a Component downloads a document, and upload requests go to the upload
            // helpers.
            if (object instanceof String) {
                Common.makeCallOrEmail(getActivity(), (String) object);
            } else if (object instanceof LocationModel) {
                Common.showNavigationOnMap(getActivity(), ((LocationModel) object).getLatitude(), ((LocationModel) object).getLongitude());
            } else if (object instanceof Component) {
                Component dataObj = (Component) object;
                String urlOb = dataObj.getUrl();
                if (urlOb.contains("http"))
                    urlOb = urlOb.substring(urlOb.indexOf("http"));
                else
                    urlOb = urlOb.split(":")[1];
                loadUserDocumentFromGSb(urlOb, dataObj.getValue());
            } else if (object instanceof UploadDocumentRequest) {
                uploadDocumentFile((UploadDocumentRequest) object);
            } else if (object instanceof UploadFileRequest) {
                uploadFile((UploadFileRequest) object);
            }
        } else if (trigger == Trigger.EXIT_JOURNEY) {
            popToRootViewController();
        } else if (trigger == Trigger.SCAN_QR) {
            if (trigger.getObject() instanceof QRDataReceiver)
                generateQr((QRDataReceiver) trigger.getObject());
        } else if (trigger == Trigger.MAP) {
            if (trigger.getObject() instanceof LocationModel) {
                LocationModel location = (LocationModel) trigger.getObject();
                // Example: latitude 25.2, longitude 55.3 and title Office give
                // geo:0,0?q=25.2,55.3(Office). The intent is restricted to the maps app package
                // and only started when something resolves it, so no ActivityNotFoundException is
                // raised.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + location.getLatitude() + "," + location.getLongitude() + "(" + location.getTitle() + ")");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
            }
        } else if (trigger == Trigger.FILE_PICKER) {
            handleFileUpload(trigger);
        } else if (trigger == Trigger.UPDATE_ADDRESS) {
            Bundle bundle = new Bundle();
            bundle.putString("UPDATE_ADDRESS", "UPDATE_ADDRESS");
            sendMessageToActivity(FragmentMessages.UPDATE_ADDRESS, bundle);
        } else if (trigger == Trigger.SEND_DATA_TOSERVER) {
            sendDataToServer();
        } else if (trigger == Trigger.OPEN_TRANSACTION_HISTORY) {
            openTransactionHistory();
        } else if (trigger == Trigger.UAEPASS_FACIAL_VERIFICATION) {
            // Face verification: the form is validated unless the VALIDATION trigger's payload is
            // true, then the service id comes from the JourneyBusiness carried by the SERVICE_ID
            // trigger.
            if (trigger.getObject() instanceof FVDataReceiver) {
                if (!((boolean) Trigger.VALIDATION.getObject())) {
                    mFormUI.validateForm();
                    if (!mFormUI.isValidForm()) {
                        UIUtils.showAlertDialog(getActivity(), R.string.lbl_alert, mFormUI.getFirstError(), R.string.mdtp_ok, null);
                        return;
                    }
                }
                // This replaces the business field that sendRequest set and that
                // handleDocumentSignature and generateFVCode read.
                business = (JourneyBusiness) Trigger.SERVICE_ID.getObject();
                generateFVCode((FVDataReceiver) trigger.getObject(), business.getServiceId());
            }
        } else if (trigger == Trigger.JOURNEY_LAUNCH) {
            // The component's value is passed to the activity as the journey id to launch.
            String journeyId = ((Component) trigger.getObject()).getValue();
            Bundle bundle = new Bundle();
            bundle.putString("JOURNEY_LAUNCH", journeyId);
            sendMessageToActivity(FragmentMessages.JOURNEY_LAUNCH, bundle);
        }
    }

    /**
     * this function sends data to server
     */
    private void sendDataToServer() {
        // Walks two levels of StackComponent rows and collects name and value of each field;
        // checkbox-editable labels and spinners also add name_data with their component data, e.g.
        // a spinner named bank adds bank and bank_data. The collected values are posted as a
        // remittance callback.
        KeyValueParams keyValues = new KeyValueParams();
        for (FormField component : formFields) {
            if (component instanceof StackComponent) {
                for (FormField row : ((StackComponent) component).formFields) {
                    if (row instanceof StackComponent) {
                        for (FormField data : ((StackComponent) row).formFields) {
                            // The specific types are checked before the general FormResponse so
                            // they also get their _data entry.
                            if (data instanceof CheckBoxEditableLabelComponent) {
                                CheckBoxEditableLabelComponent field = (CheckBoxEditableLabelComponent) data;
                                keyValues.addParam(field.getFormName(), field.getFormValue());
                                keyValues.addParam(field.getFormName() + "_data", field.getComponent().getData());
                            } else if (data instanceof FormSpinnerComponentV2) {
                                FormSpinnerComponentV2 field = (FormSpinnerComponentV2) data;
                                keyValues.addParam(field.getFormName(), field.getFormValue());
                                keyValues.addParam(field.getFormName() + "_data", field.getComponent().getData());
                            } else if (data instanceof FormResponse) {
                                FormResponse field = (FormResponse) data;
                                keyValues.addParam(field.getFormName(), field.getFormValue());
                            }
                        }
                    } else if (row instanceof FormResponse) {
                        FormResponse field = (FormResponse) row;
                        keyValues.addParam(field.getFormName(), field.getFormValue());
                    }
                }
            }
        }
        ComponentCallback callback = new ComponentCallback();
        callback.setComponentName("remittance");
        callback.setParams(keyValues);
        callback.setSkipValidation(true);
        // Posted on the bus with validation skipped; this fragment's onButtonCallback receives it
        // and treats it like a button press.
        bus.post(callback);
    }

    /**
     * this reset checkbox
     */
    private void resetCheckBox(Object namepair) {
        // Unchecks every checked box directly inside a StackComponent whose name differs from the
        // payload's name, so the named box stays the only one checked. If the payload has no name,
        // the name stays empty and checked boxes whose names are not empty are cleared.
        JSONObject nameJson = (JSONObject) namepair;
        String name = "";
        try {
            name = nameJson.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (FormField component : formFields) {
            if (component instanceof StackComponent) {
                for (FormField row : ((StackComponent) component).formFields) {
                    if (row instanceof CheckboxComponent) {
                        CheckboxComponent checkCompo = (CheckboxComponent) row;
                        if (!checkCompo.getFormName().equals(name) && checkCompo.binding.checkBox.isChecked())
                            checkCompo.binding.checkBox.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * this function is use for uploading file
     */
    private void uploadFile(UploadFileRequest request) {
        // Uploads the files selected in the request. The callback tells the request's handler,
        // posts the uploaded files as JSON under the component name only when every file
        // succeeded, and posts a dependency update with the files, or null when none. With nothing
        // to upload, null is posted at once.
        showLoader();
        FilesUploadCallback<List, List> callback = (list, files, name) -> {
            hideLoader();
            request.getHandler().onFilesUpload("name", files, list, name);
            // Example: three files selected but two uploaded means no KeyValueParams is posted,
            // while the dependency update still carries the two.
            if (files.size() == list.size()) {
                KeyValueParams params = new KeyValueParams();
                params.addParam(request.getComponent_name(), new Gson().toJson(files));
                bus.post(params);
            }
            DependencyDataModel dependencyDataModel = new DependencyDataModel(request.getComponent_name());
            dependencyDataModel.addRemove("key", files.isEmpty() ? null : files);
            bus.post(dependencyDataModel);
        };

        FileSource fileSource = request.getFile().getFileSource();
        FileUploadManager uploadManager = new FileUploadManager(fileSource, requestInterceptor, callback);

        if (request.getFile().getCountToUploadFiles() == 0) {
            hideLoader();
            KeyValueParams params = new KeyValueParams();
            params.addParam(request.getComponent_name(), null);
            bus.post(params);
            DependencyDataModel dependencyDataModel = new DependencyDataModel(request.getComponent_name());
            dependencyDataModel.addRemove("key", null);
            bus.post(dependencyDataModel);
        } else {
            uploadManager.uploadFiles(getActivity(), fileSource.getParams(), request.getFile().getReadyToUploadFiles());
        }
    }

    /**
     * this function is handle file upload
     */
    private void handleFileUpload(Trigger trigger) {

        // Looks up the FilePickerModel whose id matches the trigger payload in the current
        // screen's fileUploads and opens FilePickerVC with it and a handler; picked files are
        // uploaded and routed to the component named in the payload. Missing keys or a wrong
        // payload type are caught and printed, and nothing is pushed.
        try {
            if (getLastSequenceModel() != null && getLastSequenceModel().getCurrentScreen() != null
                    && getLastSequenceModel().getCurrentScreen().getFileUploads() != null) {
                JSONObject jsonObject = (JSONObject) trigger.getObject();

                String id = jsonObject.getString("id");
                String name = jsonObject.getString("name");
                ArrayList<FilePickerModel> filePickers = getLastSequenceModel().getCurrentScreen().getFileUploads();
                FilePickerModel fileInfo = null;
                for (int i = 0; i < filePickers.size(); i++) {
                    // When no id matches, fileInfo stays null and FilePickerVC is opened with a
                    // null model.
                    if (id.equals(filePickers.get(i).getFId())) {
                        fileInfo = filePickers.get(i);

                        break;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable(Constants.FILE_PICKER, fileInfo);
                bundle.putSerializable(Constants.FILE_HANDLER, new FileHandler<FilePickerModel>() {
                    @Override
                    public Bus getBus() {
                        return bus;
                    }

                    @Override
                    public void onHandleFile(FilePickerModel filePicker) {
                        FilesUploadCallback<List, List> callback = (list, files, message) -> {
                            hideLoader();
                            // Results arriving after the screen stopped being visible are dropped
                            // after the loader is hidden.
                            if (!isVisible()) {
                                return;
                            }
                            checkforFileuploadComp(formFields, name, files, list);
                            if (files.size() == list.size()) {
                                KeyValueParams params = new KeyValueParams();
                                params.addParam(name, new Gson().toJson(files));
                                bus.post(params);
                            }
                            DependencyDataModel dependencyDataModel = new DependencyDataModel(name);
                            dependencyDataModel.addRemove("key", files.isEmpty() ? null : files);
                            bus.post(dependencyDataModel);
                        };
                        showLoader();

                        FileSource fileSource = filePicker.getFileSource();
                        FileUploadManager uploadManager = new FileUploadManager(fileSource, requestInterceptor, callback);
                        uploadManager.uploadFiles(getActivity(), fileSource.getParams(), filePicker.getReadyToUploadFiles());
                    }
                });

                FilePickerVC filePickerVC = new FilePickerVC();
                filePickerVC.setArguments(bundle);
                pushFragment(filePickerVC);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this function is handle file upload component
     */
    private void checkforFileuploadComp(List<FormField> formFields, String name, List<String> files, List<IFileUploadInfo> list) {
        // Depth-first search for the IFileUpload component that accepts the upload result; a
        // handled result stops the loop at the current level, and the caller's loop in the level
        // above keeps going.
        for (FormField component : formFields) {
            if (component instanceof IFileUpload) {
                IFileUpload fileUpload = (IFileUpload) component;
                boolean hasHandled = fileUpload.onFilesUpload(name, files, list, "");
                if (hasHandled) {
                    return;
                }
            }
            if (component instanceof BaseComponent) {
                checkforFileuploadComp(((BaseComponent) component).formFields, name, files, list);
            }
        }
    }

    /**
     * this function is use for generate FVCODE
     */
    private void generateFVCode(FVDataReceiver fvDataReceiver, String serviceId) {
        // Asks the subclass's handleFVCode for an access code, using the service id of the
        // business set by the trigger; a code goes to the receiver, while no code shows a
        // notification popup.
        handleFVCode(business.getServiceId(), new FVCallback() {
            @Override
            public void onAccessCode(String accessCode, String errorType, String error) {
                if (accessCode != null) {
                    fvDataReceiver.onFVDataReceived(accessCode);
                }
                else {
                    builder = new PopupUI.Builder(getAppActivity())
                            .actionType(ComponentMessageType.Notification)
                            .setTitle(getAppActivity().getString(R.string.UNABLE_ADD_ACCOUNT))
                            .setDetail(getAppActivity().getString(R.string.UNABLE_ADD_ACCOUNT_MSG))
                            .setIcon(R.drawable.ic_exclaim)
                            .setPosBtnText(getAppActivity().getString(R.string.ok))
                            .setView(getView()).build();
                    builder.show();
                }

            }
        });
    }

    /**
     * this function is use for generate QR code
     */
    private void generateQr(QRDataReceiver receiver) {
        // A new QRManager is created for each scan and kept so lifecycle calls reach it. The
        // scanner view replaces the main layout, and the main layout comes back only when the
        // receiver accepts the data or the scanner pauses.
        qrManager = new QRManager(getAppActivity(), new IQRScanner() {
            @Override
            public boolean onQrResult(String data) {
                final boolean hasHandled = receiver != null ? receiver.onQRDataReceived(data) : false;
                if (hasHandled)
                    handleAuxiliaryContainer(false);
                return hasHandled;
            }

            @Override
            public void onQrResume() {
                handleAuxiliaryContainer(true);
            }

            @Override
            public void onQrPause() {
                handleAuxiliaryContainer(false);

            }

            @Override
            public void onQrAddView(QRCodeReaderView qrCodeReaderView) {
                containerLayout.removeAllViews();
                containerLayout.addView(qrCodeReaderView);
                handleAuxiliaryContainer(true);
            }
        });
    }

    /**
     * this function is preview file
     */
    private void previewFile(Object urlobj) {
        // A String payload is split on colons and needs at least three parts; e.g. a:b:c passes c
        // and then b to previewImage. A ComponentDocObj is opened as a document. Files are shared
        // through the app package name plus .provider as authority.
        String providerAuthority = getActivity().getPackageName() + ".provider";
        if (urlobj instanceof String) {
            String splitUrl[] = ((String) urlobj).split(":");

            if (splitUrl.length > 2)
                ShareUtil.previewImage(getActivity(), splitUrl[2], splitUrl[1], providerAuthority, false);
        } else if (urlobj instanceof ComponentDocObj) {
            ComponentDocObj docObj = (ComponentDocObj) urlobj;
            ShareUtil.INSTANCE.viewDocument(getActivity(),docObj.getDocumentName(), docObj.getMime(), docObj.getUrl(), docObj.getBase64(), providerAuthority, docObj.getDownload(), docObj.getFiles());
        }
    }

    /**
     * this function is use for sharing document
     */
    private void shareDocument(Object urlobj) {
        // Only ComponentDocObj payloads are shared; anything else is ignored.
        String providerAuthority = getActivity().getPackageName() + ".provider";
        if (urlobj instanceof ComponentDocObj) {
            ComponentDocObj docObj = (ComponentDocObj) urlobj;
            ShareUtil.INSTANCE.shareDocument(getActivity(), docObj.getDocumentName(), docObj.getMime(), docObj.getUrl(), docObj.getBase64(), providerAuthority, docObj.getDownload());
        }
    }

    /**
     * this function is use for share applinks
     */
    protected void shareAppLinks(Object appLinks) {
        // Shares the text through the platform share sheet; non-String payloads are ignored.
        if (appLinks instanceof String) {
            ShareUtils.shareTextData(getActivity(), "", appLinks.toString(), "");
        }
    }

    /**
     * this function is use for loading user document from GS
     */
    private void loadUserDocumentFromGSb(String doc_id, String doc_name) {
        // Downloads the document with a business given no base URL and opens it in a viewer; when
        // no app can view it, the error goes to the exception handler and is logged.
        showLoader();
        JourneyBusiness business = new JourneyBusiness(null, requestInterceptor);
        business.getDocumentFile(getActivity(), doc_id, doc_name, new SDGResponseCallback<File>() {
            @Override
            public void onResponse(SDGResponse<File> response) {
                hideLoader();
                File mFile = response.body();
                try {
                    IntentUtils.createViewFileIntent(getActivity(), "" + mFile.getPath());
                } catch (ActivityNotFoundException ane) {
                    if (getContext() != null) {
                        new MActivityNotFoundException(ane, getContext().getString(R.string.exception_json)).getHandler().handleException(null);
                    }

                    Log.d(TAG, ane.getMessage());
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                if (getActivity() != null)
                    error.handleError(getActivity());

            }
        });
    }

    /**
     * this function is use for uploading document file
     */

    private void uploadDocumentFile(UploadDocumentRequest documentInfo) {
        // Uploads with the document's own URL and headers. Success delivers message what=1 with
        // the response body, failure what=0; handleMessage is called directly, not queued on the
        // handler's looper.
        showLoader();
        JourneyBusiness business = new JourneyBusiness(documentInfo.getDocumentInfo().getUploadUrl(), requestInterceptor);
        List<Params> listOfParams = documentInfo.getDocumentInfo().getHeaders();
        if (listOfParams != null && listOfParams.size() > 0) {
            for (Params mapParams : listOfParams) {
                business.addHeader(mapParams.getKey(), mapParams.getValue().toString());
            }
        }
        business.uploadDocumentFile(documentInfo.getDocumentInfo(), new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                hideLoader();
                Message message = new Message();
                message.what = 1;
                message.obj = response.body();
                documentInfo.getHandler().handleMessage(message);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                Message message = new Message();
                message.what = 0;
                documentInfo.getHandler().handleMessage(message);
            }
        });
    }

    /**
     * Otto producers: a subscriber registering for these types gets the current value at once.
     */
    @Produce
    public JourneyConfig getJourneyConfig() {
        return mJourneyConfig;
    }

    @Produce
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Produce
    public JourneyParameters getJourneyParameters() {
        return journeyParameters;
    }

    /**
     * this function is use for filling up bundle
     */
    private Bundle fillBundle(Map<String, Object> params) {
        // Converts callback params to a Bundle by runtime type; null values and values that are
        // neither Serializable nor Parcelable are left out. The specific types come first because
        // Integer, Double, Boolean and String are Serializable too.
        Bundle bundle = new Bundle();
        Set<Map.Entry<String, Object>> keySet = params.entrySet();
        for (Map.Entry<String, Object> entry : keySet) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                bundle.putInt(key, (int) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (boolean) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            }
        }
        return bundle;
    }

    @Subscribe
    public void onButtonCallback(ComponentCallback callback) {
        if (!callback.isSkipValidation()) {
            mFormUI.validateForm();
            if (!mFormUI.isValidForm()) {
                UIUtils.showAlertDialog(getActivity(), R.string.lbl_alert, mFormUI.getFirstError(), R.string.mdtp_ok, null);
                return;
            }
        }
        // An offline route spec that knows the next screen gets the callback params as the new
        // sequence's params, and the server is not contacted.
        if (this.routeSpecManager != null && this.routeSpecManager.getScreenExists()) {
            Sequence sequence = this.routeSpecManager.findNextScreen(getActivity(), callback.getComponentName(), true);
            if (sequence != null) {
                sequence.setKeyValueParams(callback.getParams());
                processSequence(sequence);
                return;
            }
        }
        // exit_journey without serviceId or fragmentTag falls through to the normal handling
        // below.
        if (callback.getComponentName().equals("exit_journey")) {
            Map<String, Object> data = callback.getParams().toMap();
            Bundle bundle = fillBundle(data);
            if (bundle.containsKey("serviceId") ||
                    bundle.containsKey("fragmentTag")) {
                sendMessageToActivity(FragmentMessages.PUSH_FRAGMENT, bundle);
                return;
            }

        }
        // Reset on each callback so the service-card flag only survives into the request sent by
        // the showServiceCard branch.
        showServiceCard = false;
        if (callback.getComponentName().equals("showServiceCard")) {
            showServiceCard = true;
            loadSequence();
            return;
        }
        boolean isExit = false;
        Sequence sequence = getLastSequenceModel();
        if (callback.getParams() != null) {
            // EXIT_JOURNEY stops the scan at once; EXIT_JOURNEY_WITH_CALL sends a silent request
            // and keeps scanning, so two such values send two. Either ends at the root screen
            // without a normal request.
            for (Map.Entry<String, Object> component : callback.getParams().toMap().entrySet()) {
                if (component.getValue() instanceof String) {
                    String action = (String) component.getValue();
                    if (Constants.EXIT_JOURNEY.equals(action)) {
                        isExit = true;
                        break;
                    } else if (Constants.EXIT_JOURNEY_WITH_CALL.equals(action)) {
                        // getExitRequest writes into journeyRequest and adds the exit flag; the
                        // call is fired with no callback and nothing waits for it.
                        sendSilentRequest(getExitRequest(callback));
                        isExit = true;
                    }
                }
            }
            if (isExit) {
                popToRootViewController();
                return;
            }
        }
        journeyRequest.setProcessId(sequence.getProcessId());
        journeyRequest.setTaskId(sequence.getTaskId());
        journeyRequest.setSequence(sequence.getName());
        if (callback.getComponentName() != null) {
            journeyRequest.setComponent(callback.getComponentName());
        }
        // Fills keys from the previous multi-screen sequence that this callback does not set
        // itself.
        callback = copyPreviousSequenceParams(callback);
        // Only FORM and SCREEN screens collect field values; other screen types send just the
        // callback params.
        if ((sequence.getCurrentScreen().getScreenType() == Screen.ScreenType.FORM || sequence.getCurrentScreen().getScreenType() == Screen.ScreenType.SCREEN)) {
            for (FormField field : formFields) {
                // Hidden fields are skipped, and a null or empty value adds nothing, so a value
                // already under that key in the callback params is kept.
                if (field instanceof FormResponse && field.getView().getVisibility() == View.VISIBLE) {
                    FormResponse component = (FormResponse) field;
                    Object data = component.getFormValue();
                    if (data != null && !data.toString().isEmpty()) {
                        callback.getParams().addParam(component.getFormName(), data);
                    }
                } else if (field instanceof FormUI) {
                    // One level of nested FormUI is read; deeper containers are not.
                    List<FormField> fieldList = ((FormUI) field).getFields();
                    for (FormField component : fieldList) {
                        if (component instanceof FormResponse && component.getView().getVisibility() == View.VISIBLE) {
                            FormResponse stackField = (FormResponse) component;
                            Object data = stackField.getFormValue();

                            if (data != null && !data.toString().isEmpty()) {
                                callback.getParams().addParam(stackField.getFormName(), data);
                            }

                        }
                    }
                } else if (field instanceof StackComponent) {
                    // Two levels of StackComponent are read, and a nested stack that is itself a
                    // FormResponse also contributes its own value.
                    for (FormField stackField : ((StackComponent) field).formFields) {
                        if (stackField instanceof StackComponent) {
                            for (FormField subStackField : ((StackComponent) stackField).formFields) {
                                if (subStackField instanceof FormResponse && subStackField.getView().getVisibility() == View.VISIBLE) {
                                    FormResponse component = (FormResponse) subStackField;
                                    Object data = component.getFormValue();
                                    if (data != null && !data.toString().isEmpty()) {
                                        callback.getParams().addParam(component.getFormName(), data);
                                    }
                                }
                            }
                        }
                        if (stackField instanceof FormResponse && stackField.getView().getVisibility() == View.VISIBLE) {
                            FormResponse component = (FormResponse) stackField;
                            Object data = component.getFormValue();
                            if (data != null && !data.toString().isEmpty()) {
                                callback.getParams().addParam(component.getFormName(), data);
                            }
                        }

                    }
                }
            }
        }
        callback.getParams().addParam("currentScreen", sequence.getName());
        if (sequence.getCurrentScreen().getScreenValue() != null) {
            callback.getParams().addParam("screenValue", sequence.getCurrentScreen().getScreenValue());
        }
        journeyRequest.addParams(callback.getParams().toMap());
        // With more screens left, the next one is pushed locally and receives journeyRequest,
        // params included, through newInstance; at the end of the sequence the request goes to the
        // server.
        if (sequence != null) {
            if (sequence.hasNextScreen()) {
                animateFragment(sequence);
            } else {
                loadSequence();
            }
        }
    }

    /**
     * Only keys missing from the callback are added and null keys or values are skipped; e.g.
     * saved {a:1, b:2} with callback {b:5} yields {a:1, b:5}.
     */
    private ComponentCallback copyPreviousSequenceParams(ComponentCallback callback) {
        if (mSequenceParams != null && mSequenceParams.size() > 0) {
            for (String key : mSequenceParams.keySet()) {
                Object value = mSequenceParams.get(key);
                if (key != null && value != null && !callback.getParams().containsKey(key)) {
                    callback.getParams().addParam(key, value);
                }
            }
        }
        return callback;
    }

    /**
     * Fills journeyRequest from the current sequence and adds the exit flag; the same object is
     * returned, so it also keeps those values for later requests.
     */
    private JourneyRequest getExitRequest(ComponentCallback callback) {
        Sequence sequence = getLastSequenceModel();
        journeyRequest.setProcessId(sequence.getProcessId());
        journeyRequest.setTaskId(sequence.getTaskId());
        journeyRequest.setSequence(sequence.getName());
        if (callback.getComponentName() != null) {
            journeyRequest.setComponent(callback.getComponentName());
        }
        KeyValueParams params = new KeyValueParams();
        params.addParam(Constants.PARAM_EXIT, true);
        journeyRequest.addParams(params.toMap());
        return journeyRequest;
    }

    /**
     * this function load sequence
     */
    private void loadSequence(Sequence sequence) {
        addSequenceToList(sequence, false);
        loadScreen();
    }

    protected void loadScreen() {
        // Shows whatever screen the sequence returns as next; nothing changes when it returns
        // null.
        Sequence sequence = getLastSequenceModel();
        if (sequence != null) {
            Screen screen = sequence.getNextScreen();
            if (screen != null) {
                showScreen(screen);
            }
        }
    }

    private String getUrl() {
        // Journey service endpoint: base URL followed by sub URL.
        return mJourneyConfig.getBaseURL() + mJourneyConfig.getSubURL();
    }

    private void sendSilentRequest(JourneyRequest journeyRequest) {
        // Fire-and-forget call with no callback; it does not check or set isServiceInProgress.
        JourneyBusiness business = new JourneyBusiness(getUrl(), requestInterceptor);
        business.setContext(getActivity());
        business.getJourney(journeyRequest, false, null);
    }

    /**
     * Offline journeys are served by isOfflineJourney and return early. Otherwise one request runs
     * at a time: the keyboard is hidden, the loader shown, and the response goes to
     * responseCallback while the fragment's activity is alive.
     */
    private void sendRequest(JourneyRequest journeyRequest, SDGResponseCallback<Sequence> responseCallback, boolean isCalledFromBack) {
        if (isOfflineJourney()) {
            return;
        }
        if (isServiceInProgress)
            return;
        getNavigationFragment().hideKeyBoard();
        isServiceInProgress = true;
        showLoader();
        String serviceUrl = getUrl();
        // CUSTOM_URL replaces the configured URL only when the host package name is exactly
        // "ae.belvatro.journey". In any other host it is ignored even if it was passed in.
        if (CUSTOM_URL != null && "ae.belvatro.journey".equals(getActivity().getPackageName())) {
            serviceUrl = CUSTOM_URL;
        }
        // Whatever task id callers set is replaced here by getTaskId(), which is null unless a
        // subclass overrides it.
        journeyRequest.setTaskId(getTaskId());
        // The service-card flag is only sent on the first load, when no sequence is shown yet.
        if (getLastSequenceModel() == null && showServiceCard) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("showServiceCard", showServiceCard);
            journeyRequest.addParams(hashMap);
        }
        currentRequest = journeyRequest;
        this.isCalledFromBack = isCalledFromBack;
        business = new JourneyBusiness(serviceUrl, requestInterceptor);
        business.setContext(getActivity());
        business.getJourney(journeyRequest, isCalledFromBack, new SDGResponseCallback<Sequence>() {
            @Override
            public void onResponse(SDGResponse<Sequence> response) {
                // Responses arriving after the activity finished or was destroyed are dropped.
                if (!isActivityVisible()) {
                    return;
                }
                if (response.body().getScreens() == null) {
                    // handle the service error if there is no data parsed
                    Toast.makeText(getActivity(), "Unable to Load data", Toast.LENGTH_SHORT).show();
                    hideLoader();
                    isServiceInProgress = false;
                } else {
                    Sequence oldSequence = getLastSequenceModel();
                    // The INITIAL_SCREEN header is read as a boolean onto the first screen: true
                    // in any letter case enables the menu, any other text disables it.
                    if (showServiceCard && response.getHeaders().get("INITIAL_SCREEN") != null && response.body().getScreens().size() > 0) {
                        response.body().getScreens().get(0).setShowServiceCardMenu(Boolean.parseBoolean(response.getHeaders().get("INITIAL_SCREEN")));
                    }
                    // Holds when the old sequence had two or more screens and is any type other
                    // than PAGER; e.g. a three-screen SEQUENCE keeps a copy of the sent params,
                    // while a one-screen sequence clears the snapshot.
                    if (oldSequence != null && oldSequence.getScreens().size() > 1
                            && (oldSequence.getType() != SequenceType.PAGER || oldSequence.getType() == SequenceType.SEGMENT))
                        mSequenceParams = (HashMap<String, Object>) journeyRequest.getParams().clone();
                    else mSequenceParams = null;
                    // Params are cleared after the snapshot, so the next request starts empty
                    // apart from what copyPreviousSequenceParams merges back.
                    journeyRequest.clearParams();
                    showServiceCard = false;
                    // isServiceInProgress is cleared only after the callback has run, and only on
                    // this path, the no-screens path above or in onFailure when an activity is
                    // attached.
                    responseCallback.onResponse(response);
                    isServiceInProgress = false;
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                if (!isActivityVisible()) {
                    return;
                }
                if (getActivity() != null) {
                    handleError(error);
                    isServiceInProgress = false;
                }
            }
        });

    }

    private boolean isActivityVisible() {
        // True only while an activity is attached and neither finishing nor destroyed.
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    protected void sendRequestToServer(JourneyRequest journeyRequest, boolean isCalledFromBack) {
        // Used for refresh and server back; the new sequence goes through refreshScreen with
        // canGoBack true, so the back stack can be popped to its screen.
        sendRequest(journeyRequest, new SDGResponseCallback<Sequence>() {
            @Override
            public void onResponse(SDGResponse<Sequence> response) {
                hideLoader();
                refreshScreen(response.body(), true);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                handleError(error);
            }
        }, isCalledFromBack);
    }

    protected void retryProcess() {
        // Resends the last request with its back flag; the answer goes through processSequence.
        sendRequest(currentRequest, new SequenceResponse(), isCalledFromBack);
    }

    /**
     * Default callback that hands every successful sequence to processSequence and every failure
     * to handleError.
     */
    private class SequenceResponse implements SDGResponseCallback<Sequence> {
        @Override
        public void onResponse(SDGResponse<Sequence> response) {
            processSequence(response.body());
        }

        @Override
        public void onFailure(SDGResponseError error) {
            handleError(error);
        }
    }

    protected void handleError(SDGResponseError responseError) {
        // A request interceptor, when set, takes over error handling fully; without one the error
        // shows its own handling and a toast.
        hideLoader();
        if (requestInterceptor != null) {
            requestInterceptor.onError(responseError);
        } else {
            responseError.handleError(getAppActivity());
            Toast.makeText(getActivity(), responseError.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * this function process sequence
     */
    private void processSequence(Sequence sequence) {
        // Single-screen sequences of type SIGNATURE, PAYMENT, OVERLAY or DOCUMENT go to their
        // handlers and skip the refresh; everything else goes to refreshScreen with canGoBack
        // false. The loader is hidden afterwards except for payments, which hide it themselves
        // before starting.
        boolean refresh = true;
        boolean hideLoader = true;
        if (sequence != null && sequence.getScreens() != null) {
            if (sequence.getScreens().size() == 1) {
                // Hook for subclasses to keep the task id; the default does nothing.
                saveTaskId(sequence.getTaskId());
                final Screen screen = sequence.getScreens().get(0);
                if (screen.getScreenType() == Screen.ScreenType.SIGNATURE) {
                    refresh = false;
                    canGoBack = false;
                    // The first component carries the signing data.
                    final Component component = screen.getComponents().get(0);
                    handleDocumentSignature(sequence, component);
                } else if (screen.getScreenType() == Screen.ScreenType.PAYMENT) {
                    refresh = hideLoader = false;
                    canGoBack = false;
                    final Component component = screen.getComponents().get(0);
                    hideLoader();
                    handlePayments(sequence, component);
                } else if (screen.getScreenType() == Screen.ScreenType.OVERLAY) {
                    refresh = false;
                    canGoBack = true;
                    handleOverlayScreen(sequence);
                } else if (screen.getScreenType() == Screen.ScreenType.DOCUMENT) {
                    refresh = false;
                    canGoBack = true;
                    handleDocument(screen.getComponents().get(0));
                }
            }
        } else {
            Toast.makeText(getActivity(), "Unable to load the data", Toast.LENGTH_SHORT).show();
            setCanGoBack(true);
        }
        if (refresh) {
            refreshScreen(sequence, false);
        }
        if (hideLoader) {
            hideLoader();
        }

        // Pending popup messages are shown for every processed sequence after the 500 ms delay.
        showPendingMessages(sequence);
    }

    /**
     * this function is dismissing screen
     */
    private void dismissScreen() {
        // Works from either side: called on the overlay fragment, its fragment manager is the
        // host's child manager and holds the overlay tag; called on the host, the top fragment's
        // child manager holds it. Removal commits allow state loss so dismissal works after the
        // state is saved.
        NewScreenVC currentVc = (NewScreenVC) getNavigationFragment().getLastFragment();
        if (getFragmentManager() == null)
            return;
        Fragment fragment = currentVc != null ? currentVc.getChildFragmentManager().findFragmentByTag(overlayFragmentTag) : null;
        boolean needsToRemove = false;
        Fragment overlay = getFragmentManager().findFragmentByTag(overlayFragmentTag);
        if (overlay != null) {
            getFragmentManager().beginTransaction().remove(overlay).commitAllowingStateLoss();
            needsToRemove = true;
            if (bottomSheetContainer != null)
                bottomSheetContainer.clear();
        }
        if (fragment != null) {
            currentVc.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            currentVc.getChildFragmentManager().popBackStack();
            needsToRemove = true;
            // The host pops the overlay's sequence from its own stack so its top is the base
            // sequence again.
            currentVc.sequenceList.pop();
            if (currentVc.bottomSheetContainer != null)
                currentVc.bottomSheetContainer.clear();
        }
        if (needsToRemove) {
            removeOverlaySequence();
        }

    }

    /**
     * this function handle overlay screen
     */
    private void handleOverlayScreen(Sequence sequence) {
        // Shows a sequence as a dimmed overlay over this screen: a new screen fragment is added
        // into a bottom-aligned child container inside the bottom sheet container. The sequence is
        // pushed onto this fragment's stack, and dismissScreen undoes both.
        FormUI containerOverlay = FormUI.create(getActivity(), FormUI.ViewType.RELATIVE_LAYOUT);
        containerOverlay.getView().setBackgroundColor(getResources().getColor(R.color.journey_transparent_dark_gray));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerOverlay.getView().setLayoutParams(layoutParams);
        // The empty listener consumes taps on the dimmed area so they do not reach the screen
        // underneath.
        InstrumentationCallbacks.setOnClickListenerCalled(containerOverlay.getView(), v -> {

        });

        FormUI containerOverlayChild = FormUI.create(getActivity(), FormUI.ViewType.LINEAR_LAYOUT);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        ((LinearLayout) containerOverlayChild.getView()).setGravity(Gravity.CENTER_VERTICAL);
        containerOverlayChild.getView().setLayoutParams(frameParams);
        containerOverlayChild.getView().setBackgroundColor(getResources().getColor(R.color.journey_transparent));

        addSequenceToList(sequence, true);
        if (sequence != null) {
            for (Screen screen : sequence.getScreens()) {
                // Every screen of the overlay sequence takes the title of its current screen.
                screen.setTitle(sequence.getCurrentScreen().getTitle());
            }
        }
        String tag = null;
        // Generic error templates are added with no back-stack name; other overlays use the
        // sequence name.
        if (!sequence.getName().contains("generic-error-template-screen")) {
            tag = sequence.getName();
        }
        final NewScreenVC fragment = newInstance(getClass(), journeyRequest, sequence, journeyParameters, mJourneyConfig, getBundle(), routeSpecManager);
        getChildFragmentManager().beginTransaction().add(containerOverlayChild.getView().getId(), fragment, overlayFragmentTag).addToBackStack(tag).commitAllowingStateLoss();
        getNavigationFragment().attachNavigationFragment(fragment);

        containerOverlay.addField(containerOverlayChild);
        // When no screen layout exists yet, an empty SCREEN layout is built so the containers used
        // below exist.
        if (bottomSheetContainer == null)
            createUI(Screen.ScreenType.SCREEN, new ArrayList<>());
        else
            bottomSheetContainer.clear();
        floatingContainer.clear();
        floatingBottomContainer.clear();
        bottomSheetContainer.addField(containerOverlay);
    }

    /**
     * Converts the component data to DocumentInfo through a JSON round trip; malformed data is
     * ignored. Only base64 documents are shown, as a PREVIEW_FILE trigger posted on the bus, using
     * the first listed MIME type or application/pdf and the given file name or dn.pdf.
     */
    private void handleDocument(Component component) {
        DocumentInfo documentInfo;
        try {
            documentInfo = JSONUtils.toObject(JSONUtils.toJsonString(component.getData()), DocumentInfo.class);
        } catch (JsonSyntaxException ex) {
            return;
        }
        if (StreamType.BASE64 == documentInfo.getStreamType()) {
            String mime = "application/pdf";
            if (documentInfo.getMimeType() != null && !documentInfo.getMimeType().isEmpty()) {
                mime = documentInfo.getMimeType().get(0);
            }
            String fileName = !TextUtils.isEmpty(documentInfo.getFileName()) ? documentInfo.getFileName() : "dn.pdf";
            ComponentDocObj componentDocObj = new ComponentDocObj("", documentInfo.getFile(), mime, "", false, fileName);
            bus.post(Trigger.PREVIEW_FILE.setObject(componentDocObj));
        }

    }

    /**
     * this function is use for handling payments
     */
    private void handlePayments(final Sequence sequence, final Component component) {
        // In offline mode no payment runs and the server gets status 01 with Failure. Otherwise
        // INITIATE_MPAY goes to handlePaymentforMpay with the raw data and anything else to
        // handlePayment with typed params; both callbacks report the result to the server through
        // SequenceResponse.
        showLoader();
        if (isOfflineOrUaePass()) {
            showToast("Payment Will not work in OFFLINE Mode");
            KeyValueParams params = new KeyValueParams();
            params.addParam("paymentResponse.statusCode", "01");
            params.addParam("paymentResponse.statusDescription", "Failure");
            journeyRequest.setProcessId(sequence.getProcessId());
            journeyRequest.setTaskId(sequence.getTaskId());
            journeyRequest.setSequence(sequence.getName());
            journeyRequest.setComponent(component.getName());
            journeyRequest.addParams(params.toMap());
            sendRequest(journeyRequest, new SequenceResponse(), false);
        } else {
            if (component.getValue().equals(Constants.INITIATE_MPAY)) {
                handlePaymentforMpay(component.getData(), new PaymentCompletedCallback() {
                    @Override
                    public void onPaymentCompleted(String error, PaymentResponse response, boolean isBack) {
                        hideLoader();
                        // Success sends the six paymentResponse fields; when the status equals the
                        // cancellation code, the cancellation params are added too.
                        if (error == null) {
                            KeyValueParams params = new KeyValueParams();
                            params.addParam("paymentResponse.epay-sptrn", response.getEpayServiceProviderTransactionNo());
                            params.addParam("paymentResponse.mPayReferenceNumber", response.getPayReferenceNumber());
                            params.addParam("paymentResponse.statusCode", response.getStatusCode());
                            params.addParam("paymentResponse.statusDescription", response.getStatusDescription());
                            params.addParam("paymentResponse.transactionStatus", response.getTransactionStatus());
                            params.addParam("paymentResponse.epay-DEGTRN", response.getDegTransactionNo());
                            if (response.getStatusCode().equalsIgnoreCase(ae.gov.belvatro.journeyflow.utils.Constants.PAYMENT_CANCELLATION_CODE)) {
                                for (JourneyPaymentRequestParams data : response.getPaymentCancellationParams()) {
                                    params.addParam(data.getName(), data.getValue());
                                }
                            }
                            sendResponse(params);
                        } else {
                            KeyValueParams params = new KeyValueParams();
                            // On error a back press sends back=true; any other error sends status
                            // 01, Failure, and the transaction status when known.
                            if (isBack) {
                                params.addParam("back", true);
                            } else {
                                params.addParam("paymentResponse.statusCode", "01");
                                params.addParam("paymentResponse.statusDescription", "Failure");
                                if (response != null && response.getTransactionStatus() != null) {
                                    params.addParam("paymentResponse.transactionStatus", response.getTransactionStatus());
                                }
                            }
                            sendResponse(params);
                        }
                    }

                    private void sendResponse(KeyValueParams params) {
                        journeyRequest.setProcessId(sequence.getProcessId());
                        journeyRequest.setTaskId(getTaskId());
                        journeyRequest.setSequence(sequence.getName());
                        journeyRequest.setComponent(component.getName());
                        journeyRequest.addParams(params.toMap());
                        sendRequest(journeyRequest, new SequenceResponse(), false);
                    }
                });
            } else {
                Gson gson = new Gson();
                // The JSON round trip turns the component's generic data into a typed
                // JourneyPaymentRequestParams array.
                handlePayment(gson.fromJson(gson.toJson(component.getData()), JourneyPaymentRequestParams[].class), new PaymentCompletedCallback() {
                    @Override
                    public void onPaymentCompleted(String error, PaymentResponse response, boolean isBack) {
                        hideLoader();
                        if (error == null) {
                            KeyValueParams params = new KeyValueParams();
                            params.addParam("paymentResponse.epay-sptrn", response.getEpayServiceProviderTransactionNo());
                            params.addParam("paymentResponse.mPayReferenceNumber", response.getPayReferenceNumber());
                            params.addParam("paymentResponse.statusCode", response.getStatusCode());
                            params.addParam("paymentResponse.statusDescription", response.getStatusDescription());
                            params.addParam("paymentResponse.transactionStatus", response.getTransactionStatus());
                            params.addParam("paymentResponse.epay-DEGTRN", response.getDegTransactionNo());
                            if (response.getStatusCode().equalsIgnoreCase(ae.gov.belvatro.journeyflow.utils.Constants.PAYMENT_CANCELLATION_CODE)) {
                                for (JourneyPaymentRequestParams data : response.getPaymentCancellationParams()) {
                                    params.addParam(data.getName(), data.getValue());
                                }
                            }
                            sendResponse(params);
                        } else {
                            KeyValueParams params = new KeyValueParams();
                            if (isBack) {
                                params.addParam("back", true);
                            } else {
                                params.addParam("paymentResponse.statusCode", "01");
                                params.addParam("paymentResponse.statusDescription", "Failure");
                                if (response != null && response.getTransactionStatus() != null) {
                                    params.addParam("paymentResponse.transactionStatus", response.getTransactionStatus());
                                }
                            }
                            sendResponse(params);
                        }
                    }

                    private void sendResponse(KeyValueParams params) {
                        journeyRequest.setProcessId(sequence.getProcessId());
                        journeyRequest.setTaskId(getTaskId());
                        journeyRequest.setSequence(sequence.getName());
                        journeyRequest.setComponent(component.getName());
                        journeyRequest.addParams(params.toMap());
                        sendRequest(journeyRequest, new SequenceResponse(), false);
                    }
                });
            }

        }

    }

    /**
     * Default callback for urlOb screen data: success is ignored and failures go to
     * handleTraceException; subclasses override it to use the data.
     */
    protected SDGResponseCallback<JsonElement> getScreenUrlRequestCallBack() {
        return new SDGResponseCallback<JsonElement>() {
            @Override
            public void onResponse(SDGResponse<JsonElement> response) {

            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleTraceException(error.getBaseException());
            }
        };
    }

    /**
     * this function is use for show screen
     */
    private void showScreen(Screen screen) {
        // Tags the fragment with the screen name before showing it; back handling and
        // refreshScreen look fragments up by screen name.
        setFragmentTag(screen.getName());
        showData(screen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (UploadImageComponent.isUploadResultCode(requestCode))
            for (FormField field : formFields) {
                if (field instanceof ComponentReceiver) {
                    ((ComponentReceiver) field).onDataReceived(data, requestCode, resultCode);
                }
            }
        else if (requestCode == 1001) {
            // result of the location settings resolution
            if (locationManager != null) {
                locationManager.permissionResolution(resultCode);
            }
        }
    }

    @Override
    protected int getProgressLayout() {
        return R.layout.progress_loader_journey;
    }

    /**
     * Offline, the server is told at once with no params. Otherwise a second call while signing is
     * ignored, the signing data is parsed, the document downloaded through the business from the
     * last request, and signed on the UI thread; a failed download reports the component value and
     * error to the server.
     */
    private void handleDocumentSignature(final Sequence sequence, final Component component) {
        if (JourneyBusiness.OFFLINE) {
            showToast("Document Signature Will not work in OFFLINE Mode");
            journeyRequest.setProcessId(sequence.getProcessId());
            journeyRequest.setTaskId(sequence.getTaskId());
            journeyRequest.setSequence(sequence.getName());
            journeyRequest.setComponent(component.getName());
            KeyValueParams params = new KeyValueParams();
            journeyRequest.addParams(params.toMap());
            sendRequest(journeyRequest, new SequenceResponse(), false);
        } else {
            if (isDocSignInProgress) {
                return;
            }
            // Gson parses JSON objects held in an Object field as LinkedTreeMap, so the data is
            // converted to DocumentSigning through a JSON round trip.
            LinkedTreeMap data = (LinkedTreeMap) component.getData();
            Gson gson = new Gson();
            final DocumentSigning documentSigning = gson.fromJson(gson.toJson(data), DocumentSigning.class);
            isDocSignInProgress = true;
            final Handler handler = new Handler(Looper.getMainLooper());
            // The loader appears after 50 ms on the main thread.
            handler.postDelayed(() -> showLoader(), 50);
            business.getDocumentFile(getAppActivity(), documentSigning.getUrl(), documentSigning.getDocumentName(), new SDGResponseCallback<File>() {
                @Override
                public void onResponse(SDGResponse<File> response) {
                    hideLoader();
                    // The download callback may not run on the main thread, so signing is moved
                    // there.
                    getAppActivity().runOnUiThread(() -> signDocument(documentSigning, response.body(), sequence, component));
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    hideLoader();
                    isDocSignInProgress = false;
                    journeyRequest.setProcessId(sequence.getProcessId());
                    journeyRequest.setTaskId(getTaskId());
                    journeyRequest.setSequence(sequence.getName());
                    journeyRequest.setComponent(component.getName());
                    KeyValueParams params = new KeyValueParams();
                    try {
                        params.addParam("value", component.getValue());
                        params.addParam("error", error.getErrorMessage());
                    } catch (Exception e) {
                    }
                    journeyRequest.addParams(params.toMap());
                    sendRequest(journeyRequest, new SequenceResponse(), false);
                }
            });
        }
    }

    /**
     * this function is use for document sign
     */
    private void signDocument(DocumentSigning documentSigning, final File file, final Sequence sequence, final Component component) {
        // Hands the downloaded file to the subclass's handleDocumentSigning; when it returns, the
        // temporary file is deleted and the server gets spId, document, the component value and
        // success as error == null.
        showLoader();
        handleDocumentSigning(documentSigning.getParameters(), file, new DocumentSigningCallback() {
            @Override
            public void getDocumentUrl(String spId, String document, String error) {
                isDocSignInProgress = false;
                hideLoader();
                FileUtils.deleteFromInternalStorage(getAppActivity(), file.getName());
                KeyValueParams params = new KeyValueParams();
                params.addParam("spId", spId);
                params.addParam("document", document);
                params.addParam("value", component.getValue());
                params.addParam("success", error == null);
                sendResponse(params);
            }

            private void sendResponse(KeyValueParams params) {
                isDocSignInProgress = false;
                journeyRequest.setProcessId(sequence.getProcessId());
                journeyRequest.setTaskId(getTaskId());
                journeyRequest.setSequence(sequence.getName());
                journeyRequest.setComponent(component.getName());
                journeyRequest.addParams(params.toMap());
                sendRequest(journeyRequest, new SequenceResponse(), false);
            }
        });
    }

    /**
     * When a fragment for the screen is already on the back stack, it is reused: popped to when
     * canGoBack, reloaded in place when it shows another sequence, or replaced when it has none.
     * Otherwise a new fragment is pushed. The canGoBack parameter hides the field of the same
     * name.
     */
    private void refreshScreen(Sequence sequence, boolean canGoBack) {
        saveTaskId(sequence.getTaskId());
        Screen screen = sequence.getCurrentScreen();
        if (getNavigationFragment().hasFragmentWithTagInBackStack(screen.getName())) {  //to refresh fragment in same hierarchy
            if (canGoBack)
                getNavigationFragment().popFragmentsTillFragmentTag(screen.getName());
            NewScreenVC lastFragment = (NewScreenVC) getNavigationFragment().getLastFragment();
            if (lastFragment != null && lastFragment.getLastSequenceModel() != null
                    && !lastFragment.getLastSequenceModel().equals(sequence)) {
                // The outgoing screen's components are told they disappear only when no pop
                // happened.
                if (!canGoBack)
                    viewStateChange(VISIBILITY_TYPE.DISAPPEAR);
                if (getFragmentManager() != null) {
                    Fragment overlay = getFragmentManager().findFragmentByTag(overlayFragmentTag);
                    if (overlay != null) {
                        getFragmentManager().beginTransaction().remove(overlay).commitAllowingStateLoss();
                        if (lastFragment.bottomSheetContainer != null)
                            lastFragment.bottomSheetContainer.clear();
                    }
                }
                lastFragment.loadSequence(sequence);
            } else if (lastFragment != null && lastFragment.getLastSequenceModel() == null) {
                getNavigationFragment().popFragmentsTillFragmentTag(screen.getName());
                getNavigationFragment().popFragment();
                animateFragment(sequence);
            } else {
                Sequence sequenceModel = getLastSequenceModel();
                // Within an overlay whose current screen is OVERLAY, only the menu is refreshed
                // and the parent's bottom sheet cleared.
                if (sequenceModel != null && Screen.ScreenType.getScreenType(sequenceModel.getCurrentScreen().getType()) == Screen.ScreenType.OVERLAY) {
                    if (getParentFragment() instanceof NewScreenVC) {
                        formFields.clear();
                        menuComponent = sequence.getCurrentScreen().getMenu();
                        sequenceModel.getCurrentScreen().setMenu(menuComponent);
                        NewScreenVC fragment = (NewScreenVC) getParentFragment();
                        if (fragment != null)
                            fragment.bottomSheetContainer.clear();
                        getActivity().invalidateOptionsMenu();
                    }
                }
            }
        } else {     //to load next fragment
            animateFragment(sequence);
        }
    }

    /**
     * this function is use for animating fragment
     */
    private void animateFragment(Sequence sequence) {
        // PRESENT screens slide in bottom-up, every other mode right-to-left; the fragment is
        // tagged with the sequence name for later back-stack lookups.
        NavigationBaseFragment.Transition transition;
        switch (sequence.getCurrentScreen().getScreenMode()) {
            case PRESENT:
                transition = NavigationBaseFragment.Transition.BOTTOM_UP;
                break;
            default:
                transition = NavigationBaseFragment.Transition.RIGHT_LEFT;
                break;
        }
        String tag = sequence != null ? sequence.getName() : null;
        getNavigationFragment().pushFragmentToBackStack(newInstance(getClass(), journeyRequest, sequence, journeyParameters, mJourneyConfig, getBundle(), routeSpecManager), true, tag, transition);
    }

    /**
     * Subclass hook: obtains a face-verification access code for the service id and reports it, or
     * an error, to the callback.
     */
    public abstract void handleFVCode(String serviceId, FVCallback fvCallback);

    /**
     * Subclass hook: runs a payment with the given params and reports through
     * PaymentCompletedCallback; isBack marks a user back press.
     */
    public abstract void handlePayment(final JourneyPaymentRequestParams[] params, final PaymentCompletedCallback callback);

    /**
     * Subclass hook for the INITIATE_MPAY payment; receives the component data as is.
     */
    public abstract void handlePaymentforMpay(Object params, final PaymentCompletedCallback callback);

    /**
     * Subclass hook for the OPEN_TRANSACTION_HISTORY trigger.
     */
    public abstract void openTransactionHistory();

    /**
     * Subclass hook: signs the downloaded file and reports spId, document and error through the
     * callback.
     */
    public abstract void handleDocumentSigning(JsonObject parameters, File file, DocumentSigningCallback documentSigningCallback);

    /**
     * Default checks only the offline flag; a subclass can widen the condition that skips real
     * payments.
     */
    protected boolean isOfflineOrUaePass() {
        return JourneyBusiness.OFFLINE;
    }

    protected void saveTaskId(String taskId) {

    }

    /**
     * Lets subclasses lock or unlock back navigation that onBackPressed checks.
     */
    protected void setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    protected boolean getCanGoBack() {
        return canGoBack;
    }

    /**
     * this function is use for reset Journey
     */
    protected void resetJourneyRequestParams() {
        // Clears everything a previous request wrote so the next request starts from scratch.
        if (journeyRequest != null) {
            journeyRequest.setComponent(null);
            journeyRequest.setSequence(null);
            journeyRequest.setProcessId(null);
            journeyRequest.setTaskId(null);
            journeyRequest.setParams(null);
        }
    }

    /**
     * Passed to every JourneyBusiness created afterwards and takes over error handling; set it
     * before loading starts for it to apply to the first request.
     */
    public void setRequestInterceptor(RequestInterceptor requestInterceptor) {
        this.requestInterceptor = requestInterceptor;
    }

    /**
     * By default loads immediately; an override can defer loading, and locationChanged also calls
     * loadData.
     */
    protected void requestAppPermissions() {
        loadData();
    }

    /**
     * this function is load data from server and show on UI
     */
    protected void loadData() {
        // Offline journeys load themselves; online ones ask the server when no sequence exists
        // yet, else show the next screen of the sequence from the arguments.
        if (isOfflineJourney()) {
            return;
        }
        if (getLastSequenceModel() == null) {
            loadSequence();
        } else {
            loadScreen();
        }
    }

    protected Sequence getLastSequenceModel() {
        // Top of the stack, or null before any sequence is added.
        if (sequenceList != null && !sequenceList.isEmpty())
            return sequenceList.lastElement();
        return null;
    }

    /**
     * Non-overlay adds start a new stack: pushing A, then overlay B, then C leaves only C; A then
     * overlay B leaves [A, B].
     */
    private void addSequenceToList(Sequence sequence, boolean isOverlay) {
        if (sequenceList == null || !isOverlay) {
            sequenceList = new Stack<>();
        }
        sequenceList.push(sequence);
    }

    private void removeOverlaySequence() {
        // Pops only above the base sequence, then restores the title of the sequence now on top.
        if ((sequenceList != null && sequenceList.size() > 1)) {
            sequenceList.pop();
            Sequence sequence = getLastSequenceModel();

            if (sequence != null && !sequence.getScreens().isEmpty()) {
                setTitleForScreen(sequence.getCurrentScreen());
            }
        }
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    protected void initLocation() {
        // Asks for the last known location; the answer arrives through the callback from
        // getLocationCallback.
        if (locationManager != null) {
            locationManager.requestLastKnownLocation();
        }
    }

    /**
     * this function is use for getting location
     */
    private SDGFusedLocationCallback getLocationCallback() {
        // Denied permission shows the settings dialog, whose buttons pop to the root; disabled
        // location pops to the root. Each location is stored and data reloaded, and updates stop
        // after the first unless getFrequentLocationUpdates is true.
        return new SDGFusedLocationCallback() {
            @Override
            public void handlePermissionDenied() {
                hideLoader();
                locationManager.handleSettings((dialog, which) -> {
                    popToRootViewController();
                });
            }

            @Override
            public void onHandleLoader(boolean show) {
                if (show) {
                    showLoader();
                } else {
                    hideLoader();
                }

            }

            @Override
            public void locationChanged(Location location) {
                hideLoader();
                currentLocation = location;
                // With frequent updates on, the default, each new location calls loadData again.
                loadData();
                if (!getFrequentLocationUpdates()) {
                    if (locationManager != null) {
                        locationManager.unregisterLocationRequest();
                    }
                }
            }

            @Override
            public void locationDisabled() {
                hideLoader();
                popToRootViewController();
            }
        };
    }

    /**
     * Default true keeps the location request active after the first fix.
     */
    protected boolean getFrequentLocationUpdates() {
        return true;
    }

    /**
     * this function process next sequence
     */
    @Subscribe
    public void pushSequence(Sequence nextSequence) {
        processSequence(nextSequence);
    }

    /**
     * Custom factory installed into ComponentsFactory before building; null by default.
     */
    protected CustomComponentFactory getCustomComponentFactory() {
        return null;
    }

    /**
     * Extra arguments merged into every new screen created by newInstance; null adds nothing.
     */
    protected Bundle getBundle() {
        return null;
    }

    /**
     * Produces this fragment to subscribers that register for NewScreenVC.
     */
    @Produce
    public NewScreenVC getNewScreen() {
        return this;
    }

    /**
     * Task id placed into requests by sendRequest and back handling; null by default.
     */
    protected String getTaskId() {
        return null;
    }

    /**
     * Lifecycle steps that viewStateChange forwards to components.
     */
    enum VISIBILITY_TYPE {
        APPEAR, DISAPPEAR, DESTROY, DESTROY_VIEW
    }
}
