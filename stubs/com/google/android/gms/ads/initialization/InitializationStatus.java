/* Stand-in for the ad SDK's initialization result: the status of each ad adapter by class name. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
