// Stand-in for the ad service's SDK (not part of these sources): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays empty: no ad ever loads. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
