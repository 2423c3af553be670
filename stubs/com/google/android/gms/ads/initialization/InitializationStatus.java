// Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms.ads.initialization):
// the state of each mediation adapter, keyed by adapter class name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
