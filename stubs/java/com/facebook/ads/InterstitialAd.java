/*
 * Stand-in for the Facebook Audience Network SDK (stubs/, see README): no ad service is reached.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        setListener(listener);
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}
