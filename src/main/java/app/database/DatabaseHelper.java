/*
 * Manages a SQLite file of ten tables, each holding an integer id and one long text column, used
 * as simple value stores. saveBus inserts into bus, and clearTable and clearAdmin delete every row
 * of a table. getLastValue and getAdminValue read the text of the row with the highest id. Opening
 * a database file that does not exist runs onCreate, which builds the schema at version 1.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = null;

    public DatabaseHelper(Context context) {
        // Version 1 is recorded in the file, and a higher number passed here would make
        // SQLiteOpenHelper call onUpgrade.
        super(context, "androidsqlite.db", null, 1);
        Log.d(TAG, "Created");
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

        database.execSQL("CREATE TABLE login ( id INTEGER PRIMARY KEY, login1 LONGTEXT)");
        database.execSQL("CREATE TABLE busdetails ( id INTEGER PRIMARY KEY, value1 LONGTEXT)");
        database.execSQL("CREATE TABLE locationdetails ( id INTEGER PRIMARY KEY, value1 LONGTEXT)");
        database.execSQL("CREATE TABLE usersdetails ( id INTEGER PRIMARY KEY, value1 LONGTEXT)");
        database.execSQL("CREATE TABLE admin ( id INTEGER PRIMARY KEY, admin1 LONGTEXT)");
        database.execSQL("CREATE TABLE login2 ( id INTEGER PRIMARY KEY, login2 LONGTEXT)");
        database.execSQL("CREATE TABLE bus ( id INTEGER PRIMARY KEY, value1 LONGTEXT)");
        database.execSQL("CREATE TABLE route ( id INTEGER PRIMARY KEY, value1 LONGTEXT)");
        database.execSQL("CREATE TABLE meterone ( id INTEGER PRIMARY KEY, value1 LONGTEXT)");
        database.execSQL("CREATE TABLE metertwo ( id INTEGER PRIMARY KEY, value1 LONGTEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS animals");
        onCreate(database);
        database.close();
    }

    public void saveBus(HashMap<String, String> row) {
        SQLiteDatabase db = getWritableDatabase();
        // A missing "value1" key stores null. The id is left out, so SQLite assigns the INTEGER
        // PRIMARY KEY, usually one above the current largest, and the newest row is what
        // getLastValue reads.
        ContentValues fields = new ContentValues();
        fields.put("value1", row.get("value1"));
        db.insert("bus", null, fields);
        db.close();
    }

    public void clearTable(String tableName) {
        // The name is joined straight into the SQL, so it must be one of the table names created
        // in onCreate.
        getWritableDatabase().execSQL("DELETE FROM  " + tableName);
    }
    public void clearAdmin() {
        getWritableDatabase().execSQL("DELETE FROM  admin");
    }
    public String getLastValue(String tableName) {
        // The descending order with limit 1 yields at most one row, so the loop below runs at most
        // once. Column 1 is the text column after id, and the result is null when the table is
        // empty.
        String selectQuery = "SELECT  * FROM " + tableName + " order by id desc limit 1";
        String value = null;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        System.gc();
        return value;
    }

    public String getAdminValue() {
        // Same lookup as getLastValue, fixed to the admin table, where column 1 is admin1.
        String selectQuery = "SELECT  * FROM admin order by id desc limit 1";
        String value = null;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        System.gc();
        return value;
    }
}
