/*
 * Exercises Main4Activity from launch: fitting a background, adding a photo or a decor, editing
 * them, validating and exporting. Each test starts from withBackground or launch, taps buttons and
 * dialog choices, and inspects the shown poster bitmap and the sizes and offsets held in
 * ListeBitmaps. The expected sizes follow from fitting into the 1038x778 box, from zoom steps of
 * 20, and from steps of 10 for moving and fading.
 */
package soldazo.apps.beststatusdesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;

/** The poster editor's jobs, from the app's start. */
public class PosterTest extends AppTest {
    /**
     * The colour of the first poster background, used to tell background pixels from photo or
     * decor pixels.
     */
    static final int ARP_1 = Color.rgb(30, 90, 160);

    /** Starts the app and picks the first poster background, 400x300, fitted to 1038x778. */
    static Activity withBackground() throws Exception {
        // The launcher opens the background dialog at once, so its first choice can be tapped
        // without pressing a button.
        Activity activity = launch();
        choose(dialog(activity, "fragment_add_background"), R.id.bg_layout, 0);
        return activity;
    }

    /** Lists a theme's two decors and adds the second: a 200x120 diamond, fitted to 519x311 at (5,5). */
    static void addDecor(Activity activity, int theme) {
        // button9 opens the decor dialog, and choosing a theme in its spinner refills the list;
        // that is why the looper is idled before counting.
        click(activity, R.id.button9);
        DialogFragment decors = dialog(activity, "fragment_add_decor");
        ((Spinner) decors.getView().findViewById(R.id.spinner)).setSelection(theme);
        idle();
        assertEquals(2, ((ViewGroup) decors.getView().findViewById(R.id.decors_layout)).getChildCount());
        // Tapping the second decor adds it to the poster and closes the dialog.
        choose(decors, R.id.decors_layout, 1);
    }

    @Test
    public void choosingAPosterBackgroundFitsItIntoTheBox() throws Exception {
        Activity activity = launch();
        DialogFragment dialog = dialog(activity, "fragment_add_background");
        // The second background is fitted to 600x900, and its centre pixel shows its green. The
        // dialog is dismissed, and the text, decor and photo buttons turn on.
        choose(dialog, R.id.bg_layout, 1);
        Bitmap poster = poster();
        assertEquals(600, poster.getWidth());
        assertEquals(900, poster.getHeight());
        assertEquals(Color.rgb(40, 130, 70), poster.getPixel(300, 450));
        assertFalse(dialog.isAdded());
        assertTrue(enabled(activity, R.id.button8) && enabled(activity, R.id.button9) && enabled(activity, R.id.b_add_user_photo));
    }

    @Test
    public void galleryBackgroundIsFittedToEightyPercentOf1020() throws Exception {
        Activity activity = launch();
        dialog(activity, "fragment_add_background").getView().findViewById(R.id.buttonGallery).performClick();
        // A 200x100 red picture comes back from the gallery. 80% of 1020 gives a width of 816, and
        // the 2:1 ratio gives a height of 408.
        pick(activity, 200, 100, Color.RED);
        assertEquals(816, poster().getWidth());
        assertEquals(408, poster().getHeight());
        assertEquals(Color.RED, poster().getPixel(400, 200));
        assertTrue(enabled(activity, R.id.button9));
    }

    @Test
    public void userPhotoTakesHalfTheBackgroundAtItsPlace() throws Exception {
        Activity activity = withBackground();
        // The photo edit button stays off until a photo exists.
        assertFalse(enabled(activity, R.id.b_photo_user_edit));
        click(activity, R.id.b_add_user_photo);
        pick(activity, 100, 100, Color.YELLOW);
        // A square photo is fitted to half the 1038 width, 519, and drawn from (5,5). It covers 5
        // to 523 on both axes, while (4,4) and (525,525) show the background.
        assertEquals(519, ListeBitmaps.get_width_user());
        assertEquals(Color.YELLOW, poster().getPixel(5, 5));
        assertEquals(Color.YELLOW, poster().getPixel(523, 523));
        assertEquals(ARP_1, poster().getPixel(525, 525));
        assertEquals(ARP_1, poster().getPixel(4, 4));
        assertTrue(enabled(activity, R.id.b_photo_user_edit));
    }

    @Test
    public void decorOfTheChosenThemeIsAddedToThePoster() throws Exception {
        Activity activity = withBackground();
        // Theme 4's second decor is 200x120 and is fitted to 519x311. Its centre (100,60) scales
        // to (259,155), which lands at (264,160) on the poster.
        addDecor(activity, 4);
        assertNull(dialog(activity, "fragment_add_decor"));
        assertEquals(519, ListeBitmaps.get_width_decor());
        assertEquals(311, ListeBitmaps.get_height_decor());
        int diamond = ListeBitmaps.get_decor_selected().getPixel(100, 60);
        assertNotEquals(ARP_1, diamond);
        assertEquals(diamond, poster().getPixel(5 + 259, 5 + 155));
        // (8,8) lies inside the decor's box but shows the background, so the decor's see-through
        // pixels let the background through.
        assertEquals(ARP_1, poster().getPixel(8, 8));
        assertTrue(enabled(activity, R.id.b_decor_edit));
        click(activity, R.id.button9);
        View decors = dialog(activity, "fragment_add_decor").getView();
        Spinner themes = decors.findViewById(R.id.spinner);
        // Theme 1 lists two decors and theme 0 lists none, so switching themes clears the list
        // before refilling it.
        themes.setSelection(1);
        idle();
        assertEquals(2, ((ViewGroup) decors.findViewById(R.id.decors_layout)).getChildCount());
        themes.setSelection(0);
        idle();
        assertEquals(0, ((ViewGroup) decors.findViewById(R.id.decors_layout)).getChildCount());
    }

    @Test
    public void editingThePhotoZoomsMovesAndFadesIt() throws Exception {
        Activity activity = withBackground();
        click(activity, R.id.b_add_user_photo);
        pick(activity, 100, 100, Color.YELLOW);
        click(activity, R.id.b_photo_user_edit);
        // Tapping edit marks the photo as the element being edited and colours its button with
        // tcolor8; zoom, move and fade then act on the photo.
        assertEquals(activity.getColor(R.color.tcolor8), ((Button) activity.findViewById(R.id.b_photo_user_edit)).getCurrentTextColor());
        // One zoom adds 20, so 519 becomes 539 and the photo now reaches x 543.
        click(activity, R.id.zoom_up);
        assertEquals(539, ListeBitmaps.get_width_user());
        assertEquals(Color.YELLOW, poster().getPixel(543, 543));
        click(activity, R.id.zoom_down);
        assertEquals(519, ListeBitmaps.get_width_user());
        click(activity, R.id.go_right);
        click(activity, R.id.go_bottom);
        // Moves go by 10: right and down take the photo from (5,5) to (15,15), which uncovers
        // (10,10).
        assertEquals(15, ListeBitmaps.get_px_user());
        assertEquals(ARP_1, poster().getPixel(10, 10));
        assertEquals(Color.YELLOW, poster().getPixel(533, 533));
        click(activity, R.id.go_left);
        click(activity, R.id.go_top);
        assertEquals(5, ListeBitmaps.get_py_user());
        // Fading steps the alpha by 10, from 255 to 245; the faded yellow over blue still has a
        // red channel above 200.
        click(activity, R.id.color_down);
        assertEquals(245, ListeBitmaps.get_alpha_user());
        int faded = poster().getPixel(100, 100);
        assertTrue(faded != Color.YELLOW && faded != ARP_1 && Color.red(faded) > 200);
        click(activity, R.id.b_add_user_photo);
        // Picking a new photo keeps the current alpha, so the same faded pixel comes back.
        pick(activity, 100, 100, Color.YELLOW);
        assertEquals(faded, poster().getPixel(100, 100));
        click(activity, R.id.color_up);
        assertEquals(Color.YELLOW, poster().getPixel(100, 100));
    }

    @Test
    public void validatingMakesTheComposedPosterTheBackground() throws Exception {
        Activity activity = withBackground();
        addDecor(activity, 1);
        Bitmap composed = poster();
        // Validating copies the composed poster into the background slot, so later moves draw over
        // a picture that already contains the decor.
        click(activity, R.id.button_validate);
        assertTrue(ListeBitmaps.get_bitmap_poster_background().sameAs(composed));
        click(activity, R.id.go_right);
        // After a move, the old decor stays painted at (10,160), a point that showed the decor
        // rather than the background before validating.
        assertEquals(composed.getPixel(10, 160), poster().getPixel(10, 160));
        assertNotEquals(ARP_1, poster().getPixel(10, 160));
    }

    @Test
    public void exportWritesThePosterAndMain6ActivityShowsIt() throws Exception {
        Activity activity = withBackground();
        addDecor(activity, 1);
        // Export writes the poster to bitmap.png in the files directory, finishes the editor and
        // starts the export screen with that name in its extra.
        click(activity, R.id.button_export_photo);
        Bitmap written = BitmapFactory.decodeStream(new FileInputStream(new File(activity.getFilesDir(), "bitmap.png")));
        assertTrue(written.sameAs(Main4Activity.bitmap_result));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("bitmap.png", next.getStringExtra("bitmap_poster"));
        Activity export = start(next);
        ImageView shown = export.findViewById(R.id.imageView_export);
        // The viewer decodes the same file, so its bitmap matches pixel for pixel.
        assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(written));
    }
}
