/*
 * Starts Cocos2dxActivity under Robolectric and checks, through the counters, flags and touch list
 * in ShadowCocos2dxJNI, which surface view it installs. It also checks that pause and resume reach
 * the engine, that runOnGLThread runs on the GL thread, and how touches are reported with
 * multi-touch on and off. setUp resets ShadowCocos2dxJNI before each test, start keeps the
 * controller, and tearDown uses it to take the activity through pause, stop and destroy. GL-side
 * results are read only after drainGlThread.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.render.Cocos2dxSurfaceView;
import org.cocos2dx.lib.render.VkSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxActivityTest {
    /**
     * Null when a test never started an activity, which tearDown checks.
     */
    private ActivityController<Cocos2dxActivity> controller;

    @Before
    public void setUp() {
        ShadowCocos2dxJNI.reset();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The first child of the content frame is the view the activity set as its content.
     */
    static View content(Cocos2dxActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Waits until the GL thread has run everything queued before this call. */
    static void drainGlThread() throws InterruptedException {
        // The latch runs after all work queued before it, and the ten-second limit fails the test
        // rather than hanging it.
        CountDownLatch done = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private Cocos2dxActivity start() {
        controller = Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        return controller.get();
    }

    @Test
    public void startShowsGlSurfaceAndTellsEngineOfPauseAndResume() {
        Cocos2dxActivity activity = start();
        assertTrue(content(activity) instanceof Cocos2dxSurfaceView);
        assertTrue(Cocos2dxActivity.mRealWidth > 0 && Cocos2dxActivity.mRealHeight > 0);
        // setup includes a resume, so one resume is counted before the test pauses.
        assertEquals(1, ShadowCocos2dxJNI.resumed);
        controller.pause();
        assertEquals(1, ShadowCocos2dxJNI.paused);
        controller.resume();
        assertEquals(2, ShadowCocos2dxJNI.resumed);
    }

    @Test
    public void engineAskingForVulkanEarlyGetsVkSurface() {
        // Set before start, this makes the activity install a VkSurfaceView instead, and pause
        // still reaches the engine.
        ShadowCocos2dxJNI.vulkanEarly = true;
        assertTrue(content(start()) instanceof VkSurfaceView);
        controller.pause();
        assertEquals(1, ShadowCocos2dxJNI.paused);
    }

    @Test
    public void runOnGLThreadRunsWorkOnTheGlThread() throws InterruptedException {
        start();
        // A one-element array lets the lambda hand the thread name back to the test thread.
        String[] thread = new String[1];
        Cocos2dxHelper.runOnGLThread(() -> thread[0] = Thread.currentThread().getName());
        drainGlThread();
        assertTrue(thread[0], thread[0].startsWith("GLThread"));
    }

    private static MotionEvent event(int action, float... xy) {
        // Coordinates come in x, y pairs, so pointer i has id i at (xy[2i], xy[2i+1]);
        // event(ACTION_DOWN, 10, 20) is one pointer at (10, 20).
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The pointer index sits above ACTION_POINTER_INDEX_SHIFT, so these actions say pointer 1 went
     * down or up: 5 | 256 = 261 and 6 | 256 = 262.
     */
    private static final int POINTER_1_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int POINTER_1_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /**
     * Down, second pointer down, move, second pointer up, cancel, up.
     */
    private static void gesture(View view) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 20));
        view.dispatchTouchEvent(event(POINTER_1_DOWN, 10, 20, 30, 40));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
        view.dispatchTouchEvent(event(POINTER_1_UP, 11, 21, 31, 41));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_CANCEL, 12, 22, 32, 42));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 12, 22));
    }

    @Test
    public void touchesReachTheEngineAndSingleTouchModeKeepsPointerZero() throws InterruptedException {
        View surface = content(start());
        gesture(surface);
        drainGlThread();
        // Pointer down and up report only the pointer that changed, while move and cancel report
        // every pointer.
        assertEquals(Arrays.asList("begin 0 10.0,20.0", "begin 1 30.0,40.0", "move 0 11.0,21.0 1 31.0,41.0",
                "end 1 31.0,41.0", "cancel 0 12.0,22.0 1 32.0,42.0", "end 0 12.0,22.0"), ShadowCocos2dxJNI.touches);

        ShadowCocos2dxJNI.touches.clear();
        // With multi-touch off, only pointer 0 is reported and the second pointer's down and up
        // disappear; the setting is static, so it is restored at the end for later tests.
        Cocos2dxHelper.setMultipleTouchEnabled(false);
        gesture(surface);
        drainGlThread();
        assertEquals(Arrays.asList("begin 0 10.0,20.0", "move 0 11.0,21.0", "cancel 0 12.0,22.0",
                "end 0 12.0,22.0"), ShadowCocos2dxJNI.touches);
        Cocos2dxHelper.setMultipleTouchEnabled(true);
    }
}
