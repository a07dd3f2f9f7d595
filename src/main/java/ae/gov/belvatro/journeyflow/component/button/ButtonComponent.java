/*
 * Turns a Component model into an Android button, styling it either by a ButtonType or by the
 * component's style sid, and sends clicks, menu-item clicks, QR and FV data, location fixes and
 * dependency actions on to a ButtonPresenter or to the base class's server and dependent sends.
 * The constructor inflates the layout through the base class, creates the presenter and shows its
 * data, then applies type-specific layout. It may then swap the inflated button for a newly styled
 * one, so later code must read the button field and never keep its own copy. Otto bus
 * subscriptions deliver the request interceptor, the hosting activity, key-value params and
 * dependency models. The dependencyDataModel field is shared with the presenter, and the location
 * and FV callbacks add their values to it before each send.
 */
package ae.gov.belvatro.journeyflow.component.button;

import ae.gov.telvetro.permissions.PermissionListener;
import ae.gov.telvetro.permissions.PermissionManager;
import ae.gov.telvetro.utils.CalendarUtils;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.SDGLocationCallback;
import ae.gov.telvetro.utils.SDGLocationManager;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.business.RequestInterceptor;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.QRDataReceiver;
import ae.gov.belvatro.journeyflow.fragments.FVDataReceiver;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.DependencyAction;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.Style;
import ae.gov.belvatro.journeyflow.utils.HtmlUtils;
import ae.gov.belvatro.journeyflow.utils.InterDependencyCallback;
import ae.gov.belvatro.journeyflow.utils.StyleMapperFactory;
import ae.gov.belvatro.journeyflow.utils.UIUtils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the presenter's view through ButtonInteractor, and also as its own QR and FV data
 * receiver, since getQRCodeReceiver and getFVDataReceived return this.
 */
public class ButtonComponent extends BaseComponent implements ButtonInteractor, QRDataReceiver, FVDataReceiver, View.OnClickListener

{

    /**
     * Can be replaced by setBackgroundStyle, after which every method here works on the
     * replacement button.
     */
    private Button button;
    /**
     * Optional menu item that mirrors the title, icon, visibility and enabled state; it stays null
     * until setMenuItem is called, so each use checks for null first.
     */
    private MenuItem menuItem;
    private FrameLayout mainLayout;
    /**
     * The same instance is handed to the presenter, so values added here (lat, lng,
     * facialRecognitionAuthCode) build up across sends.
     */
    private DependencyDataModel dependencyDataModel = new DependencyDataModel();
    private ButtonPresenter presenter;
    /**
     * When set, it replaces the presenter's confirmation flow for clicks on the button and image,
     * but not for menu-item clicks.
     */
    private View.OnClickListener onClickListener;


    private ImageView imageView;
    private RequestInterceptor interceptor;
    /**
     * Held weakly so the component does not keep the activity alive; requestLocation and
     * createReminderEvent call get() on it, so the bus must deliver the activity first.
     */
    private WeakReference<AppCompatActivity> appCompatActivity;


    public ButtonComponent(Context context, ViewGroup viewGroup, Component component, Bus bus, ButtonType buttonType) {
        // The theme wrapper must exist before the base class inflates the layout; with a null
        // style, getStyle falls through to the ButtonType switch.
        super(new ContextThemeWrapper(context, getStyle(buttonType, null)), viewGroup, component, bus);
        imageView = getView().findViewById(R.id.imageView);
        button = getView().findViewById(R.id.button);
        mainLayout = getView().findViewById(R.id.mainLayout);

        // interComponentDependencyHelper comes from the base class, which is already built at this
        // point.
        presenter = new ButtonPresenter(getContext(), buttonType, bus, this, getComponent(), dependencyDataModel, interComponentDependencyHelper);
        presenter.showData();
        // Set after showData, so the flag is in the shared model for any send that follows.
        dependencyDataModel.setLeaveScreen(true);

        InstrumentationCallbacks.setOnClickListenerCalled(button, this);
        // The image view gets the same listener because setIcon can show it in place of the
        // button.
        InstrumentationCallbacks.setOnClickListenerCalled(imageView, this);

        // Has to run after the presenter exists, because the LINK, LINK_ACTION_BTN and NORMAL
        // cases query the presenter.
        applyProperties(buttonType);

        // Needs both a title object and a sid, because setBackgroundStyle reads alignment and text
        // colour from the title and the style ID from the sid.
        if (component.getTitleObj() != null && component.getStyle() != null &&
                component.getStyle().getSid() != null) {
            setBackgroundStyle(context, component);
        }


        // Runs after setBackgroundStyle, so the transparent background, blue text and 20 px bottom
        // margin land on the replacement button when both apply.
        if (component.getStyle() != null && component.getStyle().getSid() != null &&
                component.getStyle().getSid().equals("button_clear_background")) {
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.journey_transparent));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.journey_blue));
            setButtonMargin(0, 0, 0, 20);
        }

        // A null model makes the component's dependencies get checked once at construction time.
        receiveDependencyFromComponents(null);
        if (interceptor != null) {
            presenter.setRequestInterceptor(interceptor);
        }

    }


    /**
     * Otto subscriber that only stores the interceptor; the presenter receives it only through the
     * constructor's check.
     */
    @Subscribe
    public void getRequestInterceptor(RequestInterceptor interceptor) {
        this.interceptor = interceptor;

    }

    @Override
    public void setMaxLines(int maxLines) {

        // Posting defers the change until the button's message queue runs it; ellipsizing at the
        // end is added only for a single line.
        button.post(() -> {
            button.setMaxLines(maxLines);
            if (maxLines == 1) {
                button.setEllipsize(TextUtils.TruncateAt.END);
            }

        });


    }

    @Override
    protected TextView getTitleView() {
        // The base class writes the title into the view returned here, so the title becomes the
        // button text.
        return button;
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        if (menuItem != null) {
            menuItem.setTitle(title);
        }
    }

    @Override
    public void enableView(boolean isEnabled) {
        // Disables the button and any children, unlike enableView(View, boolean), which
        // performAction uses.
        Common.setViewAndChildrenEnabled(button, isEnabled);
    }

    @Override
    public void setIcon(Object icon) {
        // The icon must be an Integer resource ID; any other type throws ClassCastException, which
        // is caught and printed below.
        try {
            if (menuItem != null) {
                menuItem.setIcon((Integer) icon);
            }

            // The image view takes the button's place, so from here on clicks arrive through the
            // image view.
            button.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource((Integer) icon);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity);
    }


    @Override
    public void sendParamsToServer(DependencyDataModel dependencyDataModel) {
        super.sendParamsToServer(dependencyDataModel);
    }

    @Override
    public void sendDataToReceiver(Object o) {
        // Sends to dependent components, not to the server.
        super.sendParamsToDependents(o);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }

    public void setMaxWidth(int maxWidth) {
        if (button != null) {
            button.setMaxWidth(maxWidth);
        }
    }

    @Override
    public boolean onFVDataReceived(String author) {
        // An empty code returns false and sends nothing; a non-empty one is added to the shared
        // model, and that whole model is sent, including any lat and lng added earlier.
        if (!author.isEmpty()) {
            dependencyDataModel.addRemove("facialRecognitionAuthCode", author);
            super.sendParamsToServer(dependencyDataModel);
            return true;
        } else
            return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.button_component;
    }

    @Override
    public View getMainView() {
        return getView();
    }

    /**
     * Removes the inflated button and adds a new one built from the sid's style, copying width,
     * height, start and end padding, max height and text colour out of the style's attributes.
     */
    private void setBackgroundStyle(Context context, Component component) {
        ((View) button.getParent()).setPadding(0, 0, 0, 0);
        mainLayout.removeView(button);
        Style style = component.getStyle();
        // With a non-empty sid the mapper's ID wins; SMALL_LINK is used only when the sid is
        // empty, which gives Journey_LinkButton.
        final int styleId = getStyle(ButtonType.SMALL_LINK, style);

        // The indices 0 to 5 used below follow the order of this attribute array.
        TypedArray array = context.obtainStyledAttributes(
                styleId,
                new int[]{
                        android.R.attr.layout_width,
                        android.R.attr.layout_height,
                        android.R.attr.paddingStart,
                        android.R.attr.paddingEnd,
                        android.R.attr.maxHeight,
                        android.R.attr.textColor
                });

        int width = array.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        int height = array.getLayoutDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 marks an attribute the style does not define; padding is applied only when both start
        // and end are defined.
        int paddingStart = array.getDimensionPixelOffset(2, -1);
        int paddingEnd = array.getDimensionPixelOffset(3, -1);
        int maxHeight = array.getDimensionPixelOffset(4, -1);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        // The style ID is passed both as theme and as default style, so themed and direct
        // attributes both resolve from it.
        Button btn = new Button(new ContextThemeWrapper(context, styleId), null, styleId);

        btn.setLayoutParams(params);
        if (component.getTitleObj().getAlignment() != null)
            btn.setTextAlignment(component.getTitleObj().getAlignment().getGravity());
        else {
            btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        if (paddingStart != -1 && paddingEnd != -1) {
            btn.setPadding(paddingStart, btn.getPaddingTop(), paddingEnd, btn.getPaddingBottom());
        }
        if (maxHeight != -1) {
            btn.setMaxHeight(maxHeight);
        }

        // getColorStateList returns null when the style has no textColor, and then the button's
        // own colour is kept.
        ColorStateList list = array.getColorStateList(5);
        if (list != null) {
            btn.setTextColor(list);
        }
        mainLayout.addView(btn);

        // Reassigning the field and registering the click listener again makes later calls and
        // clicks go to the new button.
        button = btn;
        InstrumentationCallbacks.setOnClickListenerCalled(button, this);

        setComponentTextProperties(component.getTitleObj(), btn);
        // A text-colour state style for the sid applies only when the mapper returns an ID other
        // than -1 and the title sets no explicit text colour.
        int id = StyleMapperFactory.Companion.getInstane().getTextColorStatesStyleID(component.getStyle().getSid());
        if (id != -1 && component.getTitleObj().getTextColor() == null) {
            button.setTextColor(ContextCompat.getColorStateList(context, id));
        }

        // Recycled after the last attribute read; the array must not be used after this line.
        array.recycle();
    }

    @Override
    public void onClick(View view) {
        // A custom listener takes over completely, so the presenter's confirmation click does not
        // run.
        if (onClickListener != null)
            onClickListener.onClick(view);
        else presenter.performConfirmationClick();
    }

    @Override
    public void createCalendarEvent(long starTime, long endTime, String title, String description, String location, boolean isPlannedWork) {
        CalendarUtils.createEvent(getContext(), starTime, endTime, title, description, location, isPlannedWork);
    }


    @Override
    public void requestLocation() {
        // The manager is created before the permission prompt, and the onAllow callback reuses it.
        SDGLocationManager sdgLocationManager = new SDGLocationManager(appCompatActivity.get());

        // Asks for both fine and coarse location; a denial only shows the location error toast.
        PermissionManager.requestPermission(appCompatActivity.get(), getContext().getString(R.string.permission_message_location),
                new PermissionListener() {
                    @Override
                    public void onDeny(String... permissions) {
                        Toast.makeText(appCompatActivity.get(), getContext().getString(R.string.err_location), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAllow() {
                        sdgLocationManager.requestLocation(new SDGLocationCallback() {

                            @Override
                            public void locationChanged(Location location) {
                                // The fix goes into the shared model, and the whole model is then
                                // sent to the server.
                                dependencyDataModel.addRemove("lat", location.getLatitude());
                                dependencyDataModel.addRemove("lng", location.getLongitude());
                                sendParamsToServer(dependencyDataModel);
                            }

                            @Override
                            public void locationDisabled() {
                                Toast.makeText(appCompatActivity.get(), getContext().getString(R.string.err_location), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    @Override
    public void createReminderEvent(String title) {
        // Denial is ignored, so no reminder is set and no message is shown.
        PermissionManager.requestPermission(appCompatActivity.get(), getContext().getString(R.string.permission_message_reminder), new PermissionListener() {
            @Override
            public void onAllow() {
                CalendarUtils.setReminder(appCompatActivity.get(), title);
            }

            @Override
            public void onDeny(String... permissions) {

            }
        });


    }

    @Override
    public void showConfirmationDialog() {
        String positiveText = getContext().getString(R.string.mdtp_ok);
        String title = getContext().getString(R.string.lbl_alert);
        // The dialog body is the component's detail text; the negative button has a null listener,
        // so cancelling does nothing beyond closing the dialog.
        String message = getComponent().getDetail();
        String negativeText = getContext().getString(R.string.mdtp_cancel);
        UIUtils.showAlertDialog(getContext(), title, message, positiveText, negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.performClick(); // After showing confirmation do this action when user clicks yes
            }
        }, null);
    }

    private Button getButton() {
        return button;
    }

    @Subscribe
    public void getData(KeyValueParams params) {
        // Key-value params arriving on the bus go straight to the presenter.
        presenter.gotDataFromComponentsForServer(params);
    }

    @Override
    public void reloadComponent(Component component) {
        // The presenter gets the new component before the base update and before showData, so it
        // renders the new model.
        presenter.setComponent(component);
        super.updateComponent(component);
        presenter.showData();
    }

    @Override
    protected InterDependencyCallback getDependencyHandler() {
        // Dependency actions found by the base class's check are passed to the presenter.
        return dependencyAction -> {
            presenter.handleDependency(dependencyAction);
        };
    }

    @Override
    public void performAction(DependencyAction dependencyAction) {
        ButtonType buttonType = presenter.getButtonType();
        switch (dependencyAction) {

            case UNHIDE:
                // HIDE and UNHIDE toggle the whole container rather than just the button, and keep
                // the menu item's visibility in step.
                mainLayout.setVisibility(View.VISIBLE);
                if (menuItem != null) {
                    menuItem.setVisible(true);
                }
                break;
            case HIDE:
                mainLayout.setVisibility(View.GONE);
                if (menuItem != null) {
                    menuItem.setVisible(false);
                }
                break;
            case ENABLE:
                // ENABLE applies the title's text colour again when one is configured, then
                // enables the button.
                if (getComponent().getTitleObj() != null && !TextUtils.isEmpty(getComponent().getTitleObj().getTextColor())) {
                    setComponentTextColor(getComponent().getTitleObj().getTextColor(), button);
                }

                enableView(button, true);
                if (menuItem != null) {
                    menuItem.setEnabled(true);
                }
                break;
            case DISABLE:
                // For NORMAL, SMALL_NORMAL and JOURNEY_STEP only the button's enabled flag
                // changes; every other type goes through the base enableView(View, boolean).
                if (buttonType == ButtonType.NORMAL || buttonType == ButtonType.SMALL_NORMAL
                        || buttonType == ButtonType.JOURNEY_STEP) {
                    button.setEnabled(false);
                } else {
                    enableView(button, false);
                }

                if (menuItem != null) {
                    menuItem.setEnabled(false);
                }
                break;
        }


    }

    @Subscribe
    public void receiveDependencyFromComponents(DependencyDataModel dependencyDataModel) {
        checkComponentDependency(dependencyDataModel);
    }


    /**
     * A non-empty sid always overrides the type. For example, a null style with SMALL_BORDER
     * returns Journey_BorderButton, while NORMAL, JOURNEY_STEP and BORDER_BUTTON have no case and
     * fall through to normalButton.
     */
    public static int getStyle(ButtonType type, Style style) {

        if (style != null && !TextUtils.isEmpty(style.getSid())) {
            return StyleMapperFactory.Companion.getStyleMapperContract().getStyleID(style.getSid());
        }

        switch (type) {
            case BORDER:
            case SMALL_BORDER:
                return R.style.Journey_BorderButton;
            case ROUND_CORNER:
                return R.style.Journey_BorderRoundedCornerButton;
            case SMALL_LINK:
                return R.style.Journey_LinkButton;
            case LINK_ACTION_BTN:
                return R.style.linkActionButton;
            case LINK:
                return R.style.Journey_LinkButton_NoPadding;
            case FLOATING:
                return R.style.Journey_FloatingButton;
            case CHEVRON:
                return R.style.Journey_Button_Rounded_Chevron;
            case CHEVRON_TEXT:
                return R.style.Journey_Button_Rounded;

            case SMALL_NORMAL:
                return R.style.smallButton;

        }
        return R.style.normalButton;
    }

    public void setStyle(@StyleRes int styleid, String title) {
        // Uses the Context overload of setTextAppearance; the title is parsed as HTML only when
        // non-empty, so an empty title keeps the current text.
        button.setTextAppearance(getContext(), styleid);
        if (!TextUtils.isEmpty(title)) {
            button.setText(HtmlUtils.fromHtml(getContext(), title));
        }
    }


    @Override
    public void setBackgroundColor(int drawable) {
        // Colours the container, not the button.
        mainLayout.setBackgroundColor(drawable);
    }

    private void applyProperties(ButtonType buttonType) {
        // BORDER, CHEVRON and CHEVRON_TEXT have no layout change here; the CHEVRON types get their
        // background in setBackground.
        switch (buttonType) {

            case SMALL_BORDER:
            case ROUND_CORNER:
            case SMALL_LINK:
                makeRoundButtonSmall();
                break;
            case LINK_ACTION_BTN:
                // The underline flag is OR'ed into the current paint flags, so other flags stay,
                // and it is added only when the presenter reports a link button.
                if (presenter.isLinkButton()) {
                    button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
                break;
            case LINK:
                removeButtonMargin();
                if (presenter.isLinkButton()) {
                    button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
                break;
            case FLOATING:
                // Centred and wrap-content, with a height of thirtydp and a top margin of fivedp.
                makeButtonWrapContent(Gravity.CENTER, (int) getContext().getResources().getDimension(R.dimen.thirtydp),
                        (int) getContext().getResources().getDimension(R.dimen.fivedp), 0);
                button.setBackgroundResource(R.drawable.floating_button_shadow);
                break;
            case NORMAL:
                // When the presenter reports an icon and detail, the button becomes a transparent,
                // wrap-content button with spacing_5x side margins, and a minimum width of 1 lets
                // it shrink to its text.
                if (presenter.checkForIconAndDetail()) {
                    int margin = (int) getContext().getResources().getDimension(R.dimen.spacing_5x);
                    setButtonMargin(margin, 0, margin, 0);
                    button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.journey_transparent));
                    ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    button.setLayoutParams(layoutParams);
                    button.setMinimumWidth(1);
                    button.setMinWidth(1);
                }
                break;
            case SMALL_NORMAL:
                makeButtonSmall();
                break;
            case JOURNEY_STEP:
                makeButtonWrapContent(Gravity.END, (int) getContext().getResources().getDimension(R.dimen.fourtydp), 0, 0);
                break;
            case BORDER_BUTTON:

                // BORDER_BUTTON is the only type whose background comes from the component's
                // properties.
                button.setBackground(createDrawableFromProperties());
                break;
        }
    }

    @Override
    public void setBackground(ButtonType buttonType, Drawable drawable, int color) {
        // Only the two CHEVRON types react; other types leave the button unchanged.
        switch (buttonType) {
            case CHEVRON:
                button.setBackground(drawable);
                button.setTextColor(color);
                setChevron(color);
                break;
            case CHEVRON_TEXT:
                button.setBackground(drawable);
                button.setTextColor(color);

                break;
        }
    }

    @Override
    protected void setBackgroundColor() {
        // Both branches tint only when the button is enabled and a background colour is
        // configured.
        if (presenter.getButtonType() == ButtonType.NORMAL) {
            if (button.isEnabled() && !TextUtils.isEmpty(getComponent().getProperties().getBackgroundColor())) {
                setBackgroundTint(UIUtils.getTextColorCode(getContext(), getComponent().getProperties().getBackgroundColor()));
            }
        } else if (!TextUtils.isEmpty(getComponent().getProperties().getBackgroundColor()) && button.isEnabled()) {
            setBackgroundTint(UIUtils.getTextColorCode(getContext(), getComponent().getProperties().getBackgroundColor()));
        }
    }

    private void setBackgroundTint(int color) {
        // Callers pass only configured colours; an unconfigured colour keeps the current tint.
        button.setBackgroundTintList(createDrawableTint(color));

    }

    private ColorStateList createDrawableTint(int color) {
        return ColorStateList.valueOf(color);
    }

    private Drawable createDrawableFromProperties() {
        ae.gov.telvetro.ui.UIUtils.Border border = new ae.gov.telvetro.ui.UIUtils.Border();

        // A positive radius is cast to int before density conversion, so 8.7 becomes
        // getDensityValue(8) and 0.5 becomes getDensityValue(0); zero or negative uses 2.
        if (getComponent().getProperties().getCornerRadius() > 0) {
            border.setRadius(getDensityValue((int) getComponent().getProperties().getCornerRadius()));
        } else {
            border.setRadius(getDensityValue(2));
        }

        if (!TextUtils.isEmpty(getComponent().getProperties().getBorderColor())) {
            // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a colour name, and
            // throws IllegalArgumentException for anything else.
            border.setStrokeColor(Color.parseColor(getComponent().getProperties().getBorderColor()));
        }

        if (!TextUtils.isEmpty(getComponent().getProperties().getBackgroundColor())) {
            border.setColor(Color.parseColor(getComponent().getProperties().getBackgroundColor()));
        } else {
            // Falls back to the default button background colour when none is configured.
            border.setColor(ContextCompat.getColor(getContext(), R.color.journey_button_normal_background));

        }

        return border.create();
    }

    private void setChevron(int textColor) {
        // The arrow is tinted with the text colour and placed on the end side, so it flips in
        // right-to-left layouts.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow);
        setCustomDrawableTint(drawable, textColor);
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    private void makeButtonSmall() {
        // Casts to FrameLayout params because the button sits inside mainLayout, a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        params.height = (int) getContext().getResources().getDimension(R.dimen.component_button_small_height);
        int margin = (int) getContext().getResources().getDimension(R.dimen.component_button_small_padding_left_right);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int pt = (int) getContext().getResources().getDimension(R.dimen.component_button_small_padding_top);
        int pb = (int) getContext().getResources().getDimension(R.dimen.component_button_small_padding_bottom);
        button.setPadding(margin, pt, margin, pb);
        params.gravity = Gravity.CENTER;
        button.setLayoutParams(params);
        centerButtonText();
    }

    /**
     * Public variant that also sets the small background drawable, which makeButtonSmall leaves
     * alone.
     */
    public void makeNormalButtonSmallForced() {
        makeButtonSmall();
        button.setBackgroundResource(R.drawable.button_background_small);
    }

    /**
     * Side margins are spacing_4x and side padding is spacing_5x, whatever the gravity or height
     * passed in.
     */
    private void makeButtonWrapContent(int gravity, int height, int marginTop, int marginBottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height;
        params.gravity = gravity;
        int margin = (int) getContext().getResources().getDimension(R.dimen.spacing_4x);
        params.setMargins(margin, marginTop, margin, marginBottom);
        int paddingLeftRight = (int) getContext().getResources().getDimension(R.dimen.spacing_5x);
        button.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        button.setLayoutParams(params);
        centerButtonText();
    }

    /**
     * End-aligned with a thirtydp height; the spacing_4x value serves as both side margin and side
     * padding.
     */
    private void makeRoundButtonSmall() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = (int) getContext().getResources().getDimension(R.dimen.thirtydp);
        params.gravity = Gravity.END;
        int margin = (int) getContext().getResources().getDimension(R.dimen.spacing_4x);
        params.setMargins(margin, 0, margin, 0);
        button.setLayoutParams(params);
        button.setPadding(margin, 0, margin, 0);
        centerButtonText();
    }


    @Override
    public void setButtonGravity(int gravity) {
        // Only LINK buttons respond; every other type ignores the gravity.
        if (presenter.getButtonType() == ButtonType.LINK) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            button.setLayoutParams(params);
            // A centered gravity is passed through as is; END maps to text end, anything else to text start
            getButton().setTextAlignment(gravity == Gravity.CENTER ? gravity : gravity == Gravity.END ? View.TEXT_ALIGNMENT_TEXT_END : View.TEXT_ALIGNMENT_TEXT_START);
        }
    }

    public void setParams(LinearLayout.LayoutParams params) {
        mainLayout.setLayoutParams(params);
    }

    public LinearLayout.LayoutParams getParams() {

        // Casts to LinearLayout params, so this holds only while the container's parent is a
        // LinearLayout.
        return (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
    }

    public void centerButtonText() {
        getButton().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    public void setBackground(int background) {
        button.setBackgroundResource(background);
    }

    public void removeButtonMargin() {
        setButtonMargin(0, 0, 0, 0);
    }

    public void setButtonMargin(int left, int top, int right, int bottom) {
        // Params may be null before the button has been given any; the root view's padding is set
        // to the same values in either case.
        FrameLayout.LayoutParams parmas = (FrameLayout.LayoutParams) getButton().getLayoutParams();
        if (parmas != null) {
            parmas.setMargins(left, top, right, bottom);
            getButton().setLayoutParams(parmas);
            getButton().invalidate();
        }
        getView().setPadding(left, top, right, bottom);
    }

    /**
     * Passing null restores the presenter's confirmation click.
     */
    public void setonClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean showShadow() {
        // A null shadow flag counts as false.
        return getComponent().showShadow() == null ? false : getComponent().showShadow();
    }

    public enum ButtonType {
        NORMAL, BORDER, LINK, SMALL_NORMAL, SMALL_LINK, SMALL_BORDER, LINK_ACTION_BTN, ROUND_CORNER,
        JOURNEY_STEP, FLOATING, CHEVRON, CHEVRON_TEXT, BORDER_BUTTON
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
        // Menu clicks always run the confirmation click, whatever custom listener is set, and
        // returning true consumes the event.
        menuItem.setOnMenuItemClickListener(menuItem1 -> {
            presenter.performConfirmationClick();
            return true;
        });
    }

    @Override
    public void reloadComponent() {
        // After the base reload, the presenter gets the refreshed component, and dependencies are
        // checked again as in the constructor.
        super.reloadComponent();
        presenter.setComponent(getComponent());
        presenter.showData();
        receiveDependencyFromComponents(null);
    }

    @Override
    public boolean onQRDataReceived(String data) {
        boolean isValid;
        // matches() requires the whole string to fit, so with the regex \d+ the data 123 is valid
        // and 12a is not; an invalid regex throws PatternSyntaxException.
        if (getComponent().getValidRegEx() != null) {
            Pattern pattern = Pattern.compile(getComponent().getValidRegEx());
            Matcher matcher = pattern.matcher(data);
            isValid = matcher.matches();
        } else {
            isValid = true;
        }
        if (isValid) {
            // A fresh model is used, so only this value is sent, keyed by the component name, and
            // the shared model is left as it was.
            DependencyDataModel dependencyDataModel = new DependencyDataModel();
            dependencyDataModel.addRemove(getComponent().getName(), data);
            super.sendParamsToServer(dependencyDataModel);
            return true;
        } else return false;
    }

    @Override
    public FVDataReceiver getFVDataReceived() {
        return this;
    }

    @Override
    public QRDataReceiver getQRCodeReceiver() {
        return this;
    }

    @Override
    protected int getStyleId() {
        // -1 tells the base class this component supplies no style ID of its own.
        return -1;
    }
}
