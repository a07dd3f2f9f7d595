package ae.gov.telvetro.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * Facts about files picked by the user.
 */
public class FileReader {

    /**
     * The file's extension ("pdf", "jpg"): from its MIME type for content URIs, from its name
     * otherwise; "" if neither tells.
     */
    public static String getUriExtension(Context context, Uri uri) {
        String extension = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String mimeType = context.getContentResolver().getType(uri);
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        return extension == null ? "" : extension;
    }
}
