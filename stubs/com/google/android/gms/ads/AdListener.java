// Stand-in for the Google Mobile Ads library, which no registry here serves: only what the app calls.
package com.google.android.gms.ads;

/** Hears what an ad does; the app only cares when a full-screen ad is closed. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
