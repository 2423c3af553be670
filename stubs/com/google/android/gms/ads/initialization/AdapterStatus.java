// Stand-in for Google Mobile Ads' AdapterStatus (com.google.android.gms.ads.initialization): the
// outcome of one mediation adapter's start-up. The stand-in has no adapters, so none exists.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    /** Start-up time of the adapter in milliseconds. */
    int getLatency();
}
