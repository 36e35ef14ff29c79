// Stand-in for the ad service's SDK (not part of these sources): only the members the app calls.
package com.facebook.ads;

/** A banner's size. */
public enum AdSize {
    BANNER_HEIGHT_50
}
