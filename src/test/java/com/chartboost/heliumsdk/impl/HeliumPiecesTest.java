/*
 * Robolectric tests for several helpers in this package: a linked map of MapNode entries, small
 * value types, a measurer for ConstraintLayout children, an accessibility label delegate,
 * runnables and consumers that pick a callback by case number, an immersive-mode listener and a
 * privacy consent adapter. Tests mostly build their inputs by setting fields directly. They read
 * results back from fields, view measurements, shared preferences or the Robolectric log. The
 * measuring tests share one layout, one Box child and one WidgetMeasurer, so padding, layout
 * params and the optimization level set before one call carry over to the next call in the same
 * test.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.sdk.controller.ControllerActivity;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

import net.pubnative.lite.sdk.views.HyBidAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HeliumPiecesTest {
    /**
     * Gives the test a real runtime ProtobufMarker with tag 7 to compare with a ProtobufAnnotation
     * built in code.
     */
    @ProtobufMarker(tag = 7)
    int marked;

    private final Context context = RuntimeEnvironment.getApplication();

    // Links nodes key0, value0, key1, value1, ... head to tail.
    private static LinkedMap map(Object... kv) {
        LinkedMap m = new LinkedMap();
        for (int i = 0; i < kv.length; i += 2) {
            MapNode n = new MapNode(kv[i], kv[i + 1]);
            // The new node points back at the old tail; the first node also becomes head and later
            // ones hang off the old tail, keeping head, tail and size consistent without any
            // insert method.
            n.prev = m.tail;
            if (m.tail == null) m.head = n; else m.tail.next = n;
            m.tail = n;
            m.size++;
        }
        return m;
    }

    private static List<Object> keys(LinkedMap m) {
        List<Object> keys = new ArrayList<>();
        // Iteration yields the MapNode entries themselves.
        for (Object e : m) keys.add(((MapNode) e).key);
        return keys;
    }

    @Test
    public void linkedMapIteratesFindsRemovesAndPrints() {
        LinkedMap m = map("a", 1, "b", 2, "c", 3);
        assertEquals(Arrays.asList("a", "b", "c"), keys(m));
        assertEquals(2, m.findEntry("b").value);
        assertNull(m.findEntry("x"));
        // hashCode sums key hash XOR value hash over all entries, with each Integer value hashing
        // to itself.
        assertEquals(("a".hashCode() ^ 1) + ("b".hashCode() ^ 2) + ("c".hashCode() ^ 3), m.hashCode());
        // remove returns the removed value, then null once the key is gone.
        assertEquals(2, m.remove("b"));
        assertNull(m.remove("b"));
        assertEquals(2, m.size);
        assertEquals("[a=1, c=3]", m.toString());
        assertEquals(map("a", 1, "c", 3), m);
        m.remove("a");
        m.remove("c");
        // Removing every node clears head, tail and size, and toString then prints [].
        assertTrue(m.head == null && m.tail == null && m.size == 0);
        assertEquals("[]", m.toString());
    }

    @Test
    public void removalWhileIteratingStepsPastTheNode() {
        LinkedMap m = map("a", 1, "b", 2, "c", 3, "d", 4);
        // it starts at the head; fresh is made while the list is full but is never advanced.
        Iterator it = m.iterator();
        Iterator fresh = m.iterator();
        assertEquals("a", ((MapNode) it.next()).key);
        m.remove("b");
        m.remove("d");
        // After returning a, it skips the removed b and then stops, since d is gone too.
        assertEquals("c", ((MapNode) it.next()).key);
        assertFalse(it.hasNext());
        m.remove("a");
        m.remove("c");
        // fresh, never advanced, sees an empty list once every node is removed after it was made.
        assertFalse(fresh.hasNext());
    }

    @Test
    public void equalsNeedsSameSizeAndOrder() {
        LinkedMap m = map("a", 1, "b", null);
        // Null values compare equal and hash alike.
        assertEquals(map("a", 1, "b", null), m);
        assertEquals(map("a", 1, "b", null).hashCode(), m.hashCode());
        // The same entries in another order are not equal.
        assertNotEquals(map("b", null, "a", 1), m);
        assertNotEquals(map("a", 1), m);
        assertNotEquals(map("a", 1, "b", null, "c", 3), m);
        assertNotEquals(map("a", 1, "b", 2), m);
        // Forcing size to match still leaves the node lists different, so equality must walk the
        // nodes and not trust size.
        LinkedMap shortList = map("a", 1);
        shortList.size = 2;
        assertNotEquals(shortList, m);
    }

    @Test
    public void valueTypes() throws Exception {
        NetworkConnectionInfo wifi = new NetworkConnectionInfo(NetworkType.WIFI, null);
        // Equality and hashing go field by field, with nulls matching nulls.
        assertEquals(new NetworkConnectionInfo(NetworkType.WIFI, null), wifi);
        assertEquals(new NetworkConnectionInfo(NetworkType.WIFI, null).hashCode(), wifi.hashCode());
        assertNotEquals(new NetworkConnectionInfo(NetworkType.WIFI, MobileSubtype.LTE), wifi);
        assertNotEquals(new NetworkConnectionInfo(null, null), wifi);
        assertEquals(new NetworkConnectionInfo(null, null), new NetworkConnectionInfo(null, null));
        assertEquals("NetworkConnectionInfo{networkType=WIFI, mobileSubtype=null}", wifi.toString());

        ProtobufMarker real = getClass().getDeclaredField("marked").getAnnotation(ProtobufMarker.class);
        // The runtime annotation accepts the hand-built ProtobufAnnotation as equal and hashes the
        // same, as the Annotation contract asks for the same type and tag.
        assertTrue(real.equals(new ProtobufAnnotation(7)));
        assertEquals(real.hashCode(), new ProtobufAnnotation(7).hashCode());
        assertEquals(new ProtobufAnnotation(7), new ProtobufAnnotation(7));
        assertNotEquals(new ProtobufAnnotation(8), new ProtobufAnnotation(7));

        // A null decisionId is allowed, but a null decisionText throws NullPointerException whose
        // message ends with the parameter name.
        ConsentDecision decision = new ConsentDecision(true, null, "text");
        assertTrue(decision.consented && decision.decisionId == null);
        try {
            new ConsentDecision(true, "id", null);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("decisionText"));
        }
    }

    // Wants 40 x 20 within its specs.
    static class Box extends View {
        Box(Context c) { super(c); }
        @Override
        protected void onMeasure(int w, int h) {
            // resolveSize gives 40 and 20 under UNSPECIFIED or a large enough AT_MOST, the spec
            // size under EXACTLY, and the spec size when AT_MOST is smaller.
            setMeasuredDimension(resolveSize(40, w), resolveSize(20, h));
        }
    }

    /**
     * One layout, child and measurer per test instance, reused by each measure call within a test.
     */
    private final ConstraintLayout layout = new ConstraintLayout(context);
    private final Box box = new Box(context);
    private final WidgetMeasurer measurer = new WidgetMeasurer(layout, layout);

    // Behaviours: 1 fixed, 2 wrap, 3 match constraint; the parent is 300 x 300.
    private MeasureResult measure(MeasuredWidget w, int hb, int vb, int hd, int vd, int strategy) {
        // The box joins the layout once, with wrap-content params (-2), so later calls reuse it
        // along with any params a test changed.
        if (box.getParent() == null) layout.addView(box, new WidgetLayoutParams(-2, -2));
        w.companionView = box;
        // Each widget gets a Barrier as its parent.
        w.parent = new Barrier();
        // Both origin specs are EXACTLY 300, which is the parent size named above.
        measurer.originX = measurer.originY = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        MeasureResult r = new MeasureResult();
        r.horizontalBehavior = hb;
        r.verticalBehavior = vb;
        r.horizontalDimension = hd;
        r.verticalDimension = vd;
        r.measureStrategy = strategy;
        // measure writes the sizes and flags back into r.
        measurer.measure(w, r);
        return r;
    }

    private static void assertSize(int width, int height, MeasureResult r) {
        assertEquals(width, r.measuredWidth);
        assertEquals(height, r.measuredHeight);
    }

    @Test
    public void measuresAChildOfAConstraintLayout() {
        MeasureResult r = measure(new MeasuredWidget(), 1, 1, 100, 50, 0);
        // Fixed sizes come back as given and the box is measured to match; there is no solver pass
        // and no baseline, and the baseline reads -1.
        assertSize(100, 50, r);
        assertEquals(100, box.getMeasuredWidth());
        assertFalse(r.measuredNeedsSolverPass);
        assertFalse(r.measuredHasBaseline);
        assertEquals(-1, r.measuredBaseline);
        // Match parent, less left and right padding across and top and bottom padding down.
        measurer.paddingLeft = 10;
        measurer.paddingRight = 20;
        measurer.paddingTop = 5;
        measurer.paddingBottom = 7;
        // Behaviour 4 fills the parent less padding: 300 - 10 - 20 = 270 across and 300 - 5 - 7 =
        // 288 down.
        assertSize(270, 288, measure(new MeasuredWidget(), 4, 4, 0, 0, 0));
    }

    @Test
    public void measuresGoneExactWrapMatchConstraintAndRatio() {
        MeasuredWidget gone = new MeasuredWidget();
        gone.visibility = View.GONE;
        MeasureResult r = measure(gone, 1, 1, 100, 50, 0);
        // A GONE widget measures 0 x 0, and so does its view.
        assertSize(0, 0, r);
        assertEquals(0, box.getMeasuredWidth());

        MeasuredWidget clamped = new MeasuredWidget();
        clamped.minWidth = 100;
        clamped.maxWidth = 80;
        ((WidgetLayoutParams) box.getLayoutParams()).needsBaseline = true;
        // Asked for 50, the width is raised to the min of 100 and then cut to the max of 80, so
        // max wins over min.
        r = measure(clamped, 1, 1, 50, 50, 0);
        assertSize(80, 50, r);
        assertEquals(80, box.getMeasuredWidth());
        // Setting needsBaseline on the child's params yields a baseline and forces a solver pass;
        // the flag stays set for the rest of this test.
        assertTrue(r.measuredNeedsSolverPass && r.measuredHasBaseline);

        r = measure(new MeasuredWidget(), 2, 2, 0, 0, 0);
        // Wrap takes the Box's own 40 x 20 and still asks for a solver pass.
        assertSize(40, 20, r);
        assertTrue(r.measuredNeedsSolverPass);

        MeasuredWidget spread = new MeasuredWidget();
        spread.width = 120;
        spread.height = 60;
        // Match constraint with strategy 0 gives 0 x 0; strategy 2 takes the widget's own 120 x
        // 60.
        assertSize(0, 0, measure(spread, 3, 3, 0, 0, 0));
        assertSize(120, 60, measure(spread, 3, 3, 0, 0, 2));

        MeasuredWidget ratio = new MeasuredWidget();
        ratio.dimensionRatio = 1.5f;
        // Width from height 100 at ratio 1.5: at the default optimization level, the box's wrap
        // width of 40 comes back instead.
        assertSize(40, 100, measure(ratio, 3, 1, 0, 100, 0));
        layout.setOptimizationLevel(0);
        // With optimization level 0 the ratio applies: 100 * 1.5 = 150.
        assertSize(150, 100, measure(ratio, 3, 1, 0, 100, 0));
        assertEquals(150, box.getMeasuredWidth());
        // Height from width 100: 100 / 1.5 = 66.67, rounded to 67.
        assertSize(100, 67, measure(ratio, 1, 3, 100, 0, 0));
    }

    // Robolectric keeps a label given as a View only as its node id.
    private static long labeledBy(AccessibilityNodeInfo info) {
        // Reads the private node id field through reflection.
        return ReflectionHelpers.<Long>getField(info, "mLabeledById");
    }

    @Test
    public void labelsTheViewByItsEditText() {
        TextInputLayout input = new TextInputLayout(context);
        View host = new View(context);
        EditTextLabelDelegate delegate = new EditTextLabelDelegate(new TextFieldController(input));
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        delegate.onInitializeAccessibilityNodeInfo(host, info);
        // A fresh node gives the value that means no label.
        long unlabeled = labeledBy(AccessibilityNodeInfo.obtain());
        // Without an EditText inside the layout, the node gets no label.
        assertEquals(unlabeled, labeledBy(info));
        EditText edit = new EditText(context);
        // The first child is a plain View, so the delegate must find the EditText rather than take
        // the first child.
        input.addView(new View(context));
        input.addView(edit);
        delegate.onInitializeAccessibilityNodeInfo(host, info);
        AccessibilityNodeInfo expected = AccessibilityNodeInfo.obtain();
        expected.setLabeledBy(edit);
        assertNotEquals(unlabeled, labeledBy(info));
        // The label matches the one setLabeledBy gives for that EditText.
        assertEquals(labeledBy(expected), labeledBy(info));
    }

    @Test
    public void deferredCallbacksReachTheirTargets() {
        List<Object> posted = new ArrayList<>();
        WebViewBridge bridge = new WebViewBridge(new CustomTabsCallback() {
            public void extraCallback(String name, Bundle args) { posted.add("extra " + name); posted.add(args); }
            public void onPostMessage(String message, Bundle extras) { posted.add("post " + message); posted.add(extras); }
        });
        Bundle data = new Bundle();
        // Case 0 goes to extraCallback and case 1 to onPostMessage; the Bundle passes through
        // unchanged, null included.
        new BridgeDispatchTask(bridge, "m0", data, 0).run();
        new BridgeDispatchTask(bridge, "m1", null, 1).run();
        assertEquals(Arrays.asList("extra m0", data, "post m1", null), posted);

        SmaatoSdkRepository repository = new SmaatoSdkRepository();
        List<String> list = Collections.singletonList("x");
        // Case 0 hands the list, the location and two strings to the repository in that order.
        new AdEventRunnable(repository, list, "loc", "one", "two", 0).run();
        assertEquals(Arrays.asList(Arrays.asList(list, "loc", "one", "two")), repository.received);
        Ad ad = new Ad() {};
        AdCallback callback = new AdCallback();
        Object[] errors = {new ShowError(), new ClickError(), new CacheError()};
        // Cases 1 to 3 pass the ad, the location and the matching error to the callback, which
        // records them in case order.
        for (int kind = 1; kind <= 3; kind++) {
            new AdEventRunnable(ad, callback, "loc" + kind, errors[kind - 1], new com.chartboost.sdk.impl.b(), kind).run();
            assertEquals(Arrays.asList(ad, "loc" + kind, errors[kind - 1]), callback.received.get(kind - 1));
        }

        HyBidAdView view = new HyBidAdView();
        // Case 0 records a on the view and case 1 records b.
        new HyBidAdViewRunnable(view, 0).run();
        new HyBidAdViewRunnable(view, 1).run();
        assertEquals(Arrays.asList("a", "b"), view.received);

        InterstitialAdActivity activity = new InterstitialAdActivity();
        ViewDelegateStorage storage = new ViewDelegateStorage();
        // Cases 0, 1 and 2 record a, b and d, each with its argument.
        new InterstitialAdConsumer(activity, 0).accept(true);
        new InterstitialAdConsumer(activity, 1).accept(false);
        new InterstitialAdConsumer(activity, 2).accept(storage);
        assertEquals(Arrays.asList(Arrays.asList("a", true), Arrays.asList("b", false), Arrays.asList("d", storage)), activity.received);
    }

    @Test
    public void immersiveModeRestartsOneDelayedHide() {
        int[] hides = {0};
        ControllerActivity activity = new ControllerActivity();
        // The test injects a main-looper handler and a counting runnable into the activity's
        // fields.
        activity.g_3 = new Handler(Looper.getMainLooper());
        activity.h_3 = () -> hides[0]++;
        ImmersiveModeListener listener = new ImmersiveModeListener();
        listener.activity = activity;
        // With the navigation-hide flag set, no hide is scheduled, even after a full second.
        listener.onSystemUiVisibilityChange(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, hides[0]);
        // A visibility of 0 schedules a delayed hide.
        listener.onSystemUiVisibilityChange(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A second change 300 ms later drops the pending hide and starts another, so 600 ms after
        // the first change nothing has run yet.
        listener.onSystemUiVisibilityChange(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, hides[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // By 500 ms after the second change exactly one hide has run, not two.
        assertEquals(1, hides[0]);
    }

    @Test
    public void appLovinConsentGdprAgainstCcpaAndFailure() {
        PrivacySettings settings = new PrivacySettings();
        AppLovinPrivacyAdapter adapter = new AppLovinPrivacyAdapter(settings, context);
        SharedPreferences prefs = context.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE);
        // Consent without the second flag writes has_user_consent and no do_not_sell key.
        assertTrue(adapter.setConsent(true, false));
        assertTrue(prefs.getBoolean("has_user_consent", false));
        assertFalse(prefs.contains("do_not_sell"));
        // With the second flag set, do_not_sell is written as the inverse of consent and
        // has_user_consent keeps its earlier value.
        assertTrue(adapter.setConsent(true, true));
        assertFalse(prefs.getBoolean("do_not_sell", true));
        assertTrue(adapter.setConsent(false, true));
        assertTrue(prefs.getBoolean("do_not_sell", false));
        assertTrue(prefs.getBoolean("has_user_consent", false));

        // With a null context, setConsent returns false and logs the NullPointerException under
        // ConsentAdapter.TAG, with a message ending in the adapter's name.
        assertFalse(new AppLovinPrivacyAdapter(settings, null).setConsent(true, false));
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag(ConsentAdapter.TAG).get(0);
        assertTrue(logged.msg.endsWith("App Lovin") && logged.throwable instanceof NullPointerException);
    }
}
