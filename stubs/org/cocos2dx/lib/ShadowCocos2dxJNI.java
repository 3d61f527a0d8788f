/*
 * Stand-in for the native Cocos2d-x engine behind Cocos2dxJNI (the game's C++ library is not part
 * of this project). A Robolectric shadow, registered in robolectric.properties, that takes the
 * natives and keeps what the engine was given so a run can show it. It asks for no Vulkan unless
 * vulkanEarly is set.
 */
package org.cocos2dx.lib;

import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * No engine runs behind these natives here: each one only counts its calls or keeps its arguments
 * in static fields, touches as text lines, while NotificationAppLaunchedCB ignores its arguments.
 * The static fields outlive a single test, so reset() clears them between runs.
 */
@Implements(Cocos2dxJNI.class)
public class ShadowCocos2dxJNI {
    public static volatile boolean vulkanEarly;
    public static volatile int screenWidth = -1;
    public static volatile int screenHeight = -1;
    public static volatile int frames;
    public static volatile int paused;
    public static volatile int resumed;
    public static volatile Surface vulkanSurface;
    public static volatile int vulkanSurfacesAcquired;
    public static volatile int vulkanSurfacesLost;
    /** One line per touch call: "begin 0 10.0,20.0", "move [0, 1]", ... */
    public static final List<String> touches = new ArrayList<>();

    public static void reset() {
        vulkanEarly = false;
        screenWidth = screenHeight = -1;
        frames = paused = resumed = vulkanSurfacesAcquired = vulkanSurfacesLost = 0;
        vulkanSurface = null;
        synchronized (touches) {
            touches.clear();
        }
    }

    @Implementation
    public static void appPaused() {
        paused++;
    }

    @Implementation
    public static void appResumed() {
        resumed++;
    }

    @Implementation
    public static boolean initializeVulkanEarly() {
        return vulkanEarly;
    }

    @Implementation
    public static void NotificationAppLaunchedCB(String path, String scheme, String hostname) {
    }

    @Implementation
    public static void onVulkanSurfaceAcquired(Surface surface) {
        vulkanSurface = surface;
        vulkanSurfacesAcquired++;
    }

    @Implementation
    public static void onVulkanSurfaceLost() {
        vulkanSurface = null;
        vulkanSurfacesLost++;
    }

    @Implementation
    public static void SetScreen(int iWidth, int iHeight) {
        screenWidth = iWidth;
        screenHeight = iHeight;
    }

    @Implementation
    public static void step() {
        frames++;
    }

    @Implementation
    public static void nativeTouchesCancel(int[] ids, float[] xs, float[] ys) {
        touch("cancel", ids, xs, ys);
    }

    @Implementation
    public static void nativeTouchesBegin(int id, float x, float y) {
        touch("begin", new int[] {id}, new float[] {x}, new float[] {y});
    }

    @Implementation
    public static void nativeTouchesMove(int[] ids, float[] xs, float[] ys) {
        touch("move", ids, xs, ys);
    }

    @Implementation
    public static void nativeTouchesEnd(int id, float x, float y) {
        touch("end", new int[] {id}, new float[] {x}, new float[] {y});
    }

    private static void touch(String kind, int[] ids, float[] xs, float[] ys) {
        StringBuilder line = new StringBuilder(kind);
        for (int i = 0; i < ids.length; i++) {
            line.append(' ').append(ids[i]).append(' ').append(xs[i]).append(',').append(ys[i]);
        }
        synchronized (touches) {
            touches.add(line.toString());
        }
    }
}
