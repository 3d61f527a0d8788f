/*
 * Bridges a Cocos2d-x game's native code to Android services through static methods. Native code
 * calls in to read and write preferences, query device and app details, open dialogs or store
 * pages, and report analytics events to Facebook, Firebase, Adjust and TikTok, and the native
 * methods declared here carry results back. Most calls depend on shared static state set
 * elsewhere: mActivity must be set by init before any method that touches the UI, package manager
 * or system services, and PlatformUtils.context must be ready before the preference helpers run.
 * UI work is posted with runOnUiThread, and messages for native code are posted to the GL thread
 * through Cocos2dxHelper.runOnGLThread. mIsGameLaunchFinished and isForceUpdateGame only ever
 * change to true in this class.
 */
package common;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chartboost.heliumsdk.impl.FacebookEvents;
import com.chartboost.heliumsdk.impl.AesCipher;
import com.chartboost.heliumsdk.impl.UpdateDialog;
import com.chartboost.heliumsdk.impl.ContentParams;
import com.chartboost.heliumsdk.impl.DirectExecutor;
import com.chartboost.heliumsdk.impl.ForcedUpdate;
import com.chartboost.heliumsdk.impl.TikTokCurrency;
import com.chartboost.heliumsdk.impl.RemoteConfigHolder;
import com.chartboost.heliumsdk.impl.CustomEventTask;
import com.chartboost.heliumsdk.impl.TiktokEventSender;
import com.chartboost.heliumsdk.impl.RemoteConfigFetchStep;
import com.chartboost.heliumsdk.impl.ActivateStep;
import com.chartboost.heliumsdk.impl.FirebaseRemoteConfig;
import com.chartboost.heliumsdk.impl.FetchCompleteTask;
import com.chartboost.heliumsdk.impl.EventBuilder;
import com.chartboost.heliumsdk.impl.DeferredTask;
import com.chartboost.heliumsdk.impl.ConfigFetchStep;
import com.chartboost.heliumsdk.impl.SendMail;
import com.chartboost.heliumsdk.impl.GameDialog;
import com.chartboost.heliumsdk.impl.TikTokBusinessSdk;
import com.chartboost.heliumsdk.impl.ConfigFetchHandler;
import com.chartboost.heliumsdk.impl.CachedIds;
import com.chartboost.heliumsdk.impl.FirebaseEvents;
import com.chartboost.heliumsdk.impl.PlatformUtils;
import com.chartboost.heliumsdk.impl.PlatformTask;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsConstants;
import com.google.android.gms.tasks.Task;
import com.belvalix.iap.IAPLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class platform{
	/**
	 * Gate for SendMessage2Cpp. Until setGameLaunchFinished sets it, messages to native code are
	 * dropped, not queued.
	 */
	public static boolean mIsGameLaunchFinished = false;
	/**
	 * Set by forceUpdateGame so the forced-update screen is shown at most once while this class
	 * stays loaded.
	 */
	public static boolean isForceUpdateGame = false;
	/**
	 * Host activity stored by init. Every method that reaches runOnUiThread, system services or
	 * the package manager through it throws NullPointerException if init was never called.
	 */
	public static Activity mActivity;
	/**
	 * Created lazily by getStringForAES and reused by later calls.
	 */
	public static AesCipher mAes;
	private static String settingName = "Cocos2dxPrefsFiles";
	/**
	 * Created on the UI thread by initTiktokSDK, but sendTiktokEvent checks it on the caller's
	 * thread. An event sent right after initTiktokSDK, before the posted task has run, is
	 * therefore dropped.
	 */
	private static TiktokEventSender tiktokEventSender;
	/**
	 * Preference key read by getLocalSharedDeviceId. While its int value is 0, a missing storage
	 * permission leads to a permission request instead of a random id.
	 */
	public static final String SP_KEY_UserPermission_WriteExternalStorage = "diu_did_up_293";
	
	public static void autoShowGDPRBanner(){
	}

	public static void manualShowGDPRBanner(){
	}

	/**
	 * Always reports true, whatever is stored.
	 */
	public static boolean isPrivacySettingsButtonEnabled(){
		return true;
	}

	public static void setBannerShow(final boolean visible){
	}

	public static void setCanShowAdXall() {
	}

	// 游戏预加载完成
	public static void setGameLaunchFinished(){
		// From here on SendMessage2Cpp forwards messages; any sent before this call are already
		// lost.
		mIsGameLaunchFinished = true;
	}
	
	public static void setLoadingFinished() {
	}

	/**
	 * Switches debug logging in PlatformUtils, the Facebook SDK and IAPLogger together. Turning it off does
	 * not remove the APP_EVENTS logging behavior added by an earlier call with true.
	 */
	public static void setLogMode(boolean val) {
		PlatformUtils.debug = val;
		FacebookSdk.setIsDebugEnabled(val);
		if (val) {
			PlatformUtils.debugLog("\u6d4b\u8bd5\u6807\u51c6\u4e8b\u4ef6");
			FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
		}
		IAPLogger.setIsEnable(val);
	}

	public static void setMultipleTouchEnabled(boolean enabled) {
		Cocos2dxHelper.setMultipleTouchEnabled(enabled);
	}
	
	/**
	 * Implemented in native code. Calling any of these before the native library is loaded raises
	 * UnsatisfiedLinkError.
	 */
	public static native void nativeGDPRBannerShow();
	public static native void nativeRemoteConfigFetchComplete();
	public static native void nativeSendMessage2Cpp(String type,String params);
	/**
	 * requestDeviceId passes the advertising id string itself here, not JSON.
	 */
	public static native boolean nativeBulldogRequestInterstitialAdMapCallback(String json);
	public static native boolean nativeIsBulldogHasDeviceId();
	public static native boolean nativeIsHasBulldogInterstitialAd(String json);
	public static native void nativeBulldogInterstitialAdCallback(String json);
	
	public static void init(Activity activity) {
		// Stores the activity statically. A later call replaces it, and the old activity is no
		// longer referenced here.
		mActivity = activity;
	}
	
	public static void SendMessage2Cpp(String eventName,String params) {
		if (mIsGameLaunchFinished) {
			// Posting hands the message to the GL thread, so this call returns before native code
			// handles it.
			Cocos2dxHelper.runOnGLThread(new DeferredTask(6,  eventName,params, false));
		}
	}
	 private static String _getLocalSharedDeviceIdSaveID(String s) {
		    // Each return path of getLocalSharedDeviceId that yields an id goes through here, so
		    // whatever id it returns is also saved under this key.
		    setStringForKey("diu_did_21038", s);
		    return s;
		  }
	/**
	 * Gets the preference boolean-value for the given key.
	 *
	 * @param key
	 *            The key to identify the entry.
	 * @return The value in the preferences for the given key, or false
	 *         if no value was found.
	 */
	public static boolean getBoolForKey(String key) {
		SharedPreferences pref = PlatformUtils.context.getSharedPreferences(
				"Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		boolean ret = pref.getBoolean(key, false);
		return ret;
	}
	/**
	 * Each remote config getter returns a fixed default when RemoteConfigHolder.remoteConfig is null: "", 0, 0.0 or false.
	 */
	public static String getGoogleRemoteConfigString(String key) {
		if (RemoteConfigHolder.remoteConfig == null) {
			return "";
		}
		RemoteConfigHolder.remoteConfig.getString(key);
		return RemoteConfigHolder.remoteConfig.getString(key);
	}
	/**
	 * Returns boxed values. The defaults with no config are boxed 0, 0.0 and false, never null.
	 */
	public static Long getGoogleRemoteConfigLong(String key) {
		if (RemoteConfigHolder.remoteConfig == null) {
			return 0l;
		}
		RemoteConfigHolder.remoteConfig.getLong(key);
		return RemoteConfigHolder.remoteConfig.getLong(key);
	}
	public static Double getGoogleRemoteConfigDouble(String key) {
		if (RemoteConfigHolder.remoteConfig == null) {
			return 0d;
		}
		RemoteConfigHolder.remoteConfig.getDouble(key);
		return RemoteConfigHolder.remoteConfig.getDouble(key);
	}
	public static Boolean getGoogleRemoteConfigBool(String key) {
		if (RemoteConfigHolder.remoteConfig == null) {
			return false;
		}
		RemoteConfigHolder.remoteConfig.getBoolean(key);
		return RemoteConfigHolder.remoteConfig.getBoolean(key);
	}
	// 拉取并激活远程配置
	public static void remoteConfigFetchAndActivate() {
		// With no config instance, the method still posts FetchCompleteTask(5) to the GL thread
		// and returns without fetching anything.
		FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;
		if (remoteConfig == null) {
			Cocos2dxHelper.runOnGLThread(new FetchCompleteTask( 5));
			return;
		}
		ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
		// The minimum fetch interval comes from stored settings, with the handler's default when
		// none is stored.
		long minimumFetchInterval = fetchHandler.settings.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
		// Copies the handler's header map, so the fetch-type header added below does not change
		// fetchHandler.customHeaders.
		HashMap headers = new HashMap<>(fetchHandler.customHeaders);
		headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
		// Continues from the task holding the currently fetched configs, on the handler's
		// executor, with ConfigFetchStep given the interval and headers computed above.
		Task fetchTask = fetchHandler.fetchedConfigs.get().continueWithTask(fetchHandler.executor, new ConfigFetchStep(fetchHandler, minimumFetchInterval, headers));
		RemoteConfigFetchStep activateContinuation = new RemoteConfigFetchStep(15);
		// Chain order matters: fetch first, then the RemoteConfigFetchStep(15) step, then ActivateStep on remoteConfig's
		// executor. The final listener runs whether the chain succeeds or fails.
		fetchTask.onSuccessTask(DirectExecutor.INSTANCE, activateContinuation).onSuccessTask(remoteConfig.executor, new ActivateStep(remoteConfig)).addOnCompleteListener(new RemoteConfigFetchStep(21));
	}
	/**
	 * Sets the boolean-value for the given key.
	 *
	 * @param key
	 *            The preference key to identify the entry.
	 * @param value
	 *            The value to set.
	 */
	public static void setBoolForKey(String key, boolean value) {
		SharedPreferences pref = PlatformUtils.context.getSharedPreferences(
				"Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putBoolean(key, value);
		// commit writes synchronously and blocks the calling thread until the file is written,
		// unlike apply, which returns at once.
		ed.commit();
	}

	/**
	 * Gets the preference string-value for the given key.
	 *
	 * @param key
	 *            The key to identify the entry.
	 * @return The value in the preferences for the given key.
	 */
	public static String getStringForKey(String key) {
		return PlatformUtils.getString(key);
	}

	/**
	 * Sets the string-value for the given key.
	 *
	 * @param key
	 *            The preference key to identify the entry.
	 * @param value
	 *            The value to set.
	 */
	public static void setStringForKey(String key, String value) {
		PlatformUtils.putString(key, value);
	}
    /**
     * Returns mAes.encrypt applied to the UTF-8 bytes of value. mAes is created on first use. On any
     * exception the input comes back unchanged, so callers cannot tell the two results apart.
     */
    public static String getStringForAES(String value){
        // Starts as the plain input so that the catch path returns it unchanged.
        String eValue = value;
        try {
            if(mAes == null){
                mAes = new AesCipher();
            }
            // The "UTF8" charset alias makes getBytes declare UnsupportedEncodingException, which
            // the empty catch absorbs. A null value throws NullPointerException here and comes
            // back as null.
            eValue = mAes.encrypt(value.getBytes("UTF8"));
        }catch (Exception e){
        }
        return eValue;
    }
	/**
	 * Gets the preference int-value for the given key.
	 *
	 * @param key
	 *            The key to identify the entry.
	 * @param defValue
	 *            The value to be returned if no value is found.
	 * @return The value in the preferences for the given key, or the default
	 *         value if no value was found.
	 */
	public static int getIntForKey(String key, int defValue) {
		SharedPreferences pref = PlatformUtils.context.getSharedPreferences(
				"Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		int ret = pref.getInt(key, defValue);
		return ret;
	}
	public static int getIntForKey(String key) {
		// Uses default 0, so a missing key and a stored 0 look the same to the caller.
		return getIntForKey(key,0);
	}
	/**
	 * Sets the int-value for the given key.
	 *
	 * @param key
	 *            The preference key to identify the entry.
	 * @param value
	 *            The value to set.
	 */
	public static void setIntForKey(String key, int value) {
		// Every int write is logged before it is stored.
		PlatformUtils.debugLog("key:"+key + ",value:"+value);
		SharedPreferences pref = PlatformUtils.context.getSharedPreferences(
				"Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putInt(key, value);
		ed.commit();
	}
	/**
	 * Gets the preference long-value for the given key.
	 *
	 * @param key
	 *            The key to identify the entry.
	 * @param defValue
	 *            The value to be returned if no value is found.
	 * @return The value in the preferences for the given key, or the default
	 *         value if no value was found.
	 */
    public static int getLongForKey(String key, int defValue) {
        SharedPreferences pref = PlatformUtils.context.getSharedPreferences(
                "Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
        // Reads a value stored as a long and narrows it to int, keeping the low 32 bits. A stored
        // 5000000000 comes back as 705032704. A key written by setIntForKey holds an int, and
        // getLong on it throws ClassCastException.
        int ret = (int)pref.getLong(key, defValue);
        return ret;
    }
	public static long getLongForKey(String key) {

		SharedPreferences pref = PlatformUtils.context.getSharedPreferences(
				"Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		// Unlike the two-argument form, this returns the full long with default 0. Java picks this
		// overload for a call with only a key.
		long  ret = pref.getLong(key, 0);
		return ret;
	}

    /**
     * Sets the long-value for the given key.
     *
     * @param key
     *            The preference key to identify the entry.
     * @param value
     *            The value to set.
     */
	public static void setLongForKey(String key, int value) {
		
		SharedPreferences pref = PlatformUtils.context.getSharedPreferences(
				"Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		// The int is widened and stored as a long, so either getLongForKey form can read it back
		// without ClassCastException.
		ed.putLong(key, value);
		ed.commit();
	}
	/**
	 * Sets the long-value for the given key.
	 *
	 * @param key
	 *            The preference key to identify the entry.
	 * @param value
	 *            The value to set.
	 */
	public static void setLongForKey(String key, long value) {
		
		SharedPreferences pref = PlatformUtils.context.getSharedPreferences(
				"Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putLong(key, value);
		ed.commit();
	}
	/**
	 * 获取本地的设备Id，UUID
	 * 在SD卡上生成一个Id，同时保存在local储存中。后续每次都会优先从SD卡中提取
	 * @return     string UUID
	 */
	public static String getLocalSharedDeviceId() {
		String state = android.os.Environment.getExternalStorageState();//获取SD卡的状态
		//如果SD卡被手动卸载，需要做兼容
		if (!state.equals(android.os.Environment.MEDIA_MOUNTED))
			return _getLocalSharedDeviceIdSaveID(getRandomUUID());
		// Uses mActivity, so init must have run. The check covers only WRITE_EXTERNAL_STORAGE.
		int hasWriteContactsPermission = ActivityCompat.checkSelfPermission(mActivity,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
			// 没有权限
			if (platform.getIntForKey(SP_KEY_UserPermission_WriteExternalStorage,0) == 0) {
				// Request code 1. The user's answer arrives in the activity's permission callback,
				// not here, so the caller must call this method again later.
				ActivityCompat.requestPermissions(mActivity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
				// The empty result is not saved, so an id stored by an earlier call stays in
				// preferences.
				return "";
			} else {
				return _getLocalSharedDeviceIdSaveID(getRandomUUID());
			}
		} else {
			// 有权限
			String localId = null;
			//如果设备上有存储卡,则在Sdcard上缓存ID
			String filePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
					+ "game_share_info_id.txt";
			// The same fixed path is read on every later call, so an id written once is reused
			// from then on.
			File uuidFile = new File(filePath);//创建一个文件实例对象
			//如果没有创建永久ID，则创建
			if ( !uuidFile.exists() ) {
				localId = getRandomUUID();
				//以写的方式打开一个文件输出流，如果不存在则创建
				FileOutputStream output = null;
				try {
					try {
						// createNewFile returns false if the file appeared in the meantime. Then
						// nothing is written, but localId is still returned and saved, so this
						// call's id can differ from the file's.
						if (uuidFile.createNewFile()) {
							output = new FileOutputStream(filePath);
							// Writes the id in the platform default charset with no newline, which
							// the read branch turns back into the same string.
							output.write(localId.getBytes());
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				finally {
					if (output != null) {
						try {
							output.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				// Also reached when creating or writing the file failed. Depending on where it
				// failed, the next call either finds no file and makes a new id, or reads whatever
				// was written.
				return  _getLocalSharedDeviceIdSaveID(localId);
			}
			//如果当前有ID
			else {
				//从永久ID文件中读取永久ID
				FileInputStream input = null;
				StringBuilder builder = new StringBuilder("");
				try {
					try {
						input = new FileInputStream(filePath);
						int len = 0;
						byte[] buffer = new byte[1024];
						// An empty file leaves the builder empty, and that empty string is saved
						// and returned as the id.
						while ( (len = input.read(buffer)) > 0) {
							builder.append(new String(buffer, 0, len));
						}
					} catch (IOException e) {
						e.printStackTrace();
						// On a read failure the file keeps its content and is read again on the
						// next call; only this call gets a random id.
						return  _getLocalSharedDeviceIdSaveID(getRandomUUID());
					}
				}
				finally {
					if (input != null) {
						try {
							input.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				return _getLocalSharedDeviceIdSaveID(builder.toString());
			}
		}
	}
    /**
     * Uses the cached id, or else the value stored under "return_googleId". An empty id starts
     * PlatformTask(8) on a new thread. Otherwise the id goes to native code synchronously on the caller's
     * thread.
     */
    public static void requestDeviceId(){
		// If advertisingId is null, this check is false and googleId.equals below throws
		// NullPointerException, so the field must hold a string.
		if("".equals(CachedIds.advertisingId)){
			CachedIds.advertisingId = PlatformUtils.getString("return_googleId");
		}
		PlatformUtils.debugLog("getGoogleId:" + CachedIds.advertisingId);
		String googleId = CachedIds.advertisingId;
		if(googleId.equals("")){
			// PlatformTask(8) runs off the calling thread, so this call passes nothing to native
			// code directly.
			new Thread(new PlatformTask( 8)).start();
		}
		else{
			nativeBulldogRequestInterstitialAdMapCallback(googleId);
		}
    }
	/**
	 * Returns MemTotal from /proc/meminfo in MB. For example, "MemTotal:  3915664 kB" splits into
	 * ["MemTotal:", "3915664", "kB"], and 3915664 / 1024 = 3823. Any exception returns -1,
	 * including a file with no MemTotal line, where line is null.
	 */
	public static int getTotalMemory() {
		int totalMemory = -1;
		try {
			String memInfoPath = "/proc/meminfo"; // 系统内存信息文件
			String line;
			String[] arrayOfString;
			long initial_memory = 0;
			FileReader localFR = new FileReader(memInfoPath);
			BufferedReader localBR = new BufferedReader(localFR, 4096);
			// 读取MemTotal行，系统内存大小
			do {
				line = localBR.readLine();
			} while (line != null && !line.contains("MemTotal"));
			localBR.close();
			arrayOfString = line.split("\\s+");
			// Integer.valueOf limits the kB figure to int range, about 2 TB. A larger total ends
			// in the catch and yields -1.
			initial_memory = Integer.valueOf(arrayOfString[1]).intValue() / 1024;// 获得系统总内存，单位是KB，1024转换为MB
			return (int) initial_memory;
		} catch (Exception e) {
			e.printStackTrace();
			return totalMemory;
		}
	}

	public static void initTiktokSDK(String appID, String ttAppID)
	{
		// Creation runs on the UI thread. The null check there makes repeat calls keep the first
		// app ids.
		mActivity.runOnUiThread(() -> {
			if (tiktokEventSender == null) {
				tiktokEventSender = new TiktokEventSender(mActivity, appID, ttAppID);
			}
		});
	}

	public static void sendTiktokEvent(String eventName, float value) {
		// A call before creation only logs and drops the event. Nothing is queued or retried.
		if (tiktokEventSender == null) {
			PlatformUtils.log("Tiktok SDK \u672a\u521d\u59cb\u5316\u6210\u529f\uff0c\u65e0\u6cd5\u6b63\u5e38\u53d1\u9001\u4e8b\u4ef6");
			return;
		}
		mActivity.runOnUiThread(() -> {
			// Every branch reports USD.
			TikTokCurrency currency = TikTokCurrency.USD;
			if ("AddToCart".equals(eventName)) {
				EventBuilder builder = new EventBuilder("AddToCart");
				// Each such guard tests a string literal, so it always passes and the property is
				// always added.
				if (!TextUtils.isEmpty("ad_revenue")) {
					builder.addProperty("ad_revenue", "description");
				}
				builder.addProperty(currency, "currency");
				builder.setValue(value);
				ContentParams contentParams = new ContentParams();
				contentParams.price = value;
				contentParams.quantity = 1;
				contentParams.contentId = "ad_show";
				contentParams.category = "game";
				contentParams.name = "ad show content";
				contentParams.brand = "ad_show_brand";
				builder.setContent(contentParams);
				if (!TextUtils.isEmpty("AD")) {
					builder.addProperty("AD", "content_type");
				}
				// Tracked through the SDK directly, without the isInitialized check that the
				// custom-event branches make.
				TikTokBusinessSdk.trackEvent(builder.build());
				return;
			}
			// Sent as a custom event with currency and value properties, and only when TikTokBusinessSdk.isInitialized() is
			// true.
			if ("InAppAdImpr".equals(eventName)) {
				JSONObject properties = new JSONObject();
				try {
					properties.put("currency", currency);
				} catch (JSONException e) {
					throw new RuntimeException(e);
				}
				// Widening float to double keeps the float's rounding, so a value of 0.1f is sent
				// as 0.10000000149011612.
				Double eventValue = (double) value;
				try {
					// JSONObject.put rejects NaN and infinite doubles with JSONException, so such
					// a value reaches this rethrow and the RuntimeException is thrown on the UI
					// thread.
					properties.put("value", eventValue);
				} catch (JSONException e) {
					throw new RuntimeException(e);
				}
				com.tiktok.appevents.EventLogger eventManager = TikTokBusinessSdk.eventLogger;
				if (TikTokBusinessSdk.isInitialized()) {
					// When the SDK is not initialized, the event is dropped without any log.
					com.tiktok.appevents.EventLogger.post(new CustomEventTask(eventManager, "InAppAdImpr", properties, null, 5));
				}
				return;
			}
			if ("Purchase".equals(eventName)) {
				// Purchase carries no ContentParams, unlike AddToCart and AddToWishlist.
				EventBuilder builder = new EventBuilder("Purchase");
				builder.addProperty(currency, "currency");
				builder.setValue(value);
				if (!TextUtils.isEmpty("ad_show_revenue")) {
					builder.addProperty("ad_show_revenue", "content_id");
				}
				if (!TextUtils.isEmpty("ad_show")) {
					builder.addProperty("ad_show", "content_type");
				}
				if (!TextUtils.isEmpty("from_ad")) {
					builder.addProperty("from_ad", "description");
				}
				TikTokBusinessSdk.trackEvent(builder.build());
				return;
			}
			if ("AddToWishlist".equals(eventName)) {
				EventBuilder builder = new EventBuilder("AddToWishlist");
				if (!TextUtils.isEmpty("ad_revenue")) {
					builder.addProperty("ad_revenue", "description");
				}
				builder.addProperty(currency, "currency");
				builder.setValue(value);
				ContentParams contentParams = new ContentParams();
				contentParams.price = value;
				contentParams.quantity = 1;
				contentParams.contentId = "ad_show";
				contentParams.category = "game";
				contentParams.name = "ad show content";
				contentParams.brand = "ad_show_brand";
				builder.setContent(contentParams);
				if (!TextUtils.isEmpty("AD")) {
					builder.addProperty("AD", "content_type");
				}
				TikTokBusinessSdk.trackEvent(builder.build());
				return;
			}
			if ("Checkout".equals(eventName)) {
				// Uses "lv" for every content field and for the description value.
				EventBuilder builder = new EventBuilder("Checkout");
				if (!TextUtils.isEmpty("lv")) {
					builder.addProperty("lv", "description");
				}
				builder.addProperty(currency, "currency");
				builder.setValue(value);
				ContentParams contentParams = new ContentParams();
				contentParams.price = value;
				contentParams.quantity = 1;
				contentParams.contentId = "lv";
				contentParams.category = "lv";
				contentParams.name = "lv";
				contentParams.brand = "lv";
				builder.setContent(contentParams);
				if (!TextUtils.isEmpty("LV")) {
					builder.addProperty("LV", "content_type");
				}
				TikTokBusinessSdk.trackEvent(builder.build());
				return;
			}
			// 其他事件按自定义事件发送
			JSONObject properties = new JSONObject();
			try {
				properties.put("currency", currency);
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
			Double eventValue = (double) value;
			try {
				properties.put("value", eventValue);
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
			com.tiktok.appevents.EventLogger eventManager = TikTokBusinessSdk.eventLogger;
			// Any name not matched above, including an empty one, is sent under its own name here,
			// with the same currency and value properties.
			if (TikTokBusinessSdk.isInitialized()) {
				com.tiktok.appevents.EventLogger.post(new CustomEventTask(eventManager, eventName, properties, null, 5));
			}
		});
	}
	public static native void nativeDialogCallBack(int result);
	
	public static void showDialog(String title, String content, String[] btns) {
		// Returns before the dialog exists, because construction and display happen in the posted
		// GameDialog.
		mActivity.runOnUiThread(new GameDialog(title, content, btns,15));
	}

	public static void sendMail(String address, String title, String content) {
		// Returns at once. The mail screen is prepared in the posted SendMail task on the UI
		// thread.
		mActivity.runOnUiThread(new SendMail(2, address, title, content));
	}
	
	public static int getAndroidAPIVersion() {
		return Build.VERSION.SDK_INT;
	}
	
	public static String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}
	
	public static String getCountryCode() {
		String test = PlatformUtils.getString("returnCountry");
		// A stored country that is empty or "unknown" falls back to the device locale's country,
		// which can itself be an empty string.
		if(test.equals("") || test.equals("unknown"))
		{
			Locale locale = Locale.getDefault();
			test = locale.getCountry();
		}
		return test;
	}
	public static String getDeviceCountryCode() {
		Locale locale = Locale.getDefault();
		return locale.getCountry();
	}
	public static String getDeviceLanguage() {
		Locale locale = Locale.getDefault();
		return locale.getLanguage();
	}
    
    public static int getLocalTimeZoneHour() {
        Date date = new Date();
        SimpleDateFormat sdf;
        // Formats only the hour in the default time zone, so 14:37 local time gives 14.
        sdf = new SimpleDateFormat("HH");
        int hour = Integer.parseInt(sdf.format(date));        
        return hour;
    }
	public static String getPackageName() {
		String packageName = mActivity.getPackageName();
		return packageName;
	}
	
	public static double getInstallTime() {
		String packageName = mActivity.getPackageName();
		PackageManager pm = mActivity.getPackageManager();
		PackageInfo pi = null;
		long firstInstall = 0;
		double ret = 0.0;
		try {
			pi = pm.getPackageInfo(packageName, 0);
			firstInstall = pi.firstInstallTime;
			// Converts milliseconds to seconds with a fraction, e.g. 1234567 ms becomes 1234.567.
			// If the package lookup fails, the result is 0.0.
			ret = firstInstall/1000.0;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return ret;
	}
	public static boolean isInstalledApp(String myPackageName){
		try {
			PackageManager packageManager = PlatformUtils.context.getPackageManager();
			// GET_UNINSTALLED_PACKAGES also matches apps removed with their data kept. Any
			// exception, not only NameNotFoundException, is read as not installed.
			packageManager.getApplicationInfo(myPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);

		} catch (Exception e) {
			// 抛出找不到的异常，说明该程序已经被卸载
			return false;
		}
		return true;
	}
	public static boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// A network that is available but not connected still counts, since only isAvailable
			// is checked.
			if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
				return true;
			}
		}
		return false;
	}
	
	public static String getUserChannel() {
		// The cached value is returned once it is non-empty. While the stored value is empty, it
		// is read again on every call.
		if(CachedIds.channel.equals(""))
		{
			CachedIds.channel = PlatformUtils.getString("ReturnChannel");
		}
		return CachedIds.channel;
	}
	public static String getUserSubChannel() {
		if(CachedIds.subChannel.equals(""))
		{
			CachedIds.subChannel = PlatformUtils.getString("ReturnSubChannel");
		}
		return CachedIds.subChannel;
	}
	
	public static String getSubChannel(){
		// Shares the cache and preference key with getUserSubChannel, so the two always agree.
		if(CachedIds.subChannel.equals(""))
		{
			CachedIds.subChannel = PlatformUtils.getString("ReturnSubChannel");
		}
		return CachedIds.subChannel;
	}
	
	public static void showSelfMarket() {
		PlatformUtils.openStorePage(mActivity, getPackageName());
	}
	
	public static void showMarket(String app) {
		PlatformUtils.openStorePage(mActivity, app);
	}
	public static void showMarketForBulldog(String appId)
	{
		try
		{
			  // getLaunchIntentForPackage returns null when the store app is missing. The
			  // resulting NullPointerException at setComponent lands in the catch, which opens the
			  // web page instead.
			  Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage("com.android.vending");
			  intent.setComponent(new ComponentName("com.android.vending","com.google.android.finsky.activities.LaunchUrlHandlerActivity")); 
			  intent.setData(Uri.parse("market://details?id="+appId+"&referrer=pid%3Dpush"));
			  mActivity.startActivity(intent);
		}
		catch (Exception e)
		{
			// If no activity handles this VIEW intent, startActivity throws
			// ActivityNotFoundException out of this method.
			mActivity.startActivity(new Intent("android.intent.action.VIEW",Uri.parse("http://play.google.com/store/apps/details?id="+appId+"&referrer=pid%3Dpush")));
		}

	}
	public static void showUpdateGameDialog(String appId) {
		// No latch here, unlike forceUpdateGame, so each call posts another dialog.
		mActivity.runOnUiThread(new UpdateDialog( appId,1));
	}
	
	/**
	 * The latch is set before ForcedUpdate.show runs, so even a call that throws blocks every later call.
	 * Exceptions are swallowed.
	 */
	public static void forceUpdateGame(String appId) {
		try{
			if (!isForceUpdateGame) {
				isForceUpdateGame = true;
				final String updateParam = appId;
				ForcedUpdate.show(updateParam);
			}
		}
		catch(Exception e)
		{
			return;
		}

	}

	public static String getRandomUUID() {
		return ForcedUpdate.randomId();
	}

	public static String getDeviceName() {
		return Build.MODEL;
	}

	public static String getScreenOrientation() {
		String screenDimension;
		// Square or undefined orientations give an empty string.
		if(mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT )
		{
			screenDimension = "S";
		}
		else if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
		{
			screenDimension = "H";
		}
		else
		{
			screenDimension = "";
		}
		return screenDimension;
	}

	public static int getAppVersion() {
		return PlatformUtils.getVersionCode(mActivity);
	}

	public static String getGoogleS2SAgent(){
		Locale locale = Locale.getDefault();
		String gl = locale.getLanguage()+"-"+locale.getCountry();
		// Joins the fixed prefix with release, language-country, model and manufacturer. For
		// release 13, en/US, model P and maker M, the tail reads "13 ; en-US P ; M;)".
		StringBuilder builderGoogleAgent = new StringBuilder("AdMob/7.10.1 (Android ");
		builderGoogleAgent.append(Build.VERSION.RELEASE);
		builderGoogleAgent.append(" ; ");
		builderGoogleAgent.append(gl);
		builderGoogleAgent.append(" ");
		builderGoogleAgent.append(Build.MODEL);
		builderGoogleAgent.append(" ; ");
		builderGoogleAgent.append(Build.MANUFACTURER);
		builderGoogleAgent.append(";)");
		return builderGoogleAgent.toString();
	}

	public static String getHttpUserAgent(){
		// Returns null if the system property is not set.
		return System.getProperty("http.agent");
	}

	public static String getDeviceResolution() {
		Display display = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		// getRealSize includes system decoration, so the full panel size is reported even when the
		// app's area is smaller.
		display.getRealSize(size);
		String screenSize = size.x + "x" + size.y;
		return  screenSize;
	}
	
	public static void showPrivacySettings(){
		mActivity.runOnUiThread(new PlatformTask( 9));
	}

	//AdjustSDK
	public static void sendAdjustAWEEvent(String token,float revenue){
		AdjustEvent awe = new AdjustEvent(token);
		// Zero or negative revenue sends the event with no revenue at all rather than with 0.
		if (revenue > 0) {
			awe.setRevenue(revenue, "USD");
		}
		Adjust.trackEvent(awe);
	}

	public static void sendOnAdShowEvent(String adSource, String adFormat, String adUnitName, float revenue) {
		Bundle params = com.facebook.EventParams.of("ad_platform", "red_in_house", "ad_source", adSource);
		params.putString("ad_format", adFormat);
		params.putString("ad_unit_name", adUnitName);
		params.putString("currency", "USD");
		// Revenue is divided by 1000, so 2.5 is sent as 0.0025.
		params.putDouble("value", revenue / 1000.0);
		// Not gated by FirebaseEvents.enabled, unlike the other Firebase senders below.
		FirebaseEvents.analytics.a.zza("ad_impression", params);
	}

	//-----------------facebook-----------------
	// Facebook IAA事件
	public static void sendFacebookIAAEvent(float fbWorth){
		// The Facebook senders below act only when FacebookEvents.enabled is true and FacebookEvents.logger is non-null. Otherwise
		// they do nothing.
		if(FacebookEvents.enabled) {
			if(FacebookEvents.logger != null) {
				Bundle params1 = com.facebook.EventParams.of("fb_currency", "USD");
				// fbWorth is passed as the value to sum, with USD as the currency parameter.
				FacebookEvents.logger.logEvent("AdImpression", fbWorth, params1);
				PlatformUtils.debugLog("Send IAA Event" + fbWorth);
			}
		}
	}
	// Facebook 广告值事件埋点
	public static void logFacebookCustomEvent(String eventName, float valueToSum, String params){
		try{
			if(FacebookEvents.logger != null) {
				if(eventName.isEmpty()) {
					return;
				}
				// An empty params string is replaced with the text "null" before PlatformUtils.debug converts
				// it. A null name or params ends in the catch below.
				if(params.isEmpty()){
					params = "null";
				}
				Bundle bundle = PlatformUtils.jsonToBundle(params);
				// The Bundle comes only from the parsed params; unlike EventUserLogCustomerEvent,
				// no raw params entry is added.
				FacebookEvents.logger.logEvent(eventName, (double)valueToSum, bundle);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public static void SetGoogleAnalyticsUserID(String userId){
		// Does nothing when Firebase events are off or the id is empty. A null id throws
		// NullPointerException to the caller.
		if(FirebaseEvents.enabled) {
			if(userId.isEmpty()) {
				return;
			}
			FirebaseEvents.analytics.a.zzd(userId);
		}
	}

	// Send Google Analytics Log
	public static void SendGoogleAnalyticsEventLog(String eventName, String params){
		if(FirebaseEvents.enabled) {
			try {
				// A malformed params string lands in the JSONException catch and is only logged.
				JSONObject jsonEv = new JSONObject(params);
				// Sends only when the JSON has a "user_id" key. Otherwise nothing is logged.
				// Integers go through putInt and longs through putLong, doubles become floats, and
				// everything else, including booleans and nested objects, becomes a string.
				if (jsonEv.has("user_id")) {
					Bundle parameters = new Bundle();
					Iterator iter = jsonEv.keys();
					while (iter.hasNext()) {
						String key = iter.next().toString();
						Object value = jsonEv.get(key);
						// For {"user_id":"u1","lv":3,"t":1.5}, lv goes in as int 3, t as float 1.5
						// and user_id as a string. getString turns true into "true" and a nested
						// object into its JSON text.
						if (value instanceof Integer) {
							parameters.putInt(key, jsonEv.getInt(key));
						} else if (value instanceof Long) {
							parameters.putLong(key, jsonEv.getLong(key));
						} else if (value instanceof Double) {
							parameters.putFloat(key, (float) jsonEv.getDouble(key));
						} else {
							parameters.putString(key, jsonEv.getString(key));
						}
					}
					FirebaseEvents.analytics.a.zza(eventName, parameters);
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				PlatformUtils.debugLog("Event log json error");
			}
		}
	}

	public static void sendEventUserAdWorthTest11111(){
		if(FacebookEvents.enabled) {
			if(FacebookEvents.logger != null) {
				// Logs five separate events, not one event with a count.
				for(int i=0;i<5;i++) {
					FacebookEvents.logger.logEvent("CustomizeProduct");
				}
			}
		}
	}
	public static void sendEventUserAdWorthTest22222(){
		if(FacebookEvents.enabled) {
			if(FacebookEvents.logger != null) {
				Bundle params1 = com.facebook.EventParams.of("ad_type", "interstitial");
				FacebookEvents.logger.logEvent("AdImpression", params1);
			}
		}
	}
	public static void sendEventUserAdWorthTest33333(){
		if(FacebookEvents.enabled) {
			if(FacebookEvents.logger != null) {
				Bundle params1 = com.facebook.EventParams.of("ad_type", "interstitial");
				FacebookEvents.logger.logEvent("AdClick", params1);
			}
		}
	}
	public static void sendEventUserAdWorthTest44444(){
		if(FacebookEvents.enabled) {
			if(FacebookEvents.logger != null) {
				FacebookEvents.logger.logEvent("Contact");
			}
		}
	}

	public static void sendEventUserAdWorthTest55555(){
		if(FacebookEvents.enabled) {
			if(FacebookEvents.logger != null) {
				FacebookEvents.logger.logEvent("Donate");
			}
		}
	}

	public static void EventUserAdWorthGet0005(){
		if(FacebookEvents.enabled) {
			if(FacebookEvents.logger != null) {
				Bundle params1 = com.facebook.EventParams.of("fb_order_id", "Facebook001", "fb_currency", "USD");
				// Sends a fixed value of 0.1 and a fixed order id on every call.
				FacebookEvents.logger.logEvent("StartTrial", 0.1, params1); //StartTrial
			}
		}
	}
	public static void EventUserDay0Mins20(){
		if(FacebookEvents.enabled) {
			// The try swallows any exception from the SDK call, so failures leave no trace.
			try {
				if(FacebookEvents.logger != null) {
					Bundle params1 = new Bundle();
					params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
					params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "001");
					params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
					params1.putInt(AppEventsConstants.EVENT_PARAM_MAX_RATING_VALUE, 5);
					FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_RATED, 1, params1);
				}
			} catch (Exception e) {
			}
		}
	}
	public static void EventUserDay0Mins40(){
		if(FacebookEvents.enabled) {
			try {
				if(FacebookEvents.logger != null) {
					Bundle params1 = new Bundle();
					params1.putString(AppEventsConstants.EVENT_PARAM_LEVEL,"001");
					FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL,params1);
				}
			} catch (Exception e) {
			}
		}
	}
	public static void EventUserDay0Mins60(){
		if(FacebookEvents.enabled) {
			try {
				if(FacebookEvents.logger != null) {
					Bundle params1 = new Bundle();
					params1.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD,"Facebook");
					FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,params1);
				}
			} catch (Exception e) {
			}
		}
	}
	public static void EventUserDay1Login(){
		if(FacebookEvents.enabled) {
			if(FacebookEvents.logger != null) {
				// Unlike its neighbours, this method has no try, so an SDK exception reaches the
				// caller.
				Bundle params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product", AppEventsConstants.EVENT_PARAM_CONTENT_ID, "001");
				params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
				params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
				FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST,0.1,params1);
			}
		}
	}

	public static void EventUserDay1Mins120(){
		if(FacebookEvents.enabled) {
			try {
				if(FacebookEvents.logger != null) {
					Bundle params1 = new Bundle();
					params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
					params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "001");
					params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
					params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
					FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, 0.1, params1);
				}
			} catch (Exception e) {
			}
		}
	}

	public static void EventUserEvery10Mins(){
		if(FacebookEvents.enabled) {
			try {
				if(FacebookEvents.logger != null) {
					Bundle params1 = new Bundle();
					params1.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID,"EventEvery10m");
					params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
					FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, 0.1, params1);
				}
			} catch (Exception e) {
			}
		}
	}

	public static void EventUserLogCustomerEvent(String eventName, String params){
		try{
			// Like logFacebookCustomEvent, this skips the FacebookEvents.enabled check, but it
			// always sends a value of 1.
			if(FacebookEvents.logger != null) {
				if(eventName.isEmpty()) {
					return;
				}
				if(params.isEmpty()){
					params = "null";
				}
				// Each top-level pair goes in as a string; "null" and other non-object text give
				// none, and the bundle then carries only the raw params entry.
				Bundle bundle = PlatformUtils.jsonToBundle(params);
				bundle.putString("fb_customer_event_param", params);
				FacebookEvents.logger.logEvent(eventName, 1D, bundle);
			}
		}catch (Exception e){

		}
	}
	/**
	 * rule selects the event. Rules 1 and 4-7 send a fixed value of 1. Rules 2, 3 and 9-14 send
	 * adWorth, and rule 8 logs a USD purchase of adWorth. Rules 15-23 send no value, and rules
	 * outside 1-23 send nothing.
	 */
	public static void EventUserAdWorthEventAllIn1(int rule, float adWorth){
		if(FacebookEvents.enabled) {
			if(FacebookEvents.logger != null) {
				String format = String.format("event index = %d , send worth = %f", rule, adWorth);
				Bundle params1;
				Bundle params2;
				switch (rule) {
					case 1:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product", AppEventsConstants.EVENT_PARAM_CONTENT_ID, "001");
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
						params1.putInt(AppEventsConstants.EVENT_PARAM_MAX_RATING_VALUE, 5);
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_RATED, 1, params1);
						break;
					case 2:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_LEVEL, "001", AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, adWorth, params1);
						break;
					case 3:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "Facebook", AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, adWorth, params1);
						break;
					case 4:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product", AppEventsConstants.EVENT_PARAM_CONTENT_ID, "001");
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
						params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, 1, params1);
						break;
					case 5:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product", AppEventsConstants.EVENT_PARAM_CONTENT_ID, "001");
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
						params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, 1, params1);
						break;
					case 6:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_ORDER_ID, "EventEvery10m", AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, 1, params1);
						break;
					case 7:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_ORDER_ID, "Facebook001", AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_START_TRIAL, 1, params1);
						break;
					case 8:
						params1 = new Bundle();
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
						params1.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "001");
						params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						// BigDecimal.valueOf takes a double, so 0.1f arrives as
						// 0.10000000149011612.
						FacebookEvents.logger.logPurchase(BigDecimal.valueOf(adWorth), Currency.getInstance("USD"), params1);
						break;
					case 9:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product", AppEventsConstants.EVENT_PARAM_CONTENT_ID, "001");
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
						params1.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
						params1.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 1);
						params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, adWorth, params1);
						break;
					case 10:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product", AppEventsConstants.EVENT_PARAM_SEARCH_STRING, "facebook001");
						params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						params1.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1);
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, adWorth, params1);
						break;
					case 11:
						params1 = new Bundle();
						params1.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1);
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "123456789");
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
						params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL, adWorth, params1);
						break;
					case 12:
						params1 = new Bundle();
						params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						params1.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1);
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, adWorth, params1);
						break;
					case 13:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD", AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "123456789");
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_SPENT_CREDITS, adWorth, params1);
						break;
					case 14:
						params1 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product", AppEventsConstants.EVENT_PARAM_CONTENT_ID, "123456789");
						params1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
						params1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, adWorth, params1);
						break;
					case 15:
						params2 = com.facebook.EventParams.of(AppEventsConstants.EVENT_PARAM_DESCRIPTION, "login5days and play");
						FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_UNLOCKED_ACHIEVEMENT, params2);
						break;
					case 16:
						params2 = com.facebook.EventParams.of("ad_type", "0005");
						FacebookEvents.logger.logEvent("AdClick", params2);
						break;
					case 17:
						params2 = com.facebook.EventParams.of("ad_type", "0005");
						FacebookEvents.logger.logEvent("AdImpression", params2);
						break;
					case 18:
						FacebookEvents.logger.logEvent("Contact");
						break;
					case 19:
						FacebookEvents.logger.logEvent("CustomizeProduct");
						break;
					case 20:
						FacebookEvents.logger.logEvent("Donate");
						break;
					case 21:
						FacebookEvents.logger.logEvent("FindLocation");
						break;
					case 22:
						FacebookEvents.logger.logEvent("Schedule");
						break;
					case 23:
						// No break here, but control falls into default, which only breaks, so
						// nothing more runs.
						FacebookEvents.logger.logEvent("SubmitApplication");
					default:
						break;
				}
			}
		}
	}

	public static void EventUserAdWorthLogCustomerEvent(String eventName,String params){
		try{
			// Skips the FacebookEvents.enabled check and sends no value. params is kept only as
			// one raw string entry and is never parsed.
			if(FacebookEvents.logger != null) {
				if(eventName.isEmpty()) {
					return;
				}
				if(params.isEmpty()){
					params = "null";
				}
				Bundle bundle = new Bundle();
				bundle.putString("fb_customer_event_param", params);
				FacebookEvents.logger.logEvent(eventName, bundle);
			}
		}catch (Exception e){

		}
	}
	public static void EventUserAdWorthChanged(float adWorth){
		if(FacebookEvents.enabled) {
			try {
				if(FacebookEvents.logger != null) {
					Bundle parameters = new Bundle();
					parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"9527\", \"quantity\": 1}]");
					parameters.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
					parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
					parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "001");
					parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "KRW");
					// Reports adWorth as a KRW purchase. Rule 8 of EventUserAdWorthEventAllIn1
					// sends the same parameters but in USD.
					FacebookEvents.logger.logPurchase(BigDecimal.valueOf(adWorth), Currency.getInstance("KRW"), parameters);
				}
			}catch (Exception e){

			}
		}
	}
	//----------------facebook-----------------
}
