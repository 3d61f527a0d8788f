/*
 * Drives IAPWorkerCenter end to end under Robolectric: a set-up activity and a recording delegate
 * go in, a JSON config with one consumable and one non-consumable product inits it, and idling the
 * main looper lets the queued billing work run. After reading coins_100 and starting its purchase,
 * the test expects a $0.99 price and exactly one failure callback: empty product id, code 1, the
 * UserCancel message.
 */
package com.belvalix.iap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belvalix.iap.worker.IAPWorkerCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The README's example: an activity hands IAPWorkerCenter its delegate, inits it with a config, buys a product. */
@RunWith(RobolectricTestRunner.class)
public class IAPExample {
    @Test
    public void buyCoins() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> told = new ArrayList<>();
        // The delegate only records calls, turning each into a string the final assert compares.
        IAPWorkerCenter center = new IAPWorkerCenter(activity, new IAPIDelegate() {
            public void onProductPurchaseSuccess(String productId) {
                told.add("granted " + productId);
            }

            public void onProductPurchaseFail(String productId, int code, String msg) {
                told.add("failed [" + productId + "] code " + code + " " + msg);
            }
        });
        center.initIAPConfig("{\"enable\": true, \"products\": {\"coins_100\": \"Consumable\", \"no_ads\": \"NonConsumable\"}}");
        shadowOf(Looper.getMainLooper()).idle(); // billing connects; purchases and products are queried

        // The product info is read after the first idle, once products have been queried.
        IAPProductInfo coins = center.getWorker().getProductInfo("coins_100");
        System.out.println("worker " + center.getWorker().getVersion() + ", product " + coins.getProductId() + ": "
                + coins.getTitle() + " " + coins.getPrice());
        center.getWorker().startPurchase("coins_100");
        shadowOf(Looper.getMainLooper()).idle(); // the flow ends: the billing stand-in takes no payment
        System.out.println("delegate: " + told);
        assertEquals("$0.99", coins.getPrice());
        assertEquals(List.of("failed [] code 1 " + IAPErrorCode.UserCancel.getErrorMsg()), told);
    }
}
