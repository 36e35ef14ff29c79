// Stand-in for the ad service's SDK (not part of these sources): only the members the app calls.
package com.facebook.ads;

/** Why an ad failed; the stand-in never reports one. */
public class AdError {
}
