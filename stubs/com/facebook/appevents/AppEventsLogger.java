// Stand-in for the social SDK's app events logger: events are logged with android.util.Log, not sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    public static final String TAG = "AppEvents";
    /** Recent events, for tests: "name" and "params" (the bundle given); purchases add "amount" and "currency". */
    public static final List<Bundle> logged = Collections.synchronizedList(new ArrayList<>());

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /** App activated. */
    public static void activateApp(Context context) {
        log("activate_app", null, "");
    }

    public void logEvent(String eventName, Bundle params) {
        log(eventName, params, "");
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle params, boolean implicit) {
        Bundle b = log("purchase", params, " " + amount.toPlainString() + " " + currency.getCurrencyCode());
        b.putString("amount", amount.toPlainString());
        b.putString("currency", currency.getCurrencyCode());
    }

    private static Bundle log(String name, Bundle params, String detail) {
        Log.i(TAG, name + detail + " " + params);
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putBundle("params", params);
        logged.add(b);
        if (logged.size() > 50) logged.remove(0);
        return b;
    }
}
