package in.dorriza.www.skyworthremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * A screen that opens one offer, the URL its string resource holds, and closes.
 */
public class OfferActivity extends Activity {

    public final int urlId;

    public OfferActivity(int urlId) {
        this.urlId = urlId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlId))));
        finish();
    }
}
