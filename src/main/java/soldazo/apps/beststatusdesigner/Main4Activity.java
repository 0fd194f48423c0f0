package soldazo.apps.beststatusdesigner;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Main4Activity extends Activity implements View.OnClickListener,
        SelectBackgroundDialog.SelectBackgroundListener, AddDecor.SelectDecorListener {
    Button b_text_edit, b_add_background, b_applicate_poster, b_export_poster, b_add_user_photo,
            b_add_decor, zoom_up, zoom_down, go_left, go_right, go_bottom, go_top, color_up, color_down,
            b_edit_user, b_edit_letter, b_edit_decor, letter_bg;
    HorizontalScrollView hz_sv_edit;
    public static ImageView imageView_result;
    public static AssetManager assmng;
    public static Bitmap bitmap_result;
    public static Bitmap user_bitmap;
    public static Bitmap origin_bitmap, letter_bitmap;
    public static Boolean posterSelect = false;
    public static String type_select_bitmap;
    public static Context activity4_Context;
    private String edit_element = "";

    //data for interstitial ads
    InterstitialAd interstitialAd;

    //ad variable
    AdView mAdView;
    //end Ads data

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        activity4_Context = this;

        //initiate buttons
        b_text_edit = findViewById(R.id.button8);
        b_text_edit.setOnClickListener(this);
        b_text_edit.setEnabled(false);
        b_add_decor = findViewById(R.id.button9);
        b_add_decor.setOnClickListener(this);
        b_add_decor.setEnabled(false);
        b_applicate_poster = findViewById(R.id.button_validate);
        b_applicate_poster.setOnClickListener(this);
        b_export_poster = findViewById(R.id.button_export_photo);
        b_export_poster.setOnClickListener(this);
        //end initialize
        zoom_up = findViewById(R.id.zoom_up);
        zoom_up.setOnClickListener(this);
        zoom_down = findViewById(R.id.zoom_down);
        zoom_down.setOnClickListener(this);
        go_right = findViewById(R.id.go_right);
        go_right.setOnClickListener(this);
        go_left = findViewById(R.id.go_left);
        go_left.setOnClickListener(this);
        go_top = findViewById(R.id.go_top);
        go_top.setOnClickListener(this);
        go_bottom = findViewById(R.id.go_bottom);
        go_bottom.setOnClickListener(this);
        color_up = findViewById(R.id.color_up);
        color_up.setOnClickListener(this);
        color_down = findViewById(R.id.color_down);
        color_down.setOnClickListener(this);

        hz_sv_edit = findViewById(R.id.hz_sv_edit_element);
        hz_sv_edit.setVisibility(View.GONE);

        b_edit_user = findViewById(R.id.b_photo_user_edit);
        b_edit_user.setOnClickListener(this);
        b_edit_user.setEnabled(false);

        b_edit_letter = findViewById(R.id.b_letter_edit);
        b_edit_letter.setEnabled(false);
        b_edit_letter.setOnClickListener(this);

        letter_bg = findViewById(R.id.letter_bg);
        letter_bg.setEnabled(false);
        letter_bg.setOnClickListener(this);

        b_edit_decor = findViewById(R.id.b_decor_edit);
        b_edit_decor.setEnabled(false);
        b_edit_decor.setOnClickListener(this);

        b_add_background = findViewById(R.id.button5);
        b_add_background.setOnClickListener(this);

        b_add_user_photo = findViewById(R.id.b_add_user_photo);
        b_add_user_photo.setOnClickListener(this);
        b_add_user_photo.setEnabled(false);

        assmng = this.getAssets();

        imageView_result = findViewById(R.id.imageView_poster_result);

        if (ListeBitmaps.get_bitmap_poster_decor() != null) {
            b_edit_decor.setEnabled(true);
        }

        if (ListeBitmaps.get_bitmap_poster_letter() != null) {
            b_edit_letter.setEnabled(true);
            letter_bg.setEnabled(true);
        }

        if (ListeBitmaps.get_bitmap_selected() != null) {
            b_edit_user.setEnabled(true);
        }

        // A background left in ListeBitmaps from earlier is redrawn at once. Without one, the
        // dialog is opened, and the text, photo and decor buttons stay disabled until a background
        // arrives.
        if (ListeBitmaps.get_bitmap_poster_background() != null) {
            refactorImageView();
            b_text_edit.setEnabled(true);
            b_add_user_photo.setEnabled(true);
            b_add_decor.setEnabled(true);
        } else {
            FragmentManager fm = getFragmentManager();
            SelectBackgroundDialog fragment_background = new SelectBackgroundDialog();
            fragment_background.show(fm, "fragment_add_background");
            Bundle args = new Bundle();
            // "poster" comes back as element_background in onFinishBackgroundDialog and selects
            // the poster scaling path there.
            args.putString("type_background", "poster");
            fragment_background.setArguments(args);
        }

        // The letter arrives as a file name in app-private storage. applicate_letter2 runs even
        // when reading the file fails, with whatever letter_bitmap holds at that point.
        if (getIntent().getStringExtra("bitmap_letter") != null) {
            String filename = getIntent().getStringExtra("bitmap_letter");
            try {
                FileInputStream is = this.openFileInput(filename);
                letter_bitmap = BitmapFactory.decodeStream(is);
                b_edit_letter.setEnabled(true);
                letter_bg.setEnabled(true);
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            applicate_letter2(letter_bitmap);
        }

        //Ads preparation
        MobileAds.initialize(this.getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        mAdView = this.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this.getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.interst_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The interstitial is shown as soon as it finishes loading, without waiting for a
                // user action.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onFinishBackgroundDialog(String element_background, Bitmap background) {
        //If the bitmap type retrieved is poster
        if (element_background.equals("poster")) {
            // A poster background is fitted to a 1038x900 box at full size before it is stored.
            background = Main4Activity.scaleBitmap(background, 1038, 900, 100);
            ListeBitmaps.set_bitmap_poster_background(background);
            refactorImageView();
            b_text_edit.setEnabled(true);
            b_add_user_photo.setEnabled(true);
            b_add_decor.setEnabled(true);
        }
        //if the bitmap type retrieved is letter
        if (element_background.equals("letter")) {
            // A letter background does not touch the poster background. It only refits the letter
            // layer.
            ListeBitmaps.set_bitmap_letter_background(background);
            duplicate_letter_with_bg();
        }
    }

    @Override
    public void onFinishDecorDialog(Bitmap decor) {
        ListeBitmaps.set_bitmap_poster_decor(decor);
        applicate_decor_bitmap();
        b_edit_decor.setEnabled(true);
    }


    @Override
    public void onClick(View v) {
        FragmentManager fm = getFragmentManager();
        // The branches are independent ifs, not else-ifs. A click runs every branch whose view
        // matches.
        if (v == b_text_edit) {
            Intent intent = new Intent(this, MainTextActivity.class);
            startActivity(intent);
        }
        // button5 opens the poster background dialog, letter_bg the letter's.
        if (v == b_add_background || v == letter_bg) {
            SelectBackgroundDialog fragment_background = new SelectBackgroundDialog();
            fragment_background.show(fm, "fragment_add_background");
            Bundle args = new Bundle();
            args.putString("type_background", v == letter_bg ? "letter" : "poster");
            fragment_background.setArguments(args);
        }
        if (v == b_add_decor) {
            AddDecor add_decor = new AddDecor();
            add_decor.show(fm, "fragment_add_decor");
        }
        if (v == b_add_user_photo) {
            type_select_bitmap = "user";
            showFileChooser();
        }
        //if the button is validate
        if (v == b_applicate_poster) {
            // The current composite becomes the new background. User, decor and letter layers that
            // are still set are drawn again over it on the next refresh.
            ListeBitmaps.set_bitmap_poster_background(bitmap_result);
        }
        if (v == b_export_poster) {
            try {
                refactorImageToExport();
                // The poster travels to Main6Activity as a file name in app-private storage, not
                // as a bitmap in the Intent. The same name is overwritten on every export.
                String filename = "bitmap.png";
                try (FileOutputStream stream = this.openFileOutput(filename, Context.MODE_PRIVATE)) {
                    bitmap_result.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                Intent in1 = new Intent(this, Main6Activity.class);
                in1.putExtra("bitmap_poster", filename);
                startActivity(in1);
                // The activity finishes only once the poster is written and Main6Activity started.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //if the button zoom up
        if (v == zoom_up) {
            //depend of the choose element we take the right treatment
            if (edit_element.equals("user")) {
                int w = ListeBitmaps.get_width_user();
                int h = ListeBitmaps.get_height_user();
                //if the maximum size of the user bitmap is reached we will not allow to zoom
                if (w + 20 <= ListeBitmaps.get_width_bg() && h + 20 <= ListeBitmaps.get_height_bg()) {
                    //if the width is a maximum
                    if (w + 20 > ListeBitmaps.get_width_bg()) {
                        w = ListeBitmaps.get_width_bg() - 1;
                    } else {
                        w = w + 20;
                    }
                    //if the height is a maximum
                    if (h + 20 > ListeBitmaps.get_height_bg()) {
                        h = ListeBitmaps.get_height_bg() - 1;
                    } else {
                        h = h + 20;
                    }
                    //send the new user bitmap size
                    zoomUp("user", w, h);
                }
            }
            //if letter element selected
            if (edit_element.equals("letter")) {
                int w = ListeBitmaps.get_width_letter();
                int h = ListeBitmaps.get_height_letter();
                //if the maximum size of the letter bitmap is reached we will not allow to zoom
                if (w + 20 <= ListeBitmaps.get_width_bg() && h + 20 <= ListeBitmaps.get_height_bg()) {
                    //if the width is a maximum
                    if (w + 20 > ListeBitmaps.get_width_bg()) {
                        w = ListeBitmaps.get_width_bg() - 1;
                    } else {
                        w = w + 20;
                    }
                    //if the height is a maximum
                    if (h + 20 > ListeBitmaps.get_height_bg()) {
                        h = ListeBitmaps.get_height_bg() - 1;
                    } else {
                        h = h + 20;
                    }
                    //send the new letter bitmap size
                    zoomUp("letter", w, h);

                }
            }
            //if decor element selected
            if (edit_element.equals("decor")) {
                int w = ListeBitmaps.get_width_decor();
                int h = ListeBitmaps.get_height_decor();
                //if the maximum size of the decor bitmap is reached we will not allow to zoom
                if (w + 20 <= ListeBitmaps.get_width_bg() && h + 20 <= ListeBitmaps.get_height_bg()) {
                    //if the width is a maximum
                    if (w + 20 > ListeBitmaps.get_width_bg()) {
                        w = ListeBitmaps.get_width_bg() - 1;
                    } else {
                        w = w + 20;
                    }
                    //if the height is a maximum
                    if (h + 20 > ListeBitmaps.get_height_bg()) {
                        h = ListeBitmaps.get_height_bg() - 1;
                    } else {
                        h = h + 20;
                    }
                    //send the new decor bitmap size
                    zoomUp("decor", w, h);

                }
            }

        }

        if (v == zoom_down) {
            if (edit_element.equals("user")) {
                int w = ListeBitmaps.get_width_user();
                int h = ListeBitmaps.get_height_user();
                //the minimum size is the tenth part of the background
                int min_size_w = (int) ((float) ListeBitmaps.get_width_bg() / 10);
                int min_size_h = (int) ((float) ListeBitmaps.get_height_bg() / 10);
                //if the minimum size is not reached allow to zoom down
                if (w - 20 >= min_size_w && h - 20 >= min_size_h) {
                    if (w - 20 < min_size_w) {
                        w = min_size_w;
                    } else {
                        w = w - 20;
                    }
                    if (h - 20 < min_size_h) {
                        h = min_size_h;
                    } else {
                        h = h - 20;
                    }
                    zoomDown("user", w, h);

                }
            }
            //if zoom for letter it works the same as the back
            if (edit_element.equals("letter")) {
                int w = ListeBitmaps.get_width_letter();
                int h = ListeBitmaps.get_height_letter();
                //the minimum size is the tenth part of the background
                int min_size_w = (int) ((float) ListeBitmaps.get_width_bg() / 10);
                int min_size_h = (int) ((float) ListeBitmaps.get_height_bg() / 10);
                //if the minimum size is not reached allow to zoom down
                if (w - 20 >= min_size_w && h - 20 >= min_size_h) {
                    if (w - 20 < min_size_w) {
                        w = min_size_w;
                    } else {
                        w = w - 20;
                    }
                    if (h - 20 < min_size_h) {
                        h = min_size_h;
                    } else {
                        h = h - 20;
                    }
                    zoomDown("letter", w, h);

                }
            }
            //if zoom for decor it works the same as the back
            if (edit_element.equals("decor")) {
                int w = ListeBitmaps.get_width_decor();
                int h = ListeBitmaps.get_height_decor();
                //the minimum size is the tenth part of the background
                int min_size_w = (int) ((float) ListeBitmaps.get_width_bg() / 10);
                int min_size_h = (int) ((float) ListeBitmaps.get_height_bg() / 10);
                //if the minimum size is not reached allow to zoom down
                if (w - 20 >= min_size_w && h - 20 >= min_size_h) {
                    if (w - 20 < min_size_w) {
                        w = min_size_w;
                    } else {
                        w = w - 20;
                    }
                    if (h - 20 < min_size_h) {
                        h = min_size_h;
                    } else {
                        h = h - 20;
                    }
                    zoomDown("decor", w, h);

                }
            }

        }
        //if click for go right
        if (v == go_right) {
            //if the user element is selected get its current position
            if (edit_element.equals("user")) {
                int px = ListeBitmaps.get_px_user();
                //the maximum x is the background width minus the element width
                if (px + 10 > ListeBitmaps.get_width_bg() - ListeBitmaps.get_width_user()) {
                    px = ListeBitmaps.get_width_bg() - ListeBitmaps.get_width_user();

                } else {
                    px = px + 10;
                }
                ListeBitmaps.set_px_user(px);
                refactorImageView();

            }
            if (edit_element.equals("letter")) {
                int px = ListeBitmaps.get_px_letter();
                //the maximum x is the background width minus the element width
                if (px + 10 > ListeBitmaps.get_width_bg() - ListeBitmaps.get_width_letter()) {
                    px = ListeBitmaps.get_width_bg() - ListeBitmaps.get_width_letter();

                } else {
                    px = px + 10;
                }
                ListeBitmaps.set_px_letter(px);
                refactorImageView();

            }
            if (edit_element.equals("decor")) {
                int px = ListeBitmaps.get_px_decor();
                //the maximum x is the background width minus the element width
                if (px + 10 > ListeBitmaps.get_width_bg() - ListeBitmaps.get_width_decor()) {
                    px = ListeBitmaps.get_width_bg() - ListeBitmaps.get_width_decor();

                } else {
                    px = px + 10;
                }
                ListeBitmaps.set_px_decor(px);
                refactorImageView();

            }

        }
        //if click for go left
        if (v == go_left) {
            //if the user element is selected get its current position
            if (edit_element.equals("user")) {
                int px = ListeBitmaps.get_px_user();
                //the minimum element x start is 0
                if (px - 10 < 0) {
                    px = 0;

                } else {
                    px = px - 10;
                }
                ListeBitmaps.set_px_user(px);
                refactorImageView();

            }
            if (edit_element.equals("letter")) {
                int px = ListeBitmaps.get_px_letter();
                //the minimum element x start is 0
                if (px - 10 < 0) {
                    px = 0;

                } else {
                    px = px - 10;
                }
                ListeBitmaps.set_px_letter(px);
                refactorImageView();

            }
            if (edit_element.equals("decor")) {
                int px = ListeBitmaps.get_px_decor();
                //the minimum element x start is 0
                if (px - 10 < 0) {
                    px = 0;

                } else {
                    px = px - 10;
                }
                ListeBitmaps.set_px_decor(px);
                refactorImageView();
            }

        }
        //if up is selected
        if (v == go_top) {
            //if the user element is selected get its current position
            if (edit_element.equals("user")) {
                int py = ListeBitmaps.get_py_user();
                //the minimum element y start is 0
                if (py - 10 < 0) {
                    py = 0;

                } else {
                    py = py - 10;
                }
                ListeBitmaps.set_py_user(py);
                refactorImageView();

            }
            if (edit_element.equals("letter")) {
                int py = ListeBitmaps.get_py_letter();
                //the minimum element y start is 0
                if (py - 10 < 0) {
                    py = 0;

                } else {
                    py = py - 10;
                }
                ListeBitmaps.set_py_letter(py);
                refactorImageView();

            }
            if (edit_element.equals("decor")) {
                int py = ListeBitmaps.get_py_decor();
                //the minimum element y start is 0
                if (py - 10 < 0) {
                    py = 0;

                } else {
                    py = py - 10;
                }
                ListeBitmaps.set_py_decor(py);
                refactorImageView();

            }

        }
        if (v == go_bottom) {
            //if the user element is selected get its current position
            if (edit_element.equals("user")) {
                int py = ListeBitmaps.get_py_user();
                //the maximum y is the background height minus the element height
                if (py + 10 > ListeBitmaps.get_height_bg() - ListeBitmaps.get_height_user()) {
                    py = ListeBitmaps.get_height_bg() - ListeBitmaps.get_height_user();

                } else {
                    py = py + 10;
                }
                ListeBitmaps.set_py_user(py);
                refactorImageView();

            }
            if (edit_element.equals("letter")) {
                int py = ListeBitmaps.get_py_letter();
                //the maximum y is the background height minus the element height
                if (py + 10 > ListeBitmaps.get_height_bg() - ListeBitmaps.get_height_letter()) {
                    py = ListeBitmaps.get_height_bg() - ListeBitmaps.get_height_letter();

                } else {
                    py = py + 10;
                }
                ListeBitmaps.set_py_letter(py);
                refactorImageView();

            }
            if (edit_element.equals("decor")) {
                int py = ListeBitmaps.get_py_decor();
                //the maximum y is the background height minus the element height
                if (py + 10 > ListeBitmaps.get_height_bg() - ListeBitmaps.get_height_decor()) {
                    py = ListeBitmaps.get_height_bg() - ListeBitmaps.get_height_decor();

                } else {
                    py = py + 10;
                }
                ListeBitmaps.set_py_decor(py);
                refactorImageView();

            }

        }
        // Alpha applies only to the user photo. It moves in steps of 10 and stays within 1..255.
        if (v == color_up && edit_element.equals("user")) {
            int alpha = ListeBitmaps.get_alpha_user();
            if (alpha + 10 > 255) {
                alpha = 255;
            } else {
                alpha = alpha + 10;
            }
            ListeBitmaps.set_alpha_user(alpha);
            refactorImageView();
        }
        if (v == color_down && edit_element.equals("user")) {
            int alpha = ListeBitmaps.get_alpha_user();
            // The lower bound is 1, not 0, so the photo never becomes fully transparent.
            if (alpha - 10 < 1) {
                alpha = 1;
            } else {
                alpha = alpha - 10;
            }
            ListeBitmaps.set_alpha_user(alpha);
            refactorImageView();
        }

        // Marks the chosen element with tcolor8, resets the other two to color12, and shows the
        // edit controls.
        if (v == b_edit_user) {
            edit_element = "user";
            b_edit_user.setTextColor(getResources().getColor(R.color.tcolor8));
            b_edit_letter.setTextColor(getResources().getColor(R.color.color12));
            b_edit_decor.setTextColor(getResources().getColor(R.color.color12));

            hz_sv_edit.setVisibility(View.VISIBLE);
        }
        if (v == b_edit_letter) {
            edit_element = "letter";
            b_edit_letter.setTextColor(getResources().getColor(R.color.tcolor8));
            b_edit_user.setTextColor(getResources().getColor(R.color.color12));
            b_edit_decor.setTextColor(getResources().getColor(R.color.color12));

            hz_sv_edit.setVisibility(View.VISIBLE);
        }
        if (v == b_edit_decor) {
            edit_element = "decor";
            b_edit_decor.setTextColor(getResources().getColor(R.color.tcolor8));
            b_edit_letter.setTextColor(getResources().getColor(R.color.color12));
            b_edit_user.setTextColor(getResources().getColor(R.color.color12));

            hz_sv_edit.setVisibility(View.VISIBLE);
        }
    }

    public void applicate_letter(Bitmap letter) {

        ListeBitmaps.set_bitmap_poster_letter(letter);
        bitmap_result = createSingleImageFromMultipleImages(origin_bitmap, letter, 250, 100);
        setImageViewBitmap(bitmap_result);
    }

    public void applicate_letter2(Bitmap letter) {

        ListeBitmaps.set_bitmap_poster_letter(letter);
        // The letter is stored both as the displayed layer and as the validated source that later
        // zooms start from.
        ListeBitmaps.set_letter_validated(letter);
        edit_element = "letter";
        hz_sv_edit.setVisibility(View.VISIBLE);
        // If a letter background was already chosen, the new letter is placed on it again.
        if(ListeBitmaps.get_bitmap_letter_background()!=null){
            duplicate_letter_with_bg();
        }else {
            refactorImageView();
        }
    }

    public void applicate_user_bitmap() {
        Bitmap user_bitmap = ListeBitmaps.get_bitmap_selected();
        edit_element = "user";
        hz_sv_edit.setVisibility(View.VISIBLE);
        int w = ListeBitmaps.get_width_bg();
        int h = ListeBitmaps.get_height_bg();

        // A new user photo is fitted to half the background box. refactorImageView blends it with
        // the background area under it.
        user_bitmap = scaleBitmap(user_bitmap, w, h, 50);
        ListeBitmaps.set_bitmap_poster_user(user_bitmap);

        refactorImageView();
    }

    public void applicate_decor_bitmap() {
        Bitmap decor_bitmap = ListeBitmaps.get_bitmap_poster_decor();
        edit_element = "decor";
        hz_sv_edit.setVisibility(View.VISIBLE);
        int w = ListeBitmaps.get_width_bg();
        int h = ListeBitmaps.get_height_bg();

        // A new decor is fitted to half the background box. Zoom later rescales from
        // ListeBitmaps.get_decor_selected(), not from this result.
        ListeBitmaps.set_bitmap_poster_decor(scaleBitmap(decor_bitmap, w, h, 50));
        refactorImageView();
    }

    public void setImageViewBitmap(Bitmap b) {
        Drawable d = new BitmapDrawable(getResources(), b);

        imageView_result.setAdjustViewBounds(true);
        imageView_result.setCropToPadding(false);
        // CENTER_INSIDE with adjusted bounds shows the whole poster scaled down to fit, without
        // cropping.
        imageView_result.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView_result.setImageDrawable(d);
    }

    public static Bitmap createSingleImageFromMultipleImages(Bitmap firstImage, Bitmap secondImage, int x, int y) {

        // The result has the size and config of the first image. Any part of the second image
        // outside it is clipped.
        Bitmap result = Bitmap.createBitmap(firstImage.getWidth(), firstImage.getHeight(), firstImage.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(firstImage, 0f, 0f, null);
        canvas.drawBitmap(secondImage, x, y, null);
        return result;
    }

    /**
     * Fits the bitmap into a box that is wantedPercent of maxWidth x maxHeight, keeping the aspect
     * ratio. Only the longer side is set to the box; the other side follows the ratio and is not
     * checked against the box. Small inputs are scaled up. Example: a 1000x300 bitmap into
     * 1038x900 at 50 gives a 519x450 box, ratio 1000/519 = 1.927, so the output is 519x155.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight, int wantedPercent) {
        float f = (float) wantedPercent / 100;
        maxWidth = (int) ((float) maxWidth * f);
        maxHeight = (int) ((float) maxHeight * f);

        int inWidth = bitmap.getWidth();
        int inHeight = bitmap.getHeight();

        int outWidth = inWidth;
        int outHeight = inHeight;
        if (inWidth >= inHeight) {
            outWidth = maxWidth;

            float ratio = ((float) inWidth) / ((float) outWidth);
            outHeight = (int) ((float) inHeight / ratio);
        } else if (inHeight > inWidth) {
            outHeight = maxHeight;

            float ratio = ((float) inHeight) / ((float) outHeight);
            outWidth = (int) ((float) inWidth / ratio);
        }

        Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);

        Canvas imageCanvas = new Canvas(output);

        Matrix transform = new Matrix();
        transform.setScale(((float) outWidth) / inWidth, ((float) outHeight) / inHeight);

        Paint paint = new Paint();

        imageCanvas.drawBitmap(bitmap, transform, paint);

        return output;
    }

    public Bitmap highlightImage(Bitmap src) {

        Bitmap bg = ListeBitmaps.get_bitmap_poster_background();

        // The background is drawn shifted by the user element's position into a bitmap of the
        // element's size, so it holds the background under the element; a part of the element
        // past the background's edge has nothing under it. Drawing the element over this with the
        // user alpha blends it against the background pixels it covers.
        Bitmap croppedBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), bg.getConfig());
        Canvas can = new Canvas(croppedBitmap);
        can.drawBitmap(bg, -ListeBitmaps.get_px_user(), -ListeBitmaps.get_py_user(), null);

        Paint p = new Paint();
        p.setAlpha(ListeBitmaps.get_alpha_user());

        can.drawBitmap(src, 0f, 0f, p);

        return croppedBitmap;
    }

    public void zoomUp(String element, int w, int h) {
        //if the scaling is for a user bitmap, start again from the selected bitmap
        if (element.equals("user")) {
            //make a current copy from the selected bitmap to a poster user bitmap
            ListeBitmaps.set_bitmap_poster_user(ListeBitmaps.get_bitmap_selected());
            //take the size bitmap through the zoom with the new dimension
            Bitmap b_user = ListeBitmaps.get_bitmap_poster_user();
            ListeBitmaps.set_bitmap_poster_user(Main4Activity.scaleBitmap(b_user, w, h, 100));
            refactorImageView();
        }
        //if the scaling is for a letter bitmap
        if (element.equals("letter")) {
            //take the validated letter bitmap
            Bitmap b_letter = ListeBitmaps.get_letter_validated();
            //take the size bitmap through the zoom with the new dimension
            ListeBitmaps.set_bitmap_poster_letter(Main4Activity.scaleBitmap(b_letter, w, h, 100));
            fit_letter_bg(w, h);
            refactorImageView();
        }
        //if the scaling is for a decor bitmap
        if (element.equals("decor")) {
            //take the selected decor bitmap
            Bitmap b_decor = ListeBitmaps.get_decor_selected();
            //take the size bitmap through the zoom with the new dimension
            ListeBitmaps.set_bitmap_poster_decor(Main4Activity.scaleBitmap(b_decor, w, h, 100));
            refactorImageView();
        }
    }

    public void zoomDown(String element, int w, int h) {
        if (element.equals("user")) {
            // This scales the current poster user bitmap rather than the selected source, so each
            // zoom-down step starts from the previous result.
            Bitmap b_user = ListeBitmaps.get_bitmap_poster_user();
            ListeBitmaps.set_bitmap_poster_user(Main4Activity.scaleBitmap(b_user, w, h, 100));
            refactorImageView();
        }
        if (element.equals("letter")) {
            Bitmap b_letter = ListeBitmaps.get_letter_validated();
            ListeBitmaps.set_bitmap_poster_letter(Main4Activity.scaleBitmap(b_letter, w, h, 100));
            fit_letter_bg(w, h);
            refactorImageView();
        }
        if (element.equals("decor")) {
            Bitmap b_decor = ListeBitmaps.get_decor_selected();
            ListeBitmaps.set_bitmap_poster_decor(Main4Activity.scaleBitmap(b_decor, w, h, 100));
            refactorImageView();
        }
    }

    //refactor the result bitmap
    public void refactorImageView() {
        //take the poster background bitmap as the starting bitmap
        bitmap_result = ListeBitmaps.get_bitmap_poster_background();
        //if the user element exists
        if (ListeBitmaps.get_bitmap_poster_user() != null) {
            bitmap_result = createSingleImageFromMultipleImages(ListeBitmaps.get_bitmap_poster_background(),
                    highlightImage(ListeBitmaps.get_bitmap_poster_user()), ListeBitmaps.get_px_user(), ListeBitmaps.get_py_user());
        }
        if (ListeBitmaps.get_bitmap_poster_decor() != null) {
            bitmap_result = createSingleImageFromMultipleImages(bitmap_result,
                    ListeBitmaps.get_bitmap_poster_decor(), ListeBitmaps.get_px_decor(), ListeBitmaps.get_py_decor());
        }
        if (ListeBitmaps.get_bitmap_poster_letter() != null) {
            bitmap_result = createSingleImageFromMultipleImages(bitmap_result,
                    ListeBitmaps.get_bitmap_poster_letter(), ListeBitmaps.get_px_letter(), ListeBitmaps.get_py_letter());
        }
        // Main5Activity stamps its texts onto this poster, so repeated passes start from it.
        origin_bitmap = bitmap_result;
        setImageViewBitmap(bitmap_result);
    }
    //refactor the result bitmap
    public void refactorImageToExport() {
        //take the poster background bitmap as the starting bitmap
        bitmap_result = ListeBitmaps.get_bitmap_poster_background();
        //if the user element exists
        if (ListeBitmaps.get_bitmap_poster_user() != null) {
            bitmap_result = createSingleImageFromMultipleImages(ListeBitmaps.get_bitmap_poster_background(),
                    highlightImage(ListeBitmaps.get_bitmap_poster_user()), ListeBitmaps.get_px_user(), ListeBitmaps.get_py_user());
        }
        if (ListeBitmaps.get_bitmap_poster_decor() != null) {
            bitmap_result = createSingleImageFromMultipleImages(bitmap_result,
                    ListeBitmaps.get_bitmap_poster_decor(), ListeBitmaps.get_px_decor(), ListeBitmaps.get_py_decor());
        }
        if (ListeBitmaps.get_bitmap_poster_letter() != null) {
            bitmap_result = createSingleImageFromMultipleImages(bitmap_result,
                    ListeBitmaps.get_bitmap_poster_letter(), ListeBitmaps.get_px_letter(), ListeBitmaps.get_py_letter());
        }
    }


    //data for select Image
    private int PICK_IMAGE_REQUEST = 1;
    private Uri filePath;

    public void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //handle the image picked in the chooser
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            filePath = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                // type_select_bitmap decides where the picked image goes: "user" sets the photo
                // layer, and "bg" replaces the poster background.
                if ("user".equals(type_select_bitmap)) {

                    ListeBitmaps.set_bitmap_selected(bitmap);
                    applicate_user_bitmap();

                    b_edit_user.setEnabled(true);
                }
                if ("bg".equals(type_select_bitmap)) {

                    // A picked background is fitted to 80% of 1020x1020, so its longer side
                    // becomes 816 px.
                    bitmap = Main4Activity.scaleBitmap(bitmap, 1020, 1020, 80);
                    ListeBitmaps.set_bitmap_poster_background(bitmap);
                    refactorImageView();
                    b_text_edit.setEnabled(true);
                    b_add_user_photo.setEnabled(true);
                    b_add_decor.setEnabled(true);
                }


            } catch (IOException e) {
                e.printStackTrace();
            }


        }
    }
    //a chosen letter background is fitted to the zoomed size w x h and kept under the letter
    public void fit_letter_bg(int w, int h) {
        if (ListeBitmaps.get_bitmap_letter_background() != null) {
            ListeBitmaps.set_bitmap_poster_letter(createSingleImageFromMultipleImages(scaleBitmap(
                    ListeBitmaps.get_bitmap_letter_background(), w, h, 100), ListeBitmaps.get_bitmap_poster_letter(), 0, 0));
        }
    }
    //draw the letter bitmap over the letter background scaled to the letter size
    public void duplicate_letter_with_bg() {
        Bitmap bitmap_bg = ListeBitmaps.get_bitmap_letter_background();
        // The letter is reset to the validated one first, so calling this again replaces the
        // background instead of stacking a second one under the letter.
        ListeBitmaps.set_bitmap_poster_letter(ListeBitmaps.get_letter_validated());
        // The letter background is fitted to the current letter size, and the letter is then drawn
        // at its top-left corner.
        bitmap_bg = scaleBitmap(bitmap_bg, ListeBitmaps.get_width_letter(), ListeBitmaps.get_height_letter(), 100);
        ListeBitmaps.set_bitmap_letter_background(bitmap_bg);
        Bitmap letter = createSingleImageFromMultipleImages(bitmap_bg, ListeBitmaps.get_bitmap_poster_letter(), 0, 0);
        ListeBitmaps.set_bitmap_poster_letter(letter);
        refactorImageView();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {

        // The banner is destroyed before the activity itself is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
