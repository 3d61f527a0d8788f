/*
 * Tests Cocos2dxConfigChooser, Cocos2dxContextFactory and GLRender against a Proxy-built EGL10.
 * The proxy answers config queries from the es3 and es2 lists and logs each context made or
 * destroyed in calls. The chooser and factory record their outcome in Cocos2dxGraphicsOptions'
 * static option and availability maps and in static getters. So setUp clears those maps and
 * ShadowCocos2dxJNI before each test.
 */
package org.cocos2dx.lib.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ShadowCocos2dxJNI;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class GLRenderTest {
    /** A config with red, green, blue, alpha, depth and stencil sizes. */
    static class Config extends EGLConfig {
        /**
         * Indexed by the order array in eglGetConfigAttrib, so the position of each size matters.
         */
        final int[] sizes;

        Config(int... sizes) {
            this.sizes = sizes;
        }
    }

    static class Context extends EGLContext {
        /**
         * The client version taken from the attribute list at creation, so tests can tell which ES
         * version the factory asked for.
         */
        final int version;

        Context(int version) {
            this.version = version;
        }

        @Override
        public GL getGL() {
            return null;
        }
    }

    List<Config> es3 = new ArrayList<>();
    List<Config> es2 = new ArrayList<>();
    /**
     * What eglGetError returns; the factory test changes it to make the ES3 context report an
     * error.
     */
    int createError = 0x3000;
    List<String> calls = new ArrayList<>();

    /** An EGL that answers from the es3 and es2 lists and records the contexts made. */
    EGL10 egl() {
        return (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "eglChooseConfig": {
                    // A value of 0x40 in the second slot of the requested attribute list picks
                    // es3; any other value picks es2.
                    List<Config> list = ((int[]) a[1])[1] == 0x40 ? es3 : es2;
                    ((int[]) a[4])[0] = list.size();
                    // A null config array is a count-only query, so a chooser can first ask how
                    // many configs there are and then fetch them.
                    if (a[2] != null) {
                        list.toArray((EGLConfig[]) a[2]);
                    }
                    return true;
                }
                case "eglGetConfigAttrib": {
                    int[] order = {EGL10.EGL_RED_SIZE, EGL10.EGL_GREEN_SIZE, EGL10.EGL_BLUE_SIZE, EGL10.EGL_ALPHA_SIZE,
                            EGL10.EGL_DEPTH_SIZE, EGL10.EGL_STENCIL_SIZE};
                    for (int i = 0; i < order.length; i++) {
                        // The attribute is matched to its index in order; an attribute not in
                        // order leaves the out value untouched.
                        if (order[i] == (int) a[2]) {
                            ((int[]) a[3])[0] = ((Config) a[1]).sizes[i];
                        }
                    }
                    return true;
                }
                case "eglCreateContext":
                    calls.add("create " + ((int[]) a[3])[1]);
                    return new Context(((int[]) a[3])[1]);
                case "eglGetError":
                    return createError;
                case "eglDestroyContext":
                    calls.add("destroy " + ((Context) a[1]).version);
                    return true;
                default:
                    // Any EGL call not modelled here throws, so code that starts using one fails
                    // these tests visibly.
                    throw new UnsupportedOperationException(m.getName());
            }
        });
    }

    @Before
    public void setUp() {
        ShadowCocos2dxJNI.reset();
        Cocos2dxGraphicsOptions.settingHashmap.clear();
        Cocos2dxGraphicsOptions.availabilityHashmap.clear();
    }

    @Test
    public void chooserScoresConfigsAndPrefersEs3UnlessOptionAsksForEs2() {
        Config rgba8888 = new Config(8, 8, 8, 8, 24, 8);
        Config best = new Config(5, 6, 5, 0, 24, 8);
        Config sameScore = new Config(5, 6, 5, 0, 24, 8);
        Config noStencil = new Config(5, 6, 5, 0, 16, 0);
        es3.addAll(Arrays.asList(rgba8888, best, sameScore, noStencil));
        es2.add(noStencil);
        Cocos2dxConfigChooser chooser = new Cocos2dxConfigChooser();

        // best and sameScore have equal sizes, and sameScore, listed later, is returned, so a tie
        // goes to the later config. rgba8888 and noStencil lose.
        assertSame(sameScore, chooser.chooseConfig(egl(), null));
        // Picking an ES3 config marks availability (2, 2) true and sets option (2, 1) to 2.
        assertTrue(Cocos2dxConfigChooser.ChoseGLES3Config());
        assertTrue(Cocos2dxGraphicsOptions.GetOptionAvailability(2, 2));
        assertEquals(2, Cocos2dxGraphicsOptions.GetGraphicsOption(2, 1));

        // With option (2, 0) set to 1 the chooser takes the es2 list, although es3 still holds
        // configs.
        Cocos2dxGraphicsOptions.SetGraphicsOption(2, 0, 1);
        assertSame(noStencil, chooser.chooseConfig(egl(), null));
        assertFalse(Cocos2dxConfigChooser.ChoseGLES3Config());
    }

    @Test
    public void chooserFallsBackToEs2AndFailsWithNoConfig() {
        Config es2Only = new Config(8, 8, 8, 0, 0, 0);
        es2.add(es2Only);
        Cocos2dxConfigChooser chooser = new Cocos2dxConfigChooser();
        // With es3 empty the chooser falls back to es2, marks (2, 2) unavailable and sets (2, 1)
        // to 1.
        assertSame(es2Only, chooser.chooseConfig(egl(), null));
        assertFalse(Cocos2dxGraphicsOptions.GetOptionAvailability(2, 2));
        assertEquals(1, Cocos2dxGraphicsOptions.GetGraphicsOption(2, 1));

        // With both lists empty the chooser throws instead of returning null.
        es2.clear();
        try {
            chooser.chooseConfig(egl(), null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("eglChooseConfig failed", expected.getMessage());
        }
    }

    @Test
    public void contextFactoryMakesEs3AndFallsBackToEs2OnError() {
        es3.add(new Config(5, 6, 5, 0, 24, 8));
        // The chooser runs first so the factory sees an ES3 config chosen.
        new Cocos2dxConfigChooser().chooseConfig(egl(), null);
        Cocos2dxContextFactory factory = new Cocos2dxContextFactory();

        assertEquals(3, ((Context) factory.createContext(egl(), null, null)).version);
        assertEquals(3, Cocos2dxContextFactory.GetGLESVersion());

        // After this error the factory destroys the ES3 context and makes an ES2 one. So calls
        // ends create 3, destroy 3, create 2, and availability and option fall back as in the es2
        // chooser case.
        createError = 0x3003;
        assertEquals(2, ((Context) factory.createContext(egl(), null, null)).version);
        assertEquals(2, Cocos2dxContextFactory.GetGLESVersion());
        assertEquals(Arrays.asList("create 3", "create 3", "destroy 3", "create 2"), calls);
        assertFalse(Cocos2dxGraphicsOptions.GetOptionAvailability(2, 2));
        assertEquals(1, Cocos2dxGraphicsOptions.GetGraphicsOption(2, 1));
    }

    @Test
    public void surfaceAndFramesReachTheEngine() {
        // This set-up activity provides the static real size that the engine is later given.
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        List<String> gl = new ArrayList<>();
        GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (p, m, a) -> gl.add(m.getName()));
        GLRender render = new GLRender();
        // This second activity is only built, not set up, and serves just as the view's context.
        Cocos2dxSurfaceView view = new Cocos2dxSurfaceView(Robolectric.buildActivity(Cocos2dxActivity.class).get());
        view.setFootballGLRender(render);
        // The 800x480 size recorded here is what onSurfaceCreated passes to GLRender's init.
        view.onSizeChanged(800, 480, 0, 0);

        // Creation issues a single glClear and does not yet give the engine a screen size, which
        // stays 0.
        render.onSurfaceCreated(gl10, null);
        assertEquals(0, ShadowCocos2dxJNI.screenWidth);
        assertEquals(Arrays.asList("glClear"), gl);
        assertEquals(800, ShadowCocos2dxGLRender.initWidth);
        assertEquals(480, ShadowCocos2dxGLRender.initHeight);

        // The 1x1 passed here is not used: the engine receives mRealWidth x mRealHeight.
        render.onSurfaceChanged(gl10, 1, 1);
        assertEquals(Cocos2dxActivity.mRealWidth, ShadowCocos2dxJNI.screenWidth);
        assertEquals(Cocos2dxActivity.mRealHeight, ShadowCocos2dxJNI.screenHeight);
        // Each onDrawFrame steps the engine one frame.
        render.onDrawFrame(gl10);
        render.onDrawFrame(gl10);
        assertEquals(2, ShadowCocos2dxJNI.frames);
    }
}
