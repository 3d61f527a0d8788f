/*
 * Stand-in for Firebase Analytics (no Firebase on this host): one instance per process, kept by
 * the start as FirebaseEvents.analytics. It sends nothing: its client a keeps the user id (zzd) and each event with its
 * parameters (zza).
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Client a = new Client();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class Client {
        public volatile String userId;
        public final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();

        public void zzd(String id) {
            userId = id;
        }

        public void zza(String name, Bundle params) {
            events.add(Pair.create(name, params));
        }
    }
}
