package soldazo.apps.beststatusdesigner;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Dialog editing the poster text. The host activity must implement EditTextListener, since results
 * are sent through a cast of getActivity().
 */
public class EditTextDialog extends DialogFragment implements TextView.OnEditorActionListener, View.OnClickListener {
    private EditText posterEditText;
    private Button b_applicate_text,b_empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_text_dialog, container);
        posterEditText = view.findViewById(R.id.edittextposter);
        // Starts from the text stored in ListeBitmaps, so reopening shows the last value kept
        // there.
        posterEditText.setText(ListeBitmaps.get_text_poster());
        posterEditText.setOnEditorActionListener(this);
        b_applicate_text = view.findViewById(R.id.b_applicate_text);
        b_applicate_text.setOnClickListener(this);
        b_empty = view.findViewById(R.id.b_empty);
        b_empty.setOnClickListener(this);
        posterEditText.requestFocus();
        // Opens the soft keyboard together with the dialog.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().setTitle(R.string.frag_title_enter_letter);
        return view;
    }
    public interface EditTextListener {
        void onFinishLetterDialog(String inputText);
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Return input text back to activity through the implemented listener
        EditTextListener activity = (EditTextListener) getActivity();
        activity.onFinishLetterDialog(posterEditText.getText().toString());
        // Close the dialog and return back to the parent activity
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        if(v==b_applicate_text) {
            // Return input text back to activity through the implemented listener
            EditTextListener activity = (EditTextListener) getActivity();
            activity.onFinishLetterDialog(posterEditText.getText().toString());
            // Close the dialog and return back to the parent activity
            dismiss();
        }
        // Only clears the field; nothing is sent until the apply button is pressed.
        if(v==b_empty){
            posterEditText.setText("");
        }
    }
}
