/*
 * Stand-in for the native side of Cocos2dxGLRender (part of the game's C++ engine, not of this
 * project): a Robolectric shadow that keeps the size nativeInit was given.
 */
package org.cocos2dx.lib.render;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Cocos2dxGLRender.class)
public class ShadowCocos2dxGLRender {
    public static volatile int initWidth = -1;
    public static volatile int initHeight = -1;

    @Implementation
    protected static void nativeInit(int width, int height) {
        initWidth = width;
        initHeight = height;
    }
}
