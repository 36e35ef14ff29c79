/*
 * Volley string request whose form parameters carry a joined phone number, a pin, the AddUser's
 * userInfo and one fixed pair. The caller supplies the method, URL and both listeners, and
 * getParams builds the body from the stored fields.
 */
package app.remote.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.text.strings.ResourceStrings;

import in.dorriza.www.skyworthremotecontrol.AddUser;

import java.util.HashMap;
import java.util.Map;

public class UserRegisterRequest extends StringRequest {

    public final AddUser user;
    public final String phoneNumber;
    public final String countryCode;
    public final String pin;

    public UserRegisterRequest(AddUser user, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String countryCode, String phoneNumber, String pin) {
        super(method, url, listener, errorListener);
        this.user = user;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.pin = pin;
    }

    // Parameters sent with the request
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Key and value both come from ResourceStrings, so this pair is the same for every
        // request.
        params.put(ResourceStrings.get(0), ResourceStrings.get(1));
        // The two parts are joined with nothing between, so "91" and "12345" give "9112345"; any
        // separator the server needs must already be in the inputs.
        params.put(ResourceStrings.get(2), countryCode + phoneNumber);
        params.put(ResourceStrings.get(3), pin);
        params.put(ResourceStrings.get(4), user.userInfo);
        return params;
    }
}
