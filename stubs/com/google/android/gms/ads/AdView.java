// Stand-in for Google Mobile Ads' banner AdView: an ad service, not served here. Loading fetches
// nothing and shows a plain coloured bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub stores the listener but never calls it, unlike the real AdView.
     */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.DKGRAY);
    }
}
