package ae.gov.telvetro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Hands text or a contact card to the apps that the user picks to share with.
 */
public class ShareUtils {

    private static final String TAG = "ShareUtils";

    private static final String VCARD_MIME_TYPE = "text/x-vcard";

    /**
     * Shares the text (and subject) through the share chooser with the title.
     */
    public static void shareTextData(Context context, String subject, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Writes the vCard text to "<name>.vcf" in the app's cache and shares the file through the
     * app's FileProvider ("<package>.provider"); if the file can't be written, nothing is shared.
     */
    public static void shareVCard(Activity activity, String name, String vCard) {
        File file = new File(activity.getCacheDir(), name + ".vcf");
        try (OutputStream output = new FileOutputStream(file)) {
            output.write(vCard.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "The contact card could not be written", e);
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(VCARD_MIME_TYPE);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, name));
    }
}
