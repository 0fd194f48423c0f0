/*
 * Shows a screen with one rate button that opens this app's store page through a view intent.
 */
package soldazo.apps.beststatusdesigner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Main2Activity extends Activity implements View.OnClickListener {
    Button b_rate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        b_rate=findViewById(R.id.button10);
        b_rate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==b_rate){
            Intent intent2= new Intent(Intent.ACTION_VIEW);
            // The market scheme asks an installed store app to open the listing for this package
            // id.
            intent2.setData(Uri.parse("market://details?id=soldazo.apps.beststatusdesigner"));
            try {
                startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                // No store app on the device: the button does nothing.
            }
        }
    }
}
