/*
 * Creates the EGL context for the GLSurfaceView, asking for client version 3 when
 * Cocos2dxConfigChooser chose an ES 3 config and version 2 otherwise. The version it requested
 * last is kept in a static field that GetGLESVersion returns.
 */
package org.cocos2dx.lib.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class Cocos2dxContextFactory implements GLSurfaceView.EGLContextFactory
{
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_SUCCESS                = 0x3000;

    static int               openGLESContextVersion;

    public static int        GetGLESVersion()
    {
        return openGLESContextVersion;
    }

    public static void       SetOpenGLESVersion( int glVersion )
    {
        openGLESContextVersion = glVersion;
    }

    @Override
	public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig)
    {

 	      int[] attrib_list_3 = {EGL_CONTEXT_CLIENT_VERSION, 3, EGL10.EGL_NONE};
	      int[] attrib_list_2 = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};

 	      if (Cocos2dxConfigChooser.ChoseGLES3Config())
	      {
	        EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list_3);
	        SetOpenGLESVersion( 3 );
	        // If the ES 3 attempt left an EGL error, option (2, 1) is set to 1 unless availability
	        // (2, 3) is set, and availability (2, 2) is cleared. The context is then rebuilt as
	        // version 2 with the same config, so GetGLESVersion reports 2.
	        if (egl.eglGetError() != EGL_SUCCESS)
	        {
	            //If it turns out we can't create a GLES3 context, detect this now and downgrade.
	            if ( !Cocos2dxGraphicsOptions.GetOptionAvailability( 2, 3 ) )
	            {
	                Cocos2dxGraphicsOptions.SetGraphicsOption( 2, 1, 1 );
	            }
	            Cocos2dxGraphicsOptions.SetOptionAvailability( 2, 2, false );

	            //Delete failed context and do it again with GLES2
	            egl.eglDestroyContext(display, context);
	            context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list_2);
	            SetOpenGLESVersion( 2 );
	        }
 		return context;
	      }
 	      else
        {
            SetOpenGLESVersion( 2 );
            return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list_2);
	      }
	}

	/**
	 * Destroys whichever context createContext returned.
	 */
	@Override
	public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context)
    {
		egl.eglDestroyContext(display, context);
	}
}
