// Stand-in for the ad service's SDK (not part of these sources): only the members the app calls.
package com.facebook.ads;

/** Callbacks of an interstitial ad. */
public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
