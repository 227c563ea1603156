// Stand-in for the Google Mobile Ads library, which no registry here serves: only what the app calls.
package com.google.android.gms.ads;

/** How an ad's video plays; the stand-in plays none. */
public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        /**
         * Flag ignored here; the real builder stores it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
