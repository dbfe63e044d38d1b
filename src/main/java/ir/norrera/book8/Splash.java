/*
 * Starts the app: it initialises the ad and push SDKs, then checks whether the local "flower"
 * table has any rows. If the table is empty, a FirstLoad task copies the bundled "md_book" asset
 * into the app's database directory behind a progress dialog that cannot be dismissed, and then
 * opens MainActivity. Otherwise MainActivity opens at once. Either way the splash finishes, so
 * back from MainActivity does not return to it.
 */
package ir.norrera.book8;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import co.ronash.pushe.Pushe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.magnetadservices.sdk.MagnetSDK;

import ir.adad.client.Adad;
import ir.norrera.extera.DBAdapter;
import ir.norrera.extera.Sh_Flower;
import ir.tapsell.sdk.Tapsell;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Adad.initialize(getApplicationContext());
        setContentView(R.layout.activity_splash);

        Pushe.initialize(this,true);
        Tapsell.initialize(getApplicationContext(),"TAPSELL_APP_KEY");
        MagnetSDK.initialize(getApplicationContext());



 // ChkDb runs its query on the main thread before any screen is chosen.
 if(ChkDb()) {
            new FirstLoad().execute();
        }else {
            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    // true when the flower table is empty and the bundled database must be copied
    private boolean ChkDb() {
        DBAdapter db = new DBAdapter(getBaseContext());
        db.open();
        List<Sh_Flower> flowers = db.getAllItms("flower");
        db.close();
        Log.i("booksite.example","result: flowers.size():"+flowers.size());
        // For example, on a fresh install the table has 0 rows, so this returns true and the copy
        // runs.
        if(flowers.size()<=0) {
            return true;
        }else {
            return false;
        }

    }


    class FirstLoad extends AsyncTask<String, String, String> {

        MaterialDialog P_dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner is indeterminate and cannot be cancelled, so the user waits until
            // onPostExecute dismisses it.
            P_dialog = new MaterialDialog.Builder(Splash.this)
                    .title("بارگزاری پایگاه داده")
                    .content(  "لطفا صبر کنید")
                    .cancelable(false)
                    .progress(true, 0)
                    .show();
            Log.i("booksite.example","shorue copy");
        }


        protected String doInBackground(String... args) {

            Log.i("booksite.example","dar hal copy");
            try {
                // The parent of md_book's database path is the app's databases folder, so the copy
                // is written where the database file is expected.
                String DB_PATH = getDatabasePath("md_book").getParent();

                InputStream myInput = getAssets().open("md_book");


                // Create the empty database
                OutputStream myOutput = new FileOutputStream(DB_PATH + "/md_book");

                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                //Close the streams
                myInput.close();
                myOutput.close();


            } catch (IOException e) {
                e.printStackTrace();

            }

            return null;

        }

        /**
         * Runs on the UI thread after the copy, which is why it can dismiss the dialog and start
         * an activity.
         */
        protected void onPostExecute(String finish) {
            // dismiss the dialog after copying the database

            P_dialog.dismiss();
            Log.i("booksite.example","finish");
            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            startActivity(intent);
            finish();

        }

    }
}
