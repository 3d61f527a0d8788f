/*
 * Runs IAPWorker under Robolectric through IAPWorkerCenter, using a billing client that
 * BillingHooks can fill with held purchases, pay through or disconnect. Each test starts a center
 * from a JSON config and runs the main looper so that connection, purchase queries and product
 * queries finish. It then checks the delegate's reports in told, the product info, the purchases
 * BillingHooks still holds and what IAPData saved. The held purchases are static and are cleared
 * before each test. The system properties billing.catalog and billing.productDetails steer which
 * products billing knows and which version the worker picks, and they are put back after each
 * test.
 */
package com.belvalix.iap.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belvalix.iap.ExponentialBackoff;
import com.belvalix.iap.IAPData;
import com.belvalix.iap.IAPIDelegate;
import com.belvalix.iap.IAPProductInfo;
import com.belvalix.iap.product.IAPProductsV5;
import com.belvalix.iap.product.IAPProductsV6;
import com.chartboost.heliumsdk.impl.BillingResult;
import com.chartboost.heliumsdk.impl.BillingHooks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IAPWorkerTest {
    /**
     * Read once when the class loads, so a test that points the property at another catalog can be
     * undone in tearDown.
     */
    private static final String CATALOG = System.getProperty("billing.catalog");
    /**
     * Enabled, with three product ids mapped to their consume types.
     */
    private static final String CONFIG =
            "{\"enable\":true,\"products\":{\"coins_100\":\"Consumable\",\"no_ads\":\"NonConsumable\",\"vip\":\"NonConsumable\"}}";
    /**
     * Delegate reports in call order, as "ok id" or "fail id code"; a failure with an empty
     * product id shows two spaces, as in "fail  1".
     */
    private final List<String> told = new ArrayList<>();
    private final IAPIDelegate delegate = new IAPIDelegate() {
        public void onProductPurchaseSuccess(String productId) {
            told.add("ok " + productId);
        }

        public void onProductPurchaseFail(String productId, int code, String msg) {
            told.add("fail " + productId + " " + code);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // The held purchases live in a static list, so without this a purchase from one test would
        // be seen when the next test starts.
        BillingHooks.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Undoes tests that point the catalog elsewhere or turn product details off, so the next
        // test sees the default V6 setup.
        System.setProperty("billing.catalog", CATALOG);
        System.clearProperty("billing.productDetails");
    }

    /**
     * Returns the worker once everything due now has run; delayed tasks such as reconnect retries
     * wait for a later idle.
     */
    private IAPWorker start() {
        IAPWorkerCenter center = new IAPWorkerCenter(activity, delegate);
        center.initIAPConfig(CONFIG);
        idle(0);
        return center.getWorker();
    }

    /**
     * Moves the paused main looper clock forward by ms and runs each task that falls due; idle(0)
     * runs only tasks already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void initConnectsQueriesPurchasesAndProductsAndReconnectsWithBackoff() throws Exception {
        // A paid (state 0) purchase held before start is granted during init, so the delegate
        // hears ok coins_100 once.
        BillingHooks.hold("GPA.0", "coins_100", 0);
        IAPWorker worker = start();
        assertEquals("V6", worker.getVersion());
        assertFalse(worker.isNotReady());
        assertEquals(List.of("ok coins_100"), told);
        assertEquals("100 Coins", worker.getProductInfo("coins_100").getTitle());
        // Marks the client disconnected and calls its state listener, which makes the worker
        // schedule a reconnect.
        BillingHooks.disconnect(worker.billingClient);
        // The first reconnect lands at exactly 1000 ms: the client is still down after 999 ms and
        // up after one more.
        idle(999);
        assertFalse(BillingHooks.connected(worker.billingClient));
        idle(1);
        assertTrue(BillingHooks.connected(worker.billingClient));
    }

    @Test
    public void productsOnceSyncedElseNotReadyAndQueryAgain() {
        // Billing finds no products, so nothing is synced and coins_100 has no info.
        System.setProperty("billing.catalog", CATALOG + ".missing");
        IAPWorker worker = start();
        assertNull(worker.getProductInfo("coins_100"));
        System.setProperty("billing.catalog", CATALOG);
        // With products not synced, the purchase fails with code 4 and starts a new product query,
        // which the catalog now answers.
        worker.startPurchase("coins_100");
        idle(0);
        IAPProductInfo info = worker.getProductInfo("coins_100");
        // 990000 micros is the $0.99 price in millionths of a unit.
        assertEquals("coins_100 100 Coins $0.99 USD 990000", info.getProductId() + " " + info.getTitle() + " "
                + info.getPrice() + " " + info.getCurrency() + " " + info.getPriceAmountMicros());
        // The same query also loaded no_ads, which was never purchased.
        assertEquals("No Ads", ((IAPProductsV6) worker.products).getProductDetails("no_ads").getTitle());
        worker.startPurchase("vip"); // in the config, not in the catalog
        idle(0);
        // vip fails with code 5 and gets no info, since billing never returned it.
        assertNull(worker.getProductInfo("vip"));
        assertEquals(List.of("fail coins_100 4", "fail vip 5"), told);
    }

    @Test
    public void flowUnpaidFailsPaidGrantedOnceThenConsumedOrAcknowledged() throws Exception {
        IAPWorker worker = start();
        worker.startPurchase("coins_100");
        idle(0);
        // A flow that ends unpaid reports code 1 with an empty product id.
        assertEquals(List.of("fail  1"), told);
        // Each pay delivers a paid purchase through the client's own purchases listener, as a
        // finished flow would.
        BillingHooks.pay(worker.billingClient, "GPA.1", "coins_100");
        BillingHooks.pay(worker.billingClient, "GPA.2", "no_ads");
        idle(0);
        // The consumable was consumed, so billing no longer holds it; the non-consumable is only
        // acknowledged and stays held.
        assertNull(BillingHooks.held("GPA.1"));
        assertTrue(BillingHooks.held("GPA.2").getBoolean("acknowledged"));
        IAPData data = new IAPData(activity);
        // Neither order is left marked unconsumed once the grant completes.
        assertFalse(data.isUnconsumedPurchase("GPA.1") || data.isUnconsumedPurchase("GPA.2"));
        BillingHooks.hold("GPA.3", "coins_100", 0);
        // Two resumes each query purchases, yet GPA.3 is granted only once in the reports below.
        worker.onResume();
        worker.onResume();
        idle(0);
        assertEquals(List.of("fail  1", "ok coins_100", "ok no_ads", "ok coins_100"), told);
    }

    @Test
    public void versionFollowsWhatBillingSupports() {
        // Billing then reports no product details support, so the worker falls back to V5
        // products.
        System.setProperty("billing.productDetails", "false");
        IAPWorker worker = start();
        assertEquals("V5", worker.getVersion());
        assertFalse(worker.isNotReady());
        assertEquals("$2.99", ((IAPProductsV5) worker.products).getDetails("no_ads").getPrice());
        // The chosen version is saved through IAPData and is overwritten by the next start.
        assertEquals("V5", new IAPData(activity).getLastIAPVersion());
        System.clearProperty("billing.productDetails");
        worker = start();
        assertEquals("V6", worker.getVersion());
        assertEquals("V6", new IAPData(activity).getLastIAPVersion());
    }

    @Test
    public void backoffDoublesFromBaseUpToMaxAtMostCountTimes() {
        // Read here as count 3, base 1000 ms and max 3000 ms. The delays run 1000, 2000, then
        // 3000, since 4000 is capped; a fourth retry never runs until reset brings the delay back
        // to 1000.
        ExponentialBackoff backoff = new ExponentialBackoff(3, 1000, 3000);
        // A one-element array lets the lambdas increment the count.
        int[] runs = {0};
        for (long delay : new long[] {1000, 2000, 3000, 1000}) {
            // After three runs the limit is reached, so even an hour of idling adds no run.
            if (runs[0] == 3) {
                backoff.retry(() -> runs[0]++);
                idle(3600_000);
                assertEquals(3, runs[0]);
                backoff.reset();
            }
            int before = runs[0];
            backoff.retry(() -> runs[0]++);
            // Each retry must not fire one millisecond early and must fire exactly at its delay.
            idle(delay - 1);
            assertEquals(before, runs[0]);
            idle(1);
            assertEquals(before + 1, runs[0]);
        }
    }

    @Test
    public void disabledConfigLeavesInertWorker() {
        IAPWorkerCenter center = new IAPWorkerCenter(activity, delegate);
        // With enable false the worker never connects: purchases and resumes do nothing and
        // nothing reaches the delegate.
        center.initIAPConfig("{\"enable\":false,\"products\":{\"coins_100\":\"Consumable\"}}");
        IAPWorker worker = center.getWorker();
        worker.startPurchase("coins_100");
        worker.onResume();
        idle(0);
        assertTrue(center.isNotEnable());
        assertTrue(worker.isNotReady());
        assertNull(worker.getProductInfo("coins_100"));
        assertTrue(told.isEmpty());
    }

    @Test
    public void pendingPurchaseReportedNotGranted() throws Exception {
        // State 4 is pending: it is reported as failure code 3 and is neither acknowledged nor
        // recorded as unconsumed.
        BillingHooks.hold("GPA.4", "coins_100", 4);
        start();
        assertEquals(List.of("fail coins_100 3"), told);
        assertFalse(BillingHooks.held("GPA.4").getBoolean("acknowledged"));
        assertFalse(new IAPData(activity).isUnconsumedPurchase("GPA.4"));
    }

    @Test
    public void unconsumedOrderKeptAcrossRestartAndNotGrantedTwice() throws Exception {
        IAPWorker worker = start();
        BillingHooks.disconnect(worker.billingClient); // the consume fails
        // The payment arrives while the client is down, so the order is saved as unconsumed
        // instead of granted.
        BillingHooks.pay(worker.billingClient, "GPA.5", "coins_100");
        idle(0);
        assertTrue(new IAPData(activity).isUnconsumedPurchase("GPA.5"));
        // A new activity acts as a restart; the saved order survives in IAPData.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        start();
        // The grant is reported once, only after the restart consumes the held purchase; the
        // earlier payment reported nothing.
        assertEquals(List.of("ok coins_100"), told);
        assertNull(BillingHooks.held("GPA.5"));
        assertFalse(new IAPData(activity).isUnconsumedPurchase("GPA.5"));
    }

    @Test
    public void failuresReachDelegateWithTheirCodes() throws Exception {
        IAPWorker worker = start();
        // Result codes map to delegate codes: 3 to 2, 6 to 99, and 7 to 7 with the product id
        // taken from the purchase list. An unknown product gets 5.
        worker.onPurchasesUpdated(new BillingResult(3, ""), null);
        worker.onPurchasesUpdated(new BillingResult(6, ""), null);
        worker.onPurchasesUpdated(new BillingResult(7, ""), List.of(BillingHooks.hold("GPA.6", "no_ads", 0)));
        worker.startPurchase("gems");
        idle(0);
        assertEquals(List.of("fail  2", "fail  99", "fail no_ads 7", "fail gems 5"), told);
    }
}
