/*
 * Maps each SKU to its purchase; adding a second purchase with the same SKU replaces the first.
 */
package util;

import java.util.HashMap;
import java.util.Map;

/** Owned purchases by SKU. */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public void addPurchase(Purchase p) {
        purchases.put(p.sku, p);
    }
}
