package ir.norrera.book8;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import ir.norrera.extera.DBAdapter;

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
        assertEquals(3, main.getListAdapter().getCount());
        assertTrue(main.getListAdapter().getItem(2).toString().startsWith("نرگس\n"));
    }

    @Test
    public void laterRunOpensMainListingFlowerRows() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.getWritableDatabase().execSQL("INSERT INTO flower (name, text) VALUES (?, ?), (?, ?)",
                new Object[] {"Rose", "red", "Tulip", "spring"});
        db.close();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startedMain(splash)).setup().get();
        assertEquals(2, main.getListAdapter().getCount());
        assertEquals("Tulip\nspring", main.getListAdapter().getItem(1));
    }

    private static Intent startedMain(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
