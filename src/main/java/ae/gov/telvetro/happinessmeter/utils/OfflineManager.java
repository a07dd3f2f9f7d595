package ae.gov.telvetro.happinessmeter.utils;

import ae.lordenix.tracing.utils.FileUtils;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Requests kept in a private app file until they can be sent: the file holds one JSON array, and
 * each change reads and rewrites it whole. An empty file means nothing is kept.
 */
public class OfflineManager {

	/**
	 * True when the file exists and holds something.
	 */
	public static synchronized boolean canOpenJson(Context context, String fileName) {
		return FileUtils.isFileExist(context, fileName) && !FileUtils.readFromFile(context, fileName).trim().isEmpty();
	}

	/**
	 * The file's JSON, or null when it is empty or not JSON.
	 */
	public static synchronized JsonElement openJson(Context context, String fileName) {
		String text = FileUtils.readFromFile(context, fileName);
		if (text.trim().isEmpty()) {
			return null;
		}
		try {
			return JsonParser.parseString(text);
		} catch (JsonParseException e) {
			return null;
		}
	}

	/**
	 * Adds the JSON to the array in the file (a new array when the file holds none).
	 */
	public static synchronized void appendJson(Context context, String fileName, String jsonString) {
		JsonElement stored = openJson(context, fileName);
		JsonArray array = stored instanceof JsonArray ? (JsonArray) stored : new JsonArray();
		array.add(JsonParser.parseString(jsonString));
		FileUtils.writeToFile(context, array.toString(), fileName);
	}

	/**
	 * Replaces the file's content with the text.
	 */
	public static synchronized void saveJson(Context context, String fileName, String jsonString) {
		FileUtils.writeToFile(context, jsonString, fileName);
	}
}
