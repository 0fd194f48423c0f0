/*
 * Reads the PNG that the poster editor wrote into app-private storage and shows it in one image
 * view. The file name comes from the launching intent's "bitmap_poster" extra.
 */
package soldazo.apps.beststatusdesigner;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.FileInputStream;

/**
 * Shows the exported poster, read from the app-private file named in the "bitmap_poster" extra.
 */
public class Main6Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);
        ImageView imageView_export = findViewById(R.id.imageView_export);
        try {
            // openFileInput resolves the name against the app's files directory, so the extra must
            // be a bare file name. A missing file throws, and the catch below leaves the view
            // empty.
            FileInputStream is = this.openFileInput(getIntent().getStringExtra("bitmap_poster"));
            imageView_export.setImageBitmap(BitmapFactory.decodeStream(is));
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
