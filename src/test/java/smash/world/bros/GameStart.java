/*
 * Registers the billing service the game binds to, runs the activity through setup and three
 * seconds of main-looper time, then prints the current scene and the stored coin count. Other
 * tests reuse registerBillingService; it has to run before the activity is built so that the bind
 * intent resolves.
 */
package smash.world.bros;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.android.vending.billing.BillingServiceStandIn;
import com.renmelin.manager.GameContext;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.GameDataStore;

/** The start: plays the host's part (the device's billing service), runs the game for three seconds and prints where it is. */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    /**
     * Two registrations are needed. The resolve info lets the bind intent resolve to the package,
     * and the component-to-service mapping hands the BillingServiceStandIn to bindService. The
     * returned service lets callers add owned purchases.
     */
    static BillingServiceStandIn registerBillingService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        BillingServiceStandIn service = new BillingServiceStandIn(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("com.android.vending", "BillingService"), service);
        return service;
    }

    @Test
    public void start() {
        registerBillingService();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("Current scene: " + GameContext.getInstance().currentScene.getClass().getSimpleName());
        System.out.println("Coins: " + GameDataStore.getInstance(activity).getInt("coinsCollectedGP"));
    }
}
