/*
 * Shows one image tile that opens the remfrag1 activity, putting a Facebook Audience Network
 * interstitial in front of it when one has loaded. onCreateView creates the ad, attaches its
 * listener and starts loading before wiring the tile, and onDestroy releases it. Either way the
 * user reaches remfrag1: at once when no ad is loaded, or after closing the ad.
 */
package app.remote.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import in.dorriza.www.skyworthremotecontrol.R;
import in.dorriza.www.skyworthremotecontrol.remfrag1;

public class RemoteAdFragment1 extends Fragment {

    /**
     * Assigned only in onCreateView, then read by the tile's click handler and by onDestroy.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onDestroy() {
        // Null when the fragment is destroyed before onCreateView ran, because the ad is only
        // created there.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_remote_ad1, container, false);

        /* InterstitialAd code */
        interstitialAd = new InterstitialAd(getActivity(), "YOUR_PLACEMENT_ID_1");

        // Only dismissal acts; load errors, impressions and clicks are ignored, so a failed load
        // leaves the tile on its direct path to the next screen.
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Open the next screen
                Intent i = new Intent(getActivity(), remfrag1.class);
                startActivity(i);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });

        // Loading starts together with the view, so an ad may be ready by the first tap; taps
        // before then skip the ad.
        interstitialAd.loadAd();

        // Click listener for the button
        ImageButton button = view.findViewById(R.id.remote_tile1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if interstitialAd has been loaded successfully
                if (!interstitialAd.isAdLoaded()) {
                    // Open the next screen
                    Intent i = new Intent(getActivity(), remfrag1.class);
                    startActivity(i);
                } else {
                    // Show the ad
                    interstitialAd.show();
                }
            }
        });
        return view;
    }

}
