/*
 * Holds the poster's editing state in static fields shared across the app: the chosen images,
 * their sizes and positions, the title and text strings with their colors and sizes, and a
 * typeface. Each poster bitmap setter also records that bitmap's width and height, so the matching
 * getters follow the last bitmap set. The bitmap passed must not be null, because its size is read
 * at once. reload clears the poster bitmaps and moves the user, decor and letter positions back to
 * 5, 5.
 */
package soldazo.apps.beststatusdesigner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

public class ListeBitmaps {
    private static String title_poster="";
    private static String text_poster="";
    /**
     * Dimensions start at 0 and change only through the bitmap setters or the set_length methods.
     */
    private static int width_bg,height_bg,width_user,height_user,width_decor,height_decor,width_letter,height_letter,
            width_bg_letter,height_bg_letter;
    /**
     * Starts at 255 and changes only through set_alpha_user.
     */
    private static int alpha_user = 255;
    private static int px_user,py_user,px_decor,py_decor,px_letter,py_letter;
    /**
     * Color.rgb packs full alpha with the three components, so the default title color is an
     * opaque near-black.
     */
    private static int title_poster_color = Color.rgb(1,1,1);
    private static int text_poster_color = Color.WHITE;

    /**
     * bitmap_selected and decor_selected have no paired size fields, so their setters store the
     * reference and nothing else.
     */
    private static Bitmap bitmap_selected,bitmap_poster_user,bitmap_poster_decor,decor_selected,letter_validated,
            bitmap_poster_background,bitmap_poster_letter,bitmap_bg_letter;

    /**
     * Null until set_text_Typeface runs; reload does not clear it.
     */
    private static Typeface textFace;
    private static int title_size = 30,text_size=25;

    public static void set_bitmap_selected(Bitmap b) {  bitmap_selected = b; }
    public static Bitmap get_bitmap_selected() {
        return bitmap_selected;
    }

    public static void set_decor_selected(Bitmap b) {  decor_selected = b; }
    public static Bitmap get_decor_selected() {
        return decor_selected;
    }

    public static void set_bitmap_poster_user(Bitmap b) {
        bitmap_poster_user = b;
        set_length_user(bitmap_poster_user.getWidth(),bitmap_poster_user.getHeight());
    }
    public static void set_bitmap_poster_decor(Bitmap b) {
        bitmap_poster_decor = b;
        set_length_decor(bitmap_poster_decor.getWidth(),bitmap_poster_decor.getHeight());
    }
    public static Bitmap get_bitmap_poster_decor() {
        return bitmap_poster_decor;
    }

    public static Bitmap get_letter_validated() {
        return letter_validated;
    }

    /**
     * letter_validated and bitmap_poster_letter both write width_letter and height_letter, so
     * those getters report whichever of the two was set last.
     */
    public static void set_letter_validated(Bitmap b) {
        ListeBitmaps.letter_validated = b;
        set_length_letter(letter_validated.getWidth(),letter_validated.getHeight());
    }

    public static Bitmap get_bitmap_poster_user() {
        return bitmap_poster_user;
    }
    public static void set_bitmap_poster_background(Bitmap b) {
        bitmap_poster_background = b;
        set_length_bg(bitmap_poster_background.getWidth(),bitmap_poster_background.getHeight());
    }
    public static Bitmap get_bitmap_poster_background() {
        return bitmap_poster_background;
    }
    public static void set_bitmap_poster_letter(Bitmap b) {
        bitmap_poster_letter = b;
        set_length_letter(bitmap_poster_letter.getWidth(),bitmap_poster_letter.getHeight());
    }
    public static Bitmap get_bitmap_letter_background() {
        return bitmap_bg_letter;
    }
    public static void set_bitmap_letter_background(Bitmap b) {
        bitmap_bg_letter = b;
        set_length_bg_letter(bitmap_bg_letter.getWidth(),bitmap_bg_letter.getHeight());
    }
    public static Bitmap get_bitmap_poster_letter() {
        return bitmap_poster_letter;
    }

    public static void set_title_poster(String title) {
        title_poster = title;
    }
    public static String get_title_poster() {
        return title_poster;
    }

    public static void set_text_poster(String texte) {
        text_poster = texte;
    }
    public static String get_text_poster() {
        return text_poster;
    }

    /**
     * Each component should stay within 0 to 255, since Color.rgb shifts them into one packed int
     * without range checks.
     */
    public static void set_title_poster_color(int red,int green,int blue) {
        title_poster_color = Color.rgb(red,green,blue);
    }
    public static int get_title_poster_color() {
        return title_poster_color;
    }

    public static void set_text_poster_color(int red,int green,int blue) {
        text_poster_color = Color.rgb(red,green,blue);
    }
    public static int get_text_poster_color() {
        return text_poster_color;
    }

    public static void set_length_bg(int width,int height) {
        ListeBitmaps.width_bg = width;
        ListeBitmaps.height_bg = height;
    }
    public static int get_width_bg() {
        return width_bg;
    }
    public static int get_height_bg() {
        return height_bg;
    }

    public static void set_length_user(int width,int height) {
        ListeBitmaps.width_user = width;
        ListeBitmaps.height_user = height;
    }
    public static int get_width_user() {
        return width_user;
    }
    public static int get_height_user() {
        return height_user;
    }

    public static void set_length_decor(int width,int height) {
        ListeBitmaps.width_decor = width;
        ListeBitmaps.height_decor = height;
    }
    public static int get_width_decor() {
        return width_decor;
    }
    public static int get_height_decor() {
        return height_decor;
    }

    public static void set_length_letter(int width,int height) {
        ListeBitmaps.width_letter = width;
        ListeBitmaps.height_letter = height;
    }
    public static int get_width_letter() {
        return width_letter;
    }
    public static int get_height_letter() {
        return height_letter;
    }

    public static void set_alpha_user(int alpha) {
        alpha_user = alpha;
    }
    public static int get_alpha_user() {
        return alpha_user;
    }

    public static void set_px_user(int x) {
        px_user = x;
    }
    public static int get_px_user() {
        return px_user;
    }

    public static void set_py_user(int y) {
        py_user = y;
    }
    public static int get_py_user() {
        return py_user;
    }

    public static void set_px_decor(int x) {
        px_decor = x;
    }
    public static int get_px_decor() {
        return px_decor;
    }

    public static void set_py_decor(int y) {
        py_decor = y;
    }
    public static int get_py_decor() {
        return py_decor;
    }

    public static void set_px_letter(int x) {
        px_letter = x;
    }
    public static int get_px_letter() {
        return px_letter;
    }

    public static void set_py_letter(int y) {
        py_letter = y;
    }
    public static int get_py_letter() {
        return py_letter;
    }

    public static void set_title_size(int s) {
        title_size = s;
    }
    public static int get_title_size() {
        return title_size;
    }

    public static void set_text_size(int s) {
        text_size = s;
    }
    public static int get_text_size() {
        return text_size;
    }

    public static void set_length_bg_letter(int width,int height) {
        ListeBitmaps.width_bg_letter = width;
        ListeBitmaps.height_bg_letter = height;
    }
    public static int get_width_bg_letter() {
        return width_bg_letter;
    }
    public static int get_height_bg_letter() {
        return height_bg_letter;
    }

    public static void set_text_Typeface(Typeface text_Typeface) {
        ListeBitmaps.textFace = text_Typeface;
    }
    public static Typeface get_text_Typeface() {
        return textFace;
    }

    /**
     * Clears every bitmap except decor_selected, so their getters return null until they are set
     * again. It then sets each stored x and y to 5. Strings, colors, text sizes, recorded
     * dimensions and the typeface are left as they were.
     */
    public static void reload(){
        bitmap_selected = null;
        letter_validated = null;
        bitmap_poster_user = null;
        bitmap_poster_background = null;
        bitmap_poster_letter  = null;
        bitmap_bg_letter = null;
        bitmap_poster_decor = null;
        set_px_letter(5);
        set_py_letter(5);


        set_px_user(5);
        set_py_user(5);

        set_px_decor(5);
        set_py_decor(5);

    }
}
