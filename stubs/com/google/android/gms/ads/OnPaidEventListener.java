// Stand-in for Google Mobile Ads' OnPaidEventListener (com.google.android.gms.ads): told the
// revenue of each paid impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
