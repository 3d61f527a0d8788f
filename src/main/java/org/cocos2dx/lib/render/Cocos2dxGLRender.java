/*
 * Base GLSurfaceView renderer that hands its lifecycle to native code. Surface creation resets the
 * screen and runs nativeInit with the last size given to setScreenWidthAndHeight, and each frame
 * calls Cocos2dxJNI.step; subclasses supply onSurfaceChanged.
 */
package org.cocos2dx.lib.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxJNI;

public abstract class Cocos2dxGLRender implements GLSurfaceView.Renderer
{
    private int mScreenWidth;
	private int mScreenHeight;

	@Override
	public abstract void onSurfaceChanged(final GL10 pGL, final int width, final int height);

	@Override
	public void onSurfaceCreated(final GL10 pGL, final EGLConfig pEGLConfig)
    {
		Cocos2dxJNI.SetScreen( 0, 0 );
		// A mask of 0 selects no buffers, so this clear leaves the framebuffer as it is.
		pGL.glClear(0);
		nativeInit( this.mScreenWidth, this.mScreenHeight );
	}

    @Override
	public void onDrawFrame( final GL10 pGL )
    {
		Cocos2dxJNI.step();
    }

    // Does nothing by default; subclasses may override
    public void onSurfaceDestroyed( GL10 gl, EGLConfig eglConfig ) {}

    // Does nothing by default; subclasses may override
    public void onSurfaceLost() {}

	public void setScreenWidthAndHeight(final int surfaceWidth, final int surfaceHeight)
    {
		this.mScreenWidth  = surfaceWidth;
		this.mScreenHeight = surfaceHeight;
	}

    private static native void	nativeInit( final int width, final int height );
}
