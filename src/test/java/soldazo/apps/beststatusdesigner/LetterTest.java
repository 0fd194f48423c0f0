/*
 * Goes from the text screen to a fresh poster that carries the typed letter, then checks the
 * letter's placement, zoom and coloured background on Main4Activity. It also checks how
 * Main5Activity stamps a title and a body onto the poster's pixels. The letter's size and bitmap
 * travel through ListeBitmaps, which the tests read directly.
 */
package soldazo.apps.beststatusdesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

/** The letter's way onto the poster, its background, and Main5Activity's stamped texts. */
public class LetterTest extends AppTest {

    /** Types a text on the text screen, validates it, and opens the poster that button12 starts. */
    static Activity letterOnPoster() throws Exception {
        // textScreen goes through a poster with the first background, so the letter's poster
        // reuses that background.
        MainTextActivity text = textScreen();
        View dialog = dialog(text, "fragment_edit_letter").getView();
        ((EditText) dialog.findViewById(R.id.edittextposter)).setText("Salam");
        // Applying the dialog stores "Salam" in ListeBitmaps, and button12 then starts the poster
        // screen that draws the letter as a bitmap.
        dialog.findViewById(R.id.b_applicate_text).performClick();
        idle();
        click(text, R.id.button12);
        return start(shadowOf(text).getNextStartedActivity());
    }

    @Test
    public void validatedLetterIsPlacedOnThePoster() throws Exception {
        Activity activity = letterOnPoster();
        Bitmap letter = ListeBitmaps.get_bitmap_poster_letter();
        assertTrue(letter.getWidth() > 0 && letter.getHeight() > 0);
        // The expected poster is the shared background with the letter drawn at (5,5), built with
        // the same helper the editor uses, so sameAs compares every pixel.
        Bitmap expected = Main4Activity.createSingleImageFromMultipleImages(
                ListeBitmaps.get_bitmap_poster_background(), letter, 5, 5);
        assertTrue(poster().sameAs(expected));
        assertTrue(enabled(activity, R.id.b_letter_edit) && enabled(activity, R.id.letter_bg));
        int width = letter.getWidth();
        // Zoom acts on whichever element's edit button was tapped last; here it grows the letter
        // by 20.
        click(activity, R.id.b_letter_edit);
        click(activity, R.id.zoom_up);
        assertEquals(width + 20, ListeBitmaps.get_width_letter());
    }

    @Test
    public void letterBackgroundIsReplacedNotStacked() throws Exception {
        Activity activity = letterOnPoster();
        // Once a background is chosen, the letter is expected to become a square of its longer
        // side, so that side is measured beforehand.
        int side = Math.max(ListeBitmaps.get_width_letter(), ListeBitmaps.get_height_letter());
        click(activity, R.id.letter_bg);
        DialogFragment dialog = dialog(activity, "fragment_add_background");
        assertEquals(5, ((ViewGroup) dialog.getView().findViewById(R.id.bg_layout)).getChildCount());
        // Five letter backgrounds are offered; the first one paints (5,5), the letter's corner, in
        // its colour.
        choose(dialog, R.id.bg_layout, 0);
        assertEquals(Color.rgb(150, 20, 40), poster().getPixel(5, 5));
        click(activity, R.id.letter_bg);
        // A second choice swaps the colour and keeps the square's size, so backgrounds neither
        // pile up nor enlarge the letter.
        choose(dialog(activity, "fragment_add_background"), R.id.bg_layout, 1);
        assertEquals(Color.rgb(20, 110, 60), poster().getPixel(5, 5));
        assertEquals(side, ListeBitmaps.get_width_letter());
        assertEquals(side, ListeBitmaps.get_height_letter());
        click(activity, R.id.b_letter_edit);
        // Three zooms of 20 grow the square by 60 and the background follows, so (5,5) stays
        // green.
        EditRulesTest.click(activity, R.id.zoom_up, 3);
        assertEquals(side + 60, ListeBitmaps.get_width_letter());
        assertEquals(Color.rgb(20, 110, 60), poster().getPixel(5, 5));
        click(activity, R.id.zoom_down);
        assertEquals(side + 40, ListeBitmaps.get_width_letter());
        assertEquals(Color.rgb(20, 110, 60), poster().getPixel(5, 5));
    }

    /** Opens Main5Activity over the poster and types both texts, which its previews show. */
    static Activity type(Activity poster, String title, String body) throws Exception {
        // Main5Activity is started over the poster directly, since only its text fields and menu
        // are needed.
        Activity texts = start(new Intent(poster, Main5Activity.class));
        ((EditText) texts.findViewById(R.id.editText)).setText(title);
        ((EditText) texts.findViewById(R.id.editText2)).setText(body);
        // The previews mirror each field as it is typed, and this is checked before anything is
        // applied.
        assertEquals(title, ((TextView) texts.findViewById(R.id.textView_title)).getText().toString());
        assertEquals(body, ((TextView) texts.findViewById(R.id.textView_poster)).getText().toString());
        return texts;
    }

    static void apply(Activity texts) {
        // The select menu item applies both texts to the shared poster and finishes the screen.
        shadowOf(texts).clickMenuItem(R.id.action_select);
        assertTrue(texts.isFinishing());
    }

    @Test
    public void titleAndBodyAreStampedAtTheirPlaces() throws Exception {
        Activity poster = PosterTest.withBackground();
        Bitmap origin = poster();
        Activity texts = type(poster, "Title", "Body");
        CheckBox ltr = texts.findViewById(R.id.checkBox3);
        // checkBox3 switches the previews to left-to-right; unchecking it gives right-to-left,
        // which is checked here on the body preview.
        ltr.setChecked(true);
        idle();
        assertEquals(View.TEXT_DIRECTION_LTR, texts.findViewById(R.id.textView_title).getTextDirection());
        ltr.setChecked(false);
        idle();
        assertEquals(View.TEXT_DIRECTION_RTL, texts.findViewById(R.id.textView_poster).getTextDirection());
        apply(texts);

        // Pixels are compared before and after stamping. Every changed pixel must lie at x 390 or
        // more and in rows 100 to 649, with title changes above row 200 and body changes from row
        // 200 down.
        int w = origin.getWidth(), h = origin.getHeight();
        int[] before = new int[w * h], after = new int[w * h];
        origin.getPixels(before, 0, w, 0, 0, w, h);
        poster().getPixels(after, 0, w, 0, 0, w, h);
        boolean title = false, body = false;
        for (int i = 0; i < before.length; i++) {
            if (before[i] != after[i]) {
                int x = i % w, y = i / w;
                assertTrue(x >= 390 && y >= 100 && y < 650);
                title |= y < 200;
                body |= y >= 200;
            }
        }
        assertTrue(title && body);

        // Two empty texts must leave the poster identical to the original.
        apply(type(poster, "", ""));
        assertTrue(poster().sameAs(origin));
    }
}
