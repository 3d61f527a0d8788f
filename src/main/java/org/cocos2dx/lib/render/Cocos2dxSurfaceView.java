/*
 * A GLSurfaceView that turns Android touch events into Cocos2dxJNI native touch calls and forwards
 * its size to its Cocos2dxGLRender. onTouchEvent copies every pointer's id and position into new
 * arrays on the UI thread, then queues a Runnable so the native call runs on the render thread
 * with those copies. With multiple touch off, pointer down/up events are forwarded only for index
 * 0, and move/cancel only for id 0. setFootballGLRender has to be called before the view is sized,
 * because onSizeChanged uses the stored renderer.
 */
package org.cocos2dx.lib.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.cocos2dx.lib.Cocos2dxJNI;

public class Cocos2dxSurfaceView extends GLSurfaceView
{
    private boolean         mMultipleTouchEnabled = true;

    private Cocos2dxGLRender mGLRender;

    public Cocos2dxSurfaceView(Context context)
    {
        super(context);
    }

    @Override
    public void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        // Stores the new size in the renderer, which passes it to nativeInit when the surface is
        // next created.
        this.mGLRender.setScreenWidthAndHeight(width, height);
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // these data are used in ACTION_MOVE and ACTION_CANCEL
        final int pointerNumber = event.getPointerCount();
        // New arrays on each event, because the queued Runnables capture them and the render
        // thread reads them later.
        final int[] ids = new int[pointerNumber];
        final float[] xs = new float[pointerNumber];
        final float[] ys = new float[pointerNumber];

        for (int i = 0; i < pointerNumber; ++i) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i);
            ys[i] = event.getY(i);
        }

        // ACTION_MASK strips the pointer index bits, so POINTER_DOWN and POINTER_UP match
        // whichever pointer changed.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Shifting the action right by ACTION_POINTER_ID_SHIFT gives the index of the
                // pointer that went down, which is then turned into its id and position; for
                // example, a second finger landing gives index 1.
                final int idPointerDown = event.getPointerId(event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT);
                final float xPointerDown = event.getX(event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT);
                final float yPointerDown = event.getY(event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT);

                // With multiple touch off, only the pointer at index 0 is forwarded; the shift
                // binds tighter than ==, so the index is what gets compared.
                if (this.mMultipleTouchEnabled || event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT == 0)
                    this.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJNI.nativeTouchesBegin(idPointerDown, xPointerDown, yPointerDown);
                        }
                    });

                break;

            case MotionEvent.ACTION_MOVE:
                if (this.mMultipleTouchEnabled) {
                    this.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJNI.nativeTouchesMove(ids, xs, ys);
                        }
                    });
                } else {
                    // handle only touch with id == 0
                    for (int i = 0; i < pointerNumber; i++) {
                        // The first pointer with id 0 is sent alone in one-element arrays, and the
                        // break ends the search; if no pointer has id 0, nothing is sent.
                        if (ids[i] == 0) {
                            final int[] idsMove = { 0 };
                            final float[] xsMove = { xs[i] };
                            final float[] ysMove = { ys[i] };
                            queueEvent(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJNI.nativeTouchesMove(idsMove, xsMove, ysMove);
                                }
                            });
                            break;
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // DOWN and UP are sent whatever the multiple-touch setting, using the pointer at
                // index 0.
                final int idDown = event.getPointerId(0);
                final float xDown = xs[0];
                final float yDown = ys[0];
                this.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJNI.nativeTouchesBegin(idDown, xDown, yDown);
                    }
                });
                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int idPointerUp = event.getPointerId(event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT);
                final float xPointerUp = event.getX(event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT);
                final float yPointerUp = event.getY(event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT);

                if (this.mMultipleTouchEnabled || event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT == 0)
                    this.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJNI.nativeTouchesEnd(idPointerUp, xPointerUp, yPointerUp);
                        }
                    });

                break;

            case MotionEvent.ACTION_UP:
                final int idUp = event.getPointerId(0);
                final float xUp = xs[0];
                final float yUp = ys[0];
                this.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJNI.nativeTouchesEnd(idUp, xUp, yUp);
                    }
                });
                break;

            case MotionEvent.ACTION_CANCEL:
                if (this.mMultipleTouchEnabled) {
                    this.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJNI.nativeTouchesCancel(ids, xs, ys);
                        }
                    });
                } else {
                    // handle only touch with id == 0
                    for (int i = 0; i < pointerNumber; i++) {
                        if (ids[i] == 0) {
                            final int[] idsCancel = { 0 };
                            final float[] xsCancel = { xs[i] };
                            final float[] ysCancel = { ys[i] };
                            queueEvent(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJNI.nativeTouchesCancel(idsCancel, xsCancel, ysCancel);
                                }
                            });
                            break;
                        }
                    }
                }
                break;
        }

        // Returning true consumes every touch event, so the view keeps receiving the rest of each
        // gesture.
        return true;
    }

    /**
     * Keeps the renderer for onSizeChanged and hands it to GLSurfaceView.setRenderer, which starts
     * the render thread. GLSurfaceView accepts setRenderer only once per view, so this method too
     * should be called once.
     */
    public void setFootballGLRender(final Cocos2dxGLRender glRenderer) {
        this.mGLRender = glRenderer;
        this.setRenderer(this.mGLRender);
    }

    public void setMultipleTouchEnabled(final boolean enabled) {
        this.mMultipleTouchEnabled = enabled;
    }

    public Cocos2dxSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
