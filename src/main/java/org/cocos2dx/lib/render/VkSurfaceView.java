/*
 * View subclass that maps render-thread window callbacks to native screen sizes: a lost window
 * sets 0 by 0, and a gained window sets the activity's stored real size. The passed width and
 * height are ignored.
 */
package org.cocos2dx.lib.render;

import android.content.Context;
import android.util.AttributeSet;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJNI;

public class VkSurfaceView extends Cocos2dxVkSurfaceView {
    private static final String TAG = "VKSurfaceView";

    public VkSurfaceView(final Context context) {
        super(context);
    }

    public VkSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSurfaceChanged(boolean lostNativeWindow, boolean gainedNativeWindow,
                                 int width, int height) {
        // The flags are checked independently, so a call with both true would clear the size and
        // then restore it.
        if (lostNativeWindow) {
            Cocos2dxJNI.SetScreen(0, 0);
        }

        if (gainedNativeWindow) {
            Cocos2dxJNI.SetScreen(Cocos2dxActivity.mRealWidth, Cocos2dxActivity.mRealHeight);
        }
    }
}
