// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads): load and click events
// of a banner or native ad. Subclasses override what they need; the defaults do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }
}
