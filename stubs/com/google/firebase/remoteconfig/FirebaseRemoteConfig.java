// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig). There is no server here:
// a fetch always completes unsuccessfully, so the values read are the in-app defaults, parsed for
// real from the XML resource given to setDefaultsAsync (<defaultsMap><entry><key>..</key>
// <value>..</value></entry>..</defaultsMap>).
package com.google.firebase.remoteconfig;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings configSettings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Kept for the next fetch; with no server there is none, so it changes nothing. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
    }

    /** Reads the defaults map right away; later keys of the same name replace earlier ones. */
    public void setDefaultsAsync(int resourceId) {
        XmlResourceParser parser = application().getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Cannot read the defaults resource", e);
        } finally {
            parser.close();
        }
    }

    /**
     * Completes unsuccessfully (no server), so nothing is activated and the defaults stay in
     * force.
     */
    public Task<Boolean> fetchAndActivate() {
        return new Task<Boolean>() {
            @Override
            public Task<Boolean> addOnCompleteListener(Activity activity,
                    OnCompleteListener<Boolean> listener) {
                Task<Boolean> task = this;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!activity.isDestroyed()) {
                        Log.d(TAG, "fetchAndActivate failed: no Remote Config server");
                        listener.onComplete(task);
                    }
                });
                return this;
            }
        };
    }

    /** 0 for a key without a default or whose default is not a whole number. */
    public long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** False for a key without a default; otherwise true only for "true" (any case). */
    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && Boolean.parseBoolean(value.trim());
    }

    /**
     * The real SDK receives the application from its start-up provider; the stand-in takes the
     * running application, since getInstance() has no context.
     */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
