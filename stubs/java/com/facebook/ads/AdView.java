/*
 * Stand-in for the Facebook Audience Network SDK (stubs/, see README): no ad service is reached.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner: it stays empty, since no ad is ever loaded.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
