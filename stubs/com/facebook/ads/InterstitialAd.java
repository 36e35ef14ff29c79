// Stand-in for the ad service's SDK (not part of these sources): only the members the app calls.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad that never loads, so isAdLoaded() is always false and show() has nothing. */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
