/*
 * Picks the EGL framebuffer config for a GLSurfaceView, preferring OpenGL ES 3 when the display
 * offers ES 3 configs and the stored graphics option allows it. The public chooseConfig asks EGL
 * for configs matching the ES 3 or ES 2 request list, updates Cocos2dxGraphicsOptions, and passes
 * the matching configs to a private overload that scores each one against the BEST_ sizes.
 * Cocos2dxContextFactory reads the static flag this leaves behind, so config choice has to run
 * before context creation.
 */
package org.cocos2dx.lib.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class Cocos2dxConfigChooser implements GLSurfaceView.EGLConfigChooser
{
    private static final int  MIN_DEPTH_SIZE                   = 16;
    private static final int  BEST_DEPTH_SIZE                  = 24;
    private static final int  MIN_STENCIL_SIZE                 = 4;
    private static final int  BEST_STENCIL_SIZE                = 8;
    private static final int  MIN_RED_SIZE                     = 4;
    private static final int  BEST_RED_SIZE                    = 5;
    private static final int  MIN_GREEN_SIZE                   = 4;
    private static final int  BEST_GREEN_SIZE                  = 6;
    private static final int  MIN_BLUE_SIZE                    = 4;
    private static final int  BEST_BLUE_SIZE                   = 5;
    private static final int  MIN_ALPHA_SIZE                   = 0;
    private static final int  BEST_ALPHA_SIZE                  = 0;

    private static final int  EGL_OPENGL_ES2_BIT               = 0x0004;
    private static final int  EGL_OPENGL_ES3_BIT               = 0x0040;

    /**
     * Static so Cocos2dxContextFactory can read it through ChoseGLES3Config; every public
     * chooseConfig call resets it to false first.
     */
    private static boolean    mChoseGLES3Config                = false;

    private int[]             mValue                           = new int[1];

    /**
     * Attribute/value pairs closed by EGL_NONE; a stencil of 0 lets any stencil size pass EGL's
     * filter, leaving stencil to the scoring.
     */
    protected int[]           mConfigSpec2 =
    {
        EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
        EGL10.EGL_RED_SIZE, MIN_RED_SIZE,
        EGL10.EGL_GREEN_SIZE, MIN_GREEN_SIZE,
        EGL10.EGL_BLUE_SIZE, MIN_BLUE_SIZE,
        EGL10.EGL_ALPHA_SIZE, MIN_ALPHA_SIZE,
        EGL10.EGL_DEPTH_SIZE, MIN_DEPTH_SIZE,
        EGL10.EGL_STENCIL_SIZE, 0,
        EGL10.EGL_NONE
    };

    protected int[]           mConfigSpec3 =
    {
        EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT,
        EGL10.EGL_RED_SIZE, MIN_RED_SIZE,
        EGL10.EGL_GREEN_SIZE, MIN_GREEN_SIZE,
        EGL10.EGL_BLUE_SIZE, MIN_BLUE_SIZE,
        EGL10.EGL_ALPHA_SIZE, MIN_ALPHA_SIZE,
        EGL10.EGL_DEPTH_SIZE, MIN_DEPTH_SIZE,
        EGL10.EGL_STENCIL_SIZE, 0,
        EGL10.EGL_NONE
    };

    public static boolean       ChoseGLES3Config()
    {
        return mChoseGLES3Config;
    }

    // Scores every config by its distance from the best sizes; the lowest score wins.
    // Sizes above the best (up to a limit) cost little, anything else costs ten per bit.
	private EGLConfig chooseConfig(EGL10 egl, EGLDisplay display,
                                   EGLConfig[] configs)
    {
        int matchedConfigIndex = 10000;
        EGLConfig returnConfig = null;

        int DifferencePoints;

        for (EGLConfig config : configs)
        {
            DifferencePoints = 0;

            int d = findConfigAttrib(egl, display, config,
                    EGL10.EGL_DEPTH_SIZE, 0);
            int s = findConfigAttrib(egl, display, config,
                    EGL10.EGL_STENCIL_SIZE, 0);
            int r = findConfigAttrib(egl, display, config,
                    EGL10.EGL_RED_SIZE, 0);
            int g = findConfigAttrib(egl, display, config,
                    EGL10.EGL_GREEN_SIZE, 0);
            int b = findConfigAttrib(egl, display, config,
                    EGL10.EGL_BLUE_SIZE, 0);
            int a = findConfigAttrib(egl, display, config,
                    EGL10.EGL_ALPHA_SIZE, 0);

            // Worked example: 8 bits per colour and alpha, depth 24 and stencil 8 score
            // 3+2+3+8+0+0 = 16, while RGB565 with depth 16 and no stencil scores 0+0+0+0+16+80 =
            // 96, so the first config wins.
            if (r > BEST_RED_SIZE && r <= 8)
                DifferencePoints += r - BEST_RED_SIZE;
            else if (r != BEST_RED_SIZE)
                DifferencePoints += Math.abs(r - BEST_RED_SIZE) * 10;

            if (g > BEST_GREEN_SIZE && g <= 8)
                DifferencePoints += g - BEST_GREEN_SIZE;
            else if (g != BEST_GREEN_SIZE)
                DifferencePoints += Math.abs(g - BEST_GREEN_SIZE) * 10;

            if (b > BEST_BLUE_SIZE && b <= 8)
                DifferencePoints += b - BEST_BLUE_SIZE;
            else if (b != BEST_BLUE_SIZE)
                DifferencePoints += Math.abs(b - BEST_BLUE_SIZE) * 10;

            if (a > BEST_ALPHA_SIZE && a <= 8)
                DifferencePoints += a - BEST_ALPHA_SIZE;
            else if (a != BEST_ALPHA_SIZE)
                DifferencePoints += Math.abs(a - BEST_ALPHA_SIZE) * 10;

            // Depth from 25 to 32 costs one point per extra bit, and exactly 16 costs two per
            // missing bit (16 points). Any other depth, such as 0 or above 32, costs ten per bit
            // of distance.
            if (d > BEST_DEPTH_SIZE && d <= 32)
                DifferencePoints += d - BEST_DEPTH_SIZE;
            else if (d == MIN_DEPTH_SIZE)
                DifferencePoints += Math.abs(d - BEST_DEPTH_SIZE) * 2;
            else if (d != BEST_DEPTH_SIZE)
                DifferencePoints += Math.abs(d - BEST_DEPTH_SIZE) * 10;

            // Stencil has no cheap band: both 0 and 16 cost 80.
            if (s != BEST_STENCIL_SIZE)
                DifferencePoints += Math.abs(s - BEST_STENCIL_SIZE) * 10;

            // Because of <=, a later config with an equal score replaces an earlier one, so ties
            // go to the last such config in the array.
            if (DifferencePoints <= matchedConfigIndex)
            {
                returnConfig = config;
                matchedConfigIndex = DifferencePoints;
            }
        }

        return returnConfig;
    }

    private int findConfigAttrib(EGL10 egl, EGLDisplay display,
                                 EGLConfig config, int attribute, int defaultValue)
    {
        if (egl.eglGetConfigAttrib(display, config, attribute, mValue))
        {
            return mValue[0];
        }
        return defaultValue;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
    {
        int[] numConfigs = new int[1];
        mChoseGLES3Config = false;

        // A null array makes EGL only count the ES 3 matches; when ES 3 is chosen, numConfigs
        // keeps this count for the fetch below.
        if (egl.eglChooseConfig(display, mConfigSpec3, null, 0, numConfigs) && numConfigs[0] > 0)
        {
            Cocos2dxGraphicsOptions.SetOptionAvailability( 2, 2, true );
            if ( !Cocos2dxGraphicsOptions.GetOptionAvailability( 2, 3 ) )
            {
                Cocos2dxGraphicsOptions.SetGraphicsOption( 2, 1, 2 );
            }
            // Option (2, 0) is the third value LoadFile reads from the settings file, clamped to
            // 0..4, or 0 if nothing was stored, so ES 3 is used unless that value is exactly 1.
            mChoseGLES3Config = Cocos2dxGraphicsOptions.GetGraphicsOption( 2, 0 ) != 1;
        }
        else if ( !Cocos2dxGraphicsOptions.GetOptionAvailability( 2, 3 ) )
        {
            // With no ES 3 configs, availability (2, 2) is cleared and option (2, 1) set to 1, but
            // only while availability (2, 3) is unset.
            Cocos2dxGraphicsOptions.SetOptionAvailability( 2, 2, false );
            Cocos2dxGraphicsOptions.SetGraphicsOption( 2, 1, 1 );
        }

        // Runs only when ES 3 was not chosen, replacing numConfigs with the ES 2 count; a failed
        // query or a zero count throws.
        if (!mChoseGLES3Config && (!egl.eglChooseConfig(display, mConfigSpec2, null, 0, numConfigs) || numConfigs[0] == 0))
        {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }

        int configCount = numConfigs[0];
        EGLConfig[] configs = new EGLConfig[configCount];
        if (!egl.eglChooseConfig(display, mChoseGLES3Config ? mConfigSpec3 : mConfigSpec2, configs, configCount, numConfigs))
        {
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }

        EGLConfig config = chooseConfig(egl, display, configs);
        if (config == null)
        {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }
}
