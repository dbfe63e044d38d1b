/*
 * Reads every row of table flower through DBAdapter, joins each name and text with a newline,
 * closes the database, then shows the strings in a one-line-per-item list.
 */
package ir.norrera.book8;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import ir.norrera.extera.DBAdapter;
import ir.norrera.extera.Sh_Flower;

import java.util.ArrayList;
import java.util.List;

// the main screen: every flower, one row each with its name and its text
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DBAdapter db = new DBAdapter(this);
        db.open();
        List<String> rows = new ArrayList<>();
        for (Sh_Flower flower : db.getAllItms("flower")) {
            rows.add(flower.name + "\n" + flower.text);
        }
        // Closing before the adapter is set works because rows holds plain strings, not a live
        // cursor.
        db.close();
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
