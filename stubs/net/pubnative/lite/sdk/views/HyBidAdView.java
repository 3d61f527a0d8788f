/*
 * Stand-in for HyBid's ad view (net.pubnative.lite.sdk.views.HyBidAdView), which no registry
 * serves: its statics record on the view which of them reached it.
 */
package net.pubnative.lite.sdk.views;

import java.util.ArrayList;
import java.util.List;

public class HyBidAdView {
    public final List<String> received = new ArrayList<>();

    public static void a(HyBidAdView view) {
        view.received.add("a");
    }

    public static void b(HyBidAdView view) {
        view.received.add("b");
    }
}
