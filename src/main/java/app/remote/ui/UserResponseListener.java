package app.remote.ui;

import android.app.ProgressDialog;

import c.a.c.p;

import in.dorriza.www.skyworthremotecontrol.AddUser;

/**
 * Holds the screen for this listener; it is the only state.
 */
public class UserResponseListener implements p.b_2<String> {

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
}
