package app.remote.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.dorriza.www.skyworthremotecontrol.AddUser;

public class UserErrorListener implements Response.ErrorListener {

    public final AddUser user;

    /**
     * The AddUser reference is final and set only at construction.
     */
    public UserErrorListener(AddUser user) {
        this.user = user;
    }

    /** The registration failed: the progress dialog goes away and the user sees the error. */
    @Override
    public void onErrorResponse(VolleyError error) {
        user.progressDialog.dismiss();
        Toast.makeText(user, error.toString(), Toast.LENGTH_LONG).show();
    }
}
