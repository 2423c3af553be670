// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads): the error every load
// of the stand-in reports ("No fill."), since no ad network answers here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
