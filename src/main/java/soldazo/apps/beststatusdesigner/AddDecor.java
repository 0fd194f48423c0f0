/*
 * Shows a dialog where the user picks a decor image from a themed list and hands it back to the
 * host activity. Choosing a spinner entry clears the image row and adds one button per numbered
 * PNG in that theme's asset folder. The folder path is kept in url so a later tap can reopen the
 * same file. A tap stores the fully decoded asset in ListeBitmaps as the selected decor, sends the
 * button's bitmap to the activity through SelectDecorListener, then empties the row and closes the
 * dialog. The host activity must implement SelectDecorListener, since getActivity() is cast to it.
 */
package soldazo.apps.beststatusdesigner;

import android.app.DialogFragment;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.io.IOException;
import java.io.InputStream;

public class AddDecor extends DialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private LinearLayout layoutDecor;
    private Spinner sp;
    /**
     * Bitmap of the last tapped button, set in onClick just before it is passed to the activity.
     */
    Bitmap decor;
    /**
     * url is the asset folder of the current theme, for example images/Love/, written by
     * onItemSelected and read by onClick; theme is the spinner label it is built from.
     */
    String url,theme;
    private int iCurrentSelection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_add_decor, container, false);
        layoutDecor = view.findViewById(R.id.decors_layout);
        sp = view.findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(view.getContext(), R.array.decors_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);
        sp.setOnItemSelectedListener(this);
        // onItemSelected compares against this value, so the spinner's first call for the shown
        // position loads nothing; each other position rebuilds the image list and is kept here.
        iCurrentSelection = sp.getSelectedItemPosition();
        getDialog().setTitle(R.string.frag_title_add_decor);

        return view;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // The asset manager comes from a static field of Main4Activity, so that field must be set
        // before the spinner reports a new position.
        final AssetManager assmng = Main4Activity.assmng;
        if (iCurrentSelection != position) {
            iCurrentSelection = position;
            layoutDecor.removeAllViews();
            theme=sp.getItemAtPosition(position).toString();
            // nbdec is one more than the number of images tried, since the loop starts at 1 and
            // stops before nbdec: Flowers with 11 loads img_(1) to img_(10). A label not in the
            // switch leaves 0, so no buttons are added.
            int nbdec = 0;
            switch (theme){
                case "Flowers": nbdec=11;break;
                case "Congratulations": nbdec=21;break;
                case "Islamic": nbdec=16;break;
                case "Love": nbdec=11;break;
                case "Frames": nbdec=26;break;
                case "Sports": nbdec=80;break;
                case "Africa_flags": nbdec=59;break;
                case "Asia_flags": nbdec=50;break;
                case "Europe_flags": nbdec=62;break;
                case "America_flags": nbdec=47;break;
                case "Australia_flags": nbdec=17;break;
            }
            url = "images/" + theme + "/";
            for(int j=1;j<nbdec;j++){
                try {
                    ImageButton img_b =  new ImageButton(getActivity());
                    String urlImg = "img_(" + Integer.toString(j) + ").png";
                    // A file that fails to open throws IOException, which the empty catch
                    // swallows, so that number gets no button.
                    InputStream is = assmng.open(url + urlImg);
                    Drawable d = Drawable.createFromStream(is, null);
                    is.close();
                    // Each button is 300 by 300 pixels, and FIT_XY stretches the image to fill
                    // that square whatever its own ratio.
                    LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(300,300);
                    lp3.gravity=Gravity.CENTER;
                    img_b.setLayoutParams(lp3);
                    img_b.setAdjustViewBounds(true);
                    img_b.setCropToPadding(false);
                    img_b.setScaleType(ImageView.ScaleType.FIT_XY);
                    img_b.setImageDrawable(d);
                    img_b.setOnClickListener(this);
                    layoutDecor.addView(img_b);
                } catch (IOException e) {}
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
    @Override
    public void onClick(View v) {
        ImageButton img_b = (ImageButton)v;
        // Buttons are added in file order from img_(1), so child index i maps back to img_(i + 1)
        // in the folder held in url.
        int i = layoutDecor.indexOfChild(img_b);
        final AssetManager assmng = Main4Activity.assmng;
        String urlImg = "img_(" + Integer.toString(i + 1) + ").png";
        try {
            InputStream is = assmng.open(url + urlImg);
            Drawable d = Drawable.createFromStream(is, null);
            is.close();
            // The cast needs the asset to decode to a BitmapDrawable, as PNG files do; the full
            // asset goes to ListeBitmaps, while the activity below receives the button's own
            // drawable.
            ListeBitmaps.set_decor_selected(((BitmapDrawable) d).getBitmap());
        } catch (IOException e) {}
        Drawable drawBitmap = img_b.getDrawable();
        decor = ((BitmapDrawable) drawBitmap).getBitmap();
        // Return the chosen decor back to activity through the implemented listener
        SelectDecorListener activity = (SelectDecorListener) getActivity();
        activity.onFinishDecorDialog(decor);
        layoutDecor.removeAllViews();
        dismiss();
    }

    /**
     * Implemented by the host activity to receive the chosen decor bitmap when a button is tapped.
     */
    public interface SelectDecorListener{
        void onFinishDecorDialog(Bitmap b);
    }
}
