/* Stand-in for the billing library's goods type: a SKU, and what the store calls once it is paid. */
package com.dm.doodlestorelibrary;

public interface Goods {
    String getSku();

    void onPurchaseSuccess();
}
