/*
 * Taps each of the launcher's nine tiles in turn and checks which activity each tap starts.
 */
package in.dorriza.www.skyworthremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher shows the nine tiles, and a tap on a tile starts its remote screen. */
    @Test
    public void tilesStartTheirRemoteScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] screens = {remfrag1.class, remfrag2.class, remfrag3.class, remfrag4.class,
                remfrag5.class, remfrag6.class, remfrag7.class, remfrag8.class, remfrag9.class};
        for (int k = 0; k < 9; k++) {
            // Adding k to the first tile's id relies on the nine tile ids being consecutive; for
            // example, k = 8 gives remote_tile1 + 8, the ninth tile.
            ImageButton tile = activity.findViewById(R.id.remote_tile1 + k);
            tile.performClick();
            // Each started intent is taken off the record, so the next tile is checked on its own.
            assertEquals(screens[k].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
