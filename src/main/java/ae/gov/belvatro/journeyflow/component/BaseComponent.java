/*
 * Abstract base for journey form components: it inflates a layout, applies the component's
 * server-described layout properties, and links the component to other components through a shared
 * Otto event bus. The constructor registers on the bus, inflates the layout (styled if a style id
 * maps), builds the dependency helper, and applies margins, padding, size and background once
 * after the first global layout. Components exchange DependencyDataModel, KeyValueParams,
 * ComponentCallback and Trigger objects on the bus; incoming dependency actions hide, show, enable
 * or disable the view. Text, icon, action and child-component setters fill views from subclass
 * hooks that return null here, and skip their work when a hook gives null.
 */
package ae.gov.belvatro.journeyflow.component;

import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params;
import ae.gov.telvetro.network.exception.custom_exceptions.JsonException;
import ae.gov.telvetro.network.exception.custom_exceptions.MGenericException;
import ae.gov.telvetro.ui.form.FormField;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.Utils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.button.BaseInteractor;
import ae.gov.belvatro.journeyflow.model.ActionTypes;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.ComponentIcon;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;
import ae.gov.belvatro.journeyflow.model.ComponentProperties;
import ae.gov.belvatro.journeyflow.model.ComponentText;
import ae.gov.belvatro.journeyflow.model.Dependency;
import ae.gov.belvatro.journeyflow.model.DependencyAction;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.IconSize;
import ae.gov.belvatro.journeyflow.model.LayoutWidth;
import ae.gov.belvatro.journeyflow.model.Trigger;
import ae.gov.belvatro.journeyflow.uiutils.ComponentDataBinder;
import ae.gov.belvatro.journeyflow.utils.ColorUtils;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory;
import ae.gov.belvatro.journeyflow.utils.HtmlUtils;
import ae.gov.belvatro.journeyflow.utils.InterComponentDependencyHelper;
import ae.gov.belvatro.journeyflow.utils.InterDependencyCallback;
import ae.gov.belvatro.journeyflow.utils.StyleMapperFactory;
import ae.gov.belvatro.journeyflow.utils.UIUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

@SuppressWarnings({"unused", "deprecation"})
public abstract class BaseComponent implements FormComponent, BaseInteractor {

    // Context used for inflation, resources, toasts and Glide loads; the same object is returned
    // by both getContext and getComponentContext.
    private Context mContext;

    private View mView;

    // Public list of form fields, created empty; nothing in this class adds to it or reads it.
    public final List<FormField> formFields = new ArrayList<>();

    // Shared event bus passed in by the creator and handed on to every child built by setActions,
    // setComponents and setAccessory, so parent and children post to the same bus; may be null,
    // which postEvent tolerates but the loader, keyboard and handleParamsForComponent posts do not
    // check.
    private final Bus bus;

    private Component mComponent;

    // Evaluates this component's dependencies; created in the constructor and re-created lazily by
    // the guard in hasAnyDependency, checkComponentDependency and getTotalCalculation if it is
    // ever null.
    protected InterComponentDependencyHelper interComponentDependencyHelper;

    // Per-instance model that submit and callWithKeyParams send; callWithKeyParams stores merged
    // key/value options in it before calling the server.
    protected DependencyDataModel dataModel = new DependencyDataModel();

    // Subclass overrides of getLayoutId, getStyleId and getDependencyHandler run here, before the
    // subclass's own field initializers, so they must not rely on subclass fields. Order matters:
    // the bus is registered before inflation, and the view must exist before the layout listener
    // can be attached.
    public BaseComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        this.mContext = context;
        this.mComponent = component;
        this.bus = bus;
        attachBus();
        // A style id of -1 means no mapped style, so the layout is inflated without a theme
        // overlay.
        if (getStyleId() == -1) {
            setView(UIUtils.inflateView(context, getLayoutId(), parent));
        } else {
            setView(UIUtils.inflateView(context, getLayoutId(), parent, getStyleId()));
        }
        interComponentDependencyHelper = new InterComponentDependencyHelper(mComponent, getDependencyHandler());
        if (getView() != null) {
            // The listener removes itself on its first call, so updateConstraints runs exactly
            // once here, after the view has been laid out and has layout params from its parent;
            // later updates go through reloadComponent.
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    updateConstraints();
                }
            });
        }
        // Runs last so setFilterState sees a fully built view.
        checkFilters();
    }

    // The appearance name is mapped to a style resource; an unmapped name (-1) leaves the text
    // view unchanged.
    public void setTextAppearance(Context context, String appearance, TextView textView) {
        int styleId = StyleMapperFactory.Companion.getInstane().getTextAppearanceStyle(appearance);
        if (styleId != -1) {
            textView.setTextAppearance(styleId);
        }
    }

    // Returns -1 when the component, its style or the style's sid is missing; the constructor
    // treats -1 as the signal to inflate without a style.
    protected int getStyleId() {
        if (getComponent() != null && getComponent().getStyle() != null && getComponent().getStyle().getSid() != null)
            return StyleMapperFactory.Companion.getStyleMapperContract().getStyleID(getComponent().getStyle().getSid());
        return -1;
    }

    // Only components that carry a last-selected object restore their filter state, and that
    // happens 50 ms later on the main thread, not inside the constructor.
    private void checkFilters() {
        if (getComponent() != null && getComponent().getLastSelectedObject() != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                setFilterState();
            }, 50);
        }
    }

    // Hook with no body here; subclasses restore the selected filter in it.
    protected void setFilterState() {
    }

    // HIDE and UNHIDE always act on the whole root view, while ENABLE and DISABLE act on
    // getDependencyView, which a subclass may narrow to an inner view. Any other action is
    // ignored.
    protected void receiveDependencyFromComponent(DependencyAction action) {
        switch (action) {
            case UNHIDE:
                getView().setVisibility(View.VISIBLE);
                break;
            case HIDE:
                getView().setVisibility(View.GONE);
                break;
            case ENABLE:
                enableView(getDependencyView(),true);
                break;
            case DISABLE:
                enableView(getDependencyView(),false);
                break;
            default:
                break;
        }
    }

    protected View getDependencyView(){
        return  getView();
    }

    // Does nothing for a component without dependencies; otherwise the helper turns the incoming
    // model into one action, and receiveDependencyFromComponent applies it to the view.
    protected void checkBasicDependencies(DependencyDataModel model) {
        if (hasAnyDependency()) {
            DependencyAction dependencyAction = checkComponentDependency(model);
            receiveDependencyFromComponent(dependencyAction);
        }
    }

    protected boolean hasAnyDependency() {
        if (null == interComponentDependencyHelper)
            interComponentDependencyHelper = new InterComponentDependencyHelper(mComponent, getDependencyHandler());

        return interComponentDependencyHelper.hasAnyDependency();
    }

    protected DependencyAction checkComponentDependency(DependencyDataModel model) {
        if (null == interComponentDependencyHelper)
            interComponentDependencyHelper = new InterComponentDependencyHelper(mComponent, getDependencyHandler());
        return interComponentDependencyHelper.checkComponentDependency(model);
    }

    protected double getTotalCalculation() {
        if (null == interComponentDependencyHelper)
            interComponentDependencyHelper = new InterComponentDependencyHelper(mComponent, getDependencyHandler());
        return interComponentDependencyHelper.getTotalCalculation();
    }

    // Unlike the neighbouring helper calls, this one and getRequiredDependency use the helper as
    // it is, without re-creating it.
    protected int getTotalItemsSelected() {
        return interComponentDependencyHelper.getTotalItemsSelected();
    }

    public DependencyAction getRequiredDependency() {
        return interComponentDependencyHelper.getRequiredDependency();
    }

    // Default of null means the dependency helper is built without a callback; subclasses return a
    // handler to react to dependency results.
    protected InterDependencyCallback getDependencyHandler() {
        return null;
    }

    // Registration is skipped without a bus or a component. Any exception from register, such as a
    // second registration of the same object, is logged and swallowed so construction continues.
    protected void attachBus() {
        if (bus != null && getComponent() != null) {
            try {
                bus.register(this);
            } catch (Exception e) {
                Log.d(BaseComponent.class.getName(), "Bus Already Registered to another instance of the same class");
            }
        }
    }

    // Each overload posts only when a bus exists, so a component built with a null bus drops these
    // events silently.
    protected void postEvent(DependencyDataModel dataModel) {
        if (bus != null) {
            bus.post(dataModel);
        }
    }

    protected void postEvent(KeyValueParams params) {
        if (bus != null) {
            bus.post(params);
        }
    }

    protected void postEvent(Object object) {
        if (bus != null) {
            bus.post(object);
        }
    }

    protected void setView(View mView) {
        this.mView = mView;
    }

    @Override
    public View getView() {
        return mView;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    public Context getContext() {
        return mContext;
    }

    public Context getComponentContext() {
        return getContext();
    }

    public Component getComponent() {
        return mComponent;
    }

    /**
     * The message of a required value left out: the component's own (validMsg), else its title
     * and "is required".
     */
    protected String getRequiredMessage() {
        return !TextUtils.isEmpty(getComponent().getValidMsg()) ? getComponent().getValidMsg()
                : getContext().getString(R.string.journey_field_required, getComponent().getTitle());
    }

    protected void showSnack(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    protected Bus getBus() {
        return bus;
    }

    protected void setComponent(Component mComponent) {
        this.mComponent = mComponent;
    }

    // Binds the already inflated root view to its generated data-binding class; the caller's
    // declared type decides T.
    protected <T extends ViewDataBinding> T bindView() {
        return DataBindingUtil.bind(getView());
    }

    // Loader and keyboard requests are posted as Trigger values on the shared bus, so whoever
    // subscribes to Trigger performs them.
    @Override
    public void showLoader() {
        getBus().post(Trigger.SHOW_LOADER);
    }

    @Override
    public void hideLoader() {
        getBus().post(Trigger.HIDE_LOADER);
    }

    protected void hideKeyBoard() {
        getBus().post(Trigger.HIDE_KEYBOARD);
    }

    protected void showKeyBoard() {
        getBus().post(Trigger.SHOW_KEYBOARD);
    }

    // A disabled view is dimmed to 30% opacity, and it and all its children are disabled; enabling
    // restores full opacity.
    protected void enableView(View view, boolean enable) {
        view.setAlpha(enable ? 1 : 0.3f);
        Common.setViewAndChildrenEnabled(view, enable);
    }

    private void showErrorView() {
        if (getComponent().getError() != null) {
            View errorView = UIUtils.inflateView(getContext(), R.layout.layout_text, null);
            TextView textView = errorView.findViewById(R.id.text);
            textView.setTextColor(getContext().getResources().getColor(R.color.journey_component_message_subtitle_text_color));
            textView.setText(getComponent().getError());
            ((ViewGroup) getView()).addView(errorView);
        }
    }

    @Override
    public boolean isSticky() {
        // A component with no model is treated as not sticky.
        return mComponent != null ? mComponent.isSticky() : false;
    }

    @Override
    public void setValue(String value) {

    }

    // Posts two events in order: first a DependencyDataModel named after this component with the
    // flag under "key", for dependents; then KeyValueParams with every data item added under the
    // component's name as the key. For example, flag "SELECTED" with data "A", "B" posts the
    // model, then params adding "A" and "B" under that name.
    protected void sendDataToReceiver(Object flag, Object... data) {
        DependencyDataModel model = new DependencyDataModel(getComponent().getName());
        model.addRemove("key", flag);
        postEvent(model);
        KeyValueParams keyValueParams = new KeyValueParams();
        for (Object obj : data) {
            keyValueParams.addParam(getComponent().getName(), obj);
        }
        Log.e("sendData","sendData toReceiver: "+new Gson().toJson(keyValueParams));
        postEvent(keyValueParams);
    }

    // Same as the second half of sendDataToReceiver: only the KeyValueParams event is posted, with
    // no dependency model.
    protected void sendDataToReceiverForServer(Object... data) {
        KeyValueParams keyValueParams = new KeyValueParams();
        for (Object obj : data) {
            keyValueParams.addParam(getComponent().getName(), obj);
        }
        Log.e("sendData","sendData toReceiver: "+new Gson().toJson(keyValueParams));
        postEvent(keyValueParams);
    }

    // Wraps one key/value pair in a ComponentCallback addressed to componentName and posts it on
    // the bus; the bus must not be null here.
    protected void handleParamsForComponent(String componentName, String key, Object Obj) {
        Log.d("component name is ", componentName + "Obj " + Obj);
        KeyValueParams keyValueParams = new KeyValueParams();
        keyValueParams.addParam(key, Obj);
        ComponentCallback callback = new ComponentCallback();
        callback.setComponentName(componentName);
        callback.setParams(keyValueParams);
        getBus().post(callback);
    }

    // Delegates to ComponentUtils with this component's name, value and skip-validation flag, plus
    // the given model.
    public void sendParamsToServer(DependencyDataModel model) {
        ComponentUtils.sendParamsToServer(getBus(), getComponent().getName(), getComponent().getValue(), getComponent().isSkipValidation(), model);
    }

    // Dependents always get the value under "key"; the performAction hook also runs only when the
    // value is non-null and the component's action type equals ActionTypes.SERVER.
    protected void sendParamsToDependents(Object value) {
        DependencyDataModel model = new DependencyDataModel(getComponent().getName());
        model.addRemove("key", value);
        postEvent(model);
        if (value != null && ActionTypes.SERVER.equals(getComponent().getActionType()))
            performAction(model);
    }

    // Empty hook; subclasses that talk to the server send the model from here.
    protected void performAction(DependencyDataModel model) {
    }

    // Looks only at dependencies whose action is among args and, within them, at each listed
    // component's isDependencyNameCompared flag. The result is the flag of the last component
    // visited; with fromStart, the inner loop stops at the first true, but a later matching
    // dependency still replaces it. With no matching dependency the result is false.
    protected boolean checkIfDependencyCalled(boolean fromStart, DependencyAction... args) {
        boolean isCalled = false;
        for (Dependency dependency : mComponent.getDependencies()) {
            if (Arrays.asList(args).contains(dependency.getAction())) {
                for (Component component : dependency.getComponents()) {
                    isCalled = component.isDependencyNameCompared();
                    if (isCalled && fromStart)
                        break;
                }
            }
        }
        return isCalled;
    }

    // Like sendParamsToDependents, but under a caller-chosen name and without the server action.
    protected void sendParamsToDependentsWithName(String name, Object value) {
        DependencyDataModel model = new DependencyDataModel(name);
        model.addRemove("key", value);
        postEvent(model);
    }

    // Sends this component's name, value, data, skip-validation flag, shared dependency model and
    // the component itself through ComponentUtils.
    public void submit() {
        ComponentUtils.submitWithParams(getBus(), getComponent().getName(),
                getComponent().getValue(),
                getComponent().getData(),
                getComponent().isSkipValidation(),
                getDependencyModel(), getComponent());
    }

    // Merges each option into the model's params (or a new map) and then sends the model to the
    // server. A "currentStep" key (any case) whose value starts with "#" stops the loop: a
    // ComponentCallback naming that value is posted and nothing is sent. Example: [("a","1"),
    // ("currentStep","#next")] puts a=1, then posts a callback for "#next" and returns. A null or
    // empty list does nothing.
    protected void callWithKeyParams(List<KeyValueOptions> keyValueOptions) {
        if (keyValueOptions != null && keyValueOptions.size() > 0) {
            HashMap<String, Object> map;
            if (getDependencyModel().getParams() != null) {
                map = getDependencyModel().getParams();
            } else {
                map = new HashMap<>();
            }
            for (KeyValueOptions options : keyValueOptions) {
                if (options.getKey().equalsIgnoreCase("currentStep") && options.getValue().startsWith("#")) {
                    ComponentCallback callback = new ComponentCallback();
                    callback.setComponentName(options.getValue());
                    callback.setSkipValidation(getComponent().isSkipValidation());
                    getBus().post(callback);
                    return;
                } else {
                    map.put(options.getKey(), options.getValue());
                }
            }
            getDependencyModel().setParams(map);
            sendParamsToServer(getDependencyModel());
        }
    }

    public DependencyDataModel getDependencyModel() {
        return dataModel;
    }

    // Tint colour strings set by subclasses; only tintColorStart is read in this class, and an
    // empty value turns tinting off.
    protected String tintColorStart;
    protected String tintColorEnd;

    // alpha above 0 replaces the colour's alpha byte (range 0..255), and 0 keeps the colour's own
    // alpha. For example, if tintColorStart resolves to 0xFFFF0000, alpha 128 gives 0x80FF0000.
    // mutate() keeps the tint from spreading to other drawables that share the same constant
    // state.
    protected void setDrawableTint(Drawable drawable, int alpha) {
        if (!TextUtils.isEmpty(tintColorStart) && drawable != null) {
            int iconTintColor;
            if (alpha > 0) {
                iconTintColor = ColorUtils.getColor(getContext(), tintColorStart);
                iconTintColor = androidx.core.graphics.ColorUtils.setAlphaComponent(iconTintColor, alpha);
            } else
                iconTintColor = ColorUtils.getColor(getContext(), tintColorStart);

            DrawableCompat.setTint(drawable.mutate(), iconTintColor);
        }
    }

    // Default false; when a subclass returns true, setComponentTextObj first colours text with
    // tintColorStart.
    protected boolean applyTint() {
        return false;
    }


    protected void setDrawableTint(Drawable drawable) {
        setDrawableTint(drawable, 0);
    }


    // Applies an already resolved colour int with no empty check, so the drawable must not be
    // null.
    protected void setCustomDrawableTint(Drawable drawable, int customTint) {
        DrawableCompat.setTint(drawable.mutate(), customTint);
    }

    // Reloading re-applies layout properties from the current component, so updateComponent and
    // updateData take effect on the view.
    @Override
    public void reloadComponent() {
        updateConstraints();
    }

    public void updateComponent(Component component) {
        setComponent(component);
        reloadComponent();
    }

    public void updateData(ComponentDataBinder binder) {
        getComponent().updateData(binder);
        reloadComponent();
    }

    @Override
    public void setTooltip(Component tooltip, boolean isActionCallback) {

    }

    public boolean showShadow() {
        // Shadow is on unless the component explicitly says false.
        return mComponent.showShadow() == null ? true : mComponent.showShadow();
    }

    public void onViewWillAppear() {

    }

    public void onViewWillDisappear() {

    }

    public void onDestroy() {

    }

    public void onDestroyView() {

    }

    // Runs sendDataToReceiver with one data item 50 ms later on the main thread instead of at
    // once.
    protected void setStickyDependencyValues(Object key, Object value) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            sendDataToReceiver(key, value);
        }, 50);
    }


    // Adds every key/value of every option's params list into the given params and returns that
    // same object; null or empty arrays and lists leave it unchanged.
    protected KeyValueParams getParamsFromKeyValueOptions(KeyValueOptions[] optionsList, KeyValueParams params) {
        if (optionsList != null && optionsList.length > 0) {
            for (KeyValueOptions keyValueOptions : optionsList) {
                if (keyValueOptions.getParamsList() != null && keyValueOptions.getParamsList().size() > 0) {
                    for (Params param : keyValueOptions.getParamsList()) {
                        params.addParam(param.getKey(), param.getValue());
                    }
                }
            }
        }
        return params;
    }

    // Only an explicit background colour in the properties changes the background; otherwise the
    // inflated background stays.
    protected void setBackgroundColor() {
        if (getComponent().getProperties().getBackgroundColor() != null) {
            getViewForProperties().setBackgroundColor(getColor(getComponent().getProperties().getBackgroundColor()));
        }
    }

    public void setBackgroundColor(int color) {
        getViewForProperties().setBackgroundColor(color);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        getViewForProperties().setBackground(drawable);
    }

    // Acts only when the showDivider property is present and the view already has a background.
    // false replaces the background with a flat colour (the property colour, else the
    // journey_white resource). true tints the existing background with that colour using SRC_ATOP
    // and stacks the divider_style drawable above it in a LayerDrawable.
    protected void setBackgroundWithDivider() {
        boolean showStroke = false;
        if (getComponent().getProperties().isShowDivider() != null) {
            showStroke = getComponent().getProperties().isShowDivider();
            Drawable drawable = getViewForProperties().getBackground();
            if (drawable != null) {
                int colorCode = ContextCompat.getColor(getContext(), R.color.journey_white);
                if (getComponent().getProperties().getBackgroundColor() != null) {
                    colorCode = UIUtils.getTextColorCode(getContext(), getComponent().getProperties().getBackgroundColor());
                }
                if (!showStroke) {
                    getViewForProperties().setBackgroundColor(colorCode);
                    return;
                }
                drawable.setColorFilter(colorCode, PorterDuff.Mode.SRC_ATOP);
                Drawable[] layers = new Drawable[2];
                layers[0] = drawable;
                layers[1] = getContext().getResources().getDrawable(R.drawable.divider_style);
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                getViewForProperties().setBackground(layerDrawable);
            }
        }
    }

    // The compact "m" spec, resolved by the style mapper, wins outright. Otherwise the uniform
    // margin is set first and each per-side value then overrides its side. For example, margin 8
    // and marginTop 16 give top 16 dp and 8 dp elsewhere, each converted to pixels.
    protected void setMargins(ViewGroup.MarginLayoutParams layoutParams, Component component) {
        if (component.getProperties().getM() != null) {
            StyleMapperFactory.styleMapperContract.applyMargin(getContext(), layoutParams, component.getProperties().getM());
        } else {
            if (component.getProperties().getMargin() != null) {
                layoutParams.setMargins(getDensityValue(component.getProperties().getMargin()),
                        getDensityValue(component.getProperties().getMargin()),
                        getDensityValue(component.getProperties().getMargin()),
                        getDensityValue(component.getProperties().getMargin()));
            }
            if (component.getProperties().getMarginTop() != null) {
                layoutParams.topMargin = getDensityValue(component.getProperties().getMarginTop());
            }
            if (component.getProperties().getMarginBottom() != null) {
                layoutParams.bottomMargin = getDensityValue(component.getProperties().getMarginBottom());
            }
            if (component.getProperties().getMarginStart() != null) {
                layoutParams.setMarginStart(getDensityValue(component.getProperties().getMarginStart()));
            }
            if (component.getProperties().getMarginEnd() != null) {
                layoutParams.setMarginEnd(getDensityValue(component.getProperties().getMarginEnd()));
            }
        }
    }

    protected void setHeight(ViewGroup.MarginLayoutParams layoutParams, Component component) {
        if (component.getProperties().getHeight() != null) {
            layoutParams.height = getDensityValue(component.getProperties().getHeight());
        }
    }

    // Unlike setHeight, this applies the params to the view at once; updateConstraints sets them
    // again afterwards in any case.
    protected void setWidth(View view, ViewGroup.MarginLayoutParams layoutParams, Component component) {
        if (component.getProperties().getWidth() != null) {
            layoutParams.width = getDensityValue(component.getProperties().getWidth());
            view.setLayoutParams(layoutParams);
        }
    }

    // As with margins, the compact "p" spec wins outright; otherwise the uniform padding comes
    // first and each per-side value replaces one side, reading the other sides back from the view
    // so earlier values are kept.
    protected void setPaddings(View view, Component component) {
        if (component.getProperties().getP() != null) {
            StyleMapperFactory.styleMapperContract.applyPadding(getContext(), view, component.getProperties().getP());
        } else {
            if (component.getProperties().getPadding() != null) {
                view.setPadding(getDensityValue(component.getProperties().getPadding()),
                        getDensityValue(component.getProperties().getPadding()),
                        getDensityValue(component.getProperties().getPadding()),
                        getDensityValue(component.getProperties().getPadding()));
            }
            if (component.getProperties().getPaddingStart() != null) {
                view.setPadding(getDensityValue(component.getProperties().getPaddingStart()),
                        view.getPaddingTop(),
                        view.getPaddingEnd(),
                        view.getPaddingBottom());
            }
            if (component.getProperties().getPaddingEnd() != null) {
                view.setPadding(view.getPaddingStart(),
                        view.getPaddingTop(),
                        getDensityValue(component.getProperties().getPaddingEnd()),
                        view.getPaddingBottom());
            }
            if (component.getProperties().getPaddingTop() != null) {
                view.setPadding(view.getPaddingStart(),
                        getDensityValue(component.getProperties().getPaddingTop()),
                        view.getPaddingEnd(),
                        view.getPaddingBottom());
            }
            if (component.getProperties().getPaddingBottom() != null) {
                view.setPadding(view.getPaddingStart(),
                        view.getPaddingTop(),
                        view.getPaddingEnd(),
                        getDensityValue(component.getProperties().getPaddingBottom()));
            }
        }
    }

    // The view that receives margins, padding, size, background and elevation; subclasses may
    // return an inner view instead of the root.
    protected View getViewForProperties() {
        return getView();
    }

    // The layout params must be MarginLayoutParams for the cast to succeed. Order matters:
    // setBackgroundColor runs before setBackgroundWithDivider, which tints or replaces the
    // background just set. Params are reassigned and a layout requested so the changes take
    // effect. Elevation is 3 dp converted to pixels, and only added when shadows are enabled.
    public void updateConstraints() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getViewForProperties().getLayoutParams();
        setMargins(layoutParams, getComponent());
        setPaddings(getViewForProperties(), getComponent());
        setWidth(getViewForProperties(), layoutParams, getComponent());
        setHeight(layoutParams, getComponent());
        setBackgroundColor();
        setBackgroundWithDivider();
        getViewForProperties().setLayoutParams(layoutParams);
        getViewForProperties().requestLayout();
        if (getComponent().getProperties().isShadowEnabled()) {
            ViewCompat.setElevation(getViewForProperties(), UIUtils.getDensityVal(getContext(), 3));
        }
    }

    protected int getDensityValue(Integer densityValue) {
        return Common.getDensityVal(getContext(), densityValue);
    }

    @Override
    public String getComponentBehavior() {
        return getComponent().getComponentBehavior();
    }

    // Title strings go through a resource lookup first, so a resource name can be given, while
    // detail and sub-detail text is used as given.
    @Override
    public void setTitle(String title) {
        if (getTitleView() != null) {
            setTextProperties(UIUtils.getResourceString(mContext, title), getTitleView());
        }
    }

    @Override
    public void setDetail(String detail) {
        if (getDetailView() != null) {
            setTextProperties(detail, getDetailView());
        }
    }

    @Override
    public void setSubDetail(String subDetail) {
        if (getSubDetailView() != null) {
            setTextProperties(subDetail, getSubDetailView());
        }
    }

    // Empty text hides the view; any other text is shown and rendered as HTML.
    private void setTextProperties(String data, TextView textView) {
        boolean blankText = data.isEmpty();
        textView.setVisibility(blankText ? View.GONE : View.VISIBLE);
        textView.setText(HtmlUtils.fromHtml(getContext(), data));
    }

    // The order of steps matters: the text appearance is applied before size, style and colour, so
    // an explicit textSize or textColor overrides what the appearance sets. Attributed text, when
    // present, is applied after the plain HTML text. Empty text hides the view. maxLines only
    // applies when above 0, with an ending ellipsis.
    protected void setComponentTextProperties(ComponentText textObj, TextView view) {
        boolean blankText = TextUtils.isEmpty(textObj.getText());
        view.setText(blankText ? "" : HtmlUtils.fromHtml(mContext, textObj.getText()));
        view.setVisibility(blankText ? View.GONE : View.VISIBLE);
        view.setTextIsSelectable(textObj.getCopyable());
        if (textObj.getAttributedTextArray() != null) {
            UIUtils.setAttributedText(bus, view.getContext(), textObj.getAttributedTextArray(), view, textObj.getText(), getComponent());
        }
        if (textObj.getTextAppearance() != null) {
            setTextAppearance(view.getContext(), textObj.getTextAppearance(), view);
        }

        if (textObj.getTextSize() != null) {
            view.setTextSize(textObj.getTextSize().getSize());
        }

        if (textObj.getTextStyle() != null) {
            UIUtils.setTextStyle(view, textObj);
        }

        if (textObj.getMaxLines() > 0) {
            view.setMaxLines(textObj.getMaxLines());
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (textObj.getAlignment() != null) {
            view.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            view.setGravity(textObj.getAlignment().getGravity());
        }
        if (!TextUtils.isEmpty(textObj.getTextColor())) {
            setComponentTextColor(textObj.getTextColor(), view);
        }
    }

    protected void setComponentTextColor(String value, TextView textView) {
        textView.setTextColor(getColor(value));
    }

    protected int getColor(String value) {
        return ColorUtils.getColor(getContext(), value);
    }

    // The rich text object is preferred for each line; without it the plain title or detail string
    // is set as is. A null info changes nothing.
    protected void setInfoTextProperties(ComponentInfo info, TextView titleView, TextView subtitleView) {
        if (info != null) {
            if (info.getTitleObj() != null) {
                setComponentTextProperties(info.getTitleObj(), titleView);
            } else {
                titleView.setText(info.getTitle());
            }
            if (info.getDetailObj() != null) {
                setComponentTextProperties(info.getDetailObj(), subtitleView);
            } else {
                subtitleView.setText(info.getDetail());
            }
        }
    }

    // The tint colour is set before the text properties, so a colour in textObj still wins over
    // the tint.
    @Override
    public void setComponentTextObj(ComponentText textObj, TextView view) {
        if (applyTint()) {
            if(!TextUtils.isEmpty(tintColorStart))
            view.setTextColor(Color.parseColor(tintColorStart));
        }
        setComponentTextProperties(textObj, view);
    }

    @Override
    public void setTitleObj(ComponentText textObj) {
        if (getTitleView() != null) {
            setComponentTextProperties(textObj, getTitleView());
        }
    }

    @Override
    public void setDetailObj(ComponentText textObj) {
        if (getDetailView() != null) {
            setComponentTextProperties(textObj, getDetailView());
        }
    }

    @Override
    public void setSubDetailObj(ComponentText textObj) {
        if (getSubDetailView() != null) {
            setComponentTextProperties(textObj, getSubDetailView());
        }
    }

    // Returns early if the context is a finishing or destroyed activity, since Glide refuses to
    // start loads for a destroyed activity. "CIRCLE" crops to a circle; any other shape, or none,
    // fits the image to the centre. The source is chosen in this order: a drawable resource by
    // icon name, then the URL, then base64 bytes, else the view is hidden. An icon name that
    // matches no resource loads nothing, but the view stays visible.
    public void setIconObj(ComponentIcon componentIcon, ImageView imageView) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            String shapeType = componentIcon.getShapeType();
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                if (activity.isFinishing() || activity.isDestroyed()) return;
            }

            if (getContext() != null) {
                RequestManager requestManager = Glide.with(getContext());
                if (shapeType != null && shapeType.equals("CIRCLE")) {
                    requestManager.applyDefaultRequestOptions(RequestOptions.circleCropTransform());
                } else if (shapeType != null && shapeType.equals("RECTANGLE")) {
                    requestManager.applyDefaultRequestOptions(RequestOptions.fitCenterTransform());
                } else {
                    requestManager.applyDefaultRequestOptions(RequestOptions.fitCenterTransform());
                }

                Object data = null;
                if (!TextUtils.isEmpty(componentIcon.getIcon())) {
                    int resId = UIUtils.getImageResourceIdByName(getContext(), componentIcon.getIcon());
                    if (resId > 0) {
                        data = ContextCompat.getDrawable(getContext(), resId);
                    }
                    ComponentProperties properties = getComponent().getProperties();
                    if (properties != null) {
                        // With needsTint set, the tint is applied 200 ms later to whatever
                        // drawable the view holds at that moment.
                        if (properties.getNeedsTint() != null && properties.getNeedsTint()) {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                setDrawableTint(imageView.getDrawable());
                            }, 200);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(componentIcon.getUrl())) {
                        data = componentIcon.getUrl();
                    } else if (!TextUtils.isEmpty(componentIcon.getBase64())) {
                        data = Base64.decode(componentIcon.getBase64(), Base64.DEFAULT);
                    } else
                        imageView.setVisibility(View.GONE);
                }

                if (data != null) {
                    requestManager.load(data).into(imageView);
                }
                // Resets the manager's default options so the crop or fit chosen above does not
                // carry over to later loads through this manager.
                requestManager.applyDefaultRequestOptions(new RequestOptions());

                if (componentIcon.getSize() != null) {
                    // Wide sizes take the full parent width at the given height and crop to fill.
                    // Other sizes set width and height from the icon size, converted from dp to
                    // px, on a view that already has layout params (a gallery image gets its own).
                    if (componentIcon.getSize() == IconSize.LARGE_WIDE ||
                            componentIcon.getSize() == IconSize.XLARGE_WIDE ||
                            componentIcon.getSize() == IconSize.MEDIUM_WIDE) {
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(componentIcon.getSize().getHeight())));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else if (imageView.getLayoutParams() != null) {

                        imageView.getLayoutParams().width = Utils.dpToPx(componentIcon.getSize().getWidth());
                        imageView.getLayoutParams().height = Utils.dpToPx(componentIcon.getSize().getHeight());
                    }
                }

            }
        }
    }

    @Override
    public void setIconObj(ComponentIcon componentIcon) {
        setIconObj(componentIcon, getIconView());
    }

    // Loads any Glide-supported source with the options from getGlideRequestOptions, then resets
    // the defaults as setIconObj does.
    @Override
    public void setIcon(Object obj) {
        if (getIconView() != null) {
            getIconView().setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(getContext());
            requestManager.applyDefaultRequestOptions(getGlideRequestOptions()).load(obj).into(getIconView());
            requestManager.applyDefaultRequestOptions(new RequestOptions());
        }
    }

    protected RequestOptions getGlideRequestOptions() {
        return RequestOptions.fitCenterTransform();
    }

    @Override
    public void showErrorMsg(String message) {
        showToast(message);
    }

    // A JSONException is wrapped in a JsonException; any other error, or none (then a Throwable
    // built from the message), goes into an MGenericException. Either way, its handler receives
    // the context when showAsDialog is true and null otherwise.
    @Override
    public void showErrorMsg(String message, Exception error, boolean showAsDialog) {
        MGenericException mGenericException;
        if (error != null && error instanceof JSONException) {
            JsonException jsonException = new JsonException(error, message);
            jsonException.setDisplayMessage(message);
            jsonException.getHandler().handleException(showAsDialog ? getContext() : null);
        } else {
            mGenericException = new MGenericException(error == null ? new Throwable(message) : error, message);
            mGenericException.setDisplayMessage(message);
            mGenericException.getHandler().handleException(showAsDialog ? getContext() : null);
        }
    }

    // Empty hooks called for each child before its view is added, so subclasses can keep
    // references to children.
    protected void addAction(FormComponent component) {
    }

    protected void addComponent(FormComponent component) {
    }

    // Clearing the container first means repeated calls replace the actions instead of appending.
    // An empty list hides the container. Each child is created by the factory with this
    // component's bus.
    @Override
    public void setActions(List<? extends Component> actionList) {
        LinearLayout actionsContainer = getActionsContainer();
        if (actionsContainer != null) {
            actionsContainer.setVisibility(actionList.isEmpty() ? View.GONE : View.VISIBLE);
            actionsContainer.removeAllViews();
            for (Component component : actionList) {
                FormComponent formComponent = ComponentsFactory.createComponent(getContext(),
                        actionsContainer,
                        component,
                        bus);
                addAction(formComponent);
                actionsContainer.addView(formComponent.getView());
            }
        }
    }

    // Same pattern as setActions, for nested components in the components container.
    @Override
    public void setComponents(List<? extends Component> componentsList) {
        LinearLayout componentsContainer = getComponentsContainer();
        if (componentsContainer != null) {
            componentsContainer.setVisibility(componentsList.isEmpty() ? View.GONE : View.VISIBLE);
            componentsContainer.removeAllViews();
            for (Component component : componentsList) {
                FormComponent formComponent = ComponentsFactory.createComponent(getContext(),
                        componentsContainer,
                        component,
                        bus);
                addComponent(formComponent);
                componentsContainer.addView(formComponent.getView());
            }
        }
    }

    // When true, the arrow is shown and a click either posts the component's messages (URL
    // starting with ActionTypes.MESSAGE) or submits. False does nothing, so a listener set earlier
    // stays in place.
    @Override
    public void setAction(boolean action) {
        if (action) {
            if (getImageViewArrow() != null)
                getImageViewArrow().setVisibility(View.VISIBLE);

            InstrumentationCallbacks.setOnClickListenerCalled(getView(), view -> {
                if (getComponent().getUrl() != null && getComponent().getUrl().startsWith(ActionTypes.MESSAGE)) {
                    bus.post(getComponent().getMessages());
                    return;
                }
                submit();
            });
        }
    }

    // The arrow is always hidden, and the accessory container's content is replaced with exactly
    // one child built by the factory.
    @Override
    public void setAccessory(Component component) {
        if (getImageViewArrow() != null)
            getImageViewArrow().setVisibility(View.GONE);
        LinearLayout accessoryContainer = getAccessoryContainer();
        if (accessoryContainer != null) {
            accessoryContainer.setVisibility(View.VISIBLE);
            accessoryContainer.removeAllViews();
            accessoryContainer.addView(ComponentsFactory.createComponent(getContext(),
                    accessoryContainer,
                    component,
                    bus).getView());
        }
    }

    @Override
    public void setIconVisibility(boolean visibility) {
        if (getIconView() != null) {
            getIconView().setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public LayoutWidth getLayoutWidth() {
        if (getComponent().getStyle() != null) {
            return getComponent().getStyle().getLayoutWidth();
        } else {
            return LayoutWidth.WRAP;
        }
    }

    // Sizes are in pixels and written straight into the existing layout params, so the icon view
    // must already have them.
    @Override
    public void setIconSize(int width, int height) {
        if (getIconView() != null) {
            getIconView().getLayoutParams().width = width;
            getIconView().getLayoutParams().height = height;
        }
    }

    // Walks up every ancestor recursively, but only NestedScrollView and ScrollView receive the
    // request. For example, in ScrollView > NestedScrollView > LinearLayout > view, both scroll
    // views stop or resume intercepting.
    protected void requestDisallowInterceptTouchEvent(boolean disallowIntercept, ViewParent viewParent) {
        if (viewParent != null) {
            if (viewParent instanceof NestedScrollView || viewParent instanceof ScrollView) {
                viewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
            }
            if (viewParent.getParent() != null) {
                requestDisallowInterceptTouchEvent(disallowIntercept, viewParent.getParent());
            }
        }
    }


    // Each view hook below returns null here, which makes the matching setters skip their work;
    // subclasses return real views from their layouts.
    public LinearLayout getComponentsContainer() {
        return null;
    }

    protected ImageView getImageViewArrow() {
        return null;
    }

    public LinearLayout getAccessoryContainer() {
        return null;
    }

    public LinearLayout getActionsContainer() {
        return null;
    }

    protected TextView getDetailView() {
        return null;
    }

    protected TextView getTitleView() {
        return null;
    }

    protected TextView getSubDetailView() {
        return null;
    }

    protected ImageView getIconView() {
        return null;
    }

}
