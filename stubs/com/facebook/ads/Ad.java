// Stand-in for the ad service's SDK (not part of these sources): only the members the app calls.
package com.facebook.ads;

/** An ad, as the listeners receive it. */
public interface Ad {
}
