package ae.gov.telvetro.mpay.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Locale;

import ae.gov.telvetro.mpay.control.DialogOperation;

/**
 * View helpers of the mPay screens: language, dialogs, fields, animations.
 */
public class UIUtils {

    private static final String ARABIC_KEY = "arabic";

    private static final long SLIDE_DURATION = 300;

    /**
     * Saves the language choice ("arabic" in the mPay preferences) and applies it to the resources.
     */
    public static void updateLanguage(boolean isArabic, Context context) {
        Utils.getSharedPreferences(context).edit().putBoolean(ARABIC_KEY, isArabic).apply();
        setLocale(isArabic ? "ar" : "en", context);
    }

    /**
     * Makes the language the default locale and the locale of the context's and the app's
     * resources.
     */
    public static void setLocale(String language, Context context) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        applyLocale(context.getResources(), locale);
        applyLocale(context.getApplicationContext().getResources(), locale);
    }

    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * A message with one button; the listener (may be null) runs when it is tapped.
     */
    public static void showAlertDialog(Context context, int title, String message, int button,
                                       DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(button, listener).show();
    }

    public static void showAlertDialog(Context context, int title, int message, DialogOperation operation) {
        showAlertDialog(context, context.getString(title), context.getString(message), operation);
    }

    /**
     * A confirmation: OK runs the operation, Cancel closes the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message, DialogOperation operation) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> operation.execute())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The field's text without surrounding spaces.
     */
    public static String getFieldValue(EditText field) {
        return field.getText().toString().trim();
    }

    public static void hideKeyBoard(Window window) {
        InputMethodManager manager = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }

    /**
     * A tap anywhere on the layout acts on the field in it: it focuses a text field and opens the
     * keyboard, or clicks any other view (a spinner opens its list).
     */
    public static void setOnClickListener(View layout, final View field) {
        ae.gov.telvetro.ui.UIUtils.setOnClickListener(layout, field);
    }

    /**
     * Slides the view up into place (show) or down out of it.
     */
    public static void slide(View view, boolean show) {
        Animation animation = show
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(SLIDE_DURATION);
        view.startAnimation(animation);
    }

    /**
     * A rounded outline drawable.
     */
    public static class Border {

        private int strokeColor;
        private int strokeWidth;
        private int radius;

        public void setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
        }

        public void setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public Drawable create() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(strokeWidth, strokeColor);
            drawable.setCornerRadius(radius);
            return drawable;
        }
    }
}
