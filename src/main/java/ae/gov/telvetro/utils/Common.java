package ae.gov.telvetro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Small helpers shared by the screens: sizes, images by name, device and app facts, calls and maps.
 */
public class Common {

    private static final String GUEST_EMAIL_DOMAIN = "@guest.user";

    /**
     * Converts dp to pixels for the context's display.
     */
    public static int getDensityVal(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The id of the drawable with this name, or -1 if the name is empty or no drawable has it.
     */
    public static int getImageId(Context context, String imageName) {
        if (TextUtils.isEmpty(imageName)) {
            return -1;
        }
        int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        return id == 0 ? -1 : id;
    }

    public static void setDrawableTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /**
     * The app's version name, or null if the package can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The guest account's email: one per device, built from the device id.
     */
    public static String getGuestEmail(Context context) {
        return getDeviceID(context) + GUEST_EMAIL_DOMAIN;
    }

    /**
     * Enables or disables the view and, for a group, every view inside it.
     */
    public static void setViewAndChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewAndChildrenEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Like setViewAndChildrenEnabled, and a disabled view is dimmed to 30% opacity.
     */
    public static void enableView(View view, boolean enabled) {
        view.setAlpha(enabled ? 1 : 0.3f);
        setViewAndChildrenEnabled(view, enabled);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void openDialer(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void makeCall(Activity activity, String number) {
        openDialer(activity, number);
    }

    /**
     * An email address (it holds "@") opens a new email to it; anything else is dialled.
     */
    public static void makeCallOrEmail(Activity activity, String value) {
        if (value.contains("@")) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + value)));
        } else {
            openDialer(activity, value);
        }
    }

    /**
     * Opens a maps app at the point, for directions to it.
     */
    public static void showNavigationOnMap(Activity activity, double latitude, double longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
