/*
 * Stand-in for the native game behind common.platform's natives (the game's C++ library is not part
 * of this project). A Robolectric shadow, registered in robolectric.properties, that keeps what the
 * game was given.
 */
package common;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(platform.class)
public class ShadowPlatform {
    public static final List<Integer> dialogResults = new CopyOnWriteArrayList<>();
    /** "type params" per message. */
    public static final List<String> messages = new CopyOnWriteArrayList<>();
    public static volatile int remoteConfigFetchesComplete;
    public static final List<String> deviceIds = new CopyOnWriteArrayList<>();

    public static void reset() {
        dialogResults.clear();
        messages.clear();
        remoteConfigFetchesComplete = 0;
        deviceIds.clear();
    }

    @Implementation
    public static void nativeDialogCallBack(int result) {
        dialogResults.add(result);
    }

    @Implementation
    public static void nativeSendMessage2Cpp(String type, String params) {
        messages.add(type + " " + params);
    }

    @Implementation
    public static void nativeRemoteConfigFetchComplete() {
        remoteConfigFetchesComplete++;
    }

    /** The game takes the id. */
    @Implementation
    public static boolean nativeBulldogRequestInterstitialAdMapCallback(String json) {
        deviceIds.add(json);
        return true;
    }
}
