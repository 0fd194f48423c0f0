/*
 * Three seek bars set red, green and blue; each change stores its component and repaints
 * colorButton as a live preview. Tapping colorButton sends the three values to the host activity
 * through SelectColorListener and dismisses. The values reset to 0, black, each time the view is
 * created.
 */
package soldazo.apps.beststatusdesigner;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SelectColorDialog extends DialogFragment implements View.OnClickListener{

    SeekBar seekBarR;
    SeekBar seekBarG;
    SeekBar seekBarB;
    Button colorButton;
    /**
     * Last progress of each bar; Color.rgb reads each as a component from 0 to 255.
     */
    int  progressChangedValueRed ;
    int  progressChangedValueGreen ;
    int  progressChangedValueBlue ;
    String element_letter;
    private LinearLayout layoutColor;


    public SelectColorDialog(){
    }

    /**
     * Host callback receiving the three components when colorButton is tapped.
     */
    public interface SelectColorListener{
        void onFinishColorDialog(int red, int green, int blue);
    }

    @Override
    public View onCreateView (LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_select_color_dialog,container);
        // Reset on every view creation, so the preview and the sent color start black until a bar
        // moves.
        progressChangedValueRed = 0;
        progressChangedValueGreen = 0;
        progressChangedValueBlue = 0;

        colorButton = view.findViewById(R.id.buttonColor);
        colorButton.setOnClickListener(this);
        colorButton.setBackgroundColor( Color.rgb(progressChangedValueRed,progressChangedValueGreen,progressChangedValueBlue));

        seekBarR = view.findViewById(R.id.seekBarRed);
        seekBarR.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChangedValueRed = progress;

                // The preview always combines all three stored values; red 255, green 128 and blue
                // 0 show orange.
                colorButton.setBackgroundColor( Color.rgb(progressChangedValueRed,progressChangedValueGreen,progressChangedValueBlue));

            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBarG = view.findViewById(R.id.seekBarGreen);
        seekBarG.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChangedValueGreen = progress;
                colorButton.setBackgroundColor( Color.rgb(progressChangedValueRed,progressChangedValueGreen,progressChangedValueBlue));

            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBarB = view.findViewById(R.id.seekBarBlue);
        seekBarB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChangedValueBlue = progress;
                colorButton.setBackgroundColor( Color.rgb(progressChangedValueRed,progressChangedValueGreen,progressChangedValueBlue));

            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        getDialog().setTitle(R.string.tv_select_clor);
        return view;
    }

    @Override
    public void onClick(View v) {

        // pass the selected color to the activity.
        SelectColorDialog.SelectColorListener activity = (SelectColorListener) getActivity();
        activity.onFinishColorDialog(progressChangedValueRed,progressChangedValueGreen,progressChangedValueBlue);
        this.dismiss();
    }
}
