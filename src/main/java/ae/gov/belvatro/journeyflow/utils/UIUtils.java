/*
 * Static helpers for Android UI work: inflating layouts with an optional theme, looking up
 * drawable, string and array resources by name, converting dp to pixels, and building dialogs,
 * shapes and Glide request options. Attributed text flows from setAttributedText through
 * getAttributedText into applySpan and applyListener, and a tapped span calls handleAction, which
 * either posts to the Otto Bus or submits through ComponentUtils. setIcon picks one image source
 * from a drawable name, a URL or a Base64 payload, loads it with Glide, then sizes the view.
 * getCustomOverlay turns a CustomAlertObj into a one-screen overlay Sequence.
 */
package ae.gov.belvatro.journeyflow.utils;

import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.Utils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.model.ActionTypes;
import ae.gov.belvatro.journeyflow.model.AttributedText;
import ae.gov.belvatro.journeyflow.model.BackState;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentProperties;
import ae.gov.belvatro.journeyflow.model.ComponentText;
import ae.gov.belvatro.journeyflow.model.CustomAlertObj;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.Direction;
import ae.gov.belvatro.journeyflow.model.IconSize;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.Sequence;
import ae.gov.belvatro.journeyflow.model.TextStyle;
import ae.gov.belvatro.journeyflow.model.Trigger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

public class UIUtils {

    /**
     * Inflates without attaching to the parent; the parent only supplies the LayoutParams type for
     * the inflated root.
     */
    public static View inflateView(Context ctx, int layout, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(ctx);
        return layoutInflater.inflate(layout, parent, false);
    }

    /**
     * A style of -1 means no theme; any other value wraps ctx in a ContextThemeWrapper so the
     * layout's theme attributes resolve against that style.
     */
    public static View inflateView(Context ctx, int layout, ViewGroup parent, int style) {
        LayoutInflater layoutInflater;
        if(style == -1) {
            layoutInflater = LayoutInflater.from(ctx);
        } else {
            layoutInflater = LayoutInflater.from(new ContextThemeWrapper(ctx, style));
        }
        return layoutInflater.inflate(layout, parent, false);
    }

    /**
     * Returns -1 for a null name; for an unknown name getIdentifier returns 0, so callers must
     * treat both as missing, as setIcon does with its > 0 check.
     */
    public static int getImageResourceIdByName(Context mContext, String resourceName) {

        if(resourceName == null)
            return -1;

        return mContext.getResources().getIdentifier(resourceName, "drawable", mContext.getPackageName());
    }

    /**
     * Only values wrapped in percent signs are resolved: "%app_name%" becomes the string resource
     * named app_name, and anything else is returned unchanged. A name with no matching resource
     * gives id 0, and getString then throws Resources.NotFoundException.
     */
    public static String getResourceString(Context mContext, String resource) {

        String t= resource;

        if(!TextUtils.isEmpty(resource) && resource.substring(0, 1).equalsIgnoreCase("%")
                && resource.substring(resource.length() - 1).equalsIgnoreCase("%")) {
            String string = resource.substring(1, resource.length() - 1);
            int resId = mContext.getResources().getIdentifier(string, "string", mContext.getPackageName());
            t = mContext.getResources().getString(resId);
        }
        return t;
    }

    /**
     * The name is used as given, with no percent markers; an unknown name gives id 0 and
     * getStringArray throws Resources.NotFoundException.
     */
    public static String[] getResourceStringArray(Context mContext, String resource) {
        int resId = mContext.getResources().getIdentifier(resource, "array", mContext.getPackageName());
        return mContext.getResources().getStringArray(resId);
    }

    /**
     * Prefixes a filled circle and a space; with newline set, the trailing "\n" lets repeated
     * calls be concatenated into a bulleted list.
     */
    public static String getBulletedText(String text, boolean newline) {
        if(newline){
            return "\u25CF " + text + "\n";
        } else {
            return  "\u25CF " + text;
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * For example, 16 dp on a display with density 2.0 gives 32 px; the int cast drops any
     * fractional pixel.
     */
    public static int getDensityVal(Context ctx, int dimension){

        // Converts dp to pixels
        Resources r = ctx.getResources();
        int mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dimension,
                r.getDisplayMetrics()
        );

        return mWidth;
    }

    /**
     * Title and button label are string resource ids while the message is plain text; the dialog
     * uses R.style.AlertDialogTheme.
     */
    public static void showAlertDialog(Context context, int title, String message, int positiveButtonText, DialogInterface.OnClickListener listener) {
        (new AlertDialog.Builder(context, R.style.AlertDialogTheme)).setTitle(title)
                .setMessage(message).setPositiveButton(positiveButtonText, listener).show();
    }

    public static void showAlertDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText,
                                       DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = (new AlertDialog.Builder(context, R.style.AlertDialogTheme)).setTitle(title)
                .setMessage(message).setPositiveButton(positiveButtonText, listener);

        // Passing null or "" gives a single-button dialog, and cancelListener is then never
        // attached.
        if(!TextUtils.isEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText, cancelListener);
        }
        builder.show();
    }


    public static RequestOptions setGlideRequestOptions(int placeholder, int imageWidth, int imageHeight) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .centerCrop()
                .placeholder(placeholder);

        // This reassignment replaces the options built just above, so the result uses the gray
        // background colour as placeholder, the given placeholder only as the error image, a fixed
        // override size, full disk caching, high priority and no crossfade.
        requestOptions =   RequestOptions.placeholderOf(R.color.journey_gray_bg)
                .override(imageWidth, imageHeight)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .dontAnimate();
        // dontTransform removes any transformation, so Glide applies no crop or fit on top of the
        // override size.
        return requestOptions.dontTransform();
    }


    public static Drawable getResizedDrawable(Context context, int resource, int imageWidth, int imageHeight) {
        // The resource must be backed by a BitmapDrawable, or the cast throws ClassCastException;
        // width and height are in pixels, and filtering is on for smoother scaling.
        Bitmap bitmapOrg = ((BitmapDrawable)context.getResources().getDrawable(resource)).getBitmap();
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmapOrg, imageWidth, imageHeight, true));
    }

    public static Drawable drawCircle(int size,  int color) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        // The intrinsic size in pixels is what a wrap_content view measures; without it the oval
        // would just fill the view's bounds, as in drawOval.
        circle.setIntrinsicHeight(size);
        circle.setIntrinsicWidth(size);
        circle.getPaint().setColor(color);
        return circle;
    }


    public static TextView setTextStyle(TextView textView, ComponentText textData) {

        if(textData.getText() != null) {
            // An empty string hides the view and non-empty text shows it; null text leaves both
            // text and visibility untouched.
            textView.setVisibility(textData.getText().isEmpty() ? View.GONE : View.VISIBLE);
            textView.setText(HtmlUtils.fromHtml(textView.getContext(), textData.getText()));
        }

        // getTextStyle must not be null; any value other than the BOLD or ITALIC names falls back
        // to a normal typeface.
        if(textData.getTextStyle().equals(TextStyle.BOLD.toString())) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);

        }  else if (textData.getTextStyle().equals(TextStyle.ITALIC.toString())) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        return textView;
    }

    public static Drawable drawRectangle(float radius[], int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setShape(GradientDrawable.RECTANGLE);
        // setCornerRadii expects eight values, an x/y pair for each corner starting top-left and
        // going clockwise.
        shape.setCornerRadii(radius);

        return shape;
    }

    /**
     * Returns the argument's own value when it matches a Direction constant, otherwise START's
     * value; a null argument throws NullPointerException.
     */
    public static int getLayoutDirectionValue(Direction layoutDirection) {
        Direction[] values = Direction.values();
        for (Direction direction : values) {
            if(direction.getValue() == layoutDirection.getValue()) {
                return layoutDirection.getValue();
            }
        }
        return Direction.START.getValue();
    }


    /**
     * Sets the common attributed text for all views.
     *
     * @param bus Event Bus
     * @param context The context
     * @param attributedText List of attributed text data
     * @param textView
     * @param text String to be manipulated
     */
    public static void setAttributedText(Bus bus, Context context, List<AttributedText> attributedText, TextView textView, String text, Component component) {
        Spannable spannable = getAttributedText(bus, context, attributedText, textView, text, component);
        // A null result, from missing text or an empty list, keeps whatever text the view already
        // shows.
        if(spannable!=null) {
            textView.setText(spannable);
        }

    }

    public static Spannable getAttributedText(Bus bus , Context context, List<AttributedText> attributedText, TextView textView, String text, Component component) {

        // Returns null unless there is text and at least one entry; otherwise every span is
        // applied to one SpannableString built from text.
        if(attributedText != null && attributedText.size() > 0 && text != null) {

            Spannable spannable = new SpannableString(text);
            int prevIndex = 0;
            for(AttributedText obj: attributedText) {
                if(obj != null) {
                    int appearanceStyle = -1;
                    if(obj.getTextAppearance() != null) {
                        // A non-null appearance name is mapped to a style resource id; -1 means no
                        // appearance span, which applySpan skips.
                        appearanceStyle = StyleMapperFactory.Companion.getStyleMapperContract().getTextAppearanceStyle(obj.getTextAppearance()).intValue();
                    }
                    String toBemodified = obj.getText();
                    String colorCode = obj.getTextColor();

                    if(toBemodified != null && text != null) {
                        // Each search starts from the previous match's start, so entries are
                        // expected in the order they occur in text. Example: "Accept Terms and
                        // Privacy" with entries "Terms" then "Privacy" matches 7–12, then searches
                        // from 7 and matches 17–24. A miss sets prevIndex to -1, and
                        // String.indexOf treats that as 0, so the next entry is searched from the
                        // beginning.
                        prevIndex = text.indexOf(toBemodified, prevIndex);
                        int end = prevIndex + toBemodified.length();

                        if(prevIndex !=-1 && end != -1) {
                            applySpan(appearanceStyle, context, spannable, colorCode, prevIndex, end);

                            // Only entries flagged as actions become clickable, and only when a
                            // TextView is supplied to install the movement method on.
                            if(textView != null && obj.getAction()) {
                                applyListener(bus, textView, obj, spannable, prevIndex, end, component);
                            }
                        }
                    }


                }

            }
            return spannable;
        }
        return null;
    }


    /**
     * A non-empty URL wins and is posted as a PERFORM_ACTION trigger; otherwise, with a component
     * present, the entry's name, value, data and skip-validation flag are submitted with a fresh
     * DependencyDataModel. A null bus does nothing.
     */
    public static void handleAction(Bus bus, AttributedText abstractData, Component component) {
            if(bus!=null && !TextUtils.isEmpty(abstractData.getUrl())) {
                bus.post(Trigger.PERFORM_ACTION.setObject(abstractData.getUrl()));
            } else if(bus!=null && component!=null) {
            ComponentUtils.submitWithParams(bus, abstractData.getName(), abstractData.getValue(), abstractData.getData(),
                    abstractData.getSkipValidation(), new DependencyDataModel() , component);
            }
    }

    /**
     * Applies the clickable span to the attributed text
     *
     * @param bus
     * @param textView
     * @param attributedText
     * @param spannable
     * @param prevIndex
     * @param end
     */
    public static void applyListener(Bus bus, TextView textView, AttributedText attributedText, Spannable spannable, int prevIndex, int end, Component component) {
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The action flag is read again at click time, so clearing it on the entry after
                // the span is set disables the click.
                if(attributedText.getAction()) {
                    handleAction(bus, attributedText, component);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look: no underline and a fixed blue, rgb(0,122,255).
                ds.setUnderlineText(false);
                ds.setColor(Color.rgb(0,122,255));
            }
        }, prevIndex,  end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // ClickableSpan only receives taps when the TextView has LinkMovementMethod, so it is set
        // on every call.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Gets the applicable color code for the attributed text
     *
     * @param context
     * @param textColor
     * @return
     */
    public static int getTextColorCode(Context context, String textColor) {
        int colorCode =  ColorUtils.getColor(context, textColor);

        return colorCode;
    }

    /**
     * Applies color and style text appearance span to the attributed text
     *
     * @param appearanceStyle
     * @param context
     * @param spannable
     * @param colorCode
     * @param prevIndex
     * @param end
     */
    public static void applySpan(int appearanceStyle, Context context, Spannable spannable, String colorCode, int prevIndex, int end) {
        // The appearance and colour spans are independent; an entry can get either, both or
        // neither over the same range.
        if(appearanceStyle != -1) {
            spannable.setSpan(new TextAppearanceSpan(context, appearanceStyle), prevIndex, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if(colorCode != null) {
            int color = getTextColorCode(context, colorCode);
            // A colour lookup result of -1 is treated as no colour, so no ForegroundColorSpan is
            // added.
            if(color != -1) {
                spannable.setSpan(
                        new ForegroundColorSpan(color),
                        prevIndex, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Builds the overlay for the custom dialog boxes
     *
     * @param customAlertObj Custom alert data
     * @return Flow data
     */
    public static Sequence getCustomOverlay(CustomAlertObj customAlertObj) {
        // Produces a Sequence with an empty name and one overlay screen in PRESENT mode with a
        // LOCAL back state. The screen holds a notify component carrying title, detail and icon,
        // whose only action is an action_buttons container with a white background holding the
        // buttons.
        Sequence sequence = new Sequence();
        sequence.setName("");

        Screen screen = new Screen();
        List<Component> components = new ArrayList<>();

        // Notify component
        Component notify = new Component();
        notify.setType("notify");
        notify.setTitle(customAlertObj.getTitle());
        notify.setDetail(customAlertObj.getDetail());
        notify.setIcon(customAlertObj.getIcon());

        List<Component> subComponents = new ArrayList<>();
        List<Component> actionSubComponents = new ArrayList<>();

        Component actionBtn = new Component();
        actionBtn.setType("action_buttons");
        actionBtn.setAction(true);

        ComponentProperties properties = new ComponentProperties();
        properties.setBackgroundColor("#ffffff");
        actionBtn.setProperties(properties);

        // getNegBtnTitle must not be null; the negative button is added only for a non-empty title
        // and before the positive one, so the list is [negative, positive] or just [positive].
        if(!customAlertObj.getNegBtnTitle().isEmpty()) {
            Component negBtn = new Component();

            negBtn.setType("border_button");
            negBtn.setTitle(customAlertObj.getNegBtnTitle());
            negBtn.setAction(true);
            negBtn.setUrl(ActionTypes.DISMISS);

            actionSubComponents.add(negBtn);
        }

        Component posBtn = new Component();

        posBtn.setType("button");
        posBtn.setTitle(customAlertObj.getPosBtnTitle());
        posBtn.setAction(true);
        // Both buttons use the DISMISS action, so either one only closes the overlay.
        posBtn.setUrl(ActionTypes.DISMISS);

        actionSubComponents.add(posBtn);
        actionBtn.setActions(actionSubComponents);
        subComponents.add(actionBtn);

        notify.setActions(subComponents);
        components.add(notify);


        screen.setComponents(components);
        screen.setType(Screen.ScreenType.OVERLAY.getValue());
        screen.setMode(Screen.ScreenMode.PRESENT.getMode());

        sequence.setBackState(BackState.LOCAL);
        List<Screen> screens = new ArrayList<>();
        screens.add(screen);
        sequence.setScreens(screens);

        return sequence;
    }

    public static void setTextAppearance(Context context, String textAppearance, TextView textView) {
        // The mapped id is compared with -1, which marks an appearance with no style.
        int appearanceStyle = StyleMapperFactory.Companion.getInstane().getTextAppearanceStyle(textAppearance);
        if(appearanceStyle != -1) {
            textView.setTextAppearance(appearanceStyle);
        }
    }

    /**
     * Callers compare the result with -1, as the int overload of setTextAppearance below does.
     */
    public static int getTextAppearance(String textAppearance) {
        return StyleMapperFactory.Companion.getInstane().getTextAppearanceStyle(textAppearance);
    }

    public static void setTextAppearance(Context context, int appearanceStyle, TextView textView) {
        if(appearanceStyle != -1) {
            textView.setTextAppearance(appearanceStyle);
        }
    }

    static RequestOptions getGlideRequestOptions() {
        // fitCenter scales the whole image to fit inside the view's bounds without cropping.
        return RequestOptions.fitCenterTransform();
    }

    public static void setIcon(Context context, String icon, Integer width, Integer height, ImageView imageView, String iconUrl, String iconShape,
                               Boolean tint, String base64, Integer tintColor) {
        // The view is made visible before the lifecycle check, so an early return still leaves it
        // shown, and unsized.
        imageView.setVisibility(View.VISIBLE);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide refuses to start a load for a destroyed Activity, so nothing is loaded or
            // sized in that case.
            if(activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        RequestManager requestManager = Glide.with(context);
        // CIRCLE gives a circular crop; any other shape, or null, uses fitCenter. These calls
        // change the RequestManager's defaults, which is why they are reset after the load.
        if(iconShape != null && iconShape.equals("CIRCLE")) {
            requestManager.applyDefaultRequestOptions(RequestOptions.circleCropTransform());
        } else if(iconShape != null && iconShape.equals("RECTANGLE")) {
            requestManager.applyDefaultRequestOptions(UIUtils.getGlideRequestOptions());
        } else {
            requestManager.applyDefaultRequestOptions(UIUtils.getGlideRequestOptions());
        }

        // Defaults to loading the icon URL
        Object objRef = iconUrl;
        // Source priority is drawable name, then URL, then Base64. A name with no drawable clears
        // both so nothing is loaded, even when a URL was given.
        if(!TextUtils.isEmpty(icon)) {
            int imageResourceId = UIUtils.getImageResourceIdByName(context, icon);
            if(imageResourceId > 0) {
                objRef = ContextCompat.getDrawable(context, imageResourceId);
            } else {
                iconUrl = null; // unset the URL if the resource is not there
                objRef = null;
            }
            if(tint != null && tint && tintColor != null) {
                // The tint is applied 200 ms later on the main thread, to whatever drawable the
                // view holds by then.
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        Common.setDrawableTint(imageView.getDrawable(), tintColor), 200);
            }

        } else if(TextUtils.isEmpty(iconUrl)) {
            if(!TextUtils.isEmpty(base64)) {
                // With no URL, a Base64 payload is decoded to bytes for Glide to load; with
                // neither, the view is hidden.
                byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
                objRef = decodedString;
            } else {
                imageView.setVisibility(View.GONE);
                iconUrl = null;
                objRef = null;
            }

        }

        if(objRef != null) {
            requestManager.load(objRef).into(imageView);
        }


        // Resetting to empty options keeps the crop chosen here from carrying over to later loads
        // through the same RequestManager.
        requestManager.applyDefaultRequestOptions(new RequestOptions());
        // Both sizes must be given and positive, in dp, to be used. For example, 24 by 24 dp
        // becomes 48 by 48 px at density 2.0; otherwise the MEDIUM icon size applies.
        if((width != null && height != null) && (width > 0 && height > 0)) {
            int pixW = Utils.dpToPx(width), pixH = Utils.dpToPx(height);
            UIUtils.setIconSize(imageView, pixW, pixH);
        } else {
            UIUtils.setIconSize(imageView, Utils.dpToPx(IconSize.MEDIUM.getWidth()), Utils.dpToPx(IconSize.MEDIUM.getHeight()));
        }
    }



    public static int  getIcon(Context context, String icon) {
        return UIUtils.getImageResourceIdByName(context, icon);
    }

    /**
     * A null view is ignored; the view must already have layout params, and the values are pixels.
     */
    public static void setIconSize(ImageView imageView, int width, int height) {
        if(imageView != null) {
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = height;
        }
    }

    /**
     * With no intrinsic size set, the oval stretches to whatever bounds the view gives it.
     */
    public static Drawable drawOval(int color) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        oval.getPaint().setColor(color);
        return oval;
    }

}
