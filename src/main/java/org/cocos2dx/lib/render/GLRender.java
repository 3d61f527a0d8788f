/*
 * Renderer whose size-change callback ignores the reported width and height and sends the
 * activity's stored real size natively.
 */
package org.cocos2dx.lib.render;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJNI;

public class GLRender extends Cocos2dxGLRender {
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Cocos2dxJNI.SetScreen(Cocos2dxActivity.mRealWidth, Cocos2dxActivity.mRealHeight);
    }
}
