/*
 * Starts Main2Activity directly and checks that its rate button opens a view intent on the store's
 * details page for this app's package.
 */
package soldazo.apps.beststatusdesigner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RateTest extends AppTest {

    @Test
    public void rateButtonOpensTheAppsStorePage() throws Exception {
        Activity rate = start(new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class));
        // The next started activity is compared as the store intent itself.
        click(rate, R.id.button10);
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=soldazo.apps.beststatusdesigner", store.getDataString());
    }
}
