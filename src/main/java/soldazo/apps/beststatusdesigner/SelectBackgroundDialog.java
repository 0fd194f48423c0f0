/*
 * Dialog that lists background choices chosen by the "type_background" argument. For "poster" it
 * shows 53 asset images, arp_1.png to arp_53.png, read through Main4Activity's static asset
 * manager; for "letter" it shows 5 drawables, arp_shape1 to arp_shape5, each rasterized to
 * 1000x1000. Tapping an image hands its bitmap and the type to the host through
 * SelectBackgroundListener. The gallery button instead sets Main4Activity.type_select_bitmap to
 * "bg" and calls the host's showFileChooser, so the host must be a Main4Activity that implements
 * the listener.
 */
package soldazo.apps.beststatusdesigner;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

public class SelectBackgroundDialog extends DialogFragment implements View.OnClickListener  {

    private String element_background;
    private LinearLayout layoutBackground ;
    private  int PICK_IMAGE_REQUEST = 1;
    private Uri filePath;
    Button galleryButton;

    public SelectBackgroundDialog(){

    }

    /**
     * Host callback receiving the argument's type string and the bitmap behind the tapped image.
     */
    public interface SelectBackgroundListener{

        void onFinishBackgroundDialog(String type_background , Bitmap bg);
    }
    Bitmap background;

    @Override
    public View onCreateView (LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_select_background_dialog,container);

        // The argument must be present; any value other than "poster" or "letter" shows only the
        // gallery button.
        element_background = getArguments().getString("type_background");
        layoutBackground = view.findViewById(R.id.bg_layout);
        if (element_background.equals("poster")){
                for (int j =0; j < 53 ;j++) {

        // The try sits inside the loop, so an unreadable asset skips only that image and the rest
        // are still added.
        try {
                    ImageButton img_b = new ImageButton(getActivity());
                    // j runs from 0, so the first file is arp_1.png and the last arp_53.png.
                    String urlImg = "arp_" + Integer.toString(j + 1) + ".png";
                    //create a Drawable and add it to the ImageView
                    InputStream is = Main4Activity.assmng.open("images/background_poster/" + urlImg);
                    Drawable d = Drawable.createFromStream(is, null);
                    // The stream is closed once the drawable is decoded; the drawable keeps its
                    // own bitmap.
                    is.close();

                    LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(600, 400);
                    lp3.gravity = Gravity.CENTER;
                    img_b.setLayoutParams(lp3);
                    img_b.setAdjustViewBounds(true);
                    img_b.setCropToPadding(false);
                    img_b.setScaleType(ImageView.ScaleType.FIT_XY);
                    img_b.setImageDrawable(d);

                    img_b.setOnClickListener(this);


                    layoutBackground.addView(img_b);
                }
                catch (IOException ex) {
                }
                }
        }

        if (element_background.equals("letter")){
            for (int j =0; j < 5 ;j++) {

                try {
                    ImageButton img_b = new ImageButton(getActivity());

                    LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(300, 200);
                    lp3.gravity = Gravity.CENTER;
                    img_b.setLayoutParams(lp3);
                    img_b.setAdjustViewBounds(true);
                    img_b.setCropToPadding(false);
                    img_b.setScaleType(ImageView.ScaleType.FIT_XY);

                    //create a Drawable and add it to the ImageView
                    String res_name = "arp_shape"+String.valueOf(j+1);
                    // getIdentifier returns 0 for a missing name; loading that id throws, and the
                    // catch below skips that item.
                    int id = getActivity().getResources().getIdentifier(res_name, "drawable", getActivity().getPackageName());
                    Bitmap bg = getBitmap(id);
                    Drawable d = new BitmapDrawable(getResources(),bg);

                    img_b.setImageDrawable(d);


                    img_b.setOnClickListener(this);


                    layoutBackground.addView(img_b);
                }
                catch (Exception ex) {
                }
            }
        }

        galleryButton = view.findViewById(R.id.buttonGallery);
        galleryButton.setOnClickListener(this);
        getDialog().setTitle(R.string.frag_title_add_background);
        return view;
    }
    @Override
    public void onClick(View v) {
        // Any click that is not the gallery button is treated as a tap on an image.
        if(v.getId() == galleryButton.getId()) {
            Main4Activity.type_select_bitmap ="bg";
            layoutBackground.removeAllViews();
            ((Main4Activity) getActivity()).showFileChooser();
                this.dismiss();


        }
        else {
            ImageButton img_b = (ImageButton) v;
            Drawable drawBitmap = img_b.getDrawable();
            // For "letter" this is the 1000x1000 raster made by getBitmap; for "poster" it is the
            // decoded asset.
            background = ((BitmapDrawable) drawBitmap).getBitmap();


            // The cast throws if the host activity does not implement SelectBackgroundListener.
            SelectBackgroundListener activity = (SelectBackgroundListener) getActivity();
            activity.onFinishBackgroundDialog(element_background, background);

            layoutBackground.removeAllViews();
        }
        this.dismiss();

    }
    /**
     * Always renders at 1000x1000 whatever the drawable's own size, so non-square shapes are
     * stretched to fill it.
     */
    private Bitmap getBitmap(int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(1000, 1000,
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, 1000, 1000);
        drawable.draw(canvas);

        return bitmap;
    }

}
