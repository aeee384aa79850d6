/*
 * Completes in-app billing setup when the Android billing service binds. It stores the service in
 * the helper, checks that version 3 supports "inapp" items, records whether "subs" is supported,
 * marks setup done and reports one IabResult to the listener. Any RemoteException, including a
 * binder with no usable interface, is reported as -1001. A disconnect clears the helper's service.
 */
package util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/** Binds the helper to the billing service and checks billing v3 support before reporting setup. */
public class BillingServiceConnection implements ServiceConnection {
    private final IabHelper helper;
    private final IabHelper.SetupFinishedListener listener;

    public BillingServiceConnection(IabHelper helper, IabHelper.SetupFinishedListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A helper disposed before the bind completes gets no setup and no callback.
        if (helper.disposed) {
            return;
        }
        IInAppBillingService service = IInAppBillingService.Stub.asInterface(binder);
        helper.service = service;
        IabResult result = new IabResult(0, "Setup successful.");
        try {
            if (service == null) {
                throw new RemoteException("no local billing interface");
            }
            String pkg = helper.context.getPackageName();
            int r = service.isBillingSupported(3, pkg, "inapp");
            if (r != 0) {
                result = new IabResult(r, "Error checking for billing v3 support.");
            } else {
                // Set only after inapp support succeeds; a non-zero code for subs just leaves
                // subscriptions off instead of failing setup.
                helper.subscriptionsSupported = service.isBillingSupported(3, pkg, "subs") == 0;
                helper.setupDone = true;
            }
        } catch (RemoteException e) {
            result = new IabResult(-1001, "RemoteException while setting up in-app billing.");
        }
        if (listener != null) {
            listener.onIabSetupFinished(result);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.service = null;
    }
}
