package org.cocos2dx.lib;

import org.cocos2dx.lib.render.Cocos2dxSurfaceView;

/**
 * Gives the platform bridge the engine's thread and touch settings. Cocos2dxActivity joins it to
 * the GL surface it made; with the Vulkan surface there is no GL surface (null).
 */
public class Cocos2dxHelper {
    private static Cocos2dxSurfaceView sSurfaceView;

    static void init(Cocos2dxSurfaceView surfaceView) {
        sSurfaceView = surfaceView;
    }

    /**
     * Queues the work on the GL thread. With the Vulkan surface, which has no queue, it runs at
     * once on the caller's thread.
     */
    public static void runOnGLThread(final Runnable runnable) {
        if (sSurfaceView != null) {
            sSurfaceView.queueEvent(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Only the GL surface takes touches, so the Vulkan surface ignores this.
     */
    public static void setMultipleTouchEnabled(boolean enabled) {
        if (sSurfaceView != null) {
            sSurfaceView.setMultipleTouchEnabled(enabled);
        }
    }
}
