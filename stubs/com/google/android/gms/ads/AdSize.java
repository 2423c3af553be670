// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads): the size of a banner in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked. The stand-in takes a fixed height of about a sixth of
     * the width, within 50..90 dp, since it has no ad server to ask.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
    }
}
