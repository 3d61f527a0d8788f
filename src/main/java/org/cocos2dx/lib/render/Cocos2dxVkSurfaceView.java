/*
 * Runs a dedicated render thread for a SurfaceView and relays the Android surface lifecycle to
 * native Vulkan code through JNI, calling the native step once per pass. UI-thread callbacks set
 * request flags on the VkThread while holding the shared static VkThreadManager monitor, notify,
 * and then block until the render thread acknowledges the change. The render thread waits on that
 * same monitor until it can draw, reports the surface as acquired or lost, and recreates it when
 * the size differs. It then steps outside the lock. The thread is stopped on detach and replaced
 * on reattach, and subclasses get onSurfaceChanged hooks.
 */
package org.cocos2dx.lib.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxJNI;

public class Cocos2dxVkSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "VkSurfaceView";

    private VkThread mVkThread;

    /**
     * The thread reaches the view only through this weak reference, so a running thread does not
     * keep the view reachable.
     */
    private final WeakReference<Cocos2dxVkSurfaceView> mThisWeakRef =
            new WeakReference<Cocos2dxVkSurfaceView>(this);

    /**
     * Set on detach so the next attach starts a replacement thread; the first attach relies on the
     * thread started in init.
     */
    private boolean mDetached;

    /**
     * One monitor is shared by every view and thread, and all flag reads, writes, waits and
     * notifies happen while holding it.
     */
    private static final VkThreadManager sVkThreadManager = new VkThreadManager();

    public Cocos2dxVkSurfaceView(final Context context) {
        super(context);
        init();
    }

    public Cocos2dxVkSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getHolder().addCallback(this);

        // The thread starts at once but stays parked in its wait until a surface and a nonzero
        // size arrive.
        mVkThread = new VkThread(mThisWeakRef);
        mVkThread.start();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            if (mVkThread != null) {
                mVkThread.requestExitAndWait();
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDetached) {
            // A Thread cannot be started twice, so the exited one is replaced with a new VkThread.
            mVkThread = new VkThread(mThisWeakRef);
            mVkThread.start();
        }
        mDetached = false;
    }

    @Override
    public void onDetachedFromWindow() {
        if (mVkThread != null) {
            // Blocks the UI thread until the render thread has exited; on exit it reports a
            // surface it had handed out as lost.
            mVkThread.requestExitAndWait();
        }
        mDetached = true;
        super.onDetachedFromWindow();
    }

    public void onPause() {
        mVkThread.onPause();
    }

    public void onResume() {
        mVkThread.onResume();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Blocks until a frame is stepped at the new size, unless the thread is paused or not
        // ready to draw.
        mVkThread.onWindowResize(w, h);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mVkThread.surfaceCreated();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // VulkanSurfaceLost
        mVkThread.surfaceDestroyed();
    }

    public static class VkThread extends Thread {
        private static final String TAG = "VkThread";

        /**
         * mHasSurface and mRequestPaused are set by UI-thread callers, while mWaitingForSurface
         * and mPaused are the render thread's acknowledgements that callers wait on.
         */
        private boolean mHasSurface;
        private int mHeight = 0;
        private boolean mPaused;
        private boolean mRenderComplete;
        private boolean mRequestPaused;
        /**
         * Starts true so the first drawable pass picks up mWidth and mHeight.
         */
        private boolean mSizeChanged = true;
        /**
         * Starts true so the first surface that appears is reported as acquired.
         */
        private boolean mWaitingForSurface = true;
        private int mWidth = 0;
        private WeakReference<Cocos2dxVkSurfaceView> mVkSurfaceViewWeakRef;
        private boolean mShouldExit;
        private boolean mExited;

        public VkThread(WeakReference<Cocos2dxVkSurfaceView> vulkanSurfaceViewWeakRef) {
            mVkSurfaceViewWeakRef = vulkanSurfaceViewWeakRef;
        }

        private void guardedRun() throws InterruptedException {
            // Despite its name, this is true only on the pass where a surface was just acquired; w
            // and h hold the size last given to native code.
            boolean waitingForSurface = false;
            boolean sizeChanged = false;
            boolean wantRenderNotification = false;
            boolean renderPending = false;
            int w = 0;
            int h = 0;

            while (true) {
                synchronized (sVkThreadManager) {
                    waitingForSurface = false;
                    while (true) {
                        if (mShouldExit) {
                            // A surface handed to native code is reported lost before the thread
                            // ends, since surfaceDestroyed no longer reaches an exited thread.
                            if (!mWaitingForSurface) {
                                Cocos2dxJNI.onVulkanSurfaceLost();
                            }
                            return;
                        }

                        // Applying the pause request here releases onPause or onResume waiting on
                        // mPaused.
                        if (mPaused != mRequestPaused) {
                            mPaused = mRequestPaused;
                            sVkThreadManager.notifyAll();
                        }
                        // Have we lost the VulkanSurface?
                        if (!mHasSurface && !mWaitingForSurface) {
                            mWaitingForSurface = true;
                            Cocos2dxJNI.onVulkanSurfaceLost();
                            sVkThreadManager.notifyAll();
                        }
                        // Hands the new Surface to native code, then wakes surfaceCreated, which
                        // waits for mWaitingForSurface to clear.
                        if (mHasSurface && mWaitingForSurface) {
                            Cocos2dxJNI.onVulkanSurfaceAcquired(mVkSurfaceViewWeakRef.get().getHolder().getSurface());
                            mWaitingForSurface = false;
                            sVkThreadManager.notifyAll();
                            waitingForSurface = true;
                        }
                        // Set after a step that followed a resize or new surface; raising
                        // mRenderComplete releases onResume and onWindowResize.
                        if (wantRenderNotification) {
                            mRenderComplete = true;
                            sVkThreadManager.notifyAll();
                            renderPending = false;
                            wantRenderNotification = false;
                        }

                        if (readyToDraw()) {
                            break;
                        }

                        // By design, this is the only place where we wait().
                        sVkThreadManager.wait();
                    }

                    // Example: w and h start at 0, and surfaceChanged with 1080 by 1920 recreates
                    // the native surface and stores 1080 and 1920. A repeat with the same size
                    // only sets sizeChanged.
                    if (mSizeChanged) {
                        // Recreate the native surface only when the size really differs.
                        if (w != mWidth || h != mHeight) {
                            h = mHeight;
                            Cocos2dxJNI.onVulkanSurfaceLost();
                            Cocos2dxJNI.onVulkanSurfaceAcquired(mVkSurfaceViewWeakRef.get().getHolder().getSurface());
                            w = mWidth;
                        }
                        mSizeChanged = false;
                        renderPending = true;
                        sizeChanged = true;
                    } else {
                        sizeChanged = false;
                    }

                    sVkThreadManager.notifyAll();

                    if (waitingForSurface) {
                        // Runs while the monitor is held, so on a pass that both acquires a
                        // surface and changes size, this call comes before the one below.
                        onSurfaceChanged(true, false, w, h);
                    }
                }

                if (sizeChanged) {
                    // Called after the lock is released, so subclass work here does not block
                    // UI-thread callers.
                    onSurfaceChanged(false, true, w, h);
                }

                // Sleep briefly before each step.
                Thread.sleep(0, 300000);

                // Runs without the monitor, so callbacks may change flags meanwhile; those changes
                // are seen on the next pass.
                Cocos2dxJNI.step();

                // Report render completion on the next pass after a resize or a new surface.
                if (renderPending) {
                    wantRenderNotification = true;
                }
                renderPending = waitingForSurface;
            }
        }

        private boolean readyToDraw() {
            // A surface that reports zero width or height keeps the thread waiting.
            return !mPaused && mHasSurface && (mWidth > 0) && (mHeight > 0);
        }

        public void onPause() {
            synchronized (sVkThreadManager) {
                mRequestPaused = true;
                sVkThreadManager.notifyAll();
                // Returns once the render thread has applied the pause or has exited.
                while ((!mExited) && (!mPaused)) {
                    try {
                        sVkThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        public void onResume() {
            synchronized (sVkThreadManager) {
                mRequestPaused = false;
                mRenderComplete = false;
                sVkThreadManager.notifyAll();
                // Returns as soon as the render thread clears mPaused, a frame completes, or the
                // thread exits.
                while ((!mExited) && mPaused && (!mRenderComplete)) {
                    try {
                        sVkThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        public void onSurfaceChanged(boolean lostNativeWindow, boolean gainedNativeWindow,
                                     int width, int height) {
            Cocos2dxVkSurfaceView view = mVkSurfaceViewWeakRef.get();
            if (view != null) {
                view.onSurfaceChanged(lostNativeWindow, gainedNativeWindow, width, height);
            }
        }

        public void onWindowResize(int w, int h) {
            synchronized (sVkThreadManager) {
                mWidth = w;
                mHeight = h;
                mSizeChanged = true;
                mRenderComplete = false;
                sVkThreadManager.notifyAll();

                // No wait happens when nothing could be drawn, such as with no surface or a zero
                // size.
                while ((!mExited) && (!mPaused) && (!mRenderComplete)
                        && readyToDraw()) {
                    try {
                        sVkThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        public void requestExitAndWait() {
            synchronized (sVkThreadManager) {
                mShouldExit = true;
                sVkThreadManager.notifyAll();
                // mExited is set only by threadExiting, so this returns once run has left
                // guardedRun.
                while (!mExited) {
                    try {
                        sVkThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        @Override
        public void run() {
            setName("VkThread " + getId());

            try {
                guardedRun();
            } catch (InterruptedException e) {
            } finally {
                sVkThreadManager.threadExiting(this);
            }
        }

        public void surfaceCreated() {
            synchronized (sVkThreadManager) {
                mHasSurface = true;
                sVkThreadManager.notifyAll();
                // Waits until the render thread has passed the surface to native code.
                while ((mWaitingForSurface) && (!mExited)) {
                    try {
                        sVkThreadManager.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        public void surfaceDestroyed() {
            // VulkanSurfaceLost
            synchronized (sVkThreadManager) {
                mHasSurface = false;
                sVkThreadManager.notifyAll();
                // Waits until the render thread has reported the surface as lost.
                while ((!mWaitingForSurface) && (!mExited)) {
                    try {
                        sVkThreadManager.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    public static class VkThreadManager {
        private static String TAG = "VkThreadManager";

        public void threadExiting(VkThread thread) {
            synchronized (this) {
                thread.mExited = true;
                notifyAll();
            }
        }

        /**
         * The private constructor leaves sVkThreadManager as the only instance.
         */
        private VkThreadManager() {
        }
    }

    /**
     * No-op hook invoked on the render thread; the (true, false) call arrives while the shared
     * monitor is held.
     */
    public void onSurfaceChanged(boolean lostNativeWindow, boolean gainedNativeWindow,
                                 int width, int height) {

    }
}
