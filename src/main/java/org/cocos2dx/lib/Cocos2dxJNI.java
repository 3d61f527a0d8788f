/*
 * Declares static native methods through which Java reports app pause and resume, Vulkan surface
 * changes, screen size and touches to native code, and calls setup and step routines there. Begin
 * and end touches carry one pointer, while move and cancel carry parallel arrays of ids and
 * coordinates.
 */
package org.cocos2dx.lib;

import android.view.Surface;

public class Cocos2dxJNI {
    public static native void appPaused();

    public static native void appResumed();

    public static native boolean initializeVulkanEarly();

    public static native void NotificationAppLaunchedCB(String path, String scheme, String hostname);

    public static native void onVulkanSurfaceAcquired(Surface surface);

    public static native void onVulkanSurfaceLost();

    public static native void SetScreen(int iWidth, int iHeight);

    public static native void step();

    // C interface
    public static native void nativeTouchesCancel(int[] ids, float[] xs, float[] ys);

    // C interface
    public static native void nativeTouchesBegin(int id, float x, float y);

    // C interface
    public static native void nativeTouchesMove(int[] ids, float[] xs, float[] ys);

    // C interface
    public static native void nativeTouchesEnd(int id, float x, float y);
}
