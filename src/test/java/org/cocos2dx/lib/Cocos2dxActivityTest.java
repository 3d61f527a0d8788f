package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.render.Cocos2dxSurfaceView;
import org.cocos2dx.lib.render.VkSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxActivityTest {
    @Before
    public void setUp() {
        ShadowCocos2dxJNI.reset();
    }

    private static View content(Cocos2dxActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startShowsGlSurfaceAndTellsEngineOfPauseAndResume() {
        ActivityController<Cocos2dxActivity> controller = Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        Cocos2dxActivity activity = controller.get();
        assertTrue(content(activity) instanceof Cocos2dxSurfaceView);
        assertTrue(Cocos2dxActivity.mRealWidth > 0 && Cocos2dxActivity.mRealHeight > 0);
        assertEquals(1, ShadowCocos2dxJNI.resumed);
        controller.pause();
        assertEquals(1, ShadowCocos2dxJNI.paused);
        controller.resume();
        assertEquals(2, ShadowCocos2dxJNI.resumed);
        controller.pause().stop().destroy();
    }

    @Test
    public void engineAskingForVulkanEarlyGetsVkSurface() {
        ShadowCocos2dxJNI.vulkanEarly = true;
        ActivityController<Cocos2dxActivity> controller = Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        assertTrue(content(controller.get()) instanceof VkSurfaceView);
        controller.pause().stop().destroy();
    }
}
