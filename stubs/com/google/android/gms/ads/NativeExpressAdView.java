// Stand-in for the Google Mobile Ads library, which no registry here serves: only what the app calls.
// A native ad is a plain view that the layout colours; no ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is empty, whereas the real view fetches and renders an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public void setVideoOptions(VideoOptions videoOptions) {
    }
}
