/*
 * Wraps SQLite database md_book at version 1: a new file gets an empty flower table, and
 * getAllItms copies name and text of each row into Sh_Flower objects. open must run before
 * getAllItms, because db stays null until then.
 */
package ir.norrera.extera;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

// md_book; Splash copies assets/md_book, of the same user_version, over a new one
public class DBAdapter extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public DBAdapter(Context context) {
        super(context, "md_book", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE flower (_id INTEGER PRIMARY KEY, name TEXT, text TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    public List<Sh_Flower> getAllItms(String table) {
        List<Sh_Flower> items = new ArrayList<>();
        // Asking for just name and text makes column 0 name and column 1 text for the getString
        // calls below, so any table passed needs both columns or query throws.
        Cursor cursor = db.query(table, new String[] {"name", "text"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Sh_Flower flower = new Sh_Flower();
            flower.name = cursor.getString(0);
            flower.text = cursor.getString(1);
            items.add(flower);
        }
        cursor.close();
        return items;
    }
}
