// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads). No ad network is served
// here: initialization completes with no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {

    private MobileAds() {
    }

    /** Reports completion on the main looper, as the SDK does, with an empty adapter map. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Map<String, AdapterStatus> adapters = Collections.emptyMap();
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInitializationComplete(() -> adapters));
    }
}
