/* Stand-in for the ad SDK's status of one ad adapter. */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
