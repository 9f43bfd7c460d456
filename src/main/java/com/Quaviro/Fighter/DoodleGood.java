package com.Quaviro.Fighter;

import com.dm.doodlestorelibrary.Goods;

/**
 * One good of the store: its SKU and its index id into Var.coinSkus. When the store reports it
 * paid, the activity grants it.
 */
public class DoodleGood implements Goods {
    private final MainActivity activity;
    private final String sku;
    public final int id;

    public DoodleGood(MainActivity activity, String sku, int id) {
        this.activity = activity;
        this.sku = sku;
        this.id = id;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public void onPurchaseSuccess() {
        activity.onPurchaseSuccess(id);
    }
}
