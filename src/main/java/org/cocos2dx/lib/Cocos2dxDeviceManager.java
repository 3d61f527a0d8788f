package org.cocos2dx.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.chartboost.heliumsdk.impl.SustainedPerformance;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Static helpers for native code. SetActivity must run first, because most methods use mActivity
 * or batteryStatus without a null check.
 */
public abstract class Cocos2dxDeviceManager {
    public static Activity mActivity = null;
    public static Intent batteryStatus = null;

    /**
     * Counts entries named cpu0, cpu1 and so on. The regex must match the whole name, so entries
     * such as cpufreq or cpuidle are not counted.
     */
    public static int GetCPUCores() {
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // Check if filename is "cpu", followed by a number
                return Pattern.matches("cpu[0-9]+", pathname.getName());
            }
        }
        // Any failure here, including a null listing, returns 1.
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            // Return the number of cores (virtual CPU devices)
            return files.length;
        } catch(Exception e) {
            // Return one in case of an exception
            return 1;
        }
    }

    public static float GetDeviceBatteryLevel() {
        // batteryStatus is refreshed from the sticky battery intent on each call, so this is the
        // current level. Example: level 57, scale 100 gives 0.57.
        batteryStatus = mActivity.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        return (float) level / scale;
    }

    public static int GetDeviceDiagonalSizeMM() {
        // Get the device's display metrics
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();

        // Try to extract width and height in pixels and DPI values
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        int densityDPI = dm.densityDpi;
        float xDPI = dm.xdpi;
        float yDPI = dm.ydpi;

        // Get an average DPI value, this tends to be more reliable
        float avgDPI = 0.5f * (xDPI + yDPI);

        // How different are they?
        if (avgDPI > 1.5f * densityDPI) {
            // The values are different, use the reported density DPI as a safety measure
            float xMM = ((float)widthPixels / (float)densityDPI) * 25.4f;
            float yMM = ((float)heightPixels / (float)densityDPI) * 25.4f;
            return (int)(float)Math.sqrt(xMM * xMM + yMM * yMM);
        } else if (1.5f * avgDPI < densityDPI) {
            // The values are different, again use the reported density DPI as a safety measure
            float xMM = ((float)widthPixels / (float)densityDPI) * 25.4f;
            float yMM = ((float)heightPixels / (float)densityDPI) * 25.4f;
            return (int)(float)Math.sqrt(xMM * xMM + yMM * yMM);
        } else {
            // Return the calculated size using the per-axis DPI values
            float xMM = ((float)widthPixels / xDPI) * 25.4f;
            float yMM = ((float)heightPixels / yDPI) * 25.4f;
            // Example: 1080 x 2400 px at 440 dpi gives 62.3 mm by 138.5 mm. The diagonal is 151.9,
            // truncated to 151.
            return (int)(float)Math.sqrt(xMM * xMM + yMM * yMM);
        }
    }

    public static String GetDeviceType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String GetDeviceTypeAndOS() {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    // Time since boot in seconds
    public static long GetElapsedRealtime() {
        // Integer division drops the fraction, so 5999 ms gives 5.
        return SystemClock.elapsedRealtime() / 1000;
    }

    public static String GetModel() {
        return Build.MODEL;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    // Total RAM in megabytes
    private static long getTotalRam(Context context) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager;

        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memInfo);

        // totalMem is in bytes. Dividing by 1048576 gives whole megabytes, rounded down.
        return memInfo.totalMem / (1024 * 1024);
    }

    /**
     * Each factor adds 1, 3 or 5, so the score runs from 3 to 15. The thresholds are strict, so
     * exactly 4 cores or exactly 4000 MB scores 3.
     */
    private static int evaluateDevice(int cpuCores, long totalRam, int screenPixels) {
        int score = 0;

        // Evaluate based on CPU cores
        if (cpuCores > 4) {
            score += 5;
        } else if (cpuCores > 2) {
            score += 3;
        } else {
            score += 1;
        }

        // Evaluate based on RAM
        if (totalRam > 4000) {
            score += 5;
        } else if (totalRam > 2000) {
            score += 3;
        } else {
            score += 1;
        }

        // Evaluate based on screen resolution
        if (screenPixels > 2500000) { // e.g., Quad HD and above
            score += 5;
        } else if (screenPixels > 1200000) { // e.g., Full HD
            score += 3;
        } else {
            score += 1;
        }

        return score;
    }

    public static int getDeviceLevel() {
        int cpuCores = GetCPUCores();
        long totalRAM = getTotalRam(mActivity);
        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        int screenPixels = displayMetrics.widthPixels * displayMetrics.heightPixels;
        int level = evaluateDevice(cpuCores, totalRAM, screenPixels);

        // Example: 8 cores (5), 3000 MB (3) and 1080 x 2400 = 2,592,000 px (5) give 13, high-end.
        // 4 cores, 3000 MB and 720 x 1600 give 3+3+1 = 7, mid-range.
        if (level >= 12) return 2; //HIGH-END Device
        if (level >= 7) return 1; //MID-RANGE Device
        return 0; //LOW-END Device
    }

    // Get if the device is in power save mode
    public static boolean GetPowerSaveMode() {
        PowerManager pm = (PowerManager)mActivity.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        return pm.isPowerSaveMode();
    }

    // Gets an int[4] with indexes as (left,top,right,bottom)
    public static int[] GetSafeAreaInsets() {
        int[] insets = {0,0,0,0};

        // DisplayCutout exists only from API 28. Before that, or with no activity, a detached view
        // or no cutout, this returns four zeros. Values are in pixels.
        if (mActivity != null && Build.VERSION.SDK_INT >= 28)
        {
            android.view.Window w = mActivity.getWindow();
            if (w != null)
            {
                android.view.View v = w.getDecorView();
                if (v != null)
                {
                    android.view.View rv = v.getRootView();
                    if (rv != null)
                    {
                        android.view.WindowInsets wi = rv.getRootWindowInsets();
                        if (wi != null)
                        {
                            android.view.DisplayCutout dc = wi.getDisplayCutout();
                            if (dc != null)
                            {
                                insets[0] = dc.getSafeInsetLeft();
                                insets[1] = dc.getSafeInsetTop();
                                insets[2] = dc.getSafeInsetRight();
                                insets[3] = dc.getSafeInsetBottom();
                            }
                        }
                    }
                }
            }
        }

        return insets;
    }

    public static void SetActivity(Activity activity) {
        mActivity = activity;

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver only returns the current sticky ACTION_BATTERY_CHANGED intent.
        batteryStatus = mActivity.getApplicationContext().registerReceiver(null, ifilter);
    }

    /* Set if sustained performance mode is enabled, this requires API level 24 */
    public static void SetSustainedPerformanceMode(boolean enabled) {
        // Does this API Level support this?
        if (Build.VERSION.SDK_INT < 24)
            return;

        PowerManager pm = (PowerManager) mActivity.getApplicationContext().getSystemService(Context.POWER_SERVICE);

        // Window changes are posted to the UI thread. Nothing happens when the device reports no
        // support.
        if (pm.isSustainedPerformanceModeSupported()) {
            if (enabled) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        SustainedPerformance.enable(mActivity.getWindow());
                    }
                });
            }
            else
            {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        SustainedPerformance.disable(mActivity.getWindow());
                    }
                });
            }
        }
    }
}
