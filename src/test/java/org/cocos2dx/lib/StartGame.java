/*
 * Starts Cocos2dxActivity under Robolectric and pulls the renderer out of its content view by
 * reflection. It then feeds that renderer a surface creation, a size change and three frames on
 * the engine's GL thread, and tears the activity down. ShadowCocos2dxJNI's counters are reset
 * first and printed after each stage, showing resume, screen size, frame and pause counts.
 */
package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.opengl.GLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * The README's start command: launches the launcher activity (create, start, resume) and prints
 * what it set going. Robolectric has no GPU, so the surface's renderer is driven on the GL thread
 * as the device would drive it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        // The counters are static, so they are reset to count only this run.
        ShadowCocos2dxJNI.reset();
        // Android grants INTERNET at install; Robolectric does not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        ActivityController<Cocos2dxActivity> controller = Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        Object surface = Cocos2dxActivityTest.content(controller.get());
        System.out.println("activity started; surface: " + surface.getClass().getSimpleName()
                + "; engine resumed " + ShadowCocos2dxJNI.resumed + " time(s)");

        // mGLRender is private to the surface class, so it is read reflectively.
        Field field = surface.getClass().getDeclaredField("mGLRender");
        field.setAccessible(true);
        GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) field.get(surface);
        // A proxy whose handler returns null for every GL call, since no GPU backs these calls.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> null);
        Cocos2dxHelper.runOnGLThread(() -> {
            System.out.println("work on the GL thread: " + Thread.currentThread().getName());
            renderer.onSurfaceCreated(gl, null);
            // The engine is given the activity's real size, so the printed engine screen matches
            // mRealWidth x mRealHeight.
            renderer.onSurfaceChanged(gl, Cocos2dxActivity.mRealWidth, Cocos2dxActivity.mRealHeight);
            for (int i = 0; i < 3; i++) {
                renderer.onDrawFrame(gl);
            }
        });
        // The counters are read only after drainGlThread, so the queued renderer calls have run
        // before they are printed.
        Cocos2dxActivityTest.drainGlThread();
        System.out.println("engine screen: " + ShadowCocos2dxJNI.screenWidth + "x" + ShadowCocos2dxJNI.screenHeight
                + "; frames stepped: " + ShadowCocos2dxJNI.frames);
        // pause, stop and destroy run in lifecycle order; the paused count printed after shows
        // what the pause reached.
        controller.pause().stop().destroy();
        System.out.println("activity stopped; engine paused " + ShadowCocos2dxJNI.paused + " time(s)");
    }
}
