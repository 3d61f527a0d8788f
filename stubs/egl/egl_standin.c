/*
 * Stand-in for the device's EGL driver (the JVM has none). javax.microedition.khronos.egl loads
 * outside Robolectric's sandbox, so its driver class EGLImpl runs uninstrumented and its class
 * set-up calls natives (EGLImpl's and GLImpl's). Loaded as a JVM agent (-agentpath, see pom.xml),
 * this library supplies those natives, which do nothing, so EGL10's constants load and an EGL
 * handed in can be used.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Agent_OnLoad(JavaVM *vm, char *options, void *reserved) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_google_android_gles_1jni_EGLImpl__1nativeClassInit(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_com_google_android_gles_1jni_GLImpl__1nativeClassInit(JNIEnv *env, jclass cls) {
}
