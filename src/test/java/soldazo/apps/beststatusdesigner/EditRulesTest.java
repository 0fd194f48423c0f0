/*
 * Drives Main4Activity's zoom, move and fade buttons past their limits, on a decor or a photo over
 * the 1038x778 background. It also checks the scaling helper that sizes pictures for the poster.
 */
package soldazo.apps.beststatusdesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;

/** The limits that zooming, moving and fading keep to, and the fitting they rest on. */
public class EditRulesTest extends AppTest {

    /**
     * Repeats a click; each click already idles the main looper, so every step is applied before
     * the next one.
     */
    static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            click(activity, id);
        }
    }

    @Test
    public void zoomStopsAtTheBackgroundSizeAndATenthOfIt() throws Exception {
        Activity activity = PosterTest.withBackground();
        PosterTest.addDecor(activity, 1);
        // The decor starts 519 wide and grows 20 per click, so 25 clicks reach 1019. One more
        // would pass the 1038 background, so the width stays at 1019.
        click(activity, R.id.zoom_up, 30);
        assertEquals(1019, ListeBitmaps.get_width_decor());
        assertTrue(ListeBitmaps.get_height_decor() <= 778);
        // Shrinking stops before a step of 20 would take the width below 103 or the height below
        // 77, a tenth of the background rounded down.
        click(activity, R.id.zoom_down, 60);
        int w = ListeBitmaps.get_width_decor(), h = ListeBitmaps.get_height_decor();
        assertTrue(w >= 103 && h >= 77);
        assertTrue(w - 20 < 103 || h - 20 < 77);
    }

    @Test
    public void movesStopAtTheBackgroundEdges() throws Exception {
        Activity activity = PosterTest.withBackground();
        PosterTest.addDecor(activity, 1);
        // Moves go by 10 from the starting point (5,5), so the first click would go negative and
        // is held at 0.
        click(activity, R.id.go_left, 2);
        click(activity, R.id.go_top, 2);
        assertEquals(0, ListeBitmaps.get_px_decor());
        assertEquals(0, ListeBitmaps.get_py_decor());
        click(activity, R.id.go_right, 60);
        click(activity, R.id.go_bottom, 60);
        // The far limit is the background size minus the decor's 519x311, so the decor's right and
        // bottom sides end on the background's edges.
        assertEquals(1038 - 519, ListeBitmaps.get_px_decor());
        assertEquals(778 - 311, ListeBitmaps.get_py_decor());
    }

    @Test
    public void photoZoomedPastTheEdgeOrOverASmallerBackgroundIsClipped() throws Exception {
        Activity activity = PosterTest.withBackground();
        click(activity, R.id.b_add_user_photo);
        pick(activity, 100, 100, Color.YELLOW);
        // The 519-wide photo is pushed to the right edge, and one zoom then makes it 539 wide, 20
        // past the background. The poster stays 1038 wide, with the photo in its last column, x
        // 1037.
        click(activity, R.id.go_right, 60);
        click(activity, R.id.zoom_up);
        assertEquals(539, ListeBitmaps.get_width_user());
        assertEquals(1038, poster().getWidth());
        assertEquals(Color.YELLOW, poster().getPixel(1037, 100));
        click(activity, R.id.button5);
        // The third background is fitted to 519 high, no taller than the photo, and the photo is
        // cut to the new bounds rather than enlarging the poster.
        choose(dialog(activity, "fragment_add_background"), R.id.bg_layout, 2);
        assertEquals(519, poster().getHeight());
        assertEquals(Color.YELLOW, poster().getPixel(1037, 518));
    }

    @Test
    public void transparencyStaysWithinOneAnd255AndFadesOnlyThePhoto() throws Exception {
        Activity activity = PosterTest.withBackground();
        // With no photo yet, fading leaves the alpha at 255.
        click(activity, R.id.color_down);
        assertEquals(255, ListeBitmaps.get_alpha_user());
        click(activity, R.id.b_add_user_photo);
        pick(activity, 100, 100, Color.YELLOW);
        click(activity, R.id.color_up);
        assertEquals(255, ListeBitmaps.get_alpha_user());
        // Thirty steps of 10 down from 255 end at the floor of 1, not below it.
        click(activity, R.id.color_down, 30);
        assertEquals(1, ListeBitmaps.get_alpha_user());
    }

    @Test
    public void scaleBitmapFitsTheLongerSideToTheBox() {
        // The wide picture's longer side becomes 50% of the 1038 box width, 519. Its height keeps
        // the ratio: 300*519/1000 = 155.7, kept as 155.
        Bitmap wide = Main4Activity.scaleBitmap(picture(1000, 300, Color.RED), 1038, 900, 50);
        assertEquals(519, wide.getWidth());
        assertEquals(155, wide.getHeight());
        // Here the height is the longer side, so it becomes 50% of 900, which is 450. The width
        // becomes 300*450/1000 = 135, and (67,225) is the middle pixel.
        Bitmap tall = Main4Activity.scaleBitmap(picture(300, 1000, Color.RED), 1038, 900, 50);
        assertEquals(135, tall.getWidth());
        assertEquals(450, tall.getHeight());
        assertEquals(Color.RED, tall.getPixel(67, 225));
    }
}
