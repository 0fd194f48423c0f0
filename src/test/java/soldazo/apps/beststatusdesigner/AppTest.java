package soldazo.apps.beststatusdesigner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

/** Starts the app as Android does and plays the host's part: the main looper and the picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTest.PickedPicture.class)
public abstract class AppTest {

    /** The system's media store, handing back the picture that the picker chose. */
    @Implements(MediaStore.Images.Media.class)
    public static class PickedPicture {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws Exception {
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    @Before
    public void freshPoster() {
        ListeBitmaps.reload();
        ListeBitmaps.set_alpha_user(255);
        ListeBitmaps.set_text_poster("");
        ListeBitmaps.set_text_size(25);
        ListeBitmaps.set_text_Typeface(null);
    }

    /** The launcher activity that the manifest names, started through its launch intent. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Starts the activity that an intent of the app names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return activity;
    }

    /** The poster with its first background, then its text screen, from the text button. */
    static MainTextActivity textScreen() throws Exception {
        Activity poster = PosterTest.withBackground();
        click(poster, R.id.button8);
        return start(shadowOf(poster).getNextStartedActivity());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the child at index i of the dialog's list of choices. */
    static void choose(DialogFragment dialog, int listId, int i) {
        ((ViewGroup) dialog.getView().findViewById(listId)).getChildAt(i).performClick();
        idle();
    }

    /** A solid picture of the given size, as a picker hands it back for the pending chooser. */
    static void pick(Activity activity, int width, int height, int color) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(width, height, color).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picked/" + width + "x" + height);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** What Main4Activity shows. */
    static Bitmap poster() {
        return ((BitmapDrawable) Main4Activity.imageView_result.getDrawable()).getBitmap();
    }

    static Bitmap picture(int width, int height, int color) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Writes what a person would see of the view to target/NAME.png. */
    static void screenshot(View view, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static boolean enabled(Activity activity, int id) {
        return ((Button) activity.findViewById(id)).isEnabled();
    }
}
