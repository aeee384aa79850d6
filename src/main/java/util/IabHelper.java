/*
 * Wraps the in-app billing v3 service for one app: it holds setup and disposal flags, the bound
 * service and the public key used to check signatures. flagStartAsync and flagEndAsync allow one
 * named async operation at a time and throw on overlap; handleActivityResult and
 * InventoryQueryTask call flagEndAsync when their work ends. Purchase results arrive through
 * handleActivityResult, consumption runs on its own thread, and queryPurchases pages through owned
 * items. Codes are the service's 0 to 8 plus helper codes -1001 to -1010, and getResponseDesc
 * turns them into text.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONException;

/** In-app billing (v3) helper: setup state, one async operation at a time, purchase results, consumption and inventory. */
public class IabHelper {
    /**
     * Indexed by service response code, so DESC[7] is "Item Already Owned"; its nine entries cover
     * codes 0 to 8.
     */
    private static final String[] DESC = ("OK/User Canceled/Unknown/Billing Unavailable/Item unavailable/"
            + "Developer Error/Error/Item Already Owned/Item not owned").split("/");
    /**
     * Indexed by -1001 - code, so code -1001 maps to entry 0 and -1010 to entry 9.
     */
    private static final String[] HELPER_DESC = ("Remote exception during initialization/Bad response received/"
            + "Purchase signature verification failed/Send intent failed/User cancelled/Unknown purchase response/"
            + "Missing token/Unknown error/Subscriptions not available/Invalid consumption attempt").split("/");

    /**
     * BillingServiceConnection sets setupDone once billing support is confirmed. When disposed is
     * true, checkNotDisposed throws, setup stops and inventory callbacks are skipped.
     */
    public boolean debugLog, setupDone, disposed, subscriptionsSupported;
    public Context context;
    public IInAppBillingService service;
    public ServiceConnection serviceConnection;
    /**
     * handleActivityResult calls this with every outcome, including failures where the purchase is
     * null.
     */
    public PurchaseFinishedListener purchaseListener;
    public int requestCode = -1; // no purchase flow launched yet
    /**
     * Passed into the Purchase built from the result, so it should match the item type of the flow
     * that was launched.
     */
    public String purchasingItemType;
    /**
     * The Base64 X.509 RSA key used for every signature check; if it is empty, every verification
     * fails.
     */
    private final String publicKey;
    /**
     * Read and written only inside the synchronized flag methods, so all access shares the
     * instance lock.
     */
    private boolean asyncInProgress;
    private String asyncOperation = "";

    public interface InventoryListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface ConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface SetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
        // Only the application context is kept, so the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.publicKey = base64PublicKey;
    }

    void log(String msg) {
        if (debugLog) {
            Log.d("IabHelper", msg);
        }
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Throws instead of queueing: a second call before flagEndAsync fails and names the operation
     * still running.
     */
    public synchronized void flagStartAsync(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    public synchronized void flagEndAsync() {
        asyncOperation = "";
        asyncInProgress = false;
    }

    /** Handles the purchase screen's result; false when the request code is not the purchase flow's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code belongs to a different activity result and is left to the caller.
        if (requestCode != this.requestCode) {
            return false;
        }
        // Ends the async flag before any checks, so every handled result frees the helper for the
        // next operation.
        flagEndAsync();
        IabResult result;
        Purchase purchase = null;
        // An extra with no response code counts as 0, so RESULT_OK alone is enough to reach the
        // success branch.
        int response = data == null ? 0 : getResponseCodeFromBundle(data.getExtras());
        if (data == null) {
            result = new IabResult(-1002, "Null data in IAB activity result.");
        } else if (resultCode == Activity.RESULT_OK && response == 0) {
            String json = data.getStringExtra("INAPP_PURCHASE_DATA");
            String sig = data.getStringExtra("INAPP_DATA_SIGNATURE");
            try {
                Purchase p = json == null ? null : new Purchase(purchasingItemType, json, sig);
                // Missing JSON or a missing signature fails with -1008 before any verification is
                // tried.
                if (p == null || sig == null) {
                    result = new IabResult(-1008, "IAB returned null purchase data or signature.");
                } else if (!verifyPurchase(publicKey, json, sig)) {
                    result = new IabResult(-1003, "Signature verification failed for sku " + p.sku);
                } else {
                    result = new IabResult(0, "Success");
                    purchase = p;
                }
            } catch (JSONException e) {
                result = new IabResult(-1002, "Failed to parse purchase data.");
            }
        } else if (resultCode == Activity.RESULT_OK) {
            result = new IabResult(response, "Problem purchasing item.");
        } else if (resultCode == 0) {
            result = new IabResult(-1005, "User canceled.");
        } else {
            result = new IabResult(-1006, "Unknown purchase response.");
        }
        log("Purchase result: " + result);
        if (purchaseListener != null) {
            purchaseListener.onIabPurchaseFinished(result, purchase);
        }
        return true;
    }

    /** Consumes an owned item on a worker thread; the listener is called on the main looper. */
    public void consumeAsync(final Purchase purchase, final ConsumeFinishedListener listener) {
        checkNotDisposed();
        checkSetupDone("consume");
        // The service and package name are captured before the thread starts, so the worker uses
        // the values current at the time of the call.
        final IInAppBillingService svc = service;
        final String pkg = context.getPackageName();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            IabResult result;
            // Only "inapp" items can be consumed; any other type fails with -1010 without calling
            // the service.
            if (!"inapp".equals(purchase.itemType)) {
                result = new IabResult(-1010, "Items of type '" + purchase.itemType + "' can't be consumed.");
            } else if (TextUtils.isEmpty(purchase.token)) {
                result = new IabResult(-1007, "Purchase is missing a token for sku " + purchase.sku);
            } else {
                try {
                    if (svc == null) {
                        throw new RemoteException("billing service not connected");
                    }
                    int r = svc.consumePurchase(3, pkg, purchase.token);
                    result = new IabResult(r, r == 0 ? "Successful consume of sku " + purchase.sku : "Error consuming sku " + purchase.sku);
                } catch (RemoteException e) {
                    result = new IabResult(-1001, "Remote exception while consuming sku " + purchase.sku);
                }
            }
            final IabResult res = result;
            if (listener != null) {
                // Posted to the main looper so the listener can touch the UI; with no listener the
                // result is dropped.
                main.post(() -> listener.onConsumeFinished(purchase, res));
            }
        }, "iab-consume").start();
    }

    /** Adds the verified owned items of the type to the inventory; returns a response code (0 when all passed). */
    int queryPurchases(Inventory inv, String itemType) throws RemoteException, JSONException {
        // Local copies keep the whole query on one service reference, even if a disconnect clears
        // the field meanwhile.
        IInAppBillingService svc = service;
        Context ctx = context;
        if (svc == null || ctx == null) {
            throw new RemoteException("billing service not connected");
        }
        String continuation = null;
        do {
            // Each page is requested with the previous page's continuation token; null asks for
            // the first page.
            Bundle owned = svc.getPurchases(3, ctx.getPackageName(), itemType, continuation);
            int r = getResponseCodeFromBundle(owned);
            if (r != 0) {
                return r;
            }
            ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> sigs = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The item list key must also be present, although only the data and signature lists
            // are read.
            if (data == null || sigs == null || !owned.containsKey("INAPP_PURCHASE_ITEM_LIST")) {
                return -1002;
            }
            for (int i = 0; i < data.size(); i++) {
                // A missing signature becomes null, verifyPurchase rejects it, and the whole query
                // returns -1003.
                String sig = i < sigs.size() ? sigs.get(i) : null;
                // One bad signature stops the query; items added from earlier entries stay in inv.
                if (!verifyPurchase(publicKey, data.get(i), sig)) {
                    return -1003;
                }
                inv.addPurchase(new Purchase(itemType, data.get(i), sig));
            }
            continuation = owned.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continuation));
        return 0;
    }

    /** SHA1withRSA check of the purchase data against the Base64 X.509 public key; anything empty fails. */
    static boolean verifyPurchase(String base64Key, String data, String signature) {
        if (TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(data) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT))));
            sig.update(data.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    public static int getResponseCodeFromBundle(Bundle b) {
        // A null bundle or a missing key counts as success, 0.
        Object o = b == null ? null : b.get("RESPONSE_CODE");
        if (o == null) {
            return 0;
        }
        if (o instanceof Integer || o instanceof Long) {
            return ((Number) o).intValue();
        }
        // A response code of any other type is treated as a broken response and thrown as an
        // unchecked exception.
        throw new RuntimeException("Unexpected type for bundle response code: " + o.getClass().getName());
    }

    public static String getResponseDesc(int code) {
        if (code >= 0 && code < DESC.length) {
            return code + ":" + DESC[code];
        }
        // For example, -1003 gives "-1003:Purchase signature verification failed"; codes outside
        // both ranges give "Unknown".
        if (code <= -1001 && code >= -1010) {
            return code + ":" + HELPER_DESC[-1001 - code];
        }
        return code + ":Unknown";
    }
}
