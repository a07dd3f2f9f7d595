/*
 * Turns on-screen views into one shared image, and opens or shares documents through FileProvider
 * content URIs and system chooser intents. For view capture, shareView renders each view
 * (ListViews through captureListView) into a bitmap, combineImagesIntoOne stacks them vertically,
 * and the result is written to the cache "images" folder before an ACTION_SEND chooser is shown.
 * For documents, viewDocument and shareDocument take a URL, Base64 content or existing files;
 * Base64 is decoded and written by saveToCache, which refuses paths that resolve outside the cache
 * directory, and the file is then handed out as a content URI. When no app can take an intent,
 * showUnsupportedFileDialog names the file type from the MIME string.
 */
package ae.gov.telvetro.ui

import ae.gov.telvetro.R
import ae.gov.telvetro.utils.ExifUtils
import ae.gov.telvetro.utils.LocalizationUtility
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ListView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ShareUtil {


    /**
     * Log tag is the fully qualified class name, used when logging IOExceptions in shareView and
     * previewImage.
     */
    private val TAG = ShareUtil::class.java.name

    /**
     * Parent job of scope; cancelling it in onCleared cancels any coroutine launched in scope.
     */
    private val job: CompletableJob = Job()
    // Runs submitted work directly on the calling thread
    private val executor =
            Executor { runnable ->
                runnable.run()
            }
    /**
     * Because the dispatcher wraps the inline executor, a launched block starts on whichever
     * thread calls launch.
     */
    private val scope = CoroutineScope(executor.asCoroutineDispatcher() + job)



    /**
     * Renders every adapter item, not only the visible rows, by creating a new view for each
     * position with no recycled view, measuring it, laying it out and taking its drawing cache.
     * Row heights are summed and the rows are painted top to bottom; for example, rows of 100, 120
     * and 80 px give a 300 px bitmap with rows drawn at y = 0, 100 and 220.
     */
    fun captureListView(listView: ListView): Bitmap {
        val adapter = listView.adapter
        val itemCount = adapter.count
        val bitmaps =
            ArrayList<Bitmap?>()
        var allItemsHeight = 0
        for (i in 0 until itemCount) {
            val childView = adapter.getView(
                i, null,
                listView
            )

            // Each row is set to right-to-left layout when the Arabic locale is active.
            if (LocalizationUtility.isArabic()) childView.layoutDirection =
                View.LAYOUT_DIRECTION_RTL

            // Width is fixed to the list's width, and the unspecified height lets each row take
            // its full content height.
            childView.measure(
                MeasureSpec.makeMeasureSpec(
                    listView.width,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            childView.layout(
                0, 0, childView.measuredWidth,
                childView.measuredHeight
            )
            childView.isDrawingCacheEnabled = true
            childView.buildDrawingCache()
            val drawingCache: Bitmap = childView.drawingCache
            bitmaps.add(drawingCache)
            allItemsHeight = allItemsHeight + childView.measuredHeight
        }
        // Height is kept at least 1 because createBitmap rejects a zero height, which an empty
        // adapter would otherwise produce.
        val bitmap = Bitmap.createBitmap(
            listView.measuredWidth, allItemsHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val bigCanvas = Canvas(bitmap)
        val paint = Paint()
        var iHeight = 0
        for (i in bitmaps.indices) {
            val bmp = bitmaps[i]
            bmp?.let {
                bigCanvas.drawBitmap(it, 0f, iHeight.toFloat(), paint)
                iHeight = iHeight + it.height
                // Each row bitmap is recycled once it has been copied onto the combined canvas.
                it.recycle()
            }
        }
        return bitmap
    }

    /**
     * Snapshots each view into a bitmap, stacks the bitmaps with marginBetweenViews pixels between
     * them, writes the result to images/image.png in the cache and opens a share chooser on its
     * content URI. The authority is the package name plus ".share.provider", so it must match a
     * provider the app declares. Every call overwrites the same file.
     */
    @JvmStatic
    fun shareView(
            activity: Activity,
            marginBetweenViews: Int,
            vararg views: View
    ) {
        val bitmaps = arrayListOf<Bitmap>()
        for (view in views) {
            // ListViews go through captureListView, so rows scrolled off screen are included.
            if (view is ListView) {
                bitmaps.add(captureListView(view))
                continue
            }

            val h = view.height
            // Bitmap width is the view's left offset plus its width; for example, left 16 and
            // width 300 give a 316 px wide bitmap.
            val bitmap = Bitmap.createBitmap(view.left + view.width, h, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            val bgDrawable = view.background
            // The background, or white when there is none, is painted before the view so that
            // transparent pixels get a fill.
            if (bgDrawable != null) {
                bgDrawable.draw(c);
            } else {
                c.drawColor(Color.WHITE);
            }
            view.draw(c);
            bitmaps.add(bitmap);
        }
        val bitmap = combineImagesIntoOne(bitmaps, marginBetweenViews)
        val cachePath = File(activity.cacheDir, "images")
        try {
            cachePath.mkdirs()
            val stream = FileOutputStream("$cachePath/image.png")
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.close()
        } catch (ex: IOException) {
            ex.message?.let { Log.d(TAG, it) }
        }
        val imagePath = File(cachePath, "image.png")
        val contentUri =
                FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".share.provider",
                        imagePath
                )

        contentUri?.let {

            val shareIntent = Intent()
            if (VERSION.SDK_INT == VERSION_CODES.M) {
                shareIntent.type = "text/plain"
            } else {
                shareIntent.type = "image/*"
            }
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, it)
            activity.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
        }
    }

    @JvmStatic
    fun previewImage(
            activity: Activity,
            base64: String?,
            mimeType: String?,
            provider: String?,
            isExternal: Boolean
    ) {

        val imageAsBytes = Base64.decode(base64, Base64.DEFAULT)
        // decodeByteArray returns null for bytes it cannot decode, and the non-null assertion
        // below would then throw outside the IOException handler.
        val imageAsBitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
        val downloadedImageFileName: String
        val cachePath: File
        if (isExternal) {
            // The millisecond timestamp keeps external file names distinct from one call to the
            // next.
            downloadedImageFileName = "image_${System.currentTimeMillis()}_.png"
            val downloadsFilePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
            ).path + File.separator + "images" + File.separator + downloadedImageFileName

            cachePath = File(downloadsFilePath)
        } else {
            downloadedImageFileName = "image.png"
            cachePath = File(activity.cacheDir, "images" + File.separator + downloadedImageFileName)
        }
        try {
            cachePath.mkdirs()
            val stream = FileOutputStream("$cachePath/$downloadedImageFileName")
            imageAsBitmap!!.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    stream
            )
            stream.close()
        } catch (ex: IOException) {
            ex.message?.let { Log.d(TAG, it) }
        }
        val imagePath = File(cachePath, downloadedImageFileName)
        imagePath?.let {
            viewDocument(
                    activity,
                    it,
                    provider,
                    "image/*"
            )
        }
    }

    /**
     * Width is the widest bitmap, and height is the sum of all heights plus one margin per gap;
     * for example, heights 200 and 300 with margin 20 give 520. Bitmaps are drawn left-aligned on
     * white, each top being the previous top plus the previous height plus the margin (0, then
     * 220). An empty list throws at bitmap[0].
     */
    private fun combineImagesIntoOne(bitmap: ArrayList<Bitmap>, marginBetweenViews: Int): Bitmap? {
        var w = bitmap[0].width
        var h = 0
        for (i in bitmap.indices) {
            // The pairwise comparison of neighbours reduces to the maximum width across all
            // bitmaps.
            if (i < bitmap.size - 1)
                w = maxOf(w, if (bitmap[i]!!.width > bitmap[i + 1]!!.width)
                    bitmap[i]!!.width
                else bitmap[i + 1]!!.width)
            else
                w = maxOf(w, bitmap[i]!!.width)
            h += bitmap[i]!!.height + if (i > 0) marginBetweenViews else 0
        }
        val combined = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combined)
        canvas.drawColor(Color.WHITE);
        var top = 0
        for (i in bitmap.indices) {
            if (i == 0)
                top = 0
            else
                top += bitmap[i - 1]!!.height + marginBetweenViews

            canvas.drawBitmap(bitmap[i]!!, 0f, top.toFloat(), null)
        }
        return combined
    }

    /**
     * Maps a few MIME types to an extension that includes the dot; an empty MIME gives "." and any
     * unlisted type gives "".
     */
    fun getExtensionForMime(mime: String): String {
        var ext = ""
        when (mime) {
            "" -> {
                ext = "."
            }
            "application/msword" -> {
                ext = ".doc"
            }
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                ext = ".docx"
            }
            "image/png" -> {
                ext = ".png"
            }
            "application/vnd.ms-powerpoint" -> {
                ext = ".ppt"
            }
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> {
                ext = ".pptx"
            }
            "application/pdf" -> {
                ext = ".pdf"
            }
            "image/svg+xml" -> {
                ext = ".svg"
            }
        }
        return ext
    }

    /**
     * From Android 12 (S) on, cancels the job from a coroutine launched in its own scope, which
     * runs at once on the calling thread because the dispatcher is inline; on lower API levels it
     * does nothing.
     */
    fun onCleared() {
        if (VERSION.SDK_INT >= VERSION_CODES.S) scope?.launch {
            job.cancel()
        }
    }


    // Downloads the file, caches it and opens it on the main thread; always returns null
    suspend fun getFileFromUrl(activity: FragmentActivity?, name: String?, mime: String?, url: String?, provider: String?): File? {
        // The network read and the file write run on IO, and only the viewer launch switches to
        // Main. Activity must be non-null, and mime must be non-null when name is empty, or the
        // non-null assertions throw.
        withContext(Dispatchers.IO) {
            val input = URL(url).openStream();
            val bytes = ExifUtils.getBytes(input)

            // Uses name as given, or "fileName." plus the MIME extension when name is null or
            // empty, and saves to the cache root (folder is null).
            val fileM = saveToCache(activity!!, bytes, null, if (name.isNullOrEmpty()) "fileName." + getExtensionForMime(mime!!) else name)
            if (fileM != null) {
                withContext(Dispatchers.Main) {
                    viewDocument(activity, fileM, provider, mime)
                }
            }
            fileM
        }
        return null
    }

    /**
     * Order of precedence: supplied files come first (one file opens with ACTION_VIEW, several go
     * to viewDocuments); otherwise non-empty Base64 is decoded, saved under name and opened;
     * otherwise the URL is used. With download true, a chooser typed with mime is shown only if a
     * handler resolves, and the unsupported dialog appears if none does. With false, a plain
     * ACTION_VIEW on the URL is started without that check.
     */
    fun viewDocument(activity: FragmentActivity, name: String, mime: String, url: String, base64: String, provider: String, download: Boolean? = false, file: ArrayList<File>? = null) {

        if (file != null) {
            if (file.size == 1) {
                viewDocument(activity, file.get(0), provider, mime)
            } else {
                viewDocuments(activity, file, provider, mime)
            }
            return
        }

        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(base64)) {
            Log.e("viewDocument", "viewDocument: URL and Base64 both can't be empty" )
            return
        }

        if (TextUtils.isEmpty(base64)) {
            if (download == true) {
                val webpage: Uri? = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(webpage, mime)

                if (intent.resolveActivity(activity.packageManager) != null) {
                    val intentChooser = Intent.createChooser(intent, "Choose an app")
                    intentChooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    activity.startActivity(intentChooser)
                } else {
                    showUnsupportedFileDialog(activity, mime)
                }

            } else {
                val webpage: Uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                activity.startActivity(intent)
            }
        } else {
            val imageAsBytes = Base64.decode(base64, Base64.DEFAULT)
            val fileM = saveToCache(activity, imageAsBytes, null, name)
            if (fileM != null) {
                viewDocument(activity, fileM, provider, mime)
            }
        }
    }

    /**
     * Returns early for a finishing or destroyed activity so that no dialog is shown on a window
     * that is going away. The label comes from the first substring that matches, checked in the
     * order pdf, excel, powerpoint, word: "application/vnd.ms-powerpoint" gives "Powerpoint", a
     * .docx MIME gives "Microsoft Word", and a .pptx MIME matches none, leaving the label empty.
     */
    private fun showUnsupportedFileDialog(activity: Activity, type: String) {
        if (activity.isFinishing || activity.isDestroyed) return

        var fileType = ""

        if(type.lowercase().contains("pdf")) {
            fileType = "Pdf"
        } else if(type.lowercase().contains("excel")) {
            fileType = "MS Excel"
        } else if(type.lowercase().contains("powerpoint")) {
            fileType = "Powerpoint"
        } else if(type.lowercase().contains("word")) {
            fileType = "Microsoft Word"
        }

        AlertDialog.Builder(activity)
                .setTitle(activity?.getString(R.string.lbl_alert))
                .setMessage(activity?.getString(R.string.unsupported_file, fileType))
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    /**
     * Starts ACTION_VIEW with the content URI as both data and EXTRA_STREAM, typed with mimeType,
     * and grants read permission so the receiving app can open the URI. authority must be
     * non-null. UnsupportedOperationException shows the unsupported-type dialog, and any other
     * exception, such as no matching activity, shows the generic error alert.
     */
    private fun viewDocument(context: Activity, file: File, authority: String?, mimeType: String?) {
        FileProvider.getUriForFile(context, authority!!, file)?.also {

            val shareIntent = Intent()
            shareIntent.type = mimeType
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            shareIntent.action = Intent.ACTION_VIEW
            shareIntent.putExtra(Intent.EXTRA_STREAM, it)
            shareIntent.setDataAndType(it, mimeType)

            try {
                context.startActivity(shareIntent)
            } catch (e: UnsupportedOperationException) {
                showUnsupportedFileDialog(context, mimeType ?: "")
            } catch (e: Exception) {
                showAlert(context, context.getString(R.string.error_msg))
            }
        }
    }

    /**
     * Plain alert with the shared title and an OK button that only dismisses it.
     */
    private fun showAlert(activity: Activity, msg: String) {
        AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.lbl_alert))
                .setMessage(msg)
                .setPositiveButton(R.string.ok, null)
                .show()
    }


    /**
     * Converts each file to a content URI under provider and sends them together with
     * ACTION_SEND_MULTIPLE, opening the chooser only when some app resolves the intent.
     */
    fun viewDocuments(context: Activity, files: ArrayList<File>, provider: String, mime: String) {
        val uris = arrayListOf<Uri>()
        for (file in files) {
            uris.add(FileProvider.getUriForFile(context, provider, file))
        }
        val shareIntent = Intent()
        shareIntent.action =  Intent.ACTION_SEND_MULTIPLE
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, files)
        shareIntent.type = mime
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        if (shareIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
        } else {
            showUnsupportedFileDialog(context, mime)
        }
    }

    /**
     * Base64 takes precedence over the URL: decoded bytes are saved to the cache under name and
     * shared as a stream, while a URL on its own is shared as text with mime as its type. It
     * returns silently when both are empty.
     */
    fun shareDocument(activity: FragmentActivity, name: String, mime: String, url: String, base64: String, provider: String, download: Boolean? = false) {
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(base64)) {
            return
        }

        if (!TextUtils.isEmpty(base64)) {
            val imageAsBytes = Base64.decode(base64, Base64.DEFAULT)
            val fileM = saveToCache(activity, imageAsBytes, null, name)
            if (fileM != null) {
                shareDocument(activity, fileM, provider, mime)
            }
        } else if (!TextUtils.isEmpty(url)) {
            shareText(activity, url, mime);
        }
    }

    /**
     * Shares one file as a content URI in both data and EXTRA_STREAM with read permission granted,
     * and shows the unsupported dialog when no app resolves the intent.
     */
    fun shareDocument(context: Activity, file: File, provider: String, mime: String) {
        FileProvider.getUriForFile(context, provider, file)?.also {

            val shareIntent = Intent()
            shareIntent.type = mime
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            shareIntent.putExtra(Intent.EXTRA_STREAM, it)
            shareIntent.setDataAndType(it, mime)

            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
            } else {
                showUnsupportedFileDialog(context, mime)
            }
        }
    }

    /**
     * Sends the text as EXTRA_TEXT, declaring mimeType as the intent type.
     */
    private fun shareText(context: Activity, text: String?, mimeType: String) {
        val shareIntent = Intent()
        shareIntent.type = mimeType
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        if (shareIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
        } else {
            showUnsupportedFileDialog(context, mimeType)
        }
    }

    /**
     * Writes the bytes to cacheDir/fileName, or to cacheDir/folder/fileName, replacing any
     * existing file; the folder itself is not created. It returns null when the resolved path
     * falls outside the cache directory (for example, fileName "../x") or when writing fails.
     */
    fun saveToCache(context: Context, inputStream: ByteArray?, folder: String?, fileName: String): File? {

        try {
            val dir = File(
                    context.cacheDir,
                    if (TextUtils.isEmpty(folder)) fileName
                    else folder + File.separator + fileName
            )
            // Canonicalization can throw IOException, which the outer catch turns into null.
            if (!isInsideDirectory(context.cacheDir, dir)) {
                return null
            }
            var stream: OutputStream? = null

            try {
                stream = FileOutputStream(dir)
                stream.write(inputStream)
                stream.flush()
                stream.close()
                return dir
            } catch (e: Exception) {
                stream?.close()
            }
        } catch (e: IOException) {
            return null
        }
        return null
    }

    /**
     * Canonical paths resolve ".." and symlinks before the comparison, and the trailing separator
     * stops a sibling such as "cache2" from matching "cache". A file equal to base returns false;
     * for example, base /x/cache with /x/cache/a.pdf gives true, and with /x/cache2/a gives false.
     */
    private fun isInsideDirectory(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }
}
