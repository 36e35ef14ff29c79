package in.dorriza.www.skyworthremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import registration.RegistrationServer;

@RunWith(RobolectricTestRunner.class)
public class AddUserTest {

    private AddUser activity;

    @Before
    public void startScreen() {
        activity = Robolectric.buildActivity(AddUser.class).setup().get();
    }

    /** Fills the form, taps register and waits for what the user is shown. */
    private String register() throws InterruptedException {
        ((EditText) activity.findViewById(R.id.country_code)).setText("44");
        ((EditText) activity.findViewById(R.id.phone_number)).setText("7000000000");
        ((EditText) activity.findViewById(R.id.pin)).setText("1234");
        ((EditText) activity.findViewById(R.id.user_info)).setText("Ann, living room");
        activity.findViewById(R.id.register).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // Waits at most 500 passes of 20 ms, about 10 s. The sleep lets Volley's network thread
        // finish, and idling the main looper runs the delivery it posted there, which shows the
        // toast and closes the dialog.
        for (int wait = 0; wait < 500 && ShadowToast.getTextOfLatestToast() == null; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.progressDialog.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registrationReachesTheServerAndItsAnswerTheUser() throws Exception {
        // The server takes the port of register_url, so the app's post lands on it.
        int port = Uri.parse(activity.getString(R.string.register_url)).getPort();
        HttpServer server = RegistrationServer.start(port);
        try {
            // The answer is #1 because this fresh server's list of registrations starts empty.
            assertEquals("Registered #1: Ann, living room", register());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withNoServerTheErrorReachesTheUser() throws Exception {
        String shown = register();
        assertNotNull(shown);
        assertTrue(shown, shown.startsWith("com.android.volley.NoConnectionError"));
    }
}
