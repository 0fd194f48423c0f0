/*
 * Launches the app and checks that it opens on Main4Activity, with the background dialog showing
 * three choices and the text button off. It then saves screenshots of the window and of the
 * dialog.
 */
package soldazo.apps.beststatusdesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;

import org.junit.Test;

/** The app's start: also the README's way to look at it, through the PNGs it leaves in target/. */
public class StartTest extends AppTest {

    @Test
    public void startsOnThePosterWithTheBackgroundDialogOpen() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof Main4Activity);
        DialogFragment dialog = dialog(activity, "fragment_add_background");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(3, ((android.view.ViewGroup) dialog.getView().findViewById(R.id.bg_layout)).getChildCount());
        assertFalse(enabled(activity, R.id.button8));
        // The dialog has a window of its own, so it needs a second screenshot.
        screenshot(activity.getWindow().getDecorView(), "start");
        screenshot(dialog.getDialog().getWindow().getDecorView(), "start-dialog");
    }
}
