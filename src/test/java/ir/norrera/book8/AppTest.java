/*
 * Robolectric tests that walk the screens: Splash on a first and a later run, MainActivity built
 * from the intent Splash started, Dialog6 filled from extras, and the Dialog8 and Dialog9 web
 * pages. Background work runs by hand through a paused AsyncTask executor and main-looper idling.
 */
package ir.norrera.book8;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ir.norrera.extera.DBAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void firstRunFromLauncherCopiesBundledDatabaseThenOpensMain() {
        // While the executor is paused, Splash's task stays queued, so the progress dialog can be
        // checked first; runAll runs it and idling delivers the result that must dismiss the
        // dialog.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ir.norrera.book8");
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startedMain(splash)).setup().get();
        // Three rows are expected from the bundled database, and checking the third row's name
        // also pins their order.
        assertEquals(3, main.getListAdapter().getCount());
        assertTrue(main.getListAdapter().getItem(2).toString().startsWith("نرگس\n"));
    }

    @Test
    public void laterRunOpensMainListingFlowerRows() {
        // Creating the database here runs onCreate and adds two rows, so Splash finds md_book
        // already present and the test expects no progress dialog.
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.getWritableDatabase().execSQL("INSERT INTO flower (name, text) VALUES (?, ?), (?, ?)",
                new Object[] {"Rose", "red", "Tulip", "spring"});
        db.close();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startedMain(splash)).setup().get();
        assertEquals(2, main.getListAdapter().getCount());
        // Item 1 is the second inserted row, name and text joined by a newline; this relies on the
        // unordered query returning rows in insertion order.
        assertEquals("Tulip\nspring", main.getListAdapter().getItem(1));
    }

    @Test
    public void dialog6ShowsPushMessageAndOpensLink() throws Exception {
        File png = File.createTempFile("push", ".png");
        Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, new FileOutputStream(png));
        Intent push = new Intent().putExtra("s1", "Title").putExtra("s2", "Text")
                .putExtra("s3", "file://" + png).putExtra("s4", "http://a.test/").putExtra("s5", "Open");
        // Extras s6 to s11 become #000006 to #000011; for example i = 9 gives #000009, expected as
        // the title's text colour.
        for (int i = 6; i < 12; i++) {
            push.putExtra("s" + i, String.format("#%06d", i));
        }
        Dialog6 dialog = Robolectric.buildActivity(Dialog6.class, push).setup().get();
        TextView title = dialog.findViewById(R.id.tvpushtitle2);
        TextView text = dialog.findViewById(R.id.tvpushText2);
        TextView open = dialog.findViewById(R.id.btnpush2);
        assertEquals("Title Text Open", title.getText() + " " + text.getText() + " " + open.getText());
        int[] colours = {background(dialog.findViewById(R.id.backk2)), background(title), background(open),
                title.getCurrentTextColor(), text.getCurrentTextColor(), open.getCurrentTextColor()};
        // colours[i] is checked against extra s(i+6): container, title and button backgrounds,
        // then title, text and button text colours.
        for (int i = 0; i < 6; i++) {
            assertEquals(Color.parseColor(String.format("#%06d", i + 6)), colours[i]);
        }
        ImageView image = dialog.findViewById(R.id.tvpushimage2);
        // The image arrives asynchronously, so this polls up to 250 times 20 ms, about five
        // seconds, idling the looper each time.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
        open.performClick();
        Intent view = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://a.test/", view.getAction() + " " + view.getDataString());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void webDialogsShowPagesAndCloseOnlyByControl() {
        // Dialog8 turns @ into < and $ into >, so @b$ and @/b$ become <b> and </b> while % and #
        // pass through unescaped.
        Dialog8 page = Robolectric.buildActivity(Dialog8.class, new Intent().putExtra("s1", "@b$5% #گل@/b$")).setup().get();
        assertEquals("<b>5% #گل</b>", shadowOf((WebView) page.findViewById(R.id.webView19)).getLastLoadDataWithBaseURL().data);
        backStaysCloseFinishes(page);
        Dialog9 address = Robolectric.buildActivity(Dialog9.class, new Intent().putExtra("s1", "http://a.test/")).setup().get();
        assertEquals("http://a.test/", shadowOf((WebView) address.findViewById(R.id.webView19)).getLastLoadedUrl());
        backStaysCloseFinishes(address);
    }

    /**
     * Back press must leave the activity open; only a click on close2 finishes it.
     */
    private static void backStaysCloseFinishes(Activity dialog) {
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.close2).performClick();
        assertTrue(dialog.isFinishing());
    }

    /**
     * Throws ClassCastException unless the background is a plain ColorDrawable.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Returns the intent the activity started after checking it targets MainActivity; it throws if
     * nothing was started.
     */
    private static Intent startedMain(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
