/*
 * Checks that the buy sheet's buttons each start their own buy screen. It also checks that a buy
 * screen turns its offer string into a view intent and then finishes. Both checks read
 * Robolectric's record of started activities.
 */
package in.dorriza.www.skyworthremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.remote.ui.BuyRemoteFragment;

@RunWith(RobolectricTestRunner.class)
public class BuyRemoteFragmentTest {

    /** Without an IR emitter the sheet offers a remote and what to watch. */
    @Test
    public void sheetButtonsStartTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BuyRemoteFragment sheet = new BuyRemoteFragment();
        sheet.show(activity.getSupportFragmentManager(), "buy");
        // Idling runs the pending show transaction, so getDialog() returns a dialog that already
        // holds the buttons.
        shadowOf(Looper.getMainLooper()).idle();

        sheet.getDialog().findViewById(R.id.button_buy_remote).performClick();
        // getNextStartedActivity takes the oldest recorded intent off the list, so each assertion
        // sees only the click made just before it.
        assertEquals(buyremote.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        sheet.getDialog().findViewById(R.id.button_buy_what2watch).performClick();
        assertEquals(buywhat2watch.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A buy screen hands its offer's URL on to a viewer and closes. */
    @Test
    public void buyScreenOpensItsOfferAndFinishes() {
        buyshop screen = Robolectric.buildActivity(buyshop.class).setup().get();
        // onCreate already started the viewer during setup(), so its intent is waiting in the
        // record.
        Intent offer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, offer.getAction());
        assertEquals(screen.getString(R.string.offer_shop), offer.getDataString());
        assertTrue(screen.isFinishing());
    }
}
