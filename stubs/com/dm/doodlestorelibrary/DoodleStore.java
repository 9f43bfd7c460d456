/*
 * Stand-in for the billing library, which can't be had here. It knows its goods while it is
 * created, but no payment ever goes through: buy answers unpaid and grants nothing.
 */
package com.dm.doodlestorelibrary;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class DoodleStore {
    private static final int BILLING_UNAVAILABLE = 3;
    private final Goods[] goods;
    private boolean created;

    public DoodleStore(String base64EncodedPublicKey, Goods[] goods) {
        this.goods = goods;
    }

    public void onCreate(Activity activity) {
        created = true;
    }

    public void onResume() {
    }

    public void onDestroy() {
        created = false;
    }

    /**
     * 0 when the good can be bought here, else a non-zero reason.
     */
    public int getBillingReportCode(Goods good) {
        return created && Arrays.asList(goods).contains(good) ? 0 : BILLING_UNAVAILABLE;
    }

    public void buy(Goods good) {
        Log.i("DoodleStore", "not paid: " + good.getSku());
    }
}
