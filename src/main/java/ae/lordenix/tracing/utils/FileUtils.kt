/*
 * Reads, writes and checks plain text files in the app's private internal storage by file name.
 * The read and write methods are synchronized on the same object, so through these helpers a read
 * never overlaps a write. Failures are logged, not thrown.
 */
package ae.lordenix.tracing.utils

import android.content.Context
import android.util.Log

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

object FileUtils {
    @Synchronized
    @JvmStatic
    fun writeToFile(context: Context, data: String?, fileName: String?) {
        try {
            val outputStreamWriter =
                OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE))
            outputStreamWriter.write(data)
            outputStreamWriter.close()
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }
    }

    @Synchronized
    @JvmStatic
    fun readFromFile(context: Context, fileName: String?): String {
        var ret = ""
        try {
            val inputStream: InputStream? = context.openFileInput(fileName)
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String? = ""
                val stringBuilder = StringBuilder()
                // readLine strips line terminators, so multi-line text comes back joined: "a\nb"
                // is returned as "ab".
                while (bufferedReader.readLine().also {
                        receiveString = it
                    } != null) {
                    stringBuilder.append(receiveString)
                }
                inputStream.close()
                ret = stringBuilder.toString()
            }
        } catch (e: FileNotFoundException) {
            Log.e("login activity", "File not found: $e")
        } catch (e: IOException) {
            Log.e("login activity", "Can not read file: $e")
        }
        // Stays empty when the file is missing or unreadable, so those cases look the same as an
        // empty file.
        return ret
    }

    @JvmStatic
    fun isFileExist(context: Context, fileName: String?): Boolean {
        // getFileStreamPath resolves the name inside the same private files directory that the
        // read and write methods use.
        val path: File? = context.getFileStreamPath(fileName)
        return path != null && path.exists()
    }
}
