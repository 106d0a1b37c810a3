/*
 * Stand-in for the Facebook Audience Network SDK (stubs/, see README): no ad service is reached.
 */
package com.facebook.ads;

/**
 * An ad that reports to a listener: loadAd() reports through onError that no ad is available.
 */
public class Ad {

    private AdListener listener;

    void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null)
            listener.onError(this, new AdError("No ad is available: this build reaches no ad service"));
    }
}
