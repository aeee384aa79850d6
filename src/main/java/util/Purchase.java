package util;

import org.json.JSONException;
import org.json.JSONObject;

/** One owned item as the billing service reports it: its JSON purchase data and signature. */
public class Purchase {
    public final String itemType, sku, token, originalJson, signature;

    public Purchase(String itemType, String json, String signature) throws JSONException {
        JSONObject o = new JSONObject(json);
        this.itemType = itemType;
        this.sku = o.optString("productId");
        this.token = o.optString("purchaseToken");
        this.originalJson = json;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "Purchase(" + itemType + "): " + originalJson;
    }
}
