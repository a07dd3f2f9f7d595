package ae.gov.telvetro.database.models;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

/**
 * Base of the models kept in a table of the app's SQLite database: the row id ("_id") and the
 * mapping to and from a row. Subclasses read their own columns in map and add them to
 * contentValues.
 */
public abstract class DBModel {

    public static final String ID_COLUMN = "_id";

    private long id = -1;

    public DBModel() {
    }

    public DBModel(Cursor cursor) {
    }

    /**
     * A model made from a server's JSON has no row yet.
     */
    public DBModel(JSONObject object) {
    }

    /**
     * Reads the row id when the cursor has an "_id" column.
     */
    public void map(Cursor cursor) {
        int index = cursor.getColumnIndex(ID_COLUMN);
        if (index >= 0 && !cursor.isNull(index)) {
            id = cursor.getLong(index);
        }
    }

    /**
     * The row's values; the id is left to the database, so an insert gets a new row.
     */
    public ContentValues contentValues() {
        return new ContentValues();
    }

    public long getId() {
        return id;
    }
}
