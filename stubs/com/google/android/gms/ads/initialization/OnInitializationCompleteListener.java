// Stand-in for Google Mobile Ads' OnInitializationCompleteListener
// (com.google.android.gms.ads.initialization): called once MobileAds.initialize is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
