/*
 * Runs VkSurfaceView as the activity's content and drives its SurfaceHolder callback by hand.
 * ShadowCocos2dxJNI's counters check that the view's render thread acquires and loses surfaces,
 * steps frames at the real size, stops on pause and resumes, ends on detach and starts anew on
 * reattach. The thread runs on its own, so waitFor polls where timing is open. The last test shows
 * that mPreventVulkan yields the GL surface view instead.
 */
package org.cocos2dx.lib.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ShadowCocos2dxJNI;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VkSurfaceViewTest {
    private ActivityController<Cocos2dxActivity> controller;

    @Before
    public void setUp() {
        ShadowCocos2dxJNI.reset();
        // Set before each activity starts; the tests below expect a VkSurfaceView as content
        // unless mPreventVulkan is set.
        ShadowCocos2dxJNI.vulkanEarly = true;
    }

    @After
    public void tearDown() {
        // mPreventVulkan is static, so it is cleared before the next test; destroying the activity
        // stops its render thread.
        Cocos2dxBootManager.mPreventVulkan = false;
        controller.pause().stop().destroy();
    }

    private Object startSurface() {
        controller = Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        return ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 s), then asserts, so a condition never met
        // fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void threadTakesSurfaceSizeFramesPauseAndLoss() throws InterruptedException {
        VkSurfaceView view = (VkSurfaceView) startSurface();
        SurfaceHolder holder = view.getHolder();
        // The fake holder's callback is the view's own, so calling it directly plays the surface
        // lifecycle the system would.
        SurfaceHolder.Callback callback = shadowOf(view).getFakeSurfaceHolder().getCallbacks().iterator().next();

        callback.surfaceCreated(holder);
        // Checked straight after the call, so surfaceCreated returns only once the thread holds
        // the surface.
        assertEquals(1, ShadowCocos2dxJNI.vulkanSurfacesAcquired);

        // A resize returns once a frame ran at the new size, which the engine got as the real size.
        callback.surfaceChanged(holder, 0, 640, 360);
        assertTrue(ShadowCocos2dxJNI.frames > 0);
        assertEquals(Cocos2dxActivity.mRealWidth, ShadowCocos2dxJNI.screenWidth);
        assertEquals(Cocos2dxActivity.mRealHeight, ShadowCocos2dxJNI.screenHeight);

        view.onPause();
        int paused = ShadowCocos2dxJNI.frames;
        // No frame may run in the 50 ms after pausing; after resume, frames start again and are
        // polled for.
        Thread.sleep(50);
        assertEquals(paused, ShadowCocos2dxJNI.frames);
        view.onResume();
        waitFor(() -> ShadowCocos2dxJNI.frames > paused);

        int lost = ShadowCocos2dxJNI.vulkanSurfacesLost;
        callback.surfaceDestroyed(holder);
        // Destroying the surface reports exactly one loss.
        assertEquals(lost + 1, ShadowCocos2dxJNI.vulkanSurfacesLost);
    }

    @Test
    public void detachEndsTheThreadAndReattachStartsANewOne() throws InterruptedException {
        VkSurfaceView view = (VkSurfaceView) startSurface();
        ViewGroup parent = (ViewGroup) view.getParent();
        SurfaceHolder.Callback callback = shadowOf(view).getFakeSurfaceHolder().getCallbacks().iterator().next();
        callback.surfaceCreated(view.getHolder());
        // The ending thread reports its live surface lost; the dead thread takes no new one.
        parent.removeView(view);
        assertEquals(1, ShadowCocos2dxJNI.vulkanSurfacesLost);
        callback.surfaceDestroyed(view.getHolder());
        callback.surfaceCreated(view.getHolder());
        assertEquals(1, ShadowCocos2dxJNI.vulkanSurfacesAcquired);

        // Reattaching starts a new thread that takes the next surface: acquired becomes 2, while
        // lost stays 1.
        parent.addView(view);
        callback.surfaceCreated(view.getHolder());
        assertEquals(2, ShadowCocos2dxJNI.vulkanSurfacesAcquired);
        assertEquals(1, ShadowCocos2dxJNI.vulkanSurfacesLost);
    }

    @Test
    public void preventedVulkanFallsBackToGl() {
        // Set before the activity starts, so the content view is chosen with Vulkan prevented.
        Cocos2dxBootManager.mPreventVulkan = true;
        assertTrue(startSurface() instanceof Cocos2dxSurfaceView);
    }
}
