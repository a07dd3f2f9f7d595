package ae.gov.telvetro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Screen helpers: keyboard, number fields, icons, and leaving the app for a site, a store, another
 * app or the dialer.
 */
public class UIUtils {

    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    public static void hideKeyBoard(Activity activity) {
        Utils.hideKeyboard(activity);
    }

    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The whole number in the text, grouping commas ignored; 0 for empty or other text.
     */
    public static int getIntegerFromString(String text) {
        return (int) getParsedLong(text);
    }

    public static long getParsedLong(String text) {
        try {
            return Long.parseLong(text.replace(",", "").trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static void useEditTextMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * True when the spinner has a selection whose text is not empty.
     */
    public static boolean hasNoEmptyInput(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        return item != null && !TextUtils.isEmpty(item.toString().trim());
    }

    /**
     * The drawable tinted with the colour resource and sized to the dimension resource (square).
     */
    public static Drawable getIconWithTintAndSize(Context context, int drawableRes, int colorRes, int sizeRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * True when the active network goes through a VPN.
     */
    public static boolean isVpnConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * Opens the installed app of the package, or its store page when it isn't installed.
     */
    public static void showExternalApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName));
        }
        activity.startActivity(intent);
    }

    /**
     * Opens this app's store page (to update it).
     */
    public static void showAppStore(Activity activity) {
        openSite(activity, STORE_URL + activity.getPackageName());
    }

    public static void openSite(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void callNumber(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replace(" ", ""))));
    }
}
