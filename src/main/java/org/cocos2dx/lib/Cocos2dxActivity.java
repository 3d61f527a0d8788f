package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.chartboost.heliumsdk.impl.FacebookEvents;
import com.chartboost.heliumsdk.impl.RemoteConfigHolder;
import com.chartboost.heliumsdk.impl.FirebaseRemoteConfig;
import com.chartboost.heliumsdk.impl.FirebaseEvents;
import com.chartboost.heliumsdk.impl.PlatformUtils;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.render.Cocos2dxBootManager;
import org.cocos2dx.lib.render.Cocos2dxConfigChooser;
import org.cocos2dx.lib.render.Cocos2dxContextFactory;
import org.cocos2dx.lib.render.Cocos2dxGraphicsOptions;
import org.cocos2dx.lib.render.Cocos2dxSurfaceView;
import org.cocos2dx.lib.render.GLRender;
import org.cocos2dx.lib.render.VkSurfaceView;

import common.platform;

/**
 * Launcher activity. onCreate joins the host helpers and shows the render surface: a Vulkan
 * surface when the engine asks for it early and the boot manager does not prevent it, else a GL
 * surface.
 */
public class Cocos2dxActivity extends Activity {
    /**
     * The display's real size in pixels, system bars included. The renderers hand it to the
     * engine.
     */
    public static int mRealWidth;
    public static int mRealHeight;

    private Cocos2dxSurfaceView mGLSurfaceView;
    private VkSurfaceView mVkSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        mRealWidth = metrics.widthPixels;
        mRealHeight = metrics.heightPixels;

        Cocos2dxDeviceManager.SetActivity(this);
        Cocos2dxKeyboard.Initialise(this);
        Cocos2dxGraphicsOptions.Initialize(this);
        Cocos2dxBootManager.SetContext(this);

        if (Cocos2dxJNI.initializeVulkanEarly() && !Cocos2dxBootManager.PreventVulkan()) {
            mVkSurfaceView = new VkSurfaceView(this);
            setContentView(mVkSurfaceView);
        } else {
            mGLSurfaceView = new Cocos2dxSurfaceView(this);
            // The chooser and the factory must be set before the renderer starts the GL thread.
            mGLSurfaceView.setEGLConfigChooser(new Cocos2dxConfigChooser());
            mGLSurfaceView.setEGLContextFactory(new Cocos2dxContextFactory());
            mGLSurfaceView.setFootballGLRender(new GLRender());
            setContentView(mGLSurfaceView);
        }
        Cocos2dxHelper.init(mGLSurfaceView);
        // The platform bridge and the SDKs it reports to, each set up from the app's settings.
        PlatformUtils.context = getApplicationContext();
        FacebookSdk.sdkInitialize(PlatformUtils.context);
        FacebookEvents.logger = AppEventsLogger.newLogger(PlatformUtils.context);
        FacebookEvents.enabled = true;
        FirebaseEvents.analytics = FirebaseAnalytics.getInstance(PlatformUtils.context);
        FirebaseEvents.enabled = true;
        RemoteConfigHolder.remoteConfig = new FirebaseRemoteConfig(PlatformUtils.context);
        if (getResources().getBoolean(R.bool.adjust_offline)) {
            Adjust.switchToOfflineMode();
        }
        AdjustConfig adjustConfig = new AdjustConfig(PlatformUtils.context, getString(R.string.adjust_app_token), getString(R.string.adjust_environment));
        adjustConfig.setLogLevel(LogLevel.valueOf(getString(R.string.adjust_log_level)));
        Adjust.initSdk(adjustConfig);
        platform.init(this);
        hideKeyBoard();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Cocos2dxJNI.appPaused();
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onPause();
        } else {
            mVkSurfaceView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Cocos2dxJNI.appResumed();
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onResume();
        } else {
            mVkSurfaceView.onResume();
        }
    }

    /**
     * Keeps the answer to the platform's storage permission request (code 1), so that
     * getLocalSharedDeviceId asks once and then takes its fallback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0) {
            platform.setIntForKey(platform.SP_KEY_UserPermission_WriteExternalStorage, grantResults[0]);
        }
    }

    /**
     * The engine's viewport is the real display size.
     */
    public static int GetViewportWidth() {
        return mRealWidth;
    }

    public static int GetViewportHeight() {
        return mRealHeight;
    }

    /**
     * Height of the window with no soft keyboard shown.
     */
    public int GetDefaultHeight() {
        return mRealHeight;
    }

    /**
     * Called once the soft keyboard is hidden: the game goes back to immersive full screen.
     */
    public void hideKeyBoard() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
