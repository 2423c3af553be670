// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads): events of
// a full-screen ad on screen. The stand-in shows none, so these are never called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }
}
