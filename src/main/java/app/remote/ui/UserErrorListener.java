package app.remote.ui;

import c.a.c.p;

import in.dorriza.www.skyworthremotecontrol.AddUser;

public class UserErrorListener implements p.a_2 {

    public final AddUser user;

    /**
     * The AddUser reference is final and set only at construction.
     */
    public UserErrorListener(AddUser user) {
        this.user = user;
    }
}
