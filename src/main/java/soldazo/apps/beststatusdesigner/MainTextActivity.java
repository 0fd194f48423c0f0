/*
 * Edits the poster text: it restores text, color, size and typeface from ListeBitmaps's shared
 * store and writes every change back there. Text and color come from EditTextDialog and
 * SelectColorDialog through the callbacks this activity implements, and two buttons step the size.
 * Two checkboxes act as a mutually exclusive choice that fills fonts_layout with sample buttons
 * built from asset fonts, and tapping a sample applies its typeface. Validating renders
 * letter_layout2 to a PNG in private storage and starts Main4Activity with the file name as an
 * extra.
 */
package soldazo.apps.beststatusdesigner;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;

public class MainTextActivity extends Activity implements EditTextDialog.EditTextListener, View.OnClickListener,SelectColorDialog.SelectColorListener{

    Button b_enter_text;
    Button b_validate_letter;
    Button b_set_color_text;
    Button b_set_color_title;

    LinearLayout letter_layout;
    LinearLayout letter_layout2;
    TextView text_poster;
    TextView text_title;
    LinearLayout fonts_layout;
    Button b_text_up;
    Button b_text_down;
    Button b_title_up;
    Button b_title_down;
    /**
     * Language checkboxes; checking one unchecks the other and loads its font samples.
     */
    CheckBox ch_b_ar;
    CheckBox ch_b_fr;
    /**
     * Holds "fr" or "ar" once a language box has been checked; null before that.
     */
    String type_font ;
    int length_title;
    /**
     * Last size in sp applied to text_poster by the size buttons; ListeBitmaps holds the value
     * that persists.
     */
    int length_text;
    /**
     * Counts of font assets f1.ttf to fN.ttf loaded per language folder.
     */
    int nb_fonts_ar = 14;
    int nb_fonts_fr = 5;
    /**
     * Static handle to the latest created instance, set at the end of onCreate.
     */
    public static Context activity_Context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_text);
        length_title = 30;
        length_text = 30;
        // Instantiate buttons.
        b_enter_text = findViewById(R.id.button11);
        b_enter_text.setOnClickListener(this);
        b_validate_letter = findViewById(R.id.button12);
        b_validate_letter.setOnClickListener(this);
        b_set_color_text = findViewById(R.id.buttonColor);
        b_set_color_text.setOnClickListener(this);

        letter_layout = findViewById(R.id.letter_Layout);

        letter_layout2 = findViewById(R.id.letter_layout2);
        ch_b_fr = findViewById(R.id.checkBox_fr);
        // ch_b_ar is read when the listener runs, not here, so assigning it later in onCreate is
        // fine.
        ch_b_fr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unchecking the other box fires its listener with false, which does nothing,
                    // so the two listeners never bounce.
                    ch_b_ar.setChecked(false);
                    type_font = "fr";
                    load_fonts(type_font);

                }
            }
        });


        ch_b_ar = findViewById(R.id.checkBox_ar);
        ch_b_ar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ch_b_fr.setChecked(false);
                    // The literal is passed directly, so setting type_font afterwards does not
                    // change which fonts load.
                    load_fonts("ar");
                    type_font = "ar";
                }
            }
        });
        fonts_layout = findViewById(R.id.l_fonts_letter);

        b_text_up =findViewById(R.id.button18);
        b_text_up.setOnClickListener(this);

        b_text_down =findViewById(R.id.button19);
        b_text_down.setOnClickListener(this);

        text_poster = findViewById(R.id.textView_poster);
        // Text, color, size and typeface come from ListeBitmaps, so returning to this screen shows
        // the last saved state.
        text_poster.setText(ListeBitmaps.get_text_poster());
        text_poster.setTextColor(ListeBitmaps.get_text_poster_color());
        text_poster.setTextSize(TypedValue.COMPLEX_UNIT_SP, ListeBitmaps.get_text_size());
        // A null stored typeface opens the text dialog straight away instead of applying a font.
        if (ListeBitmaps.get_text_Typeface() != null ) {
            text_poster.setTypeface(ListeBitmaps.get_text_Typeface());
        }
        else {
            // Init text dialog
            FragmentManager manager = getFragmentManager();
            EditTextDialog textDialog = new EditTextDialog();
            textDialog.show(manager, "fragment_edit_letter");
        }
        activity_Context = this;

    }

    @Override
    public void onFinishLetterDialog(String poster){

        // Assign text to textview
         text_poster.setText(poster);
            ListeBitmaps.set_text_poster(text_poster.getText().toString());


    }

    @Override
    public void onFinishColorDialog(int r,int g,int b){

        // Components arrive in Color.rgb's 0 to 255 range from the color dialog and are saved so
        // onCreate can restore them.
        text_poster.setTextColor(Color.rgb(r,g,b));
            ListeBitmaps.set_text_poster_color(r,g,b);


    }

    @Override
    public void onClick(View v)
    {
        Intent in1;
        FragmentManager manager = getFragmentManager();

        switch (v.getId())
        {
            case R.id.button11:

                // Init text dialog
                EditTextDialog textDialog = new EditTextDialog();
                textDialog.show(manager, "fragment_edit_letter");

                break;

            case R.id.button12:

                try {
                    // Uses the layout's current size; if it is not laid out yet, a zero width or
                    // height makes createBitmap throw, the catch below logs it and no activity
                    // starts.
                    Bitmap bitmap_letter = loadBitmapFromView( letter_layout2, letter_layout2.getWidth() , letter_layout2.getHeight());
                    String filename = "bitmap_letter.png";
                    // try-with-resources closes the file before the bitmap is recycled and the
                    // next screen starts; PNG is lossless, so the quality value 100 has no effect.
                    try (FileOutputStream stream = this.openFileOutput(filename, Context.MODE_PRIVATE)) {
                        bitmap_letter.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                    // Only the file name travels in the Intent, so the in-memory bitmap can be
                    // freed here.
                    bitmap_letter.recycle();
                    in1 = new Intent(this,Main4Activity.class);
                    in1.putExtra("bitmap_letter",filename );
                    startActivity(in1);

                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.button18:

                // Steps up from the stored size, not from length_text: a stored 30 becomes 35 sp,
                // then it is saved and applied.
                length_text = ListeBitmaps.get_text_size() + 5;
                ListeBitmaps.set_text_size(length_text);
                text_poster.setTextSize(TypedValue.COMPLEX_UNIT_SP, length_text);

                break;
            case R.id.button19:

                // Steps down by 5 sp from the stored size, for example 30 to 25; no lower limit is
                // applied here.
                length_text = ListeBitmaps.get_text_size() - 5;
                ListeBitmaps.set_text_size(length_text);
                text_poster.setTextSize(TypedValue.COMPLEX_UNIT_SP, length_text);

                break;

            case R.id.buttonColor:

                //Select Color Dialog
                SelectColorDialog color_dialog = new SelectColorDialog();
                color_dialog.show(manager,"fragment_color_dialog");
                break;


            default:

                break;
        }

    }


    /**
     * Same as Main5Activity's helper: forces the view's layout to width by height at the origin
     * and draws it into a transparent ARGB_8888 bitmap.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bitmap);
        v.layout(0, 0, width, height);
        v.draw(c);
        return bitmap;
    }

    /**
     * Clears previous samples, then adds one borderless button per font file; for "fr" that is 5
     * buttons and for "ar" 14, and any other value leaves the list empty.
     */
    public void load_fonts( String type_font ) {
        // remove old font buttons
        fonts_layout.removeAllViews();
        if (type_font.equals("fr"))
        {

            for (int j =1; j<= nb_fonts_fr; j++)
            {
                Button b = new Button(this,null,0,R.style.Widget_AppCompat_Button_Borderless);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                b.setText("  Text  ");
                b.setTextSize(30);
                b.setTextColor(getResources().getColor(R.color.color10));
                // The loop starts at 1, so j = 3 loads "fonts/fonts_fr/f3.ttf".
                Typeface font= Typeface.createFromAsset(getAssets(), "fonts/fonts_fr/f"+Integer.toString(j)+".ttf");
                b.setTypeface(font);

                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sample's own typeface is the font to apply, so no index needs to be
                        // stored per button.
                        applicate_font((Button)v);

                    }
                });

                lp.gravity = Gravity.CENTER;
                b.setLayoutParams(lp);
                fonts_layout.addView(b);
            }
        }
        if (type_font.equals("ar"))
        {

            for (int j =1; j<= nb_fonts_ar; j++)
            {
                Button b = new Button(this,null,0,R.style.Widget_AppCompat_Button_Borderless);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                b.setText("  النص  ");
                b.setTextSize(30);
                b.setTextColor(getResources().getColor(R.color.color10));
                // Same scheme for Arabic: j = 14 loads "fonts/fonts_ar/f14.ttf".
                Typeface font= Typeface.createFromAsset(getAssets(), "fonts/fonts_ar/f"+Integer.toString(j)+".ttf");
                b.setTypeface(font);

                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applicate_font((Button)v);

                    }
                });

                lp.gravity = Gravity.CENTER;
                b.setLayoutParams(lp);
                fonts_layout.addView(b);
            }
        }
    }
    /**
     * Applies the typeface carried by the tapped sample button and stores it so onCreate restores
     * it and skips the opening text dialog.
     */
    public void applicate_font( Button b ) {
        Typeface font = b.getTypeface();
        text_poster.setTypeface(font);
        ListeBitmaps.set_text_Typeface(font);

         }
}
