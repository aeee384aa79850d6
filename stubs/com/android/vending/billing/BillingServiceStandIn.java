// Stand-in for the store app's billing service: nothing is ever paid; owned items come only from addOwnedPurchase.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps owned SKUs and their tokens only in memory; apiVersion and packageName are ignored,
 * subscriptions are never listed, no continuation token is returned and each signature is empty,
 * whereas the real store service signs purchase data and pages long lists.
 */
public class BillingServiceStandIn extends IInAppBillingService.Stub {
    private final Context context;
    private final Map<String, String> owned = new LinkedHashMap<>(); // sku -> purchase token

    public BillingServiceStandIn(Context context) {
        this.context = context;
    }

    public synchronized String addOwnedPurchase(String sku) {
        String token = "token." + sku;
        owned.put(sku, token);
        return token;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return "inapp".equals(type) || "subs".equals(type) ? 0 : 3;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle b = new Bundle();
        if (owned.containsKey(sku)) {
            b.putInt("RESPONSE_CODE", 7);
            return b;
        }
        // The purchase screen never pays: whoever hosts it hands back RESULT_CANCELED.
        Intent screen = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
        b.putInt("RESPONSE_CODE", 0);
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        if ("inapp".equals(type)) {
            for (Map.Entry<String, String> e : owned.entrySet()) {
                items.add(e.getKey());
                data.add("{\"productId\":" + JSONObject.quote(e.getKey()) + ",\"purchaseToken\":" + JSONObject.quote(e.getValue()) + "}");
                signatures.add(""); // no signing key exists
            }
        }
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return b;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Iterator<String> it = owned.values().iterator(); it.hasNext();) {
            if (it.next().equals(purchaseToken)) {
                it.remove();
                return 0;
            }
        }
        return 8;
    }
}
