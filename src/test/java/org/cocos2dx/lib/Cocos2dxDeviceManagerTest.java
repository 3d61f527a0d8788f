/*
 * Checks the static queries of Cocos2dxDeviceManager against a Robolectric screen of 360 by 800 dp
 * at xxhdpi, which is 1080 by 2400 pixels at 480 dpi. Each test builds a Cocos2dxActivity and then
 * changes what the device reports, through sticky battery broadcasts, shadow memory info, power
 * mode and the shared DisplayMetrics, reading the manager again after each change. The level and
 * diagonal tests derive their expected numbers from these pixel counts.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class Cocos2dxDeviceManagerTest {
    private static void setTotalRamMb(Activity activity, long mb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // mb is a long, so the byte count does not overflow: 4000 MB is 4,194,304,000 bytes.
        info.totalMem = mb * 1024 * 1024;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /** The device supports the sustained performance mode. */
    @Implements(PowerManager.class)
    public static class SustainedPowerManager extends ShadowPowerManager {
        /**
         * Reports the sustained performance mode as supported; only the test that names this class
         * in its Config uses it.
         */
        @Implementation
        protected boolean isSustainedPerformanceModeSupported() {
            return true;
        }
    }

    @Test
    @Config(shadows = SustainedPowerManager.class)
    public void deviceFactsReachTheEngine() {
        Activity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Cocos2dxDeviceManager.SetActivity(activity);
        // The battery level is level over scale: 57 / 100 = 0.57.
        assertEquals(0.57f, Cocos2dxDeviceManager.GetDeviceBatteryLevel(), 1e-6);
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // The second sticky broadcast replaces the first and the new 0.8 is read, so the level is
        // not kept from the first call.
        assertEquals(0.8f, Cocos2dxDeviceManager.GetDeviceBatteryLevel(), 1e-6);

        assertTrue(Cocos2dxDeviceManager.GetCPUCores() >= 1);
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE, Cocos2dxDeviceManager.GetDeviceTypeAndOS());
        assertEquals(35, Cocos2dxDeviceManager.getSdkInt());
        long before = Cocos2dxDeviceManager.GetElapsedRealtime();
        SystemClock.sleep(3000);
        // Robolectric's SystemClock.sleep moves the clock on by 3000 ms without waiting, and the
        // elapsed time comes back in whole seconds, hence plus 3.
        assertEquals(before + 3, Cocos2dxDeviceManager.GetElapsedRealtime());
        // All four insets read 0 on this screen.
        assertArrayEquals(new int[] {0, 0, 0, 0}, Cocos2dxDeviceManager.GetSafeAreaInsets());

        PowerManager power = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIsPowerSaveMode(true);
        assertTrue(Cocos2dxDeviceManager.GetPowerSaveMode());
        Cocos2dxDeviceManager.SetSustainedPerformanceMode(true);
        // The window flag change is posted to the main thread, so the looper runs before the flag
        // is checked.
        shadowOf(activity.getMainLooper()).idle();
        int flag = WindowManager.LayoutParams.PRIVATE_FLAG_SUSTAINED_PERFORMANCE_MODE;
        assertEquals(flag, activity.getWindow().getAttributes().privateFlags & flag);
        Cocos2dxDeviceManager.SetSustainedPerformanceMode(false);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(0, activity.getWindow().getAttributes().privateFlags & flag);
    }

    @Test
    public void diagonalUsesAxisDpiUnlessItStraysFromTheDensity() {
        Activity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // 1080 x 2400 px at 480 dpi: 57.15 mm by 127 mm.
        dm.xdpi = dm.ydpi = 1000;
        // At 1000 dpi the axis dpi strays far from the 480 density, so the density is used:
        // sqrt(57.15² + 127²) is about 139.3 mm, reported as 139.
        assertEquals(139, Cocos2dxDeviceManager.GetDeviceDiagonalSizeMM());
        dm.xdpi = dm.ydpi = 300;
        // 300 dpi also strays too far and gives the same 139.
        assertEquals(139, Cocos2dxDeviceManager.GetDeviceDiagonalSizeMM());
        dm.xdpi = dm.ydpi = 400;
        // 400 dpi is close enough to be used: 2.7 in by 6 in is 68.58 mm by 152.4 mm, a diagonal
        // of about 167.1 mm.
        assertEquals(167, Cocos2dxDeviceManager.GetDeviceDiagonalSizeMM());
    }

    @Test
    public void deviceLevelAddsCoreRamAndScreenScores() {
        Activity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        int cores = Cocos2dxDeviceManager.GetCPUCores();
        // Mirrors the core score: more than 4 cores gives 5, more than 2 gives 3, fewer gives 1.
        int coreScore = cores > 4 ? 5 : cores > 2 ? 3 : 1;
        // 1080 x 2400 = 2,592,000 px scores 5; exactly 4000 MB scores 3, one more scores 5.
        setTotalRamMb(activity, 4000);
        // The level is 2 once the sum reaches 12, else 1; with 8 cores, 5 + 8 = 13 gives 2, and
        // with 4 cores, 3 + 8 = 11 gives 1.
        assertEquals(coreScore + 8 >= 12 ? 2 : 1, Cocos2dxDeviceManager.getDeviceLevel());
        setTotalRamMb(activity, 4001);
        assertEquals(coreScore + 10 >= 12 ? 2 : 1, Cocos2dxDeviceManager.getDeviceLevel());
        // With 2000 MB and 720 by 1600 = 1,152,000 px, RAM and screen together add 2, and the
        // level is then 1 from a sum of 7, else 0; 8 cores give 5 + 2 = 7, so 1.
        setTotalRamMb(activity, 2000);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The test changes the DisplayMetrics object the manager reads.
        dm.widthPixels = 720;
        dm.heightPixels = 1600;
        assertEquals(coreScore + 2 >= 7 ? 1 : 0, Cocos2dxDeviceManager.getDeviceLevel());
    }
}
