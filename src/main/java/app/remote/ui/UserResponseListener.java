package app.remote.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import in.dorriza.www.skyworthremotecontrol.AddUser;

/**
 * Holds the screen for this listener; it is the only state.
 */
public class UserResponseListener implements Response.Listener<String> {

    /**
     * Both references are final and set only here, so one listener stays tied to one screen and
     * one dialog.
     */
    public final ProgressDialog progressDialog;
    public final AddUser user;

    public UserResponseListener(AddUser user, ProgressDialog progressDialog) {
        this.user = user;
        this.progressDialog = progressDialog;
    }

    /** The server answered: the progress dialog goes away and the user sees the answer. */
    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        Toast.makeText(user, response, Toast.LENGTH_LONG).show();
    }
}
