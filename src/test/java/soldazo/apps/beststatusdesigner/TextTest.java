/*
 * Reaches MainTextActivity through a poster with a background and checks its letter dialog, font
 * lists, size buttons and colour dialog. Every change must show both in the preview text view and
 * in ListeBitmaps, which later screens read.
 */
package soldazo.apps.beststatusdesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.DialogFragment;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

/** The text screen's jobs, reached from the poster's text button. */
public class TextTest extends AppTest {

    static TextView text(MainTextActivity activity) {
        // The preview text view that each setting is expected to update.
        return activity.findViewById(R.id.textView_poster);
    }

    @Test
    public void textDialogAppliesAndClearsTheText() throws Exception {
        MainTextActivity activity = textScreen();
        DialogFragment dialog = dialog(activity, "fragment_edit_letter");
        View view = dialog.getView();
        ((EditText) view.findViewById(R.id.edittextposter)).setText("Salam");
        // Applying sets the preview and the shared text, then dismisses the dialog.
        view.findViewById(R.id.b_applicate_text).performClick();
        idle();
        assertEquals("Salam", text(activity).getText().toString());
        assertEquals("Salam", ListeBitmaps.get_text_poster());
        assertFalse(dialog.isAdded());

        // button11 reopens the dialog with the last applied text already in the field.
        click(activity, R.id.button11);
        view = dialog(activity, "fragment_edit_letter").getView();
        EditText field = view.findViewById(R.id.edittextposter);
        assertEquals("Salam", field.getText().toString());
        // The empty button clears only the field; the stored text stays until the next apply.
        view.findViewById(R.id.b_empty).performClick();
        assertEquals("", field.getText().toString());
        assertEquals("Salam", ListeBitmaps.get_text_poster());
    }

    @Test
    public void keyboardActionKeyAppliesTheText() throws Exception {
        MainTextActivity activity = textScreen();
        DialogFragment dialog = dialog(activity, "fragment_edit_letter");
        EditText field = dialog.getView().findViewById(R.id.edittextposter);
        field.setText("Bonjour");
        // The Done action on the keyboard applies the text just as the button does.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("Bonjour", text(activity).getText().toString());
        assertEquals("Bonjour", ListeBitmaps.get_text_poster());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void fontBoxesListTheFontsAndATapSetsTheTypeface() throws Exception {
        MainTextActivity activity = textScreen();
        CheckBox fr = activity.findViewById(R.id.checkBox_fr);
        ViewGroup fonts = activity.findViewById(R.id.l_fonts_letter);
        // The French box lists 5 fonts. Ticking the Arabic box unticks it and lists 14, so only
        // one language's fonts show at a time.
        fr.setChecked(true);
        assertEquals(5, fonts.getChildCount());
        ((CheckBox) activity.findViewById(R.id.checkBox_ar)).setChecked(true);
        assertFalse(fr.isChecked());
        assertEquals(14, fonts.getChildCount());
        Button font = (Button) fonts.getChildAt(3);
        // Tapping a font button gives the preview and the shared state that button's own typeface
        // object, which assertSame checks.
        font.performClick();
        assertSame(font.getTypeface(), text(activity).getTypeface());
        assertSame(font.getTypeface(), ListeBitmaps.get_text_Typeface());
    }

    @Test
    public void sizeButtonsStepTheTextByFive() throws Exception {
        MainTextActivity activity = textScreen();
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        // button18 adds 5 to the default 25, and button19 subtracts 5. The value is in sp, so the
        // view's pixel size is the value times scaledDensity.
        click(activity, R.id.button18);
        assertEquals(30, ListeBitmaps.get_text_size());
        assertEquals(30 * density, text(activity).getTextSize(), 0.01);
        click(activity, R.id.button19);
        click(activity, R.id.button19);
        assertEquals(20, ListeBitmaps.get_text_size());
        assertEquals(20 * density, text(activity).getTextSize(), 0.01);
    }

    @Test
    public void colourDialogSetsTheTextColour() throws Exception {
        MainTextActivity activity = textScreen();
        click(activity, R.id.buttonColor);
        DialogFragment dialog = dialog(activity, "fragment_color_dialog");
        View view = dialog.getView();
        ((SeekBar) view.findViewById(R.id.seekBarRed)).setProgress(200);
        ((SeekBar) view.findViewById(R.id.seekBarGreen)).setProgress(100);
        ((SeekBar) view.findViewById(R.id.seekBarBlue)).setProgress(50);
        // The dialog's own buttonColor applies the three bar values as rgb(200,100,50) and
        // dismisses the dialog.
        view.findViewById(R.id.buttonColor).performClick();
        idle();
        assertEquals(Color.rgb(200, 100, 50), text(activity).getCurrentTextColor());
        assertEquals(Color.rgb(200, 100, 50), ListeBitmaps.get_text_poster_color());
        assertFalse(dialog.isAdded());
    }
}
