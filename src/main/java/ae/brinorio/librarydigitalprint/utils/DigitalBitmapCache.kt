package ae.brinorio.librarydigitalprint.utils

import android.graphics.Bitmap

/**
 * The bitmaps of the documents picked in this session, by their file URI, so that previews are not
 * decoded again. Cleared at login, so no document of the previous user stays.
 */
object DigitalBitmapCache {

    private val bitmaps = HashMap<String, Bitmap>()

    @JvmStatic
    fun getBitmap(key: String?): Bitmap? = bitmaps[key]

    @JvmStatic
    fun setBitmap(key: String?, bitmap: Bitmap) {
        if (key != null) bitmaps[key] = bitmap
    }

    fun clearCache() {
        bitmaps.clear()
    }
}
