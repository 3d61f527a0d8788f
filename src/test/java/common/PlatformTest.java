/*
 * Drives the game's platform bridge the way the native side would, calling its static methods once
 * a Cocos2dxActivity is up. It checks the effects through shared preferences, started intents,
 * shown dialogs, the log output of the analytics SDKs and the lists ShadowPlatform collects.
 * Before each test, start clears the static flags and cached ids, then builds a fresh activity.
 * Work the bridge hands off is checked in order: idle runs what it posted to the main looper,
 * glDone waits for what that queued on the GL thread, and only then do the tests assert.
 */
package common;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;

import com.chartboost.heliumsdk.impl.FacebookEvents;
import com.chartboost.heliumsdk.impl.TikTokBusinessSdk;
import com.chartboost.heliumsdk.impl.CachedIds;
import com.chartboost.heliumsdk.impl.FirebaseEvents;
import com.usercentrics.sdk.UsercentricsBanner;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.R;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The platform bridge as the native game calls it, once the activity has started. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Built fresh for each test; tests use its preferences, files directory, strings, and the
     * intents and permission requests it records.
     */
    private Cocos2dxActivity activity;

    @Before
    public void start() {
        // Cleared before the activity is built, so no count, list, launch flag, update flag or
        // cached id left by an earlier test in the same JVM carries into this one;
        // messagesWaitForTheLaunch and forceUpdateGameOnlyOnce depend on both flags starting
        // false.
        ShadowPlatform.reset();
        platform.mIsGameLaunchFinished = false;
        platform.isForceUpdateGame = false;
        // One chained assignment sets all three cached ids to the empty string.
        CachedIds.channel = CachedIds.subChannel = CachedIds.advertisingId = "";
        // Android grants INTERNET at install; Robolectric does not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // setup takes the activity through create, start and resume, so the bridge sees a running
        // activity from the first line of each test.
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task already posted to the main looper, such as the dialogs and intents the
        // bridge posts, so they exist before a test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the GL thread has run what was queued before. */
    private static void glDone() throws InterruptedException {
        // The latch is queued behind everything the GL thread already holds, so when it counts
        // down all earlier work has run; the five-second limit fails the test instead of hanging
        // it.
        CountDownLatch done = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart, so about ten seconds, then checks once more so a
        // condition that never holds fails as an assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The events the Facebook logger made, from its debug output. */
    private static List<JSONObject> fbEvents() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        // Only lines that start with the created-event text are kept; other lines under the same
        // tag are skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookSDK.AppEvents")) {
            if (item.msg.startsWith("Created app event")) {
                // Takes the text from the first opening brace to the last closing brace inclusive,
                // so nested objects in the parameters stay inside the parsed JSON.
                events.add(new JSONObject(item.msg.substring(item.msg.indexOf('{'), item.msg.lastIndexOf('}') + 1)));
            }
        }
        return events;
    }

    private static List<String> fbNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject event : fbEvents()) {
            names.add(event.getString("_eventName"));
        }
        return names;
    }

    private Intent started() {
        // Each call removes one intent from the activity's queue, so calls must follow the order
        // in which the bridge started them; null means nothing more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void preferences() {
        platform.setBoolForKey("b", true);
        platform.setIntForKey("i", 7);
        // 1L << 40 is 1,099,511,627,776, beyond the int range, so reading it back proves the long
        // is stored whole.
        platform.setLongForKey("l", 1L << 40);
        platform.setLongForKey("s", 5);
        platform.setStringForKey("t", "x");
        assertTrue(platform.getBoolForKey("b"));
        assertEquals(7, platform.getIntForKey("i"));
        // A key never written gives back the default passed in.
        assertEquals(3, platform.getIntForKey("none", 3));
        assertEquals(1L << 40, platform.getLongForKey("l"));
        assertEquals(5, platform.getLongForKey("s", 0));
        // A missing string reads as the empty string, not null.
        assertEquals("", platform.getStringForKey("none"));
        // Reading the raw file named Cocos2dxPrefsFiles shows that this is where the bridge writes
        // its values.
        assertEquals("x", activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).getString("t", null));
    }

    @Test
    public void aes() throws Exception {
        // Decrypting with AES/ECB/PKCS5Padding under the UTF-8 bytes of the aes_key resource,
        // after Base64 decoding with flags 0, recovers the input only if the bridge encrypted and
        // encoded it the same way.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(activity.getString(R.string.aes_key).getBytes(UTF_8), "AES"));
        // The input holds a character that takes two bytes in UTF-8, so the round trip also checks
        // the text encoding on both sides.
        byte[] plain = cipher.doFinal(Base64.decode(platform.getStringForAES("héllo"), 0));
        assertEquals("héllo", new String(plain, UTF_8));
        // Null in gives null out rather than an exception.
        assertNull(platform.getStringForAES(null));
    }

    @Test
    public void remoteConfigFetchActivateAndTell() throws Exception {
        platform.remoteConfigFetchAndActivate(); // no config document yet: the fetch fails
        idle();
        glDone();
        // A failed fetch still counts as complete, and the getters then give empty or zero values.
        assertEquals(1, ShadowPlatform.remoteConfigFetchesComplete);
        assertEquals("", platform.getGoogleRemoteConfigString("s"));
        assertEquals(0L, (long) platform.getGoogleRemoteConfigLong("n"));
        // The document goes into the activity's files directory as remote_config.json before the
        // second fetch.
        Files.write(new File(activity.getFilesDir(), "remote_config.json").toPath(),
                "{\"s\":\"hi\",\"n\":42,\"d\":1.5,\"b\":\"true\"}".getBytes(UTF_8));
        platform.remoteConfigFetchAndActivate();
        idle();
        glDone();
        // The count rises to two, one per fetch.
        assertEquals(2, ShadowPlatform.remoteConfigFetchesComplete);
        assertEquals("hi", platform.getGoogleRemoteConfigString("s"));
        assertEquals(42L, (long) platform.getGoogleRemoteConfigLong("n"));
        assertEquals(1.5, platform.getGoogleRemoteConfigDouble("d"), 0);
        // "b" is stored as the string "true" yet reads as a boolean true; a missing key reads
        // false.
        assertTrue(platform.getGoogleRemoteConfigBool("b"));
        assertFalse(platform.getGoogleRemoteConfigBool("none"));
    }

    @Test
    public void deviceIds() throws Exception {
        // Mounted storage sends the id lookup down the external-file path, which needs write
        // permission.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Without the permission, the first call returns the empty string and asks for
        // WRITE_EXTERNAL_STORAGE.
        assertEquals("", platform.getLocalSharedDeviceId());
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the grant, an id is made, written to game_share_info_id.txt at the root of external
        // storage and saved under diu_did_21038, and later calls return it unchanged.
        String id = platform.getLocalSharedDeviceId();
        File file = new File(Environment.getExternalStorageDirectory(), "game_share_info_id.txt");
        assertEquals(id, new String(Files.readAllBytes(file.toPath()), UTF_8));
        assertEquals(id, platform.getStringForKey("diu_did_21038"));
        assertEquals(id, platform.getLocalSharedDeviceId());
        // 36 characters is the standard UUID text form: 32 hex digits and 4 hyphens.
        assertEquals(36, platform.getRandomUUID().length());

        platform.requestDeviceId(); // nothing cached or stored: fetched on a thread
        // The fetch runs off the test thread, so the test polls until ShadowPlatform has been
        // told.
        waitFor(() -> !ShadowPlatform.deviceIds.isEmpty());
        String adId = ShadowPlatform.deviceIds.get(0);
        // The fetched id is kept under return_googleId for later calls.
        assertEquals(adId, platform.getStringForKey("return_googleId"));
        platform.requestDeviceId(); // cached: told at once
        // The second call adds a second copy of the id with no wait at all.
        assertEquals(Arrays.asList(adId, adId), ShadowPlatform.deviceIds);
    }

    @Test
    public void refusedStoragePermissionIsKept() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals("", platform.getLocalSharedDeviceId());
        // Robolectric starts the permission request as an intent; answering it with a denial is
        // how the refusal reaches the activity.
        Intent ask = started(); // the system's permission dialog
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED}));
        // After the refusal, an id is still returned and saved to preferences.
        String id = platform.getLocalSharedDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, platform.getStringForKey("diu_did_21038"));
        String third = platform.getLocalSharedDeviceId(); // the fallback: a fresh random id, saved again
        assertFalse(third.isEmpty());
        assertEquals(third, platform.getStringForKey("diu_did_21038"));
        // Three lookups started one permission request between them.
        assertNull(started()); // asked once only
    }

    @Test
    public void deviceIdPaths() {
        // With storage removed, the file path is skipped, yet an id is still made and saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        String id = platform.getLocalSharedDeviceId();
        assertEquals(id, platform.getStringForKey("diu_did_21038"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This preference set to 1 is enough for the bridge to skip the permission request and
        // replace the saved id.
        platform.setIntForKey(platform.SP_KEY_UserPermission_WriteExternalStorage, 1);
        String other = platform.getLocalSharedDeviceId(); // refused before: no request, a new id
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNotEquals(id, other);
        assertEquals(other, platform.getStringForKey("diu_did_21038"));
        // A stored return_googleId is reported straight away and only once, with no fetch.
        platform.setStringForKey("return_googleId", "stored");
        platform.requestDeviceId();
        assertEquals(Arrays.asList("stored"), ShadowPlatform.deviceIds);
    }

    @Test
    public void deviceAndAppFacts() {
        // 35 is the SDK level this Robolectric run uses; country and language come from its
        // default en-US locale.
        assertEquals(35, platform.getAndroidAPIVersion());
        assertEquals(Build.VERSION.RELEASE, platform.getAndroidVersion());
        assertEquals("US", platform.getDeviceCountryCode());
        assertEquals("en", platform.getDeviceLanguage());
        assertEquals("org.cocos2dx.lib", platform.getPackageName());
        assertTrue(platform.isInstalledApp("org.cocos2dx.lib"));
        assertFalse(platform.isInstalledApp("no.such.app"));
        assertTrue(platform.isNetworkAvailable());
        // Channel values come from the ReturnChannel and ReturnSubChannel preferences;
        // getSubChannel gives the same value as getUserSubChannel.
        platform.setStringForKey("ReturnChannel", "ch");
        platform.setStringForKey("ReturnSubChannel", "sub");
        assertEquals("ch", platform.getUserChannel());
        assertEquals("sub", platform.getUserSubChannel());
        assertEquals("sub", platform.getSubChannel());
        assertEquals(Build.MODEL, platform.getDeviceName());
        assertEquals("S", platform.getScreenOrientation());
        assertEquals(1, platform.getAppVersion());
        // The agent string is assembled from the OS release, the en-US locale tag, the model and
        // the manufacturer.
        assertEquals("AdMob/7.10.1 (Android " + Build.VERSION.RELEASE + " ; en-US " + Build.MODEL + " ; "
                + Build.MANUFACTURER + ";)", platform.getGoogleS2SAgent());
        // The resolution is the activity's real width and height joined by an x.
        assertEquals(Cocos2dxActivity.mRealWidth + "x" + Cocos2dxActivity.mRealHeight, platform.getDeviceResolution());
        assertTrue(platform.getTotalMemory() > 0);
    }

    @Test
    public void countryFallsBackToLocale() {
        // With no stored returnCountry, the locale's country is used.
        assertEquals("US", platform.getCountryCode());
        // The stored value "unknown" is treated like no value, while any other stored code wins.
        platform.setStringForKey("returnCountry", "unknown");
        assertEquals("US", platform.getCountryCode());
        platform.setStringForKey("returnCountry", "BR");
        assertEquals("BR", platform.getCountryCode());
    }

    @Test
    public void storeAndUpdate() throws Exception {
        // No store app is installed at first, so the bridge falls back to an https web link.
        platform.showSelfMarket(); // no store app: the browser
        assertEquals("https://play.google.com/store/apps/details?id=org.cocos2dx.lib", started().getDataString());
        // The bulldog variant uses http and adds a referrer of pid=push, URL-encoded with %3D for
        // the equals sign.
        platform.showMarketForBulldog("g.a");
        assertEquals("http://play.google.com/store/apps/details?id=g.a&referrer=pid%3Dpush", started().getDataString());

        // Registering com.android.vending with a launcher filter makes the bridge treat the store
        // app as present.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, launcher);
        platform.showMarket("g.b");
        Intent intent = started();
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals("market://details?id=g.b", intent.getDataString());
        platform.showMarketForBulldog("g.c");
        intent = started();
        // With the store present, the bulldog variant names the store's URL handler activity
        // explicitly and keeps the referrer.
        assertEquals("com.google.android.finsky.activities.LaunchUrlHandlerActivity", intent.getComponent().getClassName());
        assertEquals("market://details?id=g.c&referrer=pid%3Dpush", intent.getDataString());

        // The dialog is shown from a posted task, so the looper must run before it exists; its
        // positive button opens the store link for the given package.
        platform.showUpdateGameDialog("g.d");
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=g.d", started().getDataString());

        platform.forceUpdateGame("g.e");
        idle();
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // The forced dialog cannot be cancelled, and after its button opens the store it is still
        // showing.
        assertFalse(shadowOf(forced).isCancelable());
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=g.e", started().getDataString());
        assertTrue(forced.isShowing());
    }

    @Test
    public void forceUpdateGameOnlyOnce() {
        // Both calls happen before the looper runs, yet only one dialog appears, so the second
        // request adds nothing.
        platform.forceUpdateGame("g.a");
        platform.forceUpdateGame("g.b");
        idle();
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void dialogAndMail() throws Exception {
        // Three labels are passed; pressing the negative button reports 1 to ShadowPlatform once
        // the looper and then the GL thread have run.
        platform.showDialog("T", "C", new String[] {"a", "b", "c"});
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("T", shadowOf(dialog).getTitle());
        assertEquals("C", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        glDone();
        assertEquals(Arrays.asList(1), ShadowPlatform.dialogResults);

        // The started intent carries the mail intent as its EXTRA_INTENT; the recipient is the
        // scheme-specific part of its data, and subject and text go in the standard extras.
        platform.sendMail("a@b.c", "S", "X");
        idle();
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("a@b.c", mail.getData().getSchemeSpecificPart());
        assertEquals("S", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("X", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tiktok() {
        // The second argument becomes the logger's ttAppId.
        platform.initTiktokSDK("app", "tt");
        idle();
        assertEquals("tt", TikTokBusinessSdk.eventLogger.ttAppId);
        // Cleared so that only the six events sent below are counted.
        TikTokBusinessSdk.eventLogger.tracked.clear();
        // Each name goes out with value 2.5 and is recorded as the name, a space and its JSON
        // properties; the name decides which properties are added.
        for (String name : new String[] {"AddToCart", "InAppAdImpr", "Purchase", "AddToWishlist", "Checkout", "LevelUp"}) {
            platform.sendTiktokEvent(name, 2.5f);
        }
        idle();
        List<String> tracked = TikTokBusinessSdk.eventLogger.tracked;
        // AddToCart and AddToWishlist carry the description ad_revenue, Checkout carries lv,
        // Purchase a fixed content id, and InAppAdImpr and LevelUp just currency and value; where
        // only a prefix is checked, later fields are not pinned.
        assertEquals(6, tracked.size());
        assertTrue(tracked.get(0).startsWith("AddToCart {\"description\":\"ad_revenue\",\"currency\":\"USD\",\"value\":2.5,"
                + "\"contents\":[{\"price\":2.5,\"quantity\":1,\"content_id\":\"ad_show\""));
        assertEquals("InAppAdImpr {\"currency\":\"USD\",\"value\":2.5}", tracked.get(1));
        assertEquals("Purchase {\"currency\":\"USD\",\"value\":2.5,\"content_id\":\"ad_show_revenue\",\"content_type\":\"ad_show\","
                + "\"description\":\"from_ad\"}", tracked.get(2));
        assertTrue(tracked.get(3).startsWith("AddToWishlist {\"description\":\"ad_revenue\""));
        assertTrue(tracked.get(4).startsWith("Checkout {\"description\":\"lv\""));
        assertEquals("LevelUp {\"currency\":\"USD\",\"value\":2.5}", tracked.get(5));
    }

    @Test
    public void facebook() throws Exception {
        // Every test that reads fbEvents calls this first.
        platform.setLogMode(true);
        platform.sendFacebookIAAEvent(2.5f);
        // The ad-revenue event logs as AdImpression, with the value summed in USD.
        JSONObject iaa = fbEvents().get(0);
        assertEquals("AdImpression", iaa.getString("_eventName"));
        assertEquals(2.5, iaa.getDouble("_valueToSum"), 0);
        assertEquals("USD", iaa.getString("fb_currency"));
        platform.EventUserAdWorthChanged(3f);
        // The worth-change event is the only one here in KRW.
        assertEquals("KRW", fbEvents().get(1).getString("fb_currency"));
        platform.EventUserDay0Mins20();
        platform.EventUserDay0Mins40();
        platform.EventUserDay0Mins60();
        platform.EventUserDay1Login();
        platform.EventUserDay1Mins120();
        platform.EventUserEvery10Mins();
        platform.EventUserAdWorthGet0005();
        platform.sendEventUserAdWorthTest11111();
        platform.sendEventUserAdWorthTest22222();
        platform.sendEventUserAdWorthTest33333();
        platform.sendEventUserAdWorthTest44444();
        platform.sendEventUserAdWorthTest55555();
        // Twelve calls after the first two produce sixteen names, so some of these calls log more
        // than one event.
        assertEquals(Arrays.asList("AdImpression", "fb_mobile_purchase", "fb_mobile_rate", "fb_mobile_level_achieved",
                "fb_mobile_complete_registration", "fb_mobile_add_to_wishlist", "fb_mobile_add_to_cart", "Subscribe",
                "StartTrial", "CustomizeProduct", "CustomizeProduct", "CustomizeProduct", "CustomizeProduct",
                "CustomizeProduct", "AdImpression", "AdClick", "Contact", "Donate"), fbNames());
        // With FacebookEvents.enabled off, neither call logs anything and the count stays at 18.
        FacebookEvents.enabled = false;
        platform.sendFacebookIAAEvent(1f);
        platform.EventUserAdWorthEventAllIn1(1, 1f);
        assertEquals(18, fbEvents().size());
    }

    @Test
    public void allIn1EachRuleLogsItsOwnEvent() throws Exception {
        platform.setLogMode(true);
        // Rules 0 to 24 make 25 calls but only 23 names appear, so two of the rules log nothing.
        for (int rule = 0; rule <= 24; rule++) {
            platform.EventUserAdWorthEventAllIn1(rule, 0.5f);
        }
        assertEquals(Arrays.asList("fb_mobile_rate", "fb_mobile_level_achieved", "fb_mobile_complete_registration",
                "fb_mobile_add_to_cart", "fb_mobile_add_to_wishlist", "Subscribe", "StartTrial", "fb_mobile_purchase",
                "fb_mobile_initiated_checkout", "fb_mobile_search", "fb_mobile_tutorial_completion",
                "fb_mobile_add_payment_info", "fb_mobile_spent_credits", "fb_mobile_content_view",
                "fb_mobile_achievement_unlocked", "AdClick", "AdImpression", "Contact", "CustomizeProduct", "Donate",
                "FindLocation", "Schedule", "SubmitApplication"), fbNames());
        List<JSONObject> events = fbEvents();
        // The first event sums 1 rather than the given 0.5, the second sums 0.5, the purchase at
        // index 7 adds USD, and the event at index 14 has no sum.
        assertEquals(1, events.get(0).getDouble("_valueToSum"), 0);
        assertEquals(0.5, events.get(1).getDouble("_valueToSum"), 0);
        assertEquals("USD", events.get(7).getString("fb_currency"));
        assertEquals(0.5, events.get(7).getDouble("_valueToSum"), 0);
        assertFalse(events.get(14).has("_valueToSum"));
    }

    @Test
    public void customEventBundles() throws Exception {
        platform.setLogMode(true);
        // Parameter JSON is copied key by key; the number 1 arrives as the string "1".
        platform.logFacebookCustomEvent("a", 2f, "{\"k\":\"v\",\"n\":1}");
        // Empty parameters add no keys.
        platform.logFacebookCustomEvent("b", 1f, "");
        // An empty name logs nothing, so six calls give five events.
        platform.logFacebookCustomEvent("", 1f, "{}");
        // This variant both spreads the JSON into keys and keeps the raw text under
        // fb_customer_event_param, with a sum of 1.
        platform.EventUserLogCustomerEvent("c", "{\"k\":\"v\"}");
        // Text that is not JSON is still logged, kept raw under the same key.
        platform.EventUserLogCustomerEvent("d", "oops");
        // The ad-worth variant with empty parameters stores the string "null" and no sum.
        platform.EventUserAdWorthLogCustomerEvent("e", "");
        List<JSONObject> events = fbEvents();
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), fbNames());
        assertEquals("v", events.get(0).getString("k"));
        assertEquals("1", events.get(0).getString("n"));
        assertEquals(2, events.get(0).getDouble("_valueToSum"), 0);
        assertFalse(events.get(1).has("k"));
        assertEquals("v", events.get(2).getString("k"));
        assertEquals("{\"k\":\"v\"}", events.get(2).getString("fb_customer_event_param"));
        assertEquals(1, events.get(2).getDouble("_valueToSum"), 0);
        assertEquals("oops", events.get(3).getString("fb_customer_event_param"));
        assertEquals("null", events.get(4).getString("fb_customer_event_param"));
        assertFalse(events.get(4).has("_valueToSum"));
    }

    @Test
    public void googleAnalytics() {
        // The recorded event list is static, so it is cleared before this test's events.
        FirebaseEvents.analytics.a.events.clear();
        platform.SetGoogleAnalyticsUserID("u1");
        // An empty user id does not replace u1.
        platform.SetGoogleAnalyticsUserID("");
        assertEquals("u1", FirebaseEvents.analytics.a.userId);
        // Values keep their JSON type where a Bundle has one: the integer as an int and 1.5 as a
        // float; a boolean becomes the string "true" and a nested object its JSON text.
        platform.SendGoogleAnalyticsEventLog("lvl", "{\"user_id\":\"u1\",\"n\":3,\"x\":1.5,\"ok\":true,\"o\":{\"a\":1}}");
        // Logged as ad_impression with ad_platform red_in_house and the revenue scaled by 1/1000,
        // so 2.5 becomes 0.0025.
        platform.sendOnAdShowEvent("src", "inter", "unit", 2.5f);
        Pair<String, Bundle> event = FirebaseEvents.analytics.a.events.get(0);
        assertEquals("lvl", event.first);
        assertEquals(3, event.second.getInt("n"));
        assertEquals(1.5f, event.second.getFloat("x"), 0);
        assertEquals("true", event.second.getString("ok"));
        assertEquals("{\"a\":1}", event.second.getString("o"));
        Bundle ad = FirebaseEvents.analytics.a.events.get(1).second;
        assertEquals("ad_impression", FirebaseEvents.analytics.a.events.get(1).first);
        assertEquals("red_in_house", ad.getString("ad_platform"));
        assertEquals(0.0025, ad.getDouble("value"), 1e-9);
    }

    @Test
    public void gaLogsOnlyJsonWithUserId() {
        FirebaseEvents.analytics.a.events.clear();
        // No user_id, not JSON, and Firebase events turned off: none of the three calls logs.
        platform.SendGoogleAnalyticsEventLog("a", "{\"n\":3}");
        platform.SendGoogleAnalyticsEventLog("b", "not json");
        FirebaseEvents.enabled = false;
        platform.SendGoogleAnalyticsEventLog("c", "{\"user_id\":\"u\"}");
        assertTrue(FirebaseEvents.analytics.a.events.isEmpty());
    }

    @Test
    public void adjust() throws Exception {
        // Adjust logs its events on its own thread, so the test polls the Adjust log tag; a
        // revenue of 2 shows with five decimals and USD, while a zero revenue shows only the
        // token.
        platform.sendAdjustAWEEvent("tok111", 2f);
        platform.sendAdjustAWEEvent("tok222", 0f);
        waitFor(() -> {
            String all = ShadowLog.getLogsForTag("Adjust").toString();
            return all.contains("event(2.00000 USD, 'tok111')") && all.contains("event'tok222'");
        });
    }

    @Test
    public void privacySettings() {
        UsercentricsBanner.shownOn.clear();
        // The banner is shown from a posted task, so the looper runs before checking that it went
        // on this activity, once.
        platform.showPrivacySettings();
        idle();
        assertEquals(Arrays.asList(activity), UsercentricsBanner.shownOn);
        assertTrue(platform.isPrivacySettingsButtonEnabled());
    }

    @Test
    public void messagesWaitForTheLaunch() throws Exception {
        // A message sent before setGameLaunchFinished never reaches ShadowPlatform, not even after
        // the launch ends.
        platform.SendMessage2Cpp("early", "1");
        glDone();
        assertTrue(ShadowPlatform.messages.isEmpty());
        platform.setGameLaunchFinished();
        platform.SendMessage2Cpp("t", "p");
        glDone();
        // After the launch, the key and the value arrive joined by a space.
        assertEquals(Arrays.asList("t p"), ShadowPlatform.messages);
    }
}
