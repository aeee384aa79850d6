/*
 * Runs on a worker thread: it collects owned "inapp" items into a new Inventory through
 * IabHelper.queryPurchases and turns the outcome into an IabResult. It then ends the helper's
 * async operation and posts the result and inventory to the given handler. Remote failures give
 * -1001 and JSON parse failures give -1002.
 */
package util;

import android.os.Handler;
import android.os.RemoteException;

import org.json.JSONException;

/** Queries owned items off the main thread and posts the result to the handler. */
public class InventoryQueryTask implements Runnable {
    private final IabHelper helper;
    private final IabHelper.InventoryListener listener;
    private final Handler handler;

    public InventoryQueryTask(IabHelper helper, IabHelper.InventoryListener listener, Handler handler) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        Inventory inv = new Inventory();
        IabResult result;
        try {
            int r = helper.queryPurchases(inv, "inapp");
            result = new IabResult(r, r == 0 ? "Inventory refresh successful." : "Error refreshing inventory (querying owned items).");
        } catch (RemoteException e) {
            result = new IabResult(-1001, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            result = new IabResult(-1002, "Error parsing JSON response while refreshing inventory.");
        }
        // Runs on every path, so a failed query still frees the helper for the next async
        // operation.
        helper.flagEndAsync();
        final IabResult res = result;
        // A helper disposed during the query gets no callback; after a -1003 failure the listener
        // still receives the items added before the bad signature.
        if (!helper.disposed && listener != null) {
            handler.post(() -> listener.onQueryInventoryFinished(res, inv));
        }
    }
}
