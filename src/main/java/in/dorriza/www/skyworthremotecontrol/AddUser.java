package in.dorriza.www.skyworthremotecontrol;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.remote.ui.UserErrorListener;
import app.remote.ui.UserRegisterRequest;
import app.remote.ui.UserResponseListener;

/**
 * Registers a user: the form's values are posted to the sign-up server while a progress dialog
 * shows, and the listeners close it with the server's answer or the error.
 */
public class AddUser extends AppCompatActivity {

    /** Read by UserRegisterRequest each time it builds its parameters. */
    public String userInfo;
    /** The dialog of the registration under way, closed by the listeners. */
    public ProgressDialog progressDialog;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        requestQueue = Volley.newRequestQueue(this);

        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfo = text(R.id.user_info);
                progressDialog = new ProgressDialog(AddUser.this);
                progressDialog.setMessage(getString(R.string.registering));
                progressDialog.show();
                requestQueue.add(new UserRegisterRequest(AddUser.this, Request.Method.POST,
                        getString(R.string.register_url),
                        new UserResponseListener(AddUser.this, progressDialog),
                        new UserErrorListener(AddUser.this),
                        text(R.id.country_code), text(R.id.phone_number), text(R.id.pin)));
            }
        });
    }

    @Override
    public void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    public String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
