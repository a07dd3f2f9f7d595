package ae.gov.telvetro.mdubai.appbase.database.roomdatabase;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Stores a list of strings in one TEXT column as a JSON array. A null list is stored as NULL and
 * read back as null.
 */
public class ArrayListConverter {

    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        if (value == null) {
            return null;
        }
        return new Gson().fromJson(value, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<String> list) {
        if (list == null) {
            return null;
        }
        return new Gson().toJson(list);
    }
}
