/*
 * Mirrors two edit fields live into two preview labels and lets a checkbox force both labels to
 * left-to-right or right-to-left text. When the menu's select action is chosen, it resets
 * Main4Activity's shared static image view to Main4Activity's original bitmap and renders the
 * title and poster labels into fixed-size bitmaps. It then overlays them on that frame in two
 * passes through Main4Activity.createSingleImageFromMultipleImages, shows the composite in the
 * shared view and finishes. Main4Activity's static imageView_result and origin_bitmap must already
 * be set before the menu is used. createImage and scaleBitmap are standalone bitmap helpers that
 * no code in this file calls.
 */
package soldazo.apps.beststatusdesigner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class Main5Activity extends Activity {

    /**
     * Preview label fed by edit_text_title on every keystroke, later rendered into the 450x100
     * title bitmap.
     */
    TextView text_title;
    EditText edit_text_title;
    /**
     * Preview label fed by edit_text_poster, later rendered into the 450x450 poster bitmap.
     */
    TextView text_poster;
    EditText edit_text_poster;
    /**
     * Checked forces both labels to LTR and unchecked forces RTL, so the labels never fall back to
     * the default direction once it is toggled.
     */
    CheckBox chb_ltr;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        text_title = findViewById(R.id.textView_title);
        edit_text_title =findViewById(R.id.editText);
        edit_text_title.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Copies the whole current text rather than the changed range, so the label
                // matches the field after every edit.
                text_title.setText(edit_text_title.getText());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        text_poster = findViewById(R.id.textView_poster);
        edit_text_poster =findViewById(R.id.editText2);

        edit_text_poster.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Same whole-text copy as the title watcher, for the poster label.
                text_poster.setText(edit_text_poster.getText());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        chb_ltr = findViewById(R.id.checkBox3);
        chb_ltr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both labels always switch together, so the title and poster text share one
                // direction in the composite.
                if (isChecked) {
                    text_poster.setTextDirection(View.TEXT_DIRECTION_LTR);
                    text_title.setTextDirection(View.TEXT_DIRECTION_LTR);
                }else {
                    text_poster.setTextDirection(View.TEXT_DIRECTION_RTL);
                    text_title.setTextDirection(View.TEXT_DIRECTION_RTL);
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.appmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_select:

            Bitmap result ;
            Bitmap result2;


                // Resetting to the original bitmap first means each selection composes onto a
                // clean frame, not onto text left by an earlier pass.
                Main4Activity.imageView_result.setImageBitmap(Main4Activity.origin_bitmap);

                // The cast relies on setImageBitmap having just installed a BitmapDrawable.
                Bitmap cadre = ((BitmapDrawable)Main4Activity.imageView_result.getDrawable()).getBitmap();
                // The label is forced into a 450x100 box at the origin, so text beyond that box is
                // clipped out of the bitmap.
                Bitmap titre = loadBitmapFromView(text_title, 450, 100);
                Bitmap lettre = loadBitmapFromView(text_poster, 450, 450);

                // Two passes: the title goes onto the frame first, then the poster text onto that
                // intermediate result, using the offsets given here.
                result = Main4Activity.createSingleImageFromMultipleImages( cadre, titre, 390, 100);
                result2 = Main4Activity.createSingleImageFromMultipleImages( result, lettre, 390, 200);

                Main4Activity.imageView_result.setImageBitmap(result2);

                // Closing returns to the previous screen, where the shared view already shows the
                // composite.
                finish();

        }
        // Returns true for every item, including ones the switch does not handle.
        return true;
    }
    /**
     * Draws the text of the view with id id_text in white onto a mutable copy of the bitmap in the
     * ImageView with id id_imageview, mapping on-screen positions into bitmap pixels. The context
     * parameter is not read.
     */
    public Bitmap createImage( View view, int id_imageview, int id_text, Context context ){

        ImageView iv = view.findViewById(id_imageview);

        Bitmap bm = ((BitmapDrawable)iv.getDrawable()).getBitmap();

            // Bitmap pixels per view pixel on each axis; a 1000-pixel-wide bitmap in a
            // 500-pixel-wide view gives 2.0. The view must already be laid out with a nonzero
            // size.
            float rate_x = (float) bm.getWidth()/iv.getWidth();
            float rate_y = (float) bm.getHeight()/iv.getHeight();

        Bitmap.Config bitmapConfig  =
                bm.getConfig();
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bm = bm.copy(bitmapConfig, true);

        TextView editText = view.findViewById(id_text);
        Canvas canvas = new Canvas(bm);
        canvas.setBitmap(bm);

        // new antialised Paint
        TextPaint tp=new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

        // text color - white
        tp.setColor(Color.WHITE);
        // text size in pixels, as getTextSize gives it
        tp.setTextSize(editText.getTextSize());

        int[] xy = new int[2];
        xy[0]=0;
        xy[1]=0;
        // Screen coordinates, not coordinates relative to the image view, are scaled here; text at
        // screen x 100 with rate 2.0 is drawn at x 200, and y is used as the text baseline.
        editText.getLocationOnScreen(xy);

        float x = xy[0]*rate_x;
        float y = xy[1]*rate_y;

        canvas.drawText(editText.getText().toString(), x, y, tp);
        canvas.save();
        canvas.restore();
        return bm;

    }

    /**
     * Forces the view's layout to exactly width by height at the origin and draws it into a new
     * ARGB_8888 bitmap, so unpainted areas stay transparent; this also changes the view's own
     * layout bounds.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            v.layout(0, 0, width, height);
            v.draw(c);

            return bitmap;
    }



    /**
     * Scales each axis independently, so aspect ratio is not kept; 200x100 to 100x100 uses factors
     * 0.5 and 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        Bitmap result = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        Paint paint = new Paint();

        Matrix m = new Matrix();
        m.setScale((float) newWidth / bitmapToScale.getWidth(), (float) newHeight / bitmapToScale.getHeight());

        c.drawBitmap(bitmapToScale, m, paint);
        return result;
    }

}
