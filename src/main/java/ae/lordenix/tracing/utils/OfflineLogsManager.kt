/*
 * Keeps a JSON array of log entries in a private file and changes it by rewriting the whole file.
 * Each change reads the array through readFileLogs, edits it in memory and writes it back through
 * FileUtils. The editing methods are synchronized on this object, so appends and removals from
 * this process do not overwrite each other's updates. saveLogsOffline turns a trace into JSON with
 * Gson and appends it to FILE_NAME, and removePublishedLogs later drops entries that have been
 * sent.
 */
package ae.lordenix.tracing.utils

import ae.lordenix.tracing.SDLoggerTrace

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

object OfflineLogsManager {
    const val FILE_NAME = "dsg_trace_logs.txt"
    fun saveJson(context: Context, fileName: String, jsonString: String) {
        FileUtils.writeToFile(context, jsonString, fileName)
    }

    @Synchronized
    fun removePublishedLogs(context: Context, fileName: String, jsonLogs: String) {
        val parser = JsonParser()
        val storedLogs: JsonArray = readFileLogs(context, fileName)
        val publishedLogs = parser.parse(jsonLogs)
        // JsonArray.remove drops the first stored element that is equal to x by content. Two
        // identical published entries therefore remove two stored copies, and entries that are not
        // found are ignored.
        for (x in publishedLogs as JsonArray) {
            storedLogs.remove(x)
        }
        FileUtils.writeToFile(context, storedLogs.toString(), fileName)
    }

    @Synchronized
    fun readFileLogs(context: Context, fileName: String?): JsonArray {
        val parser = JsonParser()
        var loadedJson: JsonElement? = null
        try {
            loadedJson = parser.parse(FileUtils.readFromFile(context, fileName))
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
        // Unparseable content leaves loadedJson null and becomes a new empty array, so callers
        // always get an array they can change.
        return if (loadedJson != null && loadedJson !is JsonNull) {
            loadedJson.asJsonArray
        } else {
            JsonArray()
        }
    }

    @Synchronized
    fun appendJson(context: Context, fileName: String, jsonString: String) {
        val parser = JsonParser()
        val storedLogs: JsonArray = readFileLogs(context, fileName)
        val loadedJson = parser.parse(jsonString)
        // jsonString must hold a JSON object; any other JSON kind fails this cast, and nothing is
        // written.
        storedLogs.add(loadedJson as JsonObject)
        FileUtils.writeToFile(context, storedLogs.toString(), fileName)
    }

    fun openJson(context: Context, fileName: String?): JsonElement? {
        val parser = JsonParser()
        var loadedJson: JsonElement? = null
        try {
            loadedJson = parser.parse(FileUtils.readFromFile(context, fileName))
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
        return loadedJson
    }

    fun canOpenJson(context: Context, fileName: String?): Boolean {
        return FileUtils.isFileExist(context, fileName)
    }

    fun saveLogsOffline(context: Context, request: SDLoggerTrace?) {
        val jsonString = Gson().toJson(request)
        appendJson(context, FILE_NAME, jsonString)
    }
}
